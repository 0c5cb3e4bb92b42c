/*
 * Stand-in for an outside library's scanner type. Called members only.
 */
package com.jgoodies.e.a.d;

public interface b {
}
