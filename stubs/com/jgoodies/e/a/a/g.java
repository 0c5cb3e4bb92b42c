/*
 * Stand-in for an outside library's table model of report rows: the
 * column names it is made with, and rows set as arrays of cell values.
 * Called members only.
 */
package com.jgoodies.e.a.a;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class g extends AbstractTableModel {

    private final List columnNames;
    private List rows = new ArrayList();

    public g(List columnNames) {
        this.columnNames = columnNames;
    }

    /** Sets the rows, each an array of cell values. */
    public void a(List newRows) {
        rows = newRows;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.size();
    }

    @Override
    public String getColumnName(int column) {
        return (String) columnNames.get(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return ((Object[]) rows.get(row))[column];
    }

}
