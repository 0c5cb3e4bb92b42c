package com.jgoodies.jdiskreport.b;

import com.jgoodies.jdiskreport.node.TreeNode;
import com.jgoodies.jdiskreport.settings.GUISettings;

import javax.swing.table.TableModel;

/**
 * The chart items of a directory's children, from its node table.
 */
final class DirectoryChartModel extends TableChartModel<TreeNode> {

    DirectoryChartModel(TableModel table, GUISettings settings) {
        super(table, settings, 2);
    }

}
