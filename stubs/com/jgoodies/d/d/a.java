/*
 * Stand-in for an outside library's separator factory: a horizontal
 * separator of three one-pixel lines. Called members only.
 */
package com.jgoodies.d.d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public final class a {

    private a() {
    }

    public static JComponent a(Color top, Color middle, Color bottom) {
        JComponent separator = new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                Color[] colors = {top, middle, bottom};
                for (int line = 0; line < colors.length; line++) {
                    g.setColor(colors[line]);
                    g.fillRect(0, line, getWidth(), 1);
                }
            }
        };
        separator.setPreferredSize(new Dimension(1, 3));
        return separator;
    }

}
