package com.jgoodies.e.b.d;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

/**
 * Shows the hand cursor above the directories of the measure table that
 * can be opened.
 */
final class b extends MouseMotionAdapter {

    private final t tab;

    b(t tab) {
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
    static com.jgoodies.e.a.b.f directoryAt(t tab, JTable table, MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return null;
        }
        com.jgoodies.e.a.b.f node = (com.jgoodies.e.a.b.f) table.getModel().getValueAt(row, 0);
        return node.g() && node != tab.r() ? node : null;
    }

}
