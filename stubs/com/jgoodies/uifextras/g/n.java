/*
 * Stand-in for an outside library's separator, drawn by the separator
 * stand-in d.d.a; and a filler painted with a vertical gradient. The
 * orientation and the fade are not drawn. Called members only.
 */
package com.jgoodies.uifextras.g;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class n extends JPanel {

    public n(int orientation, Color top, Color middle, Color bottom, float fade) {
        super(new BorderLayout());
        setOpaque(false);
        add(com.jgoodies.d.d.a.a(top, middle, bottom));
    }

    /** Answers a filler painted from the top color down to the bottom color. */
    public static Component a(Color top, Color bottom) {
        return new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setPaint(new GradientPaint(0, 0, top, 0, getHeight(), bottom));
                g2.fillRect(0, 0, getWidth(), getHeight());
            }
        };
    }

}
