/*
 * Stand-in for an outside library's tree map of a tree model:
 * a plain component that keeps the model and draws nothing.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ObservableTreeModel;

import javax.swing.JComponent;

public class y<T> extends JComponent {

    private final ObservableTreeModel<T> model;

    public y(ObservableTreeModel<T> model) {
        this.model = model;
    }

}
