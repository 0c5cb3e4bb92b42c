package com.jgoodies.e.a;

import java.awt.Color;

/**
 * Colors of the report views.
 */
public final class g {

    /** The color of the file leaves. */
    public static final Color a = Color.GRAY;

    private g() {
    }

}
