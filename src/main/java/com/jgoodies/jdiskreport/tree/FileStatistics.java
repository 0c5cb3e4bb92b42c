package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.h;

import java.io.File;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.table.TableModel;

/**
 * Holds detailed statistics for all files that were
 * found during a directory tree analysis.
 */
public final class FileStatistics implements com.jgoodies.e.a.b.g {

    private static final MessageFormat dateFormat;

    // Internal State *********************************************************

    /** The number of scanned items. */
    private long itemCount;

    /** The number of files added to the statistics. */
    private long updateCount;

    private h largestFiles;
    private h newestFiles;
    private h oldestFiles;

    private SizeStatistics sizeStats;
    private AgeStatistics ageStats;
    private ExtensionStatistics extStats;

    // Instance Creation ******************************************************

    public FileStatistics() {
        reset();
    }

    // Accessors/Mutators *****************************************************

    /**
     * Increments the number of scanned items.
     */
    public void incrementItemCount() {
        itemCount++;
    }

    public void sortAll() {
        sizeStats .b();
        ageStats  .b();
        extStats  .b();
    }

    // Helper Code ************************************************************

    /**
     * Builds and returns the rows used to populate the table models.
     */
    private Object[][] buildRows(h entries) {
        Object[][] rows = new Object[entries.b()][5];
        Iterator iterator = entries.a();
        int rowIndex = 0;
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            rows[rowIndex][0] =
                Integer.toString(rowIndex +1) + ' ';
            rows[rowIndex][1] = file;
            rows[rowIndex][2] =
                SizeFormat.INSTANCE.format(file.length());
            rows[rowIndex][3] =
                formatDate(new Date(file.lastModified()));
            rows[rowIndex][4] = file.getParent();
            rowIndex++;
        }
        return rows;
    }

    private static String formatDate(Date date) {
        return dateFormat.format(new Object[] { date });
    }

    public com.jgoodies.e.a.b.a_2 a() {
        return sizeStats;
    }

    public com.jgoodies.e.a.b.a_2 b() {
        return ageStats;
    }

    public h d() {
        return oldestFiles;
    }

    public h e() {
        return largestFiles;
    }

    public h f() {
        return newestFiles;
    }

    /**
     * Creates and returns an EntryTableModel for the given files.
     *
     * @param entries  the files to show in the table
     * @return the built and populated table model; never null
     */
    private TableModel createTableModel(h entries) {
        String[] columnNames = {
            strings[2], strings[0], strings[3], strings[4], strings[1]
        };
        Object[][] cellData = buildRows(entries);
        return new EntryTableModel(this, columnNames, cellData);
    }

    public TableModel getOldestFilesModel() {
        return createTableModel(oldestFiles);
    }

    public TableModel getLargestFilesModel() {
        return createTableModel(largestFiles);
    }

    public TableModel getNewestFilesModel() {
        return createTableModel(newestFiles);
    }

    public com.jgoodies.e.a.b.a_2 c() {
        return extStats;
    }

    public void reset() {
        itemCount = 0;
        updateCount = 0;
        largestFiles = new h(50);
        newestFiles  = new h(50);
        oldestFiles  = new h(50);
        sizeStats    = new SizeStatistics();
        ageStats     = new AgeStatistics();
        extStats     = new ExtensionStatistics();
    }

    /**
     * Updates the file statistics from the given statistics.
     */
    public void copyFrom(com.jgoodies.e.a.b.g stats) {
        // File lists.
        largestFiles.a(stats.e());
        newestFiles .a(stats.f());
        oldestFiles .a(stats.d());

        // Grouped statistics.
        sizeStats.a(stats.a());
        ageStats .a(stats.b());
        extStats.mergeFrom((ExtensionStatistics) stats.c());
    }

    /**
     * Resets the size, age and extension statistics.
     */
    public void resetStats() {
        sizeStats.refresh();
        ageStats .j();
        extStats .clearMap();
    }

    /**
     * Updates the statistics with the data of the given file.
     *
     * @param file  the file to be analyzed
     * @param size  its size in bytes
     * @param lastModified   the time of the last change, used for the age statistics
     */
    public void addFile(File file, long size, long lastModified) {
        final boolean COUNT_ALL = SizeFormat.exactSizes;
        updateCount++;
        largestFiles.a(new Long(size), file);
        newestFiles .a(new Long(lastModified), file);
        oldestFiles .a(new Long(-lastModified), file);
        sizeStats .addSize(size);
        ageStats.addAge(size, lastModified);
        extStats.addFile(size, file.getName());
        if (COUNT_ALL) {
            com.jgoodies.b.b.i.c_2++;
        }

    }

    static h largestFilesOf(FileStatistics fs) {
        return fs.largestFiles;
    }

    // Strings ****************************************************************

    private static final int[] XORKEYS = {
        95, 26, 86, 54, 100
    };

    private static final String[] strings = {
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars(""))
    };

    static {
        dateFormat = new MessageFormat(decodeString(prepareChars("")));
    }

    /**
     * Applies the extra key to single-character encoded strings.
     */
    private static char[] prepareChars(String raw) {
        char [] chars = raw.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 100;
        }
        return chars;
    }

    /**
     * Decodes the given characters with a cycling XOR key.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            chars[i] ^= (char) XORKEYS[i % XORKEYS.length];
        }
        return new String(chars).intern();
    }

}
