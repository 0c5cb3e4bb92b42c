package com.jgoodies.e.a;

import java.awt.Color;

/**
 * Colors of the report views.
 */
public final class ReportColors {

    /** The color of the file leaves. */
    public static final Color FILE_LEAF = Color.GRAY;

    private ReportColors() {
    }

}
