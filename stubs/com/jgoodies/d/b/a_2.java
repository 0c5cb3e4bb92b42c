/*
 * Stand-in for an outside library's borders, from the border stand-in
 * c.b.a. Called members only.
 */
package com.jgoodies.d.b;

import javax.swing.border.Border;

public final class a_2 {

    /** An empty border. */
    public static final Border a = com.jgoodies.c.b.a.e_2;

    /** An empty border. */
    public static final Border d = com.jgoodies.c.b.a.e_2;

    private a_2() {
    }

    /** Answers an empty border from a spec of up to four pixel widths. */
    public static Border a(String spec) {
        return com.jgoodies.c.b.a.a(spec);
    }

}
