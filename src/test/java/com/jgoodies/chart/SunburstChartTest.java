/*
 * Checks that hit-testing works in the chart's own coordinates: placed at 300,200 in its parent, a
 * 100 by 100 chart still finds its single item at 60,50.
 */
package com.jgoodies.chart;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.awt.Point;

import org.junit.jupiter.api.Test;

class SunburstChartTest {

    @Test
    void aChartPlacedInItsParentFindsItemsInItsOwnCoordinates() {
        SunburstChart chart = new SunburstChart() {};
        SunburstItem item = new SunburstItem(null, 1, Color.RED, null, new SunburstItem[0]);
        chart.setItems(new ChartItem[] {item});
        chart.setBounds(300, 200, 100, 100);
        chart.updateModelIfNeeded();

        assertSame(item, chart.itemAt(new Point(60, 50)));
    }

}
