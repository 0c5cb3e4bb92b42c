/*
 * Stand-in for an outside library's table model wrapper: shows another
 * table model, which can be exchanged, and passes on its changes.
 * Called members only.
 */
package com.jgoodies.model.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableModelWrapper extends AbstractTableModel implements TableModelListener {

    private TableModel wrapped;

    public TableModelWrapper(TableModel wrapped) {
        setWrappedModel(wrapped);
    }

    public void setWrappedModel(TableModel newModel) {
        if (wrapped != null) {
            wrapped.removeTableModelListener(this);
        }
        wrapped = newModel;
        wrapped.addTableModelListener(this);
        fireTableStructureChanged();
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
    }

    @Override
    public int getRowCount() {
        return wrapped.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return wrapped.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return wrapped.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return wrapped.getColumnClass(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return wrapped.getValueAt(row, column);
    }

}
