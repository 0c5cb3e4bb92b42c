/*
 * Accumulates per-bucket byte totals and file counts for a distribution whose subclasses choose
 * the bucket count and decide in addNode which bucket a file belongs to. Subclasses record each
 * file through addToBucket, which updates one bucket and the running totals together. addAll
 * merges another distribution bucket by bucket. A lazily created read-only table model turns each
 * bucket into a row holding its resource-based name, bytes, byte share, file count and count
 * share. The model reads the live arrays on every call, and toString prints rows taken from that
 * model.
 */
package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.node.FileNode;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * An abstract base class for size and time distributions.<br>
 * Holds the number of bytes and the number of files for each distribution
 * bucket. Provides a <tt>TableModel</tt> for distribution presentation.
 */
public abstract class AbstractDistribution {

    private static final ResourceMap resources = Application.getResourceMap(
            AbstractDistribution.class);

    /**
     * Calls the overridden getBucketCount before any subclass field is set, so that method may
     * rely only on static data, as the bucketLimits arrays of both subclasses are. The arrays
     * sized here never grow, so the bucket count must stay the same for the object's lifetime.
     */
    protected AbstractDistribution() {
        bytesByBucket = new long[getBucketCount()];
        countsByBucket = new long[getBucketCount()];
    }

    // Public API ***********************************************************

    public final TableModel getTableModel() {
        // Created on first request and cached, so every caller shares one model bound to this
        // distribution.
        if (tableModel == null) {
            tableModel = new ArrayDistributionTableModel(this);
        }
        return tableModel;
    }

    // Internal API *********************************************************

    final long getTotalBytes() {return totalBytes;}

    /**
     * The index must lie in 0 to getBucketCount() - 1, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    final long getBytesAt(int index) {
        return bytesByBucket[index];
    }

    final long getTotalCount() {
        return totalCount;
    }

    final long getCountAt(int index) {
        return countsByBucket[index];
    }

    // Abstract Behavior *****************************************************

    /**
     * Returns the number of distribution buckets.
     *
     * @return the number of distribution buckets
     */
    protected abstract int getBucketCount();

    /**
     * Returns a distribution name that prefixes the resource keys
     * for the column and row names.
     * <p>
     * The default implementation returns the simple class name.
     *
     * @return this distribution name
     */
    String getDistributionName() {
        return getClass().getSimpleName();
    }

    /**
     * Adds the given node to an appropriate bucket.
     *
     * @param node the node to be added
     */
    protected abstract void addNode(FileNode node);

    // Statistics Computing **************************************************

    final void addAll(AbstractDistribution other) {
        // Loops over this distribution's bucket count, so other needs at least as many buckets.
        // Each step goes through addToBucket, so the totals also grow by other's sums. Example:
        // buckets [10, 5] plus other's [2, 3] give [12, 8], and totalBytes rises by 5.
        for (int index = 0, count = getBucketCount(); index < count; index++) {
            addToBucket(index, other.getBytesAt(index), other.getCountAt(index));
        }
    }

    /**
     * Updating the bucket and both totals in one place keeps totalBytes equal to the sum of
     * bytesByBucket and totalCount equal to the sum of countsByBucket. The long additions wrap
     * silently on overflow.
     */
    protected final void addToBucket(int index, long bytes, long count) {
        bytesByBucket[index] += bytes;
        countsByBucket[index] += count;
        totalBytes += bytes;
        totalCount += count;
    }

    // Debuging ************************************************************

    @Override
    public String toString() {
        // Each bucket line joins the bucket name, its bytes and its file count (model columns 0, 1
        // and 3) with separator strings, and the totals are appended after the loop.
        TableModel model = getTableModel();
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        for (int i = 0; i < getBucketCount(); i++) {
            sb.append("\n");
            sb.append(model.getValueAt(i, 0));
            sb.append(strings[2]);
            sb.append(model.getValueAt(i, 1));
            sb.append(strings[1]);
            sb.append(model.getValueAt(i, 3));
        }
        sb.append(strings[0]
                + getTotalBytes()
        );
        sb.append(strings[1] + getTotalCount());
        return sb.toString();
    }

    // Helper Code **********************************************************

    private final long[] bytesByBucket;
    private final long[] countsByBucket;

    /**
     * Running sums kept only by addToBucket; the table model divides by them to get each bucket's
     * share.
     */
    private long totalBytes;
    private long totalCount;

    /**
     * Stays null until getTableModel first runs.
     */
    private TableModel tableModel;


    static ResourceMap getResources() {
        return resources;
    }

    /**
     * Static accessors through which the nested table model reads the totals of the distribution
     * it is bound to.
     */
    static long getTotalBytes(AbstractDistribution distribution) {
        return distribution.totalBytes;
    }

    static long getTotalCount(AbstractDistribution distribution) {
        return distribution.totalCount;
    }

    // Encrypted Helper Code *************************************************

    private static String decodeString(char[] cs) {
        // XORs each character in place with one of five keys chosen by its position modulo 5, so
        // the argument array is changed, and returns the resulting string interned.
        for (int j = 0, end = cs.length; j < end; j++) {
            char key;
            switch (j % 5) {
                case 0:
                    key = (char) 26;
                    break;
                case 1:
                    key = (char) 123;
                    break;
                case 2:
                    key = (char) 94;
                    break;
                case 3:
                    key = (char) 99;
                    break;
                default:
                    key = (char) 71;
                    break;
            }
            cs[j] ^= key;
        }
        return new String(cs).intern();
    }

    /**
     * Filled once at class initialization; toString uses these entries as separators between the
     * printed values.
     */
    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    /**
     * Copies the string into a new char array and XORs only a lone character with a fixed key;
     * empty or longer strings come back unchanged.
     */
    private static char[] encodeChars(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= (char) 71;
        }
        return cs;
    }

    /**
     * A read-only table model with a row per distribution bucket and columns
     * for the bucket name, the bucket's bytes and file count, and the shares
     * of these in the totals.
     */
    private static final class ArrayDistributionTableModel implements TableModel {

        /**
         * Keeps the distribution itself rather than a copy, so every value reflects the counts at
         * the moment it is read.
         */
        private final AbstractDistribution distribution;

        ArrayDistributionTableModel(AbstractDistribution distribution) {
            this.distribution = distribution;
        }

        /**
         * The column count follows columnNames, which must stay the same length as columnClasses
         * and match the five cases in getValueAt.
         */
        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int columnIndex) {
            // Each subclass gets its own header keys, built from its distribution name, a
            // separator and the column name, and looked up in this package's ResourceMap.
            String key = distribution.getDistributionName() + strings[0] + columnNames[columnIndex];
            return AbstractDistribution.getResources().getString(key);
        }

        public Class<?> getColumnClass(int columnIndex) {
            return columnClasses[columnIndex];
        }

        /**
         * One row per bucket, in bucket index order.
         */
        public int getRowCount() {
            return distribution.getBucketCount();
        }

        private String getRowName(int row) {
            // A bucket's label key ends in its row index, so each subclass needs one resource
            // entry per bucket.
            return AbstractDistribution.getResources().getString(distribution.getDistributionName() + strings[1] + row + "");
        }

        public Object getValueAt(int row, int column) {
            switch (column) {
                case 0:
                    return getRowName(row);
                case 1:
                    return distribution.getBytesAt(row);
                case 2:
                    // Reading the value into a float forces a fractional division. Example: 250 of
                    // 1000 total bytes gives 0.25. With a total of zero, every row reports 1
                    // instead of dividing by zero.
                    float bytes = distribution.getBytesAt(row);
                    long totalBytes = AbstractDistribution.getTotalBytes(distribution);
                    return totalBytes == 0L
                            ? 1f
                            : bytes / totalBytes;
                case 3:
                    return distribution.getCountAt(row);
                case 4:
                    float count = distribution.getCountAt(row);
                    long totalCount = AbstractDistribution.getTotalCount(distribution);
                    return totalCount == 0L
                            ? 1f
                            : count / totalCount;
                default:
                    // Any column outside 0 to 4 throws here.
                    throw new IllegalStateException(strings[2] + column);
            }
        }

        /**
         * The model is read-only; isCellEditable agrees by always returning false.
         */
        public void setValueAt(Object value, int row, int column) {
            throw new UnsupportedOperationException(strings[3]);
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * Listeners are not stored, so views are never told when counts change and must query
         * again to see new values.
         */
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
        /**
         * Matches the boxed types that getValueAt returns for each column: Long for the raw values
         * and Float for the shares.
         */
        private static final Class<?>[] columnClasses = {
                String.class,
                Long.class,
                Float.class,
                Long.class,
                Float.class
        };

        // Encrypted Helper Code *************************************************

        private static String decodeString(char[] cs) {
            // Uses the same in-place, position-modulo-5 XOR scheme as the outer class, with this
            // class's own keys.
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

        /**
         * Used as resource-key separators and as the messages of the exceptions thrown by this
         * model.
         */
        private static final String[] strings = {
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars(""))
        };

        /**
         * Leaves empty or longer strings unchanged and XORs only a lone character with this
         * class's fixed key.
         */
        private static char[] encodeChars(String str) {
            char[] cs = str.toCharArray();
            if (cs.length == 1) {
                cs[0] ^= (char) 117;
            }
            return cs;
        }
    }
}
