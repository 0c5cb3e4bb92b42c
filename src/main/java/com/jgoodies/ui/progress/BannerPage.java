package com.jgoodies.ui.progress;

import javax.swing.JOptionPane;

/**
 * A page of the main frame, with a banner, that builds itself.
 */
public abstract class BannerPage extends com.jgoodies.e.b.b.n {

    /** The banner. */
    protected com.jgoodies.a.a.p banner;

    /** The main frame. */
    protected final com.jgoodies.e.b.n mainFrame = (com.jgoodies.e.b.n) JOptionPane.getRootFrame();

    /** Lays out the built page. */
    protected void layoutPage() {
        revalidate();
    }

    /** Repaints the built page. */
    protected void repaintPage() {
        repaint();
    }

}
