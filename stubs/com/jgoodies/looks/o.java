/*
 * Stand-in for an outside look and feel's toolbar styles; only b is used.
 * The JDK's look and feel does not read it.
 */
package com.jgoodies.looks;

public enum o {
    b
}
