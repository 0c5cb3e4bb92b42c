/*
 * Stand-in for an outside look and feel's border styles, set as client
 * properties; only a is used. The JDK's look and feel does not read it.
 */
package com.jgoodies.looks;

public enum a_2 {
    a
}
