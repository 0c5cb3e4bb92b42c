/*
 * Holds a fixed, sorted snapshot of file nodes taken from a sorted set. It also supplies three
 * comparators that rank files by size or by date. Each comparator breaks ties by path, so two
 * files with different paths never compare equal and a TreeSet keeps both. The entries are exposed
 * as an unmodifiable list and, through a lazily created read-only table model, as rows of node,
 * size, date and parent. toString walks that model and prints each row with a formatted size and
 * date.
 */
package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.b.e.Formats;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.FileNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * An immutable list of large, old, or new nodes.
 * Provides a table presentation.
 */
public final class TopList {

    /**
     * The comparison is done in the following order: 1) size,
     * largest first, and 2) path.
     */
    public static final Comparator<FileNode> LARGEST = new LargestComparator();

    /**
     * The comparison is done in the following order: 1) time,
     * oldest first, and 2) path.
     */
    public static final Comparator<FileNode> OLDEST = new OldestComparator();

    /**
     * The comparison is done in the following order: 1) time,
     * newest first, and 2) path.
     */
    public static final Comparator<FileNode> NEWEST = new NewestComparator();

    /**
     * Supplies the localized column headers for the table model.
     */
    private static final ResourceMap resources = Application.getResourceMap(TopList.class);


    // Instance Creation ***************************************************

    TopList(SortedSet<FileNode> items) {
        // Copies the set in its sorted iteration order into a trimmed list and wraps it
        // unmodifiable, so later changes to the set do not reach this list.
        ArrayList<FileNode> itemList = new ArrayList<FileNode>(items);
        itemList.trimToSize();
        this.entries = Collections.unmodifiableList(itemList);
    }


    // Public API ***********************************************************

    List<FileNode> getEntries() { return entries; }

    /**
     * Returns the list's first entry.
     *
     * @return this list's first entry
     */
    public FileNode getFirst() {
        // Throws IndexOutOfBoundsException when the list is empty.
        return entries.get(0);
    }

    public TableModel getTableModel() {
        // Built once and cached; since the entries never change, one model serves every caller.
        if (tableModel == null) {
            tableModel = new TopListTableModel(getEntries());
        }
        return tableModel;
    }

    // Debuging ************************************************************

    @Override
    public String toString() {
        // The casts of columns 1 and 2 to Long rely on getValueAt returning boxed long values for
        // size and date.
        TableModel model = getTableModel();
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        for (int i = 0; i < model.getRowCount(); i++) {
            sb.append("\n");
            sb.append(model.getValueAt(i, 0));
            sb.append(strings[3]);
            sb.append(model.getValueAt(i, 1));
            sb.append(strings[0]);
            sb.append(Formats.formatSize(((Long) model.getValueAt(i, 1)).longValue()));
            sb.append(strings[2]);
            sb.append(Formats.formatDate(((Long) model.getValueAt(i, 2)).longValue()));
            sb.append(strings[1]);
            sb.append(model.getValueAt(i, 3));
        }
        return sb.toString();
    }

    // Helper Classes and Fields *********************************************

    private final List<FileNode> entries;

    /**
     * Stays null until getTableModel first runs.
     */
    private TableModel tableModel;

    /**
     * Static accessor through which the nested table model looks up its headers.
     */
    static ResourceMap getResources() {
        return resources;
    }

    // Encrypted Helper Code *************************************************

    private static String decodeString(char[] cs) {
        // XORs each character in place with one of five keys chosen by its position modulo 5 and
        // returns the result interned.
        for (int j = 0, end = cs.length; j < end; j++) {
            char key;
            switch (j % 5) {
                case 0:
                    key = (char) 73;
                    break;
                case 1:
                    key = (char) 54;
                    break;
                case 2:
                    key = (char) 54;
                    break;
                case 3:
                    key = (char) 79;
                    break;
                default:
                    key = (char) 40;
                    break;
            }
            cs[j] ^= key;
        }
        return new String(cs).intern();
    }

    /**
     * Used as separators between the fields printed by toString.
     */
    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    /**
     * Leaves empty or longer strings unchanged and XORs only a lone character with a fixed key.
     */
    private static char[] encodeChars(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= (char) 40;
        }
        return cs;
    }

    private static final class LargestComparator implements Comparator<FileNode> {

        private LargestComparator() {}

        /**
         * The larger size comes first, so the last element of a LimitedTreeSet is the smallest
         * size kept. Example: sizes 300 and 100 return -1, which puts 300 ahead. Comparing rather
         * than subtracting keeps the sign right for any two long values, and equal sizes fall back
         * to path order.
         */
        public int compare(FileNode o1, FileNode o2) {
            long size1 = o1.getSize();
            long size2 = o2.getSize();
            if (size1 < size2) {
                return 1;
            }
            if (size1 > size2) {
                return -1;
            }
            return o1.getPath().compareTo(o2.getPath());
        }
    }

    private static final class OldestComparator implements Comparator<FileNode> {

        private OldestComparator() {}

        /**
         * The earlier date comes first, so the last element of a bounded set is the newest file
         * kept. Equal dates fall back to path order.
         */
        public int compare(FileNode o1, FileNode o2) {
            long time1 = o1.getDate();
            long time2 = o2.getDate();
            if (time1 < time2) {
                return -1;
            }
            if (time1 > time2) {
                return 1;
            }
            return o1.getPath().compareTo(o2.getPath());
        }
    }

    private static final class NewestComparator implements Comparator<FileNode> {

        private NewestComparator() {}

        /**
         * The reverse of the oldest ordering: the later date comes first, and equal dates still
         * fall back to path order.
         */
        public int compare(FileNode o1, FileNode o2) {
            long time1 = o1.getDate();
            long time2 = o2.getDate();
            if (time1 < time2) {
                return 1;
            }
            if (time1 > time2) {
                return -1;
            }
            return o1.getPath().compareTo(o2.getPath());
        }
    }

    /**
     * A read-only table model that defines columns for the node, its size,
     * its time, and its parent directory.
     */
    private static final class TopListTableModel implements TableModel {

        /**
         * Every header key begins with the simple name of TopList.
         */
        private static final String keyPrefix = TopList.class.getSimpleName();

        TopListTableModel(List<FileNode> nodes) {
            this.nodes = nodes;
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int columnIndex) {
            // The header key joins the prefix, a separator and the column name, and is resolved
            // through the outer class's ResourceMap.
            String key = keyPrefix + strings[1] + columnNames[columnIndex];
            return TopList.getResources().getString(key);
        }

        public Class<?> getColumnClass(int columnIndex) {
            return columnClasses[columnIndex];
        }

        public int getRowCount() {
            return nodes.size();
        }

        public Object getValueAt(int row, int column) {
            // The row must lie within the entry list, or get throws IndexOutOfBoundsException.
            FileNode node = nodes.get(row);
            switch (column) {
                case 0:
                    // Column 0 returns the node itself, declared as FileNode in columnClasses, and
                    // leaves its display to the view.
                    return node;
                case 1:
                    return node.getSize();
                case 2:
                    return node.getDate();
                case 3:
                    return node.getParent();
                default:
                    // Any column outside 0 to 3 throws here.
                    throw new IllegalStateException(strings[0] + column);
            }
        }

        public void setValueAt(Object value, int row, int column) {
            throw new UnsupportedOperationException(strings[2]);
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * Listeners are not stored; the entry list is unmodifiable, so no change events arise.
         */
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
        /**
         * Parallel to the cases in getValueAt; size and date are both boxed as Long.
         */
        private static final Class<?>[] columnClasses = {
                FileNode.class, Long.class, Long.class, DirectoryNode.class
        };

        /**
         * Same in-place, position-modulo-5 XOR scheme, with keys of its own.
         */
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

        /**
         * Used as the header-key separator and as the messages of this model's exceptions.
         */
        private static final String[] strings = {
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
                cs[0] ^= (char) 53;
            }
            return cs;
        }
    }
}
