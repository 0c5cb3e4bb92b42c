/*
 * Stand-in for an outside library's desktop integration: the application
 * name, and the about, preferences and quit actions that the platform's
 * application menu performs where it has them. Called members only.
 */
package com.jgoodies.f.g;

import java.awt.Desktop;
import java.awt.event.ActionEvent;

import javax.swing.Action;

public final class b {

    private static String applicationName;

    private b() {
    }

    /** Sets the application name, kept for the platform. */
    public static void a(String name) {
        applicationName = name;
    }

    /** Has the platform's application menu perform the given actions. */
    public static void a(Action about, Action preferences, Action quit) {
        if (!Desktop.isDesktopSupported()) {
            return;
        }
        Desktop desktop = Desktop.getDesktop();
        if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
            desktop.setAboutHandler(e -> perform(about));
        }
        if (b()) {
            desktop.setPreferencesHandler(e -> perform(preferences));
        }
        if (c()) {
            desktop.setQuitHandler((e, response) -> perform(quit));
        }
    }

    /** Answers whether the platform's application menu holds preferences. */
    public static boolean b() {
        return Desktop.isDesktopSupported()
                && Desktop.getDesktop().isSupported(Desktop.Action.APP_PREFERENCES);
    }

    /** Answers whether the platform's application menu holds quit. */
    public static boolean c() {
        return Desktop.isDesktopSupported()
                && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER);
    }

    private static void perform(Action action) {
        action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, null));
    }

}
