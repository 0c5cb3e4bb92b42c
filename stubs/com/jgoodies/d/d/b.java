/*
 * Stand-in for an outside library's split pane factory. Called members only.
 */
package com.jgoodies.d.d;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSplitPane;

public final class b {

    private b() {
    }

    public static JSplitPane a(int orientation, JComponent left, JComponent right) {
        JSplitPane splitPane = new JSplitPane(orientation, left, right);
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        return splitPane;
    }

}
