/*
 * Stand-in for an outside library's background painter and panel. Called
 * members only.
 */
package com.jgoodies.uifextras.e;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class c extends JPanel {

    /** Makes a panel that paints its background. */
    public c(boolean flipped) {
    }

    /** Fills the area with the component's background color. */
    public static void a(Graphics g, JComponent component, int width, int height, boolean flipped) {
        g.setColor(component.getBackground());
        g.fillRect(0, 0, width, height);
    }

}
