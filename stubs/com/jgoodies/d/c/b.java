/*
 * Stand-in for an outside library's cell constraints, on the stand-in
 * c.c.b, with a column span or an alignment. Called members only.
 */
package com.jgoodies.d.c;

public class b extends com.jgoodies.c.c.b {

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

}
