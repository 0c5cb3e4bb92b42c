/*
 * Stand-in for an outside library's banner model, what a banner panel
 * (a.a.p) shows. No member is called.
 */
package com.jgoodies.a.a;

public interface c {
}
