/*
 * Stand-in for an outside library's view modes of the report tabs:
 * summary, detail and chart, table; and the three file lists.
 */
package com.jgoodies.e.a.e;

public enum f {
    a, b, c, d, e, f, g
}
