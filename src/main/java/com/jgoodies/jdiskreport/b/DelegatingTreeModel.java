/*
 * Forwards each tree query to a replaceable delegate but keeps its own listener list, so listeners
 * stay registered across swaps. Events from the delegate are not passed on. Listeners hear only
 * the structure change that setTreeModel fires.
 */
package com.jgoodies.jdiskreport.b;

import com.jgoodies.chart.ObservableTreeModel;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * A tree model that shows another one, which can be replaced;
 * a replacement changes the whole tree.
 */
final class DelegatingTreeModel<T> implements ObservableTreeModel<T> {

    /**
     * Listeners live here rather than in the delegate, so replacing the delegate leaves them
     * attached.
     */
    private final EventListenerList listeners = new EventListenerList();

    private ObservableTreeModel<T> delegate;

    DelegatingTreeModel(ObservableTreeModel<T> delegate) {
        this.delegate = delegate;
    }

    void setTreeModel(ObservableTreeModel<T> delegate) {
        this.delegate = delegate;
        // The event's path holds only the new root, which tells listeners that the whole tree from
        // the root down is new. It is built after the assignment, so getRoot already answers the
        // new tree.
        TreeModelEvent event = new TreeModelEvent(this, new Object[] {delegate.getRoot()});
        // EventListenerList hands out an array, so a listener that removes itself during the loop
        // does not disturb it.
        for (TreeModelListener listener : listeners.getListeners(TreeModelListener.class)) {
            listener.treeStructureChanged(event);
        }
    }

    @Override
    public T getRoot() {
        return delegate.getRoot();
    }

    @Override
    public long getValue(Object node) {
        return delegate.getValue(node);
    }

    @Override
    public Object getChild(Object parent, int index) {
        return delegate.getChild(parent, index);
    }

    @Override
    public int getChildCount(Object parent) {
        return delegate.getChildCount(parent);
    }

    @Override
    public boolean isLeaf(Object node) {
        return delegate.isLeaf(node);
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        delegate.valueForPathChanged(path, newValue);
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return delegate.getIndexOfChild(parent, child);
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
        // Registration goes to this model only; the delegate never sees these listeners.
        listeners.add(TreeModelListener.class, l);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(TreeModelListener.class, l);
    }

}
