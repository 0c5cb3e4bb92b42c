/*
 * Stand-in for an outside library's report node. Called members only.
 */
package com.jgoodies.e.a.b;

import com.jgoodies.jdiskreport.settings.SortMode;

import java.util.List;

import javax.swing.Icon;

public interface l {

    /** Answers the long name, the path. */
    String a();

    /** Answers the short name. */
    String b();

    Icon a(boolean expanded);

    /**
     * Answers the rows of the children and file leaves in the sort order:
     * each the node and its totals in the given measures, formatted.
     */
    List a(List measures, k measure, SortMode sortMode, boolean showLeafs);

}
