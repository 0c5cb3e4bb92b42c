package com.jgoodies.e.a;

/**
 * The base of the page controllers.
 */
public abstract class n {

    /** Opens the page for the given text, a path. */
    public abstract void a(String text);

}
