/*
 * Stand-in for an outside library's toolbar heading label: the text of a
 * label model (f.d.i) with an icon. Called members only.
 */
package com.jgoodies.f.d;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class n extends JLabel {

    public n(i model, Icon icon) {
        super(model.text, icon, LEADING);
    }

    /** Adds this label to the given toolbar. */
    public void a(JToolBar toolBar) {
        toolBar.add(this);
    }

}
