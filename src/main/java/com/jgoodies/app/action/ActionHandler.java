package com.jgoodies.app.action;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

/**
 * Performs the action methods of targets whose class it supports.
 *
 * @see ActionHandlerRegistry
 */
interface ActionHandler {

    boolean supports(Class<?> targetClass);

    void perform(Object target, Method method, ActionEvent event) throws Exception;

}
