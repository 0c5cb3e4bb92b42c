package com.jgoodies.jdiskreport.node;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A read-only table of nodes with columns for the node, its size,
 * its file count, its share of the parent and its share of the whole tree.
 */
final class NodeTableModel extends AbstractTableModel {

    private static final Class<?>[] columnClasses = {
            TreeNode.class, Long.class, Long.class, Float.class, Float.class
    };

    private final List<TreeNode> nodes;

    NodeTableModel(List<TreeNode> nodes) {
        this.nodes = nodes;
    }

    @Override
    public int getRowCount() {
        return nodes.size();
    }

    @Override
    public int getColumnCount() {
        return columnClasses.length;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    @Override
    public Object getValueAt(int row, int column) {
        TreeNode node = nodes.get(row);
        switch (column) {
            case 0:
                return node;
            case 1:
                return node.getSize();
            case 2:
                return node.getFileCount();
            case 3:
                return node.getPercent();
            default:
                return node.getPercentOnDisk();
        }
    }

}
