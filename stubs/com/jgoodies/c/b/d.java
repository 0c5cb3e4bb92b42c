/*
 * Stand-in for an outside library's component factory. Called members only;
 * non-final so that it can be subclassed.
 */
package com.jgoodies.c.b;

import javax.swing.JLabel;

public class d {

    public JLabel a(String text) {
        return new JLabel(text);
    }

}
