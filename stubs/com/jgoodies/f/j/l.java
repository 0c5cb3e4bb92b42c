/*
 * Stand-in for an outside library's platform flags, read from the JDK's
 * os.name: c Linux, d Mac OS, e Solaris, f Windows.
 */
package com.jgoodies.f.j;

public final class l {

    private static final String OS = System.getProperty("os.name", "");

    public static final boolean c = OS.startsWith("Linux");
    public static final boolean d = OS.startsWith("Mac");
    public static final boolean e = OS.startsWith("SunOS");
    public static final boolean f = OS.startsWith("Windows");

    private l() {
    }

}
