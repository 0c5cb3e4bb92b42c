package com.jgoodies.e.b.d;

/**
 * The tab of the size statistics.
 */
public final class SizeStatisticsTab extends StatisticsTab {

    @Override
    protected com.jgoodies.e.a.b.a_2 shownStatistics() {
        return statistics().a();
    }

}
