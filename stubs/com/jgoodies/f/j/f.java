/*
 * Stand-in for an outside library's button types; only e is used.
 */
package com.jgoodies.f.j;

public enum f {
    e
}
