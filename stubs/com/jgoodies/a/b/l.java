/*
 * Stand-in for an outside library's value model of a bean property, read
 * and written through the bean's accessors and, if asked to, observed
 * through its property changes. A name the bean has no property for
 * (the program's hidden names are blank) leaves the model holding its
 * own value. Called members only.
 */
package com.jgoodies.a.b;

import com.jgoodies.a.c.c;
import com.jgoodies.base.beans.Model;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

public class l<T> implements c {

    private final Object bean;
    private final PropertyDescriptor property;
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private Object value;

    public l(Object bean, String propertyName, boolean observeChanges) {
        this.bean = bean;
        this.property = find(bean, propertyName);
        if (property != null && observeChanges && bean instanceof Model) {
            ((Model) bean).addPropertyChangeListener(propertyName, evt ->
                    changeSupport.firePropertyChange("value", evt.getOldValue(), evt.getNewValue()));
        }
    }

    private static PropertyDescriptor find(Object bean, String propertyName) {
        try {
            for (PropertyDescriptor descriptor
                    : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (descriptor.getName().equals(propertyName)) {
                    return descriptor;
                }
            }
            return null;
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Object getValue() {
        return property == null ? value : invoke(property.getReadMethod());
    }

    @Override
    public void setValue(Object newValue) {
        if (property != null) {
            invoke(property.getWriteMethod(), newValue);
            return;
        }
        Object oldValue = value;
        value = newValue;
        changeSupport.firePropertyChange("value", oldValue, newValue);
    }

    private Object invoke(java.lang.reflect.Method method, Object... args) {
        try {
            return method.invoke(bean, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void addValueChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

}
