package com.jgoodies.jdiskreport.node;

import java.util.Comparator;

/**
 * Orders nodes by name, ignoring case; a node without a name comes first.
 */
final class NameComparator implements Comparator<TreeNode> {

    private static final Comparator<String> ORDER =
            Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER);

    NameComparator() {
    }

    @Override
    public int compare(TreeNode node1, TreeNode node2) {
        return ORDER.compare(node1.getName(), node2.getName());
    }

}
