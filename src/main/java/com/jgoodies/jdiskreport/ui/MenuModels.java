package com.jgoodies.jdiskreport.ui;

/**
 * The model of the start page's banner, which is also the definition of
 * the menus that the application installs.
 */
public final class MenuModels implements com.jgoodies.a.a.c {

    private static final MenuModels INSTANCE = new MenuModels();

    private MenuModels() {
    }

    public static com.jgoodies.a.a.c getInstance() {
        return INSTANCE;
    }

    public static com.jgoodies.a.a.c getMenuDefinition() {
        return INSTANCE;
    }

}
