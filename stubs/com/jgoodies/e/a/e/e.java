/*
 * Stand-in for an outside library's sort order of report nodes: by size
 * in a measure, largest first, or by name. Called members only.
 */
package com.jgoodies.e.a.e;

import com.jgoodies.e.a.b.f;
import com.jgoodies.e.a.b.k;

import java.util.Comparator;

public enum e {

    /** By size. */
    a,
    /** By name. */
    b;

    public Comparator<Object> a(k unit) {
        if (this == b) {
            return (x, y) -> ((f) x).compareTo(y);
        }
        return (x, y) -> Long.compare(((f) y).d(unit), ((f) x).d(unit));
    }

}
