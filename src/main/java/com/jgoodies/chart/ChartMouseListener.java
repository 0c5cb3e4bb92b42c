package com.jgoodies.chart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selects the selectable item that is clicked, clears the selection
 * on a click elsewhere, and resets the cursor when the mouse leaves.
 */
final class ChartMouseListener extends MouseAdapter {

    private final ChartPanel panel;

    ChartMouseListener(ChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        ChartItem item = panel.getChart().itemAt(e.getPoint());
        if (panel.isSelectable(item)) {
            panel.setSelectedItem(item);
        } else {
            panel.clearSelection();
        }
        panel.fireStateChanged();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.resetCursor();
    }

}
