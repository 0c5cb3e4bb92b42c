package com.jgoodies.jdiskreport.b;

import com.jgoodies.jdiskreport.settings.GUISettings;

import javax.swing.table.TableModel;

/**
 * The chart items of a distribution's buckets or types, from its table.
 */
final class DistributionChartModel extends TableChartModel<Object> {

    DistributionChartModel(TableModel table, GUISettings settings) {
        super(table, settings, 3);
    }

}
