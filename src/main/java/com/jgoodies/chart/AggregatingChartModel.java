package com.jgoodies.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items of another model whose share of the total reaches the
 * threshold, leaving room for one more item within the maximum; merges the
 * others into that item, with the given title and color.
 */
public final class AggregatingChartModel<T> extends ChartModel<T> {

    private final ChartModel<T> source;
    private final float threshold;
    private final String title;
    private final Color color;

    private int maxElements;

    public AggregatingChartModel(ChartModel<T> source, int maxElements,
            float threshold, String title, Color color) {
        this.source = source;
        this.maxElements = maxElements;
        this.threshold = threshold;
        this.title = title;
        this.color = color;
        source.addChangeListener(e -> fireStateChanged());
    }

    public void setMaxElements(int maxElements) {
        this.maxElements = maxElements;
        fireStateChanged();
    }

    @Override
    public ChartItem[] getItems() {
        ChartItem[] all = source.getItems();
        long total = 0;
        for (ChartItem item : all) {
            total += item.getValue();
        }
        List<ChartItem> kept = new ArrayList<>();
        long rest = 0;
        for (ChartItem item : all) {
            if (kept.size() < maxElements - 1 && item.getValue() >= threshold * total) {
                kept.add(item);
            } else {
                rest += item.getValue();
            }
        }
        if (kept.size() < all.length) {
            kept.add(new ChartItem(title, rest, color, null));
        }
        return kept.toArray(new ChartItem[0]);
    }

}
