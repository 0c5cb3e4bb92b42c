/*
 * Stand-in for an outside library's chart pane, built on the program's
 * own ChartPanel. Called members only.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ChartComponent;
import com.jgoodies.chart.ChartPanel;

public class ab<T> extends ChartPanel {

    public ab(ChartComponent chart) {
        super(chart);
    }

}
