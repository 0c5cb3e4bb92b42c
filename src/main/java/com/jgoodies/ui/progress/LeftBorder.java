package com.jgoodies.ui.progress;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border that paints a top and a left line and a second line
 * right of the left line.
 */
final class LeftBorder extends AbstractBorder {

    private static final Insets insets = new Insets(1, 2, 0, 0);


    @Override
    public Insets getBorderInsets(Component c) {
        return insets;
    }


    private Color lineColor() {
        Color lineColor = UIManager.getColor(strings[2]);
        return lineColor != null ? lineColor : UIManager.getColor(strings[1]);
    }


    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int count = ProgressCounter.count;
        int bottom = height - 1;
        Color lineColor = lineColor();

        g.translate(x, y);

        // Paint the north and west line with the line color
        g.setColor(lineColor);
        g.drawLine(0, 0, width - 1, 0); // N
        g.drawLine(0, 0, 0, bottom); // W

        // Paint a second line right of the west line
        g.setColor(UIManager.getColor(strings[0]));
        g.drawLine(1, 1, 1, bottom);

        // Restore the translation
        g.translate(-x, -y);
        if (com.jgoodies.b.b.i.c_2 != 0) {
            count++;
            ProgressCounter.count = count;
        }
    }

private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

private static char[] decodeChars (String s) { char[] c = s.toCharArray(); if (c.length == 1) {c[0] ^= 59;}return c; }

private static String decodeString (char[] c) { for (int i = 0, m = c.length; i < m; i++) {c[i] ^= (i % 5 == 0) ? 83 : (i % 5 == 1) ? 122 : (i % 5 == 2) ? 109 : (i % 5 == 3) ? 83 : 59; } return new String(c).intern();  }
}
