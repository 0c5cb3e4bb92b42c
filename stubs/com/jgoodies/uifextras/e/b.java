/*
 * Stand-in for an outside library's list of links: a column of flat
 * buttons, one for each action. Called members only.
 */
package com.jgoodies.uifextras.e;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class b extends JPanel {

    /** The color of the links. */
    public static final Color a = new Color(0, 51, 153);

    private final Icon icon;
    private final boolean rollover;

    /** Makes a list whose links show the icon and react to the mouse. */
    public b(Icon icon, boolean rollover) {
        this.icon = icon;
        this.rollover = rollover;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** Sets whether the list paints its background. */
    public void a(boolean opaque) {
        setOpaque(opaque);
    }

    /** Adds a link for the action. */
    public void a(Action action) {
        JButton link = new JButton(action);
        link.setIcon(icon);
        link.setForeground(a);
        link.setBorderPainted(false);
        link.setContentAreaFilled(false);
        link.setRolloverEnabled(rollover);
        add(link);
    }

}
