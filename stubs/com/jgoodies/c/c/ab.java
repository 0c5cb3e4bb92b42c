/*
 * Stand-in for an outside library's unit converter: dialog units, a
 * quarter of a component font's average character width, in pixels.
 * Called members only.
 */
package com.jgoodies.c.c;

import java.awt.FontMetrics;

import javax.swing.JComponent;

public final class ab {

    private ab() {
    }

    public static int b(int dialogUnits, JComponent component) {
        FontMetrics metrics = component.getFontMetrics(component.getFont());
        return Math.round(dialogUnits * metrics.charWidth('x') / 4f);
    }

}
