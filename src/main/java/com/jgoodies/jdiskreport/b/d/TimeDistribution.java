/*
 * Sorts files into age buckets by last-modified time. Each file adds its size and a count of one
 * to the newest bucket whose start time it is strictly later than. The bucket start times are
 * computed once, when the class is initialized, from the clock and default calendar at that
 * moment. They therefore stay fixed however long the program runs.
 */
package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.jdiskreport.node.FileNode;

import java.util.Calendar;
import java.util.Date;

/**
 * Statistics about time distributions.
 */
final class TimeDistribution extends AbstractDistribution {

    /**
     * Describes the time distribution.
     * Computes and holds the bucket lower times in milliseconds.
     */
    private static final long[] bucketLimits = computeBucketLimits();

    @Override
    protected int getBucketCount() {return bucketLimits.length;}

    /**
     * Checks and answers whether the given node matches
     * a specific time range, then aggregates its summary.
     */
    @Override
    protected void addNode(FileNode node) {
        // Scans from the newest start time downwards and stops at the first start strictly earlier
        // than the file's time. Example: a file changed at noon yesterday is not later than the
        // start of today, so it lands in the yesterday bucket. A time of 0 or below matches no
        // bucket and is not counted.
        long time = node.getDate();
        long size = node.getSize();
        for (int i = getBucketCount() - 1; i >= 0; i--) {
            if (time > bucketLimits[i]) {
                addToBucket(i, size, 1);
                return;
            }
        }
    }


    /**
     * Steps back from the start of today. The cumulative day steps reach 1, 7, 30, 90 and 180
     * days. The year steps reach 1 through 5, then 10 and 20 years. The starts are returned oldest
     * first, with 0 as the lowest start.
     */
    private static long[] computeBucketLimits() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        Calendar todayStart = Calendar.getInstance();
        calendar.setTime(new Date(now));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);

        calendar.setTime(todayStart.getTime());
        long todayStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.DATE, -1);
        long yesterdayStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.DATE, -6);
        long weekStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.DATE, -23);
        long monthStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.DATE, -60);
        long threeMonthsStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.DATE, -90);
        long sixMonthsStartTime = calendar.getTime().getTime();

        // The year steps restart from the start of today rather than from the 180-day point.
        calendar.setTime(todayStart.getTime());
        calendar.add(Calendar.YEAR, -1);
        long lastYearStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.YEAR, -1);
        long yearbeforeLastStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.YEAR, -1);
        long yearbeforelast2StartTime = calendar.getTime().getTime();

        calendar.add(Calendar.YEAR, -1);
        long yearbeforelast3StartTime = calendar.getTime().getTime();

        calendar.add(Calendar.YEAR, -1);
        long yearbeforelast4StartTime = calendar.getTime().getTime();

        calendar.add(Calendar.YEAR, -5);
        long lastDecadeStartTime = calendar.getTime().getTime();

        calendar.add(Calendar.YEAR, -10);
        long decadebeforeLastStartTime = calendar.getTime().getTime();

        long[] bucketLimits = {
                0L,
                decadebeforeLastStartTime,
                lastDecadeStartTime,
                yearbeforelast4StartTime,
                yearbeforelast3StartTime,
                yearbeforelast2StartTime,
                yearbeforeLastStartTime,
                lastYearStartTime,
                sixMonthsStartTime,
                threeMonthsStartTime,
                monthStartTime,
                weekStartTime,
                yesterdayStartTime,
                todayStartTime
        };
        return bucketLimits;
    }

}
