package com.jgoodies.e.b.d;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

class w extends com.jgoodies.uifextras.g.v {

    final t b;

    w(t measureTab) {
        super();
        this.b = measureTab;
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
        com.jgoodies.e.a.b.l measureValue = (com.jgoodies.e.a.b.l) value;
        label.setIcon(measureValue.a(false));
        return label;
    }

}
