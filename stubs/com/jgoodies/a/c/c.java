/*
 * Stand-in for an outside library's value model: a value that can be
 * read, written and observed. Called members only.
 */
package com.jgoodies.a.c;

import java.beans.PropertyChangeListener;

public interface c {

    Object getValue();

    void setValue(Object newValue);

    void addValueChangeListener(PropertyChangeListener listener);

}
