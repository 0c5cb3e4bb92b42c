package com.jgoodies.jdiskreport.node;

import java.util.Comparator;

/**
 * Orders nodes by file count, highest first.
 */
final class CountComparator implements Comparator<TreeNode> {

    CountComparator() {
    }

    @Override
    public int compare(TreeNode node1, TreeNode node2) {
        return Long.compare(node2.getFileCount(), node1.getFileCount());
    }

}
