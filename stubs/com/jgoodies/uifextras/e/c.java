/*
 * Stand-in for an outside library's background painter. Called members
 * only.
 */
package com.jgoodies.uifextras.e;

import java.awt.Graphics;

import javax.swing.JComponent;

public final class c {

    private c() {
    }

    /** Fills the area with the component's background color. */
    public static void a(Graphics g, JComponent component, int width, int height, boolean flipped) {
        g.setColor(component.getBackground());
        g.fillRect(0, 0, width, height);
    }

}
