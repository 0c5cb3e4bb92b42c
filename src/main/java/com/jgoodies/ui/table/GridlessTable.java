package com.jgoodies.ui.table;

import com.jgoodies.b.b.i;
import com.jgoodies.jdiskreport.b.DelegatingTableModel;
import com.jgoodies.uifextras.g.t;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A table that hides the horizontal grid lines and keeps its data
 * in a {@link DelegatingTableModel}.
 *
 * @see t
 * @see DelegatingTableModel
 */
public final class GridlessTable extends t {

    public static int counter;

    @Override
    protected void a() {
        super.a();
        setShowHorizontalLines(false);
    }


    /**
     * Sets the data model of the table. If the old table model is an instance
     * of {@link DelegatingTableModel} then the new table model is simply put into
     * the existing wrapper, otherwise a new wrapper is created.
     *
     * @param newModel the new table model
     */
    public void setTableModel(TableModel newModel) {
        int counter = GridlessTable.counter;
        if (getModel() instanceof DelegatingTableModel) {
            ((DelegatingTableModel) getModel()).setTableModel(newModel);
            if (counter == 0) {
                return;
            }
            i.c_2++;
        }
        setModel(new DelegatingTableModel(newModel));
    }


    /**
     * {@inheritDoc}
     * Also calls {@code g()} on update events.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        int counter = GridlessTable.counter;
        super.tableChanged(e);
        if (e.getType() == TableModelEvent.UPDATE) {
            g();
        }
        if (i.c_2 != 0) {
            counter++;
            GridlessTable.counter = counter;
        }
    }

}
