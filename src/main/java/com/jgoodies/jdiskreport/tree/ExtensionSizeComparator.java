/*
 * Sorts buckets by c() in descending order: passing the second bucket first to Long.compare makes
 * the larger value come first.
 */
package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.d;

import java.util.Comparator;

/**
 * Orders the extension buckets by size, largest first.
 */
final class ExtensionSizeComparator implements Comparator<d> {

    final ExtensionStatistics owner;

    ExtensionSizeComparator(ExtensionStatistics owner) {
        this.owner = owner;
    }

    @Override
    public int compare(d bucket1, d bucket2) {
        return Long.compare(bucket2.c(), bucket1.c());
    }

}
