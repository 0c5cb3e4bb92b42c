/*
 * Stand-in for an outside library's button for an action, with a button
 * type (f.j.f). Called members only.
 */
package com.jgoodies.f.d;

import javax.swing.Action;
import javax.swing.JButton;

public class j extends JButton {

    public j(Action action) {
        super(action);
    }

    /** Sets the type; the only type, e, paints neither border nor fill. */
    public void a(com.jgoodies.f.j.f type) {
        setBorderPainted(false);
        setContentAreaFilled(false);
    }

}
