/*
 * Stand-in for an outside library's main frame base: builds its content
 * when opened. Called members only.
 */
package com.jgoodies.f;

import javax.swing.JFrame;

public abstract class r extends JFrame {

    /** Builds the content, then shows the frame in the screen's center. */
    public void open() {
        build();
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    protected abstract void build();

}
