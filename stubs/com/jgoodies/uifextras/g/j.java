/*
 * Stand-in for an outside library's label factory. Called members only.
 */
package com.jgoodies.uifextras.g;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public final class j {

    private j() {
    }

    /** Answers a title label, its font enlarged by the given points. */
    public static JLabel a(String text, int enlargement, Color color, boolean bold) {
        JLabel label = new JLabel(text);
        Font font = label.getFont();
        label.setFont(font.deriveFont(bold ? Font.BOLD : Font.PLAIN, font.getSize2D() + enlargement));
        label.setForeground(color);
        return label;
    }

    /** Answers a label in the given color. */
    public static JLabel a(String text, Color color) {
        JLabel label = new JLabel(text);
        label.setForeground(color);
        return label;
    }

}
