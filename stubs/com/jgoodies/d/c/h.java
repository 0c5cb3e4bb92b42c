/*
 * Stand-in for an outside library's grid layout, on the grid layout
 * stand-in c.c.h, with row and column groups. Called members only.
 */
package com.jgoodies.d.c;

public class h extends com.jgoodies.c.c.h {

    public h(String columnSpecs, String rowSpecs) {
        super(columnSpecs, rowSpecs);
    }

    /** Sets the groups of rows that share one height. */
    public void b(int[][] groups) {
        rowGroups = groups;
    }

    /** Sets the groups of columns that share one width. */
    public void a(int[][] groups) {
        columnGroups = groups;
    }

}
