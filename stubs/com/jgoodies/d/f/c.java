/*
 * Stand-in for an outside library's card panel: a panel that shows one
 * of its components, each added under a name. Called members only.
 */
package com.jgoodies.d.f;

import java.awt.CardLayout;

import javax.swing.JPanel;

public class c extends JPanel {

    public c() {
        super(new CardLayout());
    }

    /** Shows the component added under the given name. */
    public void a(String name) {
        ((CardLayout) getLayout()).show(this, name);
    }

}
