package com.jgoodies.ui.progress;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border that paints a top and a right line and a second line
 * below the top line.
 */
final class TopRightBorder extends AbstractBorder {

    private static final Insets insets = new Insets(2, 0, 0, 1);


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
        if (com.jgoodies.f.j.f.c.a()) {
            return;
        }

        int right = width - 1;
        int bottom = height - 1;
        Color lineColor = lineColor();

        g.translate(x, y);

        // Paint the north and east line with the line color
        g.setColor(lineColor);
        g.drawLine(0, 0, right, 0); // N
        g.drawLine(right, 0, right, bottom); // E

        // Paint a second line below the north line
        g.setColor(UIManager.getColor(strings[0]));
        g.drawLine(0, 1, right - 1, 1);

        // Restore the translation
        g.translate(-x, -y);
    }

private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

private static char[] decodeChars (String s) { char[] c = s.toCharArray(); if (c.length == 1) {c[0] ^= 13;}return c; }

private static String decodeString (char[] c) { for (int i = 0, m = c.length; i < m; i++) {c[i] ^= (i % 5 == 0) ? 17 : (i % 5 == 1) ? 21 : (i % 5 == 2) ? 13 : (i % 5 == 3) ? 16 : 13; } return new String(c).intern();  }
}
