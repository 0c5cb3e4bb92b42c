package com.jgoodies.app.action;

/**
 * Thrown if two methods of one bean are bound to the same action key.
 */
public final class DuplicateActionException extends RuntimeException {

    public DuplicateActionException(String message) {
        super(message);
    }

}
