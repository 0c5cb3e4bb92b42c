package com.jgoodies.app.action;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

/**
 * Supports every target: invokes the action method directly, with the
 * event if the method takes one.
 */
final class DefaultActionHandler implements ActionHandler {

    DefaultActionHandler() {
        // Registered once by the ActionHandlerRegistry
    }

    @Override
    public boolean supports(Class<?> targetClass) {
        return true;
    }

    @Override
    public void perform(Object target, Method method, ActionEvent event) throws Exception {
        if (method.getParameterCount() == 0) {
            method.invoke(target);
        } else {
            method.invoke(target, event);
        }
    }

}
