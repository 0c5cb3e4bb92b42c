/*
 * Stand-in for an outside library's button types; only e is used,
 * and a look and feel check.
 */
package com.jgoodies.f.j;

import javax.swing.UIManager;

public enum f {
    e;

    /** Answers whether the look and feel is the platform's own. */
    public static boolean c() {
        return UIManager.getLookAndFeel().getClass().getName()
                .equals(UIManager.getSystemLookAndFeelClassName());
    }

}
