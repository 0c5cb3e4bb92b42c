package com.jgoodies.app.action;

import com.jgoodies.application.ActionBinding;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * Holds an action for each bound method of a bean. An action is
 * configured from the bean's resources and performs its method through
 * the handler that the {@link ActionHandlerRegistry} hands out.
 */
final class AnnotatedActionMap extends ActionMap {

    private final Object bean;
    private final ResourceSource resourceSource;

    AnnotatedActionMap(Object bean, ResourceSource resourceSource) {
        this.bean = bean;
        this.resourceSource = resourceSource;
    }

    void addActionMethod(Method method, String key, ActionBinding binding) {
        Action action = new MethodAction(method);
        ActionConfigurer.configure(action, resourceSource, key);
        put(key, action);
    }

    private final class MethodAction extends AbstractAction {

        private final Method method;

        MethodAction(Method method) {
            this.method = method;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                ActionHandlerRegistry.getHandler(bean.getClass()).perform(bean, method, e);
            } catch (InvocationTargetException ex) {
                throw new IllegalStateException(ex.getCause());
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

}
