package com.jgoodies.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JComponent;

/**
 * The superclass of the chart components: holds the items to draw and
 * brings them up to date before painting.
 */
public abstract class ChartComponent extends JComponent {

    /**
     * Holds the items to draw; {@code null} before any are set.
     */
    protected ChartItem[] items;

    boolean shadowDisabled;
    Color outerShadowColor = new Color(0, 0, 0, 32);
    Color innerShadowColor = new Color(0, 0, 0, 64);

    private boolean modelChanged;

    /**
     * Returns the index of the item at the given point in component
     * coordinates, or -1 if there is none.
     */
    public abstract int indexAt(Point p);

    public ChartItem itemAt(Point p) {
        int index = indexAt(p);
        return index < 0 ? null : items[index];
    }

    public void setItems(ChartItem[] items) {
        this.items = items;
        modelChanged = true;
        repaint();
    }

    void setItemList(List<ChartItem> itemList) {
        setItems(itemList.toArray(new ChartItem[0]));
    }

    void deselect() {
        repaint();
    }

    public String formatValue(long value) {
        return NumberFormat.getIntegerInstance().format(value);
    }

    public boolean isShowingValues() {
        return true;
    }

    /**
     * Recomputes what depends on the items; subclasses extend it.
     */
    protected void updateModel() {
        modelChanged = false;
    }

    void updateModelIfNeeded() {
        if (modelChanged) {
            updateModel();
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (items == null || items.length == 0) {
            return;
        }
        updateModelIfNeeded();
        paintChart((Graphics2D) g);
    }

    /**
     * Paints the items, which are up to date and not empty.
     */
    protected abstract void paintChart(Graphics2D g);

}
