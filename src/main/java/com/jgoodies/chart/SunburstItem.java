package com.jgoodies.chart;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * A chart item with child items, drawn as a ring sector around the
 * sector of its parent.
 */
public class SunburstItem extends ChartItem {

    private final SunburstItem[] children;

    private Shape shape;

    /**
     * Holds this item's share of the total as text.
     */
    String percentText;

    public SunburstItem(String name, long value, Color color, Object target,
            SunburstItem[] children) {
        super(name, value, color, target);
        this.children = children;
    }

    public SunburstItem[] getChildren() {
        return children;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    /**
     * Returns the number of levels of this item and its descendants.
     */
    public int getDepth() {
        int depth = 0;
        for (SunburstItem child : children) {
            depth = Math.max(depth, child.getDepth());
        }
        return depth + 1;
    }

    /**
     * Returns the innermost item at the given point in virtual
     * coordinates, or {@code null} if there is none.
     */
    public SunburstItem findItem(Point2D.Float p) {
        if (shape != null && shape.contains(p)) {
            return this;
        }
        for (SunburstItem child : children) {
            SunburstItem item = child.findItem(p);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

}
