/*
 * Stand-in for an outside library's Swing helpers. Called members only.
 */
package com.jgoodies.application.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;

public final class SwingUtils {

    private SwingUtils() {
    }

    /**
     * Returns the component an event comes from, or null if it comes
     * from no component.
     */
    public static Component getParentComponent(ActionEvent evt) {
        Object source = evt.getSource();
        return source instanceof Component ? (Component) source : null;
    }

}
