/*
 * Stand-in for an outside library's table: no vertical grid lines, and
 * columns aligned as set by their model indices. Called members only;
 * non-final so that it can be subclassed.
 */
package com.jgoodies.uifextras.g;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class t extends JTable {

    private final Map<Integer, Integer> alignments = new HashMap<>();

    public t() {
        a();
    }

    /** Configures the table. */
    protected void a() {
        setShowVerticalLines(false);
    }

    /** Aligns the given columns to the right. */
    public void a(int[] columns) {
        align(columns, SwingConstants.RIGHT);
    }

    /** Centers the given columns. */
    public void b(int[] columns) {
        align(columns, SwingConstants.CENTER);
    }

    /** Aligns the given columns to the left. */
    public void c(int[] columns) {
        align(columns, SwingConstants.LEFT);
    }

    private void align(int[] columns, int alignment) {
        for (int column : columns) {
            alignments.put(column, alignment);
        }
        repaint();
    }

    /** Empties the table. */
    public void f() {
        setModel(new DefaultTableModel());
    }

    /** Repaints the rows after their values changed. */
    public void g() {
        repaint();
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (component instanceof JLabel) {
            ((JLabel) component).setHorizontalAlignment(
                    alignments.getOrDefault(convertColumnIndexToModel(column), SwingConstants.LEADING));
        }
        return component;
    }

}
