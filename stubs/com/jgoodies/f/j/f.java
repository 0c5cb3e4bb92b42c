/*
 * Stand-in for an outside library's button types; only e is used,
 * and a look and feel check, also asked through c.
 */
package com.jgoodies.f.j;

import javax.swing.UIManager;

public enum f {
    c, e;

    /** The look and feel check. */
    public boolean a() {
        return c();
    }

    /** Answers whether the look and feel is the platform's own. */
    public static boolean c() {
        return UIManager.getLookAndFeel().getClass().getName()
                .equals(UIManager.getSystemLookAndFeelClassName());
    }

}
