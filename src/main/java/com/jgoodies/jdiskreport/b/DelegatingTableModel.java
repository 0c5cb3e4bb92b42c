/*
 * Forwards every table query to a replaceable delegate, so views keep listening to this one model
 * while the data behind it is swapped.
 */
package com.jgoodies.jdiskreport.b;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that shows another one, which can be replaced.
 * The replacement has the same columns.
 */
public final class DelegatingTableModel extends AbstractTableModel {

    private TableModel delegate;

    /**
     * The delegate must not be null, since every query dereferences it.
     */
    public DelegatingTableModel(TableModel delegate) {
        this.delegate = delegate;
    }

    public void setTableModel(TableModel delegate) {
        this.delegate = delegate;
        // A full data change, not a structure change, is fired, so listeners re-read rows and
        // values but keep their columns.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return delegate.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return delegate.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return delegate.getColumnClass(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return delegate.getValueAt(row, column);
    }

}
