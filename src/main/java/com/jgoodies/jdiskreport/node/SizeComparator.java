/*
 * Sorts nodes by descending size.
 */
package com.jgoodies.jdiskreport.node;

import java.util.Comparator;

/**
 * Orders nodes by size, largest first.
 */
final class SizeComparator implements Comparator<TreeNode> {

    SizeComparator() {
    }

    @Override
    public int compare(TreeNode node1, TreeNode node2) {
        // With the arguments swapped, sizes 5 and 3 give -1, so the larger comes first.
        return Long.compare(node2.getSize(), node1.getSize());
    }

}
