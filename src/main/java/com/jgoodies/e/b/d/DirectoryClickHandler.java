package com.jgoodies.e.b.d;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Opens a directory of the measure table on a double click: makes it the
 * model's selected node.
 */
final class DirectoryClickHandler extends MouseAdapter {

    private final MeasureTab tab;

    DirectoryClickHandler(MeasureTab tab) {
        this.tab = tab;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        com.jgoodies.e.a.b.f node = DirectoryHoverHandler.directoryAt(tab, (JTable) e.getSource(), e);
        if (e.getClickCount() == 2 && node != null) {
            tab.model().setSelectedNode(node);
        }
    }

}
