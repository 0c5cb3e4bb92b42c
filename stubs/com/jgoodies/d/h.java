/*
 * Stand-in for an outside library's view base class: builds its component
 * once, on first request. Called members only.
 */
package com.jgoodies.d;

import javax.swing.JComponent;

public abstract class h {

    private JComponent component;

    public JComponent a() {
        if (component == null) {
            component = b();
        }
        return component;
    }

    /** Builds this view's component. */
    protected abstract JComponent b();

}
