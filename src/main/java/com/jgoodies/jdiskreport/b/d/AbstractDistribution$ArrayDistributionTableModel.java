package com.jgoodies.jdiskreport.b.d;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A read-only table model with a row per distribution bucket and columns
 * for the bucket name, the bucket's bytes and file count, and the shares
 * of these in the totals.
 */
final class AbstractDistribution$ArrayDistributionTableModel implements TableModel {

    private final AbstractDistribution distribution;

    AbstractDistribution$ArrayDistributionTableModel(AbstractDistribution distribution) {
        this.distribution = distribution;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int columnIndex) {
        String key = distribution.getDistributionName() + strings[0] + columnNames[columnIndex];
        return AbstractDistribution.getLogger().getString(key);
    }

    public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    public int getRowCount() {
        return distribution.getBucketCount();
    }

    private String getRowName(int row) {
        return AbstractDistribution.getLogger().getString(distribution.getDistributionName() + strings[1] + row + "");
    }

    public Object getValueAt(int row, int column) {
        switch (column) {
            case 0:
                return getRowName(row);
            case 1:
                return distribution.getBytesAt(row);
            case 2:
                float bytes = distribution.getBytesAt(row);
                long totalBytes = AbstractDistribution.getTotalBytes(distribution);
                return totalBytes == 0L
                        ? (Object) 1f
                        : bytes / totalBytes;
            case 3:
                return distribution.getCountAt(row);
            case 4:
                float count = distribution.getCountAt(row);
                long totalCount = AbstractDistribution.getTotalCount(distribution);
                return totalCount == 0L
                        ? (Object) 1f
                        : count / totalCount;
            default:
                throw new IllegalStateException(strings[2] + column);
        }
    }

    public void setValueAt(Object value, int row, int column) {
        throw new UnsupportedOperationException(strings[3]);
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


    // Encrypted Helper Code *******************************************

    private static final String[] columnNames = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };
    private static final Class<?>[] columnClasses = {
            String.class,
            Long.class,
            Float.class,
            Long.class,
            Float.class
    };

    // Encrypted Helper Code *************************************************

    private static String decodeString(char[] cs) {
        for (int j = 0, end = cs.length; j < end; j++) {
            char key;
            switch (j % 5) {
                case 0:
                    key = (char) 80;
                    break;
                case 1:
                    key = (char) 13;
                    break;
                case 2:
                    key = (char) 78;
                    break;
                case 3:
                    key = (char) 102;
                    break;
                default:
                    key = (char) 117;
                    break;
            }
            cs[j] ^= key;
        }
        return new String(cs).intern();
    }

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    private static char[] encodeChars(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= (char) 117;
        }
        return cs;
    }
}
