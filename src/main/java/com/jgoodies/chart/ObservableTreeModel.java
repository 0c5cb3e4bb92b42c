package com.jgoodies.chart;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes are of a known type and have a value to chart;
 * its listeners are told when the tree changes.
 *
 * @param <T>  the type of the nodes
 */
public interface ObservableTreeModel<T> extends TreeModel {

    @Override
    T getRoot();

    /**
     * Returns the value a chart shows for the given node.
     */
    long getValue(Object node);

}
