/*
 * Stand-in for an outside library's panel builder, on the panel builder
 * stand-in c.a.b, that also adds plain components and sets a dialog border.
 * Called members only.
 */
package com.jgoodies.d.a;

import com.jgoodies.d.c.h;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class d extends com.jgoodies.c.a.b {

    public d(h layout) {
        super(layout);
    }

    public d(h layout, JPanel panel) {
        super(layout, panel);
    }

    public void a(Component component, com.jgoodies.c.c.b constraints) {
        c().add(component, constraints);
    }

    /** Sets the default border of a dialog's content. */
    public void o() {
        a(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    }

    public JPanel n() {
        return c();
    }

}
