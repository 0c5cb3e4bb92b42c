package com.jgoodies.e.b.d;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

/**
 * Shows the hand cursor above the directories of the measure table that
 * can be opened.
 */
final class DirectoryHoverHandler extends MouseMotionAdapter {

    private final MeasureTab tab;

    DirectoryHoverHandler(MeasureTab tab) {
        this.tab = tab;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        table.setCursor(Cursor.getPredefinedCursor(directoryAt(tab, table, e) != null
                ? Cursor.HAND_CURSOR
                : Cursor.DEFAULT_CURSOR));
    }

    /** Answers the directory in the row under the mouse, unless it is the selected node. */
    static com.jgoodies.e.a.b.f directoryAt(MeasureTab tab, JTable table, MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return null;
        }
        com.jgoodies.e.a.b.f node = (com.jgoodies.e.a.b.f) table.getModel().getValueAt(row, 0);
        return node.g() && node != tab.selectedNode() ? node : null;
    }

}
