/*
 * Wraps a source model and colors its colorless items anew on each getItems call; changes of the
 * source or of any setting are forwarded to this model's listeners.
 */
package com.jgoodies.chart;

import java.awt.Color;

/**
 * Gives the items of another model that have no color one of
 * {@code elementLimit} hues with the set saturation and brightness.
 */
public final class ColoringChartModel<T> extends ChartModel<T> {

    private final ChartModel<T> source;

    private int elementLimit;
    private float saturation;
    private float brightness;

    public ColoringChartModel(ChartModel<T> source, int elementLimit,
            float saturation, float brightness) {
        this.source = source;
        this.elementLimit = elementLimit;
        this.saturation = saturation;
        this.brightness = brightness;
        // Forwards the source's changes, since getItems reads the source afresh each time.
        source.addChangeListener(e -> fireStateChanged());
    }

    public void setElementLimit(int elementLimit) {
        this.elementLimit = elementLimit;
        fireStateChanged();
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
        fireStateChanged();
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
        fireStateChanged();
    }

    @Override
    public ChartItem[] getItems() {
        ChartItem[] items = source.getItems();
        ChartItem[] colored = new ChartItem[items.length];
        for (int i = 0; i < items.length; i++) {
            ChartItem item = items[i];
            // The hue comes from the item's index, not from a count of colorless items; with an
            // elementLimit of 4, index 1 gets hue 0.25 and index 4 gets 1.0, the same hue as index
            // 0.
            colored[i] = item.getColor() != null ? item
                    : new ChartItem(item.getName(), item.getValue(),
                        Color.getHSBColor((float) i / elementLimit, saturation, brightness),
                        item.getTarget());
        }
        return colored;
    }

}
