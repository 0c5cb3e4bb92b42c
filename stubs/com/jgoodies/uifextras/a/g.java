/*
 * Stand-in for an outside library's holder of the application's installed
 * menu definition. Called members only.
 */
package com.jgoodies.uifextras.a;

import com.jgoodies.ui.progress.p;

public final class g {

    private static p menuDefinition;

    private g() {
    }

    /** Installs the menu definition. */
    public static void a(p definition) {
        menuDefinition = definition;
    }

}
