/*
 * Stand-in for an outside library's cell constraints: the column and row
 * of a grid cell (counted from 1), the spans, and an alignment.
 * Called members only; non-final so that it can be subclassed.
 */
package com.jgoodies.c.c;

public class b implements Cloneable {

    public int column;
    public int row;
    public int columnSpan;
    public int rowSpan;
    public String alignment;

    public b() {
    }

    /** Sets a single cell and returns these constraints. */
    public b a(int column, int row) {
        return a(column, row, 1, 1, null);
    }

    /** Sets a cell area and returns these constraints. */
    public b a(int column, int row, int columnSpan, int rowSpan, String alignment) {
        this.column = column;
        this.row = row;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.alignment = alignment;
        return this;
    }

    @Override
    public b clone() {
        try {
            return (b) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

}
