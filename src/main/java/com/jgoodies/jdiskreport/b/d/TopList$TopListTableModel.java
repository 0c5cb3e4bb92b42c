package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.FileNode;

import java.util.List;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A read-only table model that defines columns for the node, its size,
 * its time, and its parent directory.
 */
final class TopList$TopListTableModel implements TableModel {

    private static final String title = TopList.class.getSimpleName();

    TopList$TopListTableModel(List<FileNode> nodes) {
        this.nodes = nodes;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int columnIndex) {
        String key = title + strings[1] + columnNames[columnIndex];
        return TopList.getLogger().getString(key);
    }

    public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    public int getRowCount() {
        return nodes.size();
    }

    public Object getValueAt(int row, int column) {
        FileNode node = nodes.get(row);
        switch (column) {
            case 0:
                return node;
            case 1:
                return node.getSize();
            case 2:
                return node.getDate();
            case 3:
                return node.getParent();
            default:
                throw new IllegalStateException(strings[0] + column);
        }
    }

    public void setValueAt(Object value, int row, int column) {
        throw new UnsupportedOperationException(strings[2]);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public void addTableModelListener(TableModelListener l) {
        // Can be ignored
    }

    public void removeTableModelListener(TableModelListener l) {
        // Can be ignored
    }

    private final List<FileNode> nodes;

    // Encrypted Helper Code *******************************************

    private static final String[] columnNames = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };
    private static final Class<?>[] columnClasses = {
            FileNode.class, Long.class, Long.class, DirectoryNode.class
    };

    private static String decodeString(char[] cs) {
        for (int j = 0, end = cs.length; j < end; j++) {
            char key;
            switch (j % 5) {
                case 0:
                    key = (char) 72;
                    break;
                case 1:
                    key = (char) 70;
                    break;
                case 2:
                    key = (char) 103;
                    break;
                case 3:
                    key = (char) 90;
                    break;
                default:
                    key = (char) 53;
                    break;
            }
            cs[j] ^= key;
        }
        return new String(cs).intern();
    }

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    private static char[] encodeChars(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= (char) 53;
        }
        return cs;
    }
}
