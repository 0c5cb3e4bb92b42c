/*
 * Stand-in for an outside library's card panel: shows one of the
 * components added under a name. Called members only.
 */
package com.jgoodies.f.h;

import java.awt.CardLayout;

import javax.swing.JPanel;

public class c extends JPanel {

    private final CardLayout cards = new CardLayout();

    public c() {
        setLayout(cards);
    }

    /** Shows the component added under the given name. */
    public void a(String name) {
        cards.show(this, name);
    }

}
