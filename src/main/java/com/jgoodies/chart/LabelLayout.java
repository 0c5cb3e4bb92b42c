package com.jgoodies.chart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Places the labels of pie slices outside the pie, each beside the middle
 * of its slice: a name line and, if given, a value line below it.
 */
final class LabelLayout {

    private final List<String[]> texts = new ArrayList<>();
    private final List<Integer> angles = new ArrayList<>();

    private FontMetrics metrics;
    private int centerX;
    private int centerY;
    private int radius;

    void prepare(FontMetrics metrics, int width, int height, int radius) {
        this.metrics = metrics;
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.radius = radius;
    }

    /**
     * Adds the label of the slice between the given angles in degrees,
     * clockwise from the top.
     */
    void addLabel(String name, String value, int angle0, int angle1) {
        texts.add(new String[] {name, value});
        angles.add((angle0 + angle1) / 2);
    }

    void paintLabels(ChartComponent chart, Graphics2D g) {
        g.setColor(Color.BLACK);
        int lineHeight = metrics.getHeight();
        for (int i = 0; i < texts.size(); i++) {
            double rads = Math.toRadians(angles.get(i));
            int x = centerX + (int) Math.round((radius + 8) * Math.sin(rads));
            int y = centerY - (int) Math.round((radius + 8) * Math.cos(rads));
            boolean leftHalf = x < centerX;
            String[] lines = texts.get(i);
            for (int line = 0; line < lines.length; line++) {
                String text = lines[line];
                if (text == null) {
                    continue;
                }
                int textX = leftHalf ? x - metrics.stringWidth(text) : x;
                ChartText.drawString(chart, g, text, textX, y + line * lineHeight);
            }
        }
    }

}
