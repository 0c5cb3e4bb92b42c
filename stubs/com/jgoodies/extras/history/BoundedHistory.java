/*
 * Stand-in for an outside library's navigation history: a bounded list of
 * visited entries with a position and actions, shown as arrows, that step
 * back and forward and tell the listeners. Called members only.
 */
package com.jgoodies.extras.history;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class BoundedHistory<E> {

    private final int capacity;
    private final List<E> entries = new ArrayList<>();
    private final EventListenerList listeners = new EventListenerList();
    private int position = -1;

    private final StepAction backAction = new StepAction(-1);
    private final StepAction forwardAction = new StepAction(1);

    public BoundedHistory(int capacity) {
        this.capacity = capacity;
        update();
    }

    /** Returns the action that steps back. */
    public Action c() {
        return backAction;
    }

    /** Returns the action that steps forward. */
    public Action d() {
        return forwardAction;
    }

    /** Returns the entry at the position, or null if there is none. */
    public E getCurrent() {
        return position < 0 ? null : entries.get(position);
    }

    /**
     * Records a visit after the position, dropping the entries ahead of it
     * and, past the capacity, the oldest; the current entry is not recorded
     * again.
     */
    public void add(E entry) {
        if (entry.equals(getCurrent())) {
            return;
        }
        entries.subList(position + 1, entries.size()).clear();
        entries.add(entry);
        if (entries.size() > capacity) {
            entries.remove(0);
        }
        position = entries.size() - 1;
        update();
    }

    /** Tells the listener when a step changes the current entry. */
    public void addChangeListener(ChangeListener listener) {
        listeners.add(ChangeListener.class, listener);
    }

    private void update() {
        backAction.setEnabled(position > 0);
        forwardAction.setEnabled(position < entries.size() - 1);
    }

    private final class StepAction extends AbstractAction implements Icon {

        private final int step;

        StepAction(int step) {
            this.step = step;
            putValue(SMALL_ICON, this);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (!isEnabled()) {
                return;
            }
            position += step;
            update();
            ChangeEvent event = new ChangeEvent(BoundedHistory.this);
            for (ChangeListener listener : listeners.getListeners(ChangeListener.class)) {
                listener.stateChanged(event);
            }
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(c.isEnabled() ? Color.DARK_GRAY : Color.LIGHT_GRAY);
            int tip = step < 0 ? x : x + 12;
            int base = step < 0 ? x + 12 : x;
            g.fillPolygon(new int[] {tip, base, base}, new int[] {y + 6, y, y + 12}, 3);
        }

        @Override
        public int getIconWidth() {
            return 12;
        }

        @Override
        public int getIconHeight() {
            return 12;
        }
    }

}
