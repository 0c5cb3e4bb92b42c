package com.jgoodies.e.a;

/**
 * Keeps the registered page controller, for the actions that open pages.
 */
public class l {

    private static n controller;

    /** Registers the page controller and has it register its actions. */
    public static void a(n pageController) {
        controller = pageController;
        pageController.n();
    }

    public static n pageController() {
        return controller;
    }

    /** Answers whether the given character can be a mnemonic. */
    public static boolean a(char mnemonic) {
        return Character.isLetterOrDigit(mnemonic);
    }

}
