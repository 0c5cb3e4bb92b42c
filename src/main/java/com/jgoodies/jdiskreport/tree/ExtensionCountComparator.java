package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.d;

import java.util.Comparator;

/**
 * Orders the extension buckets by file count, largest first.
 */
final class ExtensionCountComparator implements Comparator<d> {

    final ExtensionStatistics owner;

    ExtensionCountComparator(ExtensionStatistics owner) {
        this.owner = owner;
    }

    @Override
    public int compare(d bucket1, d bucket2) {
        return Long.compare(bucket2.d(), bucket1.d());
    }

}
