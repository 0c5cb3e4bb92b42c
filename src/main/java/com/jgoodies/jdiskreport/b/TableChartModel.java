package com.jgoodies.jdiskreport.b;

import com.jgoodies.chart.ChartItem;
import com.jgoodies.chart.ChartModel;
import com.jgoodies.jdiskreport.node.TreeNode;
import com.jgoodies.jdiskreport.settings.GUISettings;
import com.jgoodies.jdiskreport.settings.SizeMode;

import javax.swing.table.TableModel;

/**
 * The chart items of a table's rows: the first column gives the target
 * and its name, column 1 the size, and the count column the file count;
 * the GUI settings' size mode chooses the value.
 */
abstract class TableChartModel<T> extends ChartModel<T> {

    private final TableModel table;
    private final GUISettings settings;
    private final int countColumn;

    TableChartModel(TableModel table, GUISettings settings, int countColumn) {
        this.table = table;
        this.settings = settings;
        this.countColumn = countColumn;
        table.addTableModelListener(e -> fireStateChanged());
    }

    @Override
    public ChartItem[] getItems() {
        int column = settings.getSizeMode() == SizeMode.SIZE ? 1 : countColumn;
        ChartItem[] items = new ChartItem[table.getRowCount()];
        for (int row = 0; row < items.length; row++) {
            Object target = table.getValueAt(row, 0);
            String name = target instanceof TreeNode
                    ? ((TreeNode) target).getName()
                    : (String) target;
            long value = (Long) table.getValueAt(row, column);
            items[row] = new ChartItem(name, value, null, target);
        }
        return items;
    }

}
