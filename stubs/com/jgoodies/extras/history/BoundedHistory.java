/*
 * Stand-in for an outside library's navigation history: a bounded list of
 * visited entries with a position and actions that step back and forward.
 * Called members only; nothing in the program records entries yet.
 */
package com.jgoodies.extras.history;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class BoundedHistory<E> {

    private final int capacity;
    private final List<E> entries = new ArrayList<>();
    private int position = -1;

    private final StepAction backAction = new StepAction(-1);
    private final StepAction forwardAction = new StepAction(1);

    public BoundedHistory(int capacity) {
        this.capacity = capacity;
        backAction.update();
        forwardAction.update();
    }

    /** Returns the action that steps back. */
    public Action c() {
        return backAction;
    }

    /** Returns the action that steps forward. */
    public Action d() {
        return forwardAction;
    }

    private final class StepAction extends AbstractAction {

        private final int step;

        StepAction(int step) {
            this.step = step;
        }

        void update() {
            int target = position + step;
            setEnabled(target >= 0 && target < Math.min(entries.size(), capacity));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (isEnabled()) {
                position += step;
            }
            backAction.update();
            forwardAction.update();
        }
    }

}
