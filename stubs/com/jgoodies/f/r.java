/*
 * Stand-in for an outside library's main frame base: builds its content
 * when opened. Called members only.
 */
package com.jgoodies.f;

import javax.swing.JFrame;

public abstract class r extends JFrame {

    /** Builds the content, then shows the frame at the main window size in the screen's center. */
    public void open() {
        build();
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    protected abstract void build();

}
