/*
 * Stand-in for an outside library's panel builder: lays out components
 * in a panel with a grid layout (c.c.h). Called members only; non-final
 * so that it can be subclassed.
 */
package com.jgoodies.c.a;

import com.jgoodies.c.c.h;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class b {

    private final JPanel panel;

    public b(h layout) {
        this(layout, new JPanel());
    }

    public b(h layout, JPanel panel) {
        this.panel = panel;
        panel.setLayout(layout);
    }

    public void a(JComponent component, com.jgoodies.c.c.b constraints) {
        panel.add(component, constraints);
    }

    public void a(Border border) {
        panel.setBorder(border);
    }

    public void a(Color background) {
        panel.setBackground(background);
    }

    public void a(boolean opaque) {
        panel.setOpaque(opaque);
    }

    public JPanel c() {
        return panel;
    }

}
