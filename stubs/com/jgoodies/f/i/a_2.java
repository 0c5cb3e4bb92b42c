/*
 * Stand-in for an outside library's splash progress bar. Called members
 * only.
 */
package com.jgoodies.f.i;

import java.awt.Dimension;

import javax.swing.JProgressBar;

public class a_2 extends JProgressBar {

    /** Sets the width. */
    public void b(int width) {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

}
