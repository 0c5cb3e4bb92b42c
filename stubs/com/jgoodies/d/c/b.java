/*
 * Stand-in for an outside library's cell constraints, on the stand-in
 * c.c.b, with a column span, an alignment or insets. Called members only.
 */
package com.jgoodies.d.c;

import java.awt.Insets;

public class b extends com.jgoodies.c.c.b {

    /** The insets of the cell; kept, the layout does not read them. */
    public Insets p;

    public b() {
    }

    public b(int column, int row) {
        a(column, row);
    }

    public b a(int column, int row, int columnSpan) {
        a(column, row, columnSpan, 1, null);
        return this;
    }

    public b a(int column, int row, String alignment) {
        a(column, row, 1, 1, alignment);
        return this;
    }

    public b a(int column, int row, int columnSpan, String alignment) {
        a(column, row, columnSpan, 1, alignment);
        return this;
    }

}
