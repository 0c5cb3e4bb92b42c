/*
 * Stand-in for an outside library's bean adapter: hands out value models
 * for the properties of one bean. Called members only.
 */
package com.jgoodies.a.b;

import com.jgoodies.a.c.c;

public class j<T> {

    private final T bean;
    private final boolean observeChanges;

    public j(T bean, boolean observeChanges) {
        this.bean = bean;
        this.observeChanges = observeChanges;
    }

    public c getValueModel(String propertyName) {
        return new l<T>(bean, propertyName, observeChanges);
    }

}
