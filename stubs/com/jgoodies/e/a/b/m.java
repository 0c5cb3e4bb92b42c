/*
 * Stand-in for an outside library's report root node. Called members only.
 */
package com.jgoodies.e.a.b;

import java.util.List;

public interface m extends l {

    m e();

    /** Answers the indices of the measure columns of the rows. */
    int[] a(List measures);

    /** Answers the names of the row columns: the path, then the measures. */
    List b(List measures);

}
