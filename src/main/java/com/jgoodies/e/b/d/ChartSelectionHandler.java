package com.jgoodies.e.b.d;

import com.jgoodies.chart.ChartItem;
import com.jgoodies.chart.ChartPanel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Opens the directory of the chart item chosen in a chart of the measure
 * tab: makes it the model's selected node.
 */
final class ChartSelectionHandler implements ChangeListener {

    private final MeasureTab tab;

    ChartSelectionHandler(MeasureTab tab) {
        this.tab = tab;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        ChartPanel panel = (ChartPanel) e.getSource();
        ChartItem item = panel.getSelectedItem();
        if (item != null) {
            panel.clearSelection();
            tab.model().setSelectedNode((com.jgoodies.e.a.b.l) item.getTarget());
        }
    }

}
