/*
 * Stand-in for an outside library's builder option, kept for it; the
 * stand-in builders do not read it. Called members only.
 */
package com.jgoodies.f.c;

public final class a_2 {

    private static boolean option;

    private a_2() {
    }

    public static void b(boolean enabled) {
        option = enabled;
    }

}
