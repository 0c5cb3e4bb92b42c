/*
 * Groups file sizes by their lowercase file-name extension. addFile and mergeFrom fill a HashMap
 * from extension to entry objects, b() copies the entries into the inherited array d and drops the
 * map, and a(model) sorts that array by count or by size. The map starts null, so clearMap must
 * run before any addFile or mergeFrom, and again after b() before more files are added.
 */
package com.jgoodies.jdiskreport.tree;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A statistics that groups files by their file name extension.
 */
final class ExtensionStatistics extends com.jgoodies.e.a.b.a_2 {

    /**
     * Maps each extension key to its entry; it is null until clearMap runs and becomes null again
     * after b().
     */
    private Map byExtension;

    // Helper Code ************************************************************

    private Comparator createSizeComparator() {
      return new ExtensionSizeComparator(this);
    }

    private Comparator createCountComparator() {
      return new ExtensionCountComparator(this);
    }

    @Override
    public void b() {
        Collection bundles = byExtension.values();
        // The array starts in the map's iteration order; sortEntries sets the final order later.
        d = (com.jgoodies.e.a.b.d[]) bundles.toArray(new com.jgoodies.e.a.b.d[bundles.size()]);
        // Because the map is dropped here, addFile and mergeFrom need another clearMap before they
        // can be used again.
        byExtension = null;
        super.b();
    }

    // Methods adding data ****************************************************

    @Override
    public String a(long size) {
        return c.b(size);
    }

    /**
     * Formats a count.
     */
    @Override
    protected String b(long count) {
        return CountFormat.INSTANCE.format(count);
    }

    /**
     * Formats a size.
     */
    @Override
    protected String c(long size) {
        return SizeFormat.INSTANCE.format(size);
    }

    /**
     * Formats a size in kilobytes.
     */
    @Override
    protected String d(long kbCount) {
        return KiloByteFormat.INSTANCE.format(kbCount);
    }

    @Override
    protected String[] a() {
        return new String[] { strings[2], strings[4], strings[1], strings[0], strings[3] };
    }

    /**
     * Merges the file extensions of the provided statistics into this instance.
     */
    public void mergeFrom(ExtensionStatistics other) {
        // Reads the other statistics' map, so other must not have gone through its own b() call
        // yet.
        Collection bundles = other.byExtension.values();
        for (Iterator i = bundles.iterator(); i.hasNext();) {
            com.jgoodies.e.a.b.d bundle = (com.jgoodies.e.a.b.d) i.next();
            String key = bundle.b();
            com.jgoodies.e.a.b.d myBundle =
                (com.jgoodies.e.a.b.d) byExtension.get(key);
            // A key missing here first gets a new zeroed entry, so every extension from other ends
            // up in this map under the same key.
            if (null == myBundle) {
                myBundle = new com.jgoodies.e.a.b.d(key, 0, 0);
                byExtension.put(key, myBundle);
            }
            myBundle.a(bundle.c());
            myBundle.b(bundle.d());
        }
    }

    public void clearMap() {
        // Starts each fill with an empty map, with initial capacity for 100 entries.
        byExtension = new HashMap(100);
    }

    private void sortEntries() {
        // Uses the count comparator when the inherited c is CountFormat.INSTANCE, and the size
        // comparator otherwise.
        Comparator comparator = CountFormat.INSTANCE == c ?
                                 createCountComparator() :
                                 createSizeComparator();
        Arrays.sort(d, comparator);
    }

    @Override
    public void a(com.jgoodies.e.a.b.k model) {
        super.a(model);
        // Sorting runs after super.a(model), so it sees whatever c holds once that base call
        // returns.
        sortEntries();
    }

    /**
     * Updates the statistics with the given file size.
     */
    void addFile(long size, String filename) {
        int separatorIndex = filename.lastIndexOf('.');
        // Takes the text after the last dot and lowercases it: Photo.JPG gives jpg, archive.tar.gz
        // gives gz, and .profile gives profile. A name with no dot goes under the fixed key
        // strings[5].
        String extension = -1 == separatorIndex ?
                           strings[5] :
                           filename.substring(separatorIndex + 1).toLowerCase();
        com.jgoodies.e.a.b.d bundle =
            (com.jgoodies.e.a.b.d) byExtension.get(extension);
        // The first file with a given extension creates a zeroed entry, which later files with
        // that extension reuse.
        if (null == bundle) {
            bundle = new com.jgoodies.e.a.b.d(extension, 0, 0);
            byExtension.put(extension, bundle);
        }
        bundle.a(size);
        bundle.a();
    }

    // Strings ****************************************************************

    private static final int[] XORKEYS = {
        59, 96, 100, 13, 113
    };

    private static final String[] strings = {
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars(""))
    };

    /**
     * Applies the extra key to single-character encoded strings.
     */
    private static char[] prepareChars(String raw) {
        char [] chars = raw.toCharArray();
        if (chars.length == 1) {
            // Applies an extra XOR with 113, for one-character inputs only.
            chars[0] ^= 113;
        }
        return chars;
    }

    /**
     * Decodes the given characters with a cycling XOR key.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            // Position i uses XORKEYS[i % 5], so position 5 reuses key 59.
            chars[i] ^= (char) XORKEYS[i % XORKEYS.length];
        }
        return new String(chars).intern();
    }

}
