/*
 * Stand-in for an outside library's age statistics base: the bucket
 * limits, as modification times counted back from now, newest first.
 * Called members only.
 */
package com.jgoodies.e.a.b;

public abstract class b extends a_2 {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long YEAR = 365 * DAY;

    protected long e, f, g, h_2, i_2, j_2, k, l, m, n, o;

    /** Computes the limits from the current time and empties the buckets. */
    public void j() {
        long now = System.currentTimeMillis();
        e = now - DAY;
        f = now - 7 * DAY;
        g = now - 30 * DAY;
        h_2 = now - 91 * DAY;
        i_2 = now - 182 * DAY;
        j_2 = now - YEAR;
        k = now - 2 * YEAR;
        l = now - 3 * YEAR;
        m = now - 5 * YEAR;
        n = now - 10 * YEAR;
        o = now - 20 * YEAR;
        h();
    }

}
