/*
 * Stand-in for an outside library's label model: the text of a label.
 * Called members only.
 */
package com.jgoodies.f.d;

public class i {

    final String text;

    public i(String text) {
        this.text = text;
    }

}
