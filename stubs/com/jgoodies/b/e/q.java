/*
 * Stand-in for an outside library's value holder: a value model that
 * holds its value and tells its listeners when it changes. Called
 * members only.
 */
package com.jgoodies.b.e;

import com.jgoodies.a.c.c;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class q implements c {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private Object value;

    public q(String initialValue) {
        value = initialValue;
    }

    public String getString() {
        return (String) value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        changeSupport.firePropertyChange("value", oldValue, newValue);
    }

    @Override
    public void addValueChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

}
