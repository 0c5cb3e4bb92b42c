/*
 * Stand-in for an outside library's bean base class, a bean with bound
 * properties; built on the base.beans stand-in. Called members only.
 */
package com.jgoodies.a.b;

import com.jgoodies.base.beans.Model;

public class i extends Model {

    public static boolean c_2;

    /** Fires a change of the named property. */
    protected void a(String propertyName, Object oldValue, Object newValue) {
        firePropertyChange(propertyName, oldValue, newValue);
    }

}
