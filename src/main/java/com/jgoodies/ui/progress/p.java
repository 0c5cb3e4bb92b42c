package com.jgoodies.ui.progress;

/**
 * A menu definition, as the application installs it.
 */
public final class p {

    private final com.jgoodies.a.a.c definition;

    public p(com.jgoodies.a.a.c definition) {
        this.definition = definition;
    }

}
