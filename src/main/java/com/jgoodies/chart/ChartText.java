/*
 * Switches text antialiasing on only while one string is drawn, so the caller's graphics keeps its
 * own settings for the rest of its painting.
 */
package com.jgoodies.chart;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * Draws chart texts with antialiasing; a {@code null} text draws nothing.
 */
final class ChartText {

    private ChartText() {
    }

    static void drawString(JComponent c, Graphics2D g, String text, int x, int y) {
        if (text == null) {
            return;
        }
        // Saved so the caller's hint is put back once the string is drawn.
        Object old = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.drawString(text, x, y);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old);
    }

}
