package com.jgoodies.ui.progress;

/**
 * A menu definition, as the application installs it.
 */
public final class MenuDefinition {

    private final com.jgoodies.a.a.c definition;

    public MenuDefinition(com.jgoodies.a.a.c definition) {
        this.definition = definition;
    }

}
