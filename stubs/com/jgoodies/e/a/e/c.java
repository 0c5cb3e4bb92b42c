/*
 * Stand-in for an outside library's custom command on a selected path;
 * it keeps the three texts it is made of. Called members only.
 */
package com.jgoodies.e.a.e;

public final class c {

    private final String[] texts;

    public c(String first, String second, String third) {
        texts = new String[] {first, second, third};
    }

}
