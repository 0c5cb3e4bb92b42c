/*
 * Stand-in for an outside look and feel's option flags; both stay false.
 */
package com.jgoodies.looks;

public final class p {

    public static boolean x;
    public static boolean z;

    private p() {
    }

}
