package com.jgoodies.chart;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Provides the items of a chart and tells its listeners when they change.
 *
 * @param <T>  the type of the objects the items stand for
 */
public abstract class ChartModel<T> {

    private final EventListenerList listeners = new EventListenerList();

    /**
     * Returns the current items.
     */
    public abstract ChartItem[] getItems();

    public void addChangeListener(ChangeListener listener) {
        listeners.add(ChangeListener.class, listener);
    }

    protected void fireStateChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : listeners.getListeners(ChangeListener.class)) {
            listener.stateChanged(event);
        }
    }

}
