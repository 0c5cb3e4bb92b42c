/*
 * Checks how AggregatingChartModel caps its items: with at most four elements and a .05 threshold,
 * the largest three stay and the others merge into one rest item; raising the limit lifts the
 * merge.
 */
package com.jgoodies.chart;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.Color;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AggregatingChartModelTest {

    private static ChartModel<Object> values(long... values) {
        return new ChartModel<Object>() {
            @Override
            public ChartItem[] getItems() {
                return Arrays.stream(values)
                        .mapToObj(value -> new ChartItem(null, value, null, value))
                        .toArray(ChartItem[]::new);
            }
        };
    }

    private static long[] valuesOf(ChartModel<?> model) {
        return Arrays.stream(model.getItems()).mapToLong(ChartItem::getValue).toArray();
    }

    @Test
    void mergesSmallAndSurplusItemsIntoTheRest() {
        AggregatingChartModel<Object> model = new AggregatingChartModel<>(
                values(50, 1, 30, 10, 9), 4, .05f, null, Color.GRAY);
        // Sorted, the items are 50, 30, 10, 9 and 1; the fourth slot is the rest, and 9 plus 1
        // gives 10.
        assertArrayEquals(new long[] {50, 30, 10, 10}, valuesOf(model));

        model.setMaxElements(10);
        assertArrayEquals(new long[] {50, 30, 10, 9, 1}, valuesOf(model));
    }

}
