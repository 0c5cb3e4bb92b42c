/*
 * A toolbar button configured from a Swing Action. It inherits AbstractToolBarButton's image-based
 * rollover and pressed painting and its text color handling.
 */
package com.jgoodies.jdiskreport.c.a;

import javax.swing.Action;

public final class ToolBarButton extends AbstractToolBarButton {

    private static final String nullActionMessage =
        decodeString(decodeChars(""));


    public
    ToolBarButton(Action action) {
        // A null action is rejected only when nullActionMessage is non-empty. Otherwise
        // setAction(null) runs and the button is left without an action.
        if (action == null && !nullActionMessage.isEmpty())
            throw new IllegalArgumentException(nullActionMessage);
        setAction(action);
    }


    /**
     * A one-character input is XORed with 1; any other input passes through unchanged.
     */
    private static char[]
    decodeChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 1;
        return chars;
    }


    private static String
    decodeString(char[] chars) {
        char[] source = chars;
        char[] target = chars;
        for (int i = 0, len = source.length; i < len; i++) {
            int k = 0;
            switch (i % 5) {
                case 0 : k = 116;  break;
                case 1 : k = 68;  break;
                case 2 : k = 99;  break;
                case 3 : k = 14;  break;
                default: k = 1;
            }
            target[i] = (char) (source[i] ^ k);
        }
        return new String(target).intern();
    }

}
