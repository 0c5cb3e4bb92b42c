package com.jgoodies.chart;

import java.awt.Color;

/**
 * An element of a chart: a name, a value, a color, and the object
 * it stands for, if any.
 */
public class ChartItem {

    private final String name;
    private final long value;
    private final Color color;
    private final Object target;

    public ChartItem(String name, long value, Color color, Object target) {
        this.name = name;
        this.value = value;
        this.color = color;
        this.target = target;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Returns the object this item stands for, or {@code null}.
     */
    public Object getTarget() {
        return target;
    }

}
