/*
 * Stand-in for an outside library's split pane factory, with an option
 * of its shared instance that the factory does not read. Called members only.
 */
package com.jgoodies.d.d;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSplitPane;

public final class b {

    private static final b INSTANCE = new b();

    private String option;

    private b() {
    }

    public static b b() {
        return INSTANCE;
    }

    public void a(String value) {
        option = value;
    }

    public static JSplitPane a(int orientation, JComponent left, JComponent right) {
        JSplitPane splitPane = new JSplitPane(orientation, left, right);
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        return splitPane;
    }

}
