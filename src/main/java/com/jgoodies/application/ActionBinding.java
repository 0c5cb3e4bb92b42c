package com.jgoodies.application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that an action performs. The action is found in the
 * handler's action map under {@link #name()}, or under the method name
 * if the name is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionBinding {

    String name() default "";

}
