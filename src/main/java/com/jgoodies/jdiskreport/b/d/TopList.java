package com.jgoodies.jdiskreport.b.d;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.b.e.Formats;
import com.jgoodies.jdiskreport.node.FileNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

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
    public static final Comparator<FileNode> LARGEST = new TopList$LargestComparator(null);

    /**
     * The comparison is done in the following order: 1) time,
     * oldest first, and 2) path.
     */
    public static final Comparator<FileNode> OLDEST = new TopList$OldestComparator(null);

    /**
     * The comparison is done in the following order: 1) time,
     * newest first, and 2) path.
     */
    public static final Comparator<FileNode> NEWEST = new TopList$NewestComparator(null);

    private static final ResourceMap logger = Application.getResourceMap(TopList.class);


    // Instance Creation ***************************************************

    TopList(SortedSet<FileNode> items) {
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
        return entries.get(0);
    }

    public TableModel getTableModel() {
        if (tableModel == null) {
            tableModel = new TopList$TopListTableModel(getEntries());
        }
        return tableModel;
    }

    // Debuging ************************************************************

    @Override
    public String toString() {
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

    private TableModel tableModel;

    static ResourceMap getLogger() {
        return logger;
    }

    // Encrypted Helper Code *************************************************

    private static String decodeString(char[] cs) {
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

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    private static char[] encodeChars(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= (char) 40;
        }
        return cs;
    }
}
