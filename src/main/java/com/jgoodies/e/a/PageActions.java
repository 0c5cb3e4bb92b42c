package com.jgoodies.e.a;

/**
 * Keeps the registered page controller, for the actions that open pages,
 * and tells the characters that can be mnemonics of action texts.
 */
public class PageActions {

    private static PageController controller;

    /** Registers the page controller and has it register its actions. */
    public static void register(PageController pageController) {
        controller = pageController;
        pageController.registerActions();
    }

    public static PageController pageController() {
        return controller;
    }

    /** Answers whether the given character can be a mnemonic. */
    public static boolean isMnemonic(char mnemonic) {
        return Character.isLetterOrDigit(mnemonic);
    }

}
