/*
 * Stand-in for an outside library's bar chart component: one horizontal
 * bar per item of a chart model, as long as its share of the largest
 * value, with the item's name and, if shown, its formatted value.
 * Called members only.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ChartComponent;
import com.jgoodies.chart.ChartItem;
import com.jgoodies.chart.ChartModel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.text.Format;

public class v<T> extends ChartComponent {

    private Format format;
    private boolean namesVisible;
    private boolean showingValues = true;

    public v(Format format) {
        this(format, true);
    }

    public v(Format format, boolean namesVisible) {
        this.format = format;
        this.namesVisible = namesVisible;
    }

    /** Sets whether the values are shown. */
    public void a(boolean showing) {
        showingValues = showing;
        repaint();
    }

    public void a(ChartModel<T> model) {
        model.addChangeListener(e -> setItems(model.getItems()));
        setItems(model.getItems());
    }

    public void a(Format newFormat) {
        format = newFormat;
        repaint();
    }

    @Override
    public boolean isShowingValues() {
        return showingValues;
    }

    @Override
    public String formatValue(long value) {
        return format.format(value);
    }

    private int rowHeight() {
        return getFontMetrics(getFont()).getHeight() + 4;
    }

    @Override
    public int indexAt(Point p) {
        int index = p.y / rowHeight();
        return items == null || index >= items.length ? -1 : index;
    }

    @Override
    protected void paintChart(Graphics2D g) {
        FontMetrics metrics = g.getFontMetrics();
        int rowHeight = rowHeight();
        int nameWidth = getWidth() / 4;
        int barWidth = getWidth() - nameWidth - 80;
        long max = 1;
        for (ChartItem item : items) {
            max = Math.max(max, item.getValue());
        }
        for (int i = 0; i < items.length; i++) {
            ChartItem item = items[i];
            int y = i * rowHeight;
            int length = (int) (barWidth * item.getValue() / max);
            g.setColor(item.getColor() == null ? Color.GRAY : item.getColor());
            g.fillRect(nameWidth, y + 2, length, rowHeight - 4);
            g.setColor(Color.BLACK);
            int baseline = y + 2 + metrics.getAscent();
            if (namesVisible && item.getName() != null) {
                g.drawString(item.getName(), 2, baseline);
            }
            if (showingValues) {
                g.drawString(formatValue(item.getValue()), nameWidth + length + 4, baseline);
            }
        }
    }

}
