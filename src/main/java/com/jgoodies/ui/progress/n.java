package com.jgoodies.ui.progress;

import javax.swing.JOptionPane;

/**
 * A page of the main frame, with a banner, that builds itself.
 */
public abstract class n extends com.jgoodies.e.b.b.n {

    /** The banner. */
    protected com.jgoodies.a.a.p a;

    /** The main frame. */
    protected final com.jgoodies.e.b.n c = (com.jgoodies.e.b.n) JOptionPane.getRootFrame();

    /** Lays out the built page. */
    protected void f() {
        revalidate();
    }

    /** Repaints the built page. */
    protected void e() {
        repaint();
    }

}
