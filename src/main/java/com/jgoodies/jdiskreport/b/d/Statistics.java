package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.jdiskreport.node.FileNode;

import java.util.List;

/**
 * A read-only aggregate of summary statistics.
 * <ul>
 * <li>Top 50 largest files<br>
 * <li>Top 50 old files<br>
 * <li>Top 50 new files<br>
 * <li>Statistics about size distribution<br>
 * <li>Statistics about time distribution info<br>
 * <li>Statistics about type distribution<br>
 * </ul>
 * Aggregates can be merged with other aggregates.
 */
public final class Statistics {


    // Public Creation Methods *****************************************

    /**
     * Creates and returns the summary statistics for the given
     * array of nodes.
     *
     * @param nodes the nodes to report upon
     * @return the aggregate summary
     */
    public static Statistics fromNodes(FileNode[] nodes) {
        LimitedTreeSet<FileNode> largest = new LimitedTreeSet<FileNode>(
                50, TopList.LARGEST);
        LimitedTreeSet<FileNode> oldest = new LimitedTreeSet<FileNode>(
                50, TopList.OLDEST);
        LimitedTreeSet<FileNode> newest = new LimitedTreeSet<FileNode>(
                50, TopList.NEWEST);
        AbstractDistribution sizeDistribution = new SizeDistribution();
        AbstractDistribution timeDistribution = new TimeDistribution();
        TypeDistribution typeDistribution = new TypeDistribution();
        for (FileNode node : nodes) {
            largest.offer(node);
            oldest.offer(node);
            newest.offer(node);
            sizeDistribution.addNode(node);
            timeDistribution.addNode(node);
            typeDistribution.addFile(node);
        }
        return new Statistics(new TopList(largest),
                new TopList(oldest),
                new TopList(newest),
                sizeDistribution,
                timeDistribution,
                typeDistribution);
    }

    /**
     * Creates and returns a summary as an aggregate of the given
     * summaries.
     *
     * @param summaries the scan summaries to be merged
     * @return the aggregate of the given buckets
     */
    public static Statistics merge(List<Statistics> summaries) {
        LimitedTreeSet<FileNode> largest = new LimitedTreeSet<FileNode>(
                50, TopList.LARGEST);
        LimitedTreeSet<FileNode> oldest = new LimitedTreeSet<FileNode>(
                50, TopList.OLDEST);
        LimitedTreeSet<FileNode> newest = new LimitedTreeSet<FileNode>(
                50, TopList.NEWEST);
        AbstractDistribution sizeDistribution = new SizeDistribution();
        AbstractDistribution timeDistribution = new TimeDistribution();
        TypeDistribution typeDistribution = new TypeDistribution();
        for (Statistics summary : summaries) {
            // The entries are sorted, so the first rejected one ends each scan.
            for (FileNode node : summary.getLargest().getEntries()) {
                if (!largest.offer(node)) {
                    break;
                }
            }
            for (FileNode node : summary.getOldest().getEntries()) {
                if (!oldest.offer(node)) {
                    break;
                }
            }
            for (FileNode node : summary.getNewest().getEntries()) {
                if (!newest.offer(node)) {
                    break;
                }
            }
            sizeDistribution.addAll(summary.getSizeDistribution());
            timeDistribution.addAll(summary.getTimeDistribution());
            typeDistribution.mergeFrom(summary.getTypeDistribution());
        }
        return new Statistics(new TopList(largest),
                new TopList(oldest),
                new TopList(newest),
                sizeDistribution,
                timeDistribution,
                typeDistribution);
    }


    // Instance Creation *****************************************************

    /**
     * Creates statistics from the given top lists and distributions.
     *
     * @param largest            the largest files
     * @param oldest             the oldest files
     * @param newest             the newest files
     * @param sizeDistribution   the size distribution statistics
     * @param timeDistribution   the time distribution statistics
     * @param typeDistribution   the type distribution statistics
     */
    private Statistics(
            TopList largest,
            TopList oldest,
            TopList newest,
            AbstractDistribution sizeDistribution,
            AbstractDistribution timeDistribution,
            TypeDistribution typeDistribution) {
        this.largest = largest;
        this.oldest = oldest;
        this.newest = newest;
        this.sizeDistribution = sizeDistribution;
        this.timeDistribution = timeDistribution;
        this.typeDistribution = typeDistribution;
    }


    // Accessing *****************************************************************

    public TopList getLargest() {return largest;}

    public TopList getOldest() {return oldest;}

    public TopList getNewest() {return newest;}

    public AbstractDistribution getSizeDistribution() {
        return sizeDistribution;
    }

    public AbstractDistribution getTimeDistribution() {
        return timeDistribution;
    }

    public TypeDistribution getTypeDistribution() {
        return typeDistribution;
    }


    // Instance Data *********************************************************

    private final TopList largest;
    private final TopList oldest;
    private final TopList newest;
    private final AbstractDistribution sizeDistribution;
    private final AbstractDistribution timeDistribution;
    private final TypeDistribution typeDistribution;

}
