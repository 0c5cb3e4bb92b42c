/*
 * Stand-in for an outside library class of which only an opaque counter
 * is used; it stays 0.
 */
package com.jgoodies.b.b;

public class i {

    public static int c_2;

}
