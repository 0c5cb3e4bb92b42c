/*
 * Stand-in for an outside library's holder of the application's installed
 * menu definition. Called members only.
 */
package com.jgoodies.uifextras.a;

import com.jgoodies.ui.progress.MenuDefinition;

public final class g {

    private static MenuDefinition menuDefinition;

    private g() {
    }

    /** Installs the menu definition. */
    public static void a(MenuDefinition definition) {
        menuDefinition = definition;
    }

}
