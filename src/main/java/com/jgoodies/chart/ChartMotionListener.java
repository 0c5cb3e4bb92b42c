package com.jgoodies.chart;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Updates the cursor of a chart panel while the mouse moves over it.
 */
final class ChartMotionListener extends MouseMotionAdapter {

    private final ChartPanel panel;

    ChartMotionListener(ChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        panel.updateCursor(e.getPoint());
    }

}
