/*
 * Stand-in for an outside library's start-up splash: a progress bar that
 * advances a step at a time and shows a message. A plain stand-in: it
 * shows no window. Called members only.
 */
package com.jgoodies.f.i;

public final class b {

    private static final int STEP = 25;

    private static a_2 bar;

    private b() {
    }

    /** Opens the splash. */
    public static void a() {
        bar = new a_2();
    }

    /** Answers the progress bar. */
    public static Object f() {
        return bar;
    }

    /** Advances a step. */
    public static void d() {
        bar.setValue(bar.getValue() + STEP);
    }

    /** Shows the message and advances a step. */
    public static void a(String message) {
        bar.setString(message);
        d();
    }

    /** Closes the splash. */
    public static void c() {
        bar = null;
    }

}
