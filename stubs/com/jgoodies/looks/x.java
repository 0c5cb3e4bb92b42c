/*
 * Stand-in for an outside look and feel's options, kept for it. The JDK's
 * look and feel does not read them. Called members only.
 */
package com.jgoodies.looks;

import java.awt.Dimension;

public final class x {

    private static Dimension defaultIconSize;
    private static boolean option;

    private x() {
    }

    public static void a(Dimension iconSize) {
        defaultIconSize = iconSize;
    }

    public static void a(boolean enabled) {
        option = enabled;
    }

}
