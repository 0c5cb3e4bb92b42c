package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.jdiskreport.node.FileNode;

/**
 * Statistics about size distributions.
 */
final class SizeDistribution extends AbstractDistribution {

    /**
     * Describes the size distribution.
     * Holds the bucket upper sizes in bytes.
     */
    private static final long[] bucketLimits = {};

    // Overriding Superclass Behavior **************************************

    @Override
    protected int getBucketCount() {return bucketLimits.length;}

    /**
     * Checks and answers whether or not a given file matches
     * a specific size range, then aggregates its statistics.
     */
    @Override
    protected void addNode(FileNode node) {
        long size = node.getSize();
        for (int i = getBucketCount() - 1; i >= 0; i--) {
            if (size < bucketLimits[i]) {
                addToBucket(i, size, 1);
                return;
            }
        }
    }
}
