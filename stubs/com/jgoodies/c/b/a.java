/*
 * Stand-in for an outside library's border factory: an empty border from
 * a spec of up to four comma-separated pixel widths (top, left, bottom,
 * right); a blank spec gives no width. Called members only.
 */
package com.jgoodies.c.b;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class a {

    public static final Border e_2 = BorderFactory.createEmptyBorder();

    private a() {
    }

    public static Border a(String spec) {
        int[] widths = new int[4];
        String[] parts = spec.trim().isEmpty() ? new String[0] : spec.split(",");
        for (int i = 0; i < Math.min(parts.length, widths.length); i++) {
            widths[i] = Integer.parseInt(parts[i].trim());
        }
        return BorderFactory.createEmptyBorder(widths[0], widths[1], widths[2], widths[3]);
    }

}
