/*
 * Stand-in for an outside library's report node. Called members only.
 */
package com.jgoodies.e.a.b;

import javax.swing.Icon;

public interface l {

    /** Answers the long name, the path. */
    String a();

    /** Answers the short name. */
    String b();

    Icon a(boolean expanded);

}
