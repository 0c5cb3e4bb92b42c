/*
 * Stand-in for an outside library's report root node. Called members only.
 */
package com.jgoodies.e.a.b;

public interface m extends l {

    m e();

}
