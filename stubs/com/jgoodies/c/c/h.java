/*
 * Stand-in for an outside library's grid layout. Each component fills the
 * cells its constraints (c.c.b) name; a column is as wide, and a row as
 * high, as the largest preferred size of the components that lie in it
 * alone; the rows of a row group all get the height of the highest, the
 * columns of a column group the width of the widest. A line that no
 * component starts in is a small gap. Space beyond that is shared by the
 * largest lines that hold a component able to grow. A text constraint
 * (the program's are blank) puts the component in the next column of the
 * first row.
 * The column and row specs are kept but not read (the program's are
 * blank). Called members only; non-final so that it can be subclassed.
 */
package com.jgoodies.c.c;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class h implements LayoutManager2 {

    /** The size of a line that no component starts in. */
    private static final int GAP = 5;

    protected final String columnSpecs;
    protected final String rowSpecs;

    private final Map<Component, b> constraints = new HashMap<>();

    /** Groups of rows, each row counted from 1, that share one height. */
    protected int[][] rowGroups = new int[0][];

    /** Groups of columns, each column counted from 1, that share one width. */
    protected int[][] columnGroups = new int[0][];

    public h(String columnSpecs, String rowSpecs) {
        this.columnSpecs = columnSpecs;
        this.rowSpecs = rowSpecs;
    }

    @Override
    public void addLayoutComponent(Component comp, Object cellConstraints) {
        if (cellConstraints instanceof String) {
            int column = 1;
            for (b cc : constraints.values()) {
                column = Math.max(column, cc.column + cc.columnSpan);
            }
            constraints.put(comp, new b().a(column, 1));
        } else if (cellConstraints != null) {
            constraints.put(comp, ((b) cellConstraints).clone());
        }
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
        // Only components with cell constraints are laid out.
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /** Returns the widths (for columns) or heights of the grid's lines. */
    private int[] sizes(Container parent, boolean columns) {
        int count = 0;
        for (b cc : constraints.values()) {
            count = Math.max(count, columns ? cc.column + cc.columnSpan - 1 : cc.row + cc.rowSpan - 1);
        }
        int[] sizes = new int[count + 1];
        java.util.Arrays.fill(sizes, 1, sizes.length, GAP);
        for (b cc : constraints.values()) {
            sizes[columns ? cc.column : cc.row] = 0;
        }
        for (Component comp : parent.getComponents()) {
            b cc = constraints.get(comp);
            if (cc != null && comp.isVisible() && (columns ? cc.columnSpan : cc.rowSpan) == 1) {
                Dimension size = comp.getPreferredSize();
                int line = columns ? cc.column : cc.row;
                sizes[line] = Math.max(sizes[line], columns ? size.width : size.height);
            }
        }
        for (int[] group : columns ? columnGroups : rowGroups) {
            int max = 0;
            for (int line : group) {
                max = line < sizes.length ? Math.max(max, sizes[line]) : max;
            }
            for (int line : group) {
                if (line < sizes.length) {
                    sizes[line] = max;
                }
            }
        }
        return sizes;
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int width = insets.left + insets.right;
        int height = insets.top + insets.bottom;
        for (int size : sizes(parent, true)) {
            width += size;
        }
        for (int size : sizes(parent, false)) {
            height += size;
        }
        return new Dimension(width, height);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int[] x = origins(fill(parent, true, parent.getWidth() - insets.left - insets.right), insets.left);
        int[] y = origins(fill(parent, false, parent.getHeight() - insets.top - insets.bottom), insets.top);
        for (Component comp : parent.getComponents()) {
            b cc = constraints.get(comp);
            if (cc != null) {
                int right = cc.column + cc.columnSpan;
                int bottom = cc.row + cc.rowSpan;
                comp.setBounds(x[cc.column], y[cc.row],
                        x[right] - x[cc.column], y[bottom] - y[cc.row]);
            }
        }
    }

    /** Returns the line sizes, the largest lines that can grow sharing the space left. */
    private int[] fill(Container parent, boolean columns, int available) {
        int[] sizes = sizes(parent, columns);
        boolean[] grows = new boolean[sizes.length];
        int largest = -1;
        for (Component comp : parent.getComponents()) {
            b cc = constraints.get(comp);
            if (cc != null && comp.isVisible()) {
                int line = columns ? cc.column : cc.row;
                Dimension max = comp.getMaximumSize();
                Dimension size = comp.getPreferredSize();
                grows[line] |= columns ? max.width > size.width : max.height > size.height;
                largest = grows[line] ? Math.max(largest, sizes[line]) : largest;
            }
        }
        int extra = available - java.util.Arrays.stream(sizes).sum();
        int count = 0;
        for (int line = 0; line < sizes.length; line++) {
            count += grows[line] && sizes[line] == largest ? 1 : 0;
        }
        for (int line = 0; line < sizes.length && extra > 0; line++) {
            if (grows[line] && sizes[line] == largest) {
                sizes[line] += extra / count;
            }
        }
        return sizes;
    }

    /** Returns the start of each line and, last, the end of the grid. */
    private static int[] origins(int[] sizes, int start) {
        int[] origins = new int[sizes.length + 1];
        origins[0] = start;
        for (int i = 0; i < sizes.length; i++) {
            origins[i + 1] = origins[i] + sizes[i];
        }
        return origins;
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
        // Sizes are computed on each layout.
    }

}
