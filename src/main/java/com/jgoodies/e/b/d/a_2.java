package com.jgoodies.e.b.d;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Opens a directory of the measure table on a double click: makes it the
 * model's selected node.
 */
final class a_2 extends MouseAdapter {

    private final t tab;

    a_2(t tab) {
        this.tab = tab;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        com.jgoodies.e.a.b.f node = b.directoryAt(tab, (JTable) e.getSource(), e);
        if (e.getClickCount() == 2 && node != null) {
            tab.A().setSelectedNode(node);
        }
    }

}
