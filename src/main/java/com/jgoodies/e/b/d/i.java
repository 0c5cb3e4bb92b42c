package com.jgoodies.e.b.d;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Brings the tab up to date whose key the tabs' key holder gets.
 */
final class i implements PropertyChangeListener {

    private final v tabs;

    i(v tabs) {
        this.tabs = tabs;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        tabs.h().z();
    }

}
