/*
 * Paints a one-pixel line along the top and right edges of a component and reserves exactly that
 * space through its insets. The line color comes from a UIManager key, with a second key used when
 * the first has no color.
 */
package com.jgoodies.ui.progress;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border that paints a top and a right line in the same color.
 */
final class ThinTopRightBorder extends AbstractBorder {

    /**
     * One Insets object is shared by every instance and returned from getBorderInsets, so callers
     * must not modify it.
     */
    private static final Insets insets = new Insets(1, 0, 0, 1);

    @Override
    public Insets getBorderInsets(Component c) {
        return insets;
    }


    private Color lineColor() {
        Color lineColor = UIManager.getColor(strings[0]);
        // Returns null if neither key is defined.
        return lineColor != null ? lineColor : UIManager.getColor(strings[1]);
    }


    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int right = width - 1;
        int bottom = height - 1;
        Color lineColor = lineColor();

        // After translating, drawing starts at 0,0 of the border area. right and bottom are width
        // - 1 and height - 1 because the last pixel column and row lie at those offsets.
        g.translate(x, y);

        // Paint the north and east line with the line color
        g.setColor(lineColor);
        g.drawLine(0, 0, right, 0); // N
        g.drawLine(right, 0, right, bottom); // E

        // Restore the translation
        g.translate(-x, -y);
    }

private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

private static char[] decodeChars (String s) { char[] c = s.toCharArray(); if (c.length == 1) {c[0] ^= 21;}return c; }

private static String decodeString (char[] c) { for (int i = 0, m = c.length; i < m; i++) {c[i] ^= (i % 5 == 0) ? 57 : (i % 5 == 1) ? 81 : (i % 5 == 2) ? 86 : (i % 5 == 3) ? 22 : 21; } return new String(c).intern();  }
}
