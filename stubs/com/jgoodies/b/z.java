/*
 * Stand-in for an outside library's sunburst chart of a tree model:
 * a plain component that keeps the model and draws nothing.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ObservableTreeModel;

import javax.swing.JComponent;

public class z<T> extends JComponent {

    private final ObservableTreeModel<T> model;

    public z(ObservableTreeModel<T> model) {
        this.model = model;
    }

}
