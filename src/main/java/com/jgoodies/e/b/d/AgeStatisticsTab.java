package com.jgoodies.e.b.d;

/**
 * The tab of the age statistics.
 */
public final class AgeStatisticsTab extends StatisticsTab {

    @Override
    protected com.jgoodies.e.a.b.a_2 shownStatistics() {
        return statistics().b();
    }

}
