/*
 * Renders column 0 of the measure table. The inherited renderer draws the cell with focus always
 * passed as false, and the label then gets the icon from a(false) of the node in the cell.
 */
package com.jgoodies.e.b.d;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

class NodeIconRenderer extends com.jgoodies.uifextras.g.v {

    final MeasureTab tab;

    NodeIconRenderer(MeasureTab measureTab) {
        super();
        this.tab = measureTab;
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(
                table, value,
                isSelected, false, row,
                column);
        com.jgoodies.e.a.b.l node = (com.jgoodies.e.a.b.l) value;
        label.setIcon(node.a(false));
        return label;
    }

}
