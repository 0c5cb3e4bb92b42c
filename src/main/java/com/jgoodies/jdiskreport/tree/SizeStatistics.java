/*
 * Sorts each file size into one of twelve buckets of the inherited array d. It compares the size
 * against limits that grow by a factor of four, from 1024 bytes up to 1073741824 bytes. Smaller
 * files land at higher indices: sizes under 1024 take index 11, and 1073741824 and above take
 * index 0. e() supplies twelve labels, the same count as those indices. The format hooks delegate
 * to the shared CountFormat, SizeFormat and KiloByteFormat instances.
 */
package com.jgoodies.jdiskreport.tree;

/**
 * A statistics that breaks the files into segments of different size.
 */
final class SizeStatistics extends com.jgoodies.e.a.b.a_2 {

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
        return new String[] { strings[15], strings[12], strings[14], strings[13], strings[16] };
    }

    @Override
    protected String[] e() {
        return new String[] {
            strings[6], strings[7], strings[2], strings[5], strings[11],
            strings[3], strings[0], strings[9], strings[1], strings[8],
            strings[4], strings[10]
        };
    }

    public void refresh() {
        // Called from FileStatistics.resetStats; it delegates to the inherited h().
        h();
    }

    /**
     * Updates the statistics with the given file size.
     */
    void addSize(long size) {
        int index;
        // Each limit is exclusive. 5000 bytes fails the 1024 and 4096 tests and takes index 9,
        // while exactly 1024 takes index 10. Zero and negative sizes take index 11.
        if (size < 1024) {
            index = 11;
        } else if (size < 4096) {
            index = 10;
        } else if (size < 16384) {
            index = 9;
        } else if (size < 65536) {
            index = 8;
        } else if (size < 262144) {
            index = 7;
        } else if (size < 1048576) {
            index = 6;
        } else if (size < 4194304) {
            index = 5;
        } else if (size < 16777216) {
            index = 4;
        } else if (size < 67108864) {
            index = 3;
        } else if (size < 268435456) {
            index = 2;
        } else if (size < 1073741824) {
            index = 1;
        } else {
            // Covers 1073741824 bytes and larger, with no upper bound.
            index = 0;
        }
        // Because indices run from 0 to 11, d must hold at least twelve entries.
        com.jgoodies.e.a.b.d bucket = super.d[index];
        bucket.a(size);
        bucket.a();
    }

    // Strings ****************************************************************

    private static final int[] XORKEYS = {
        5, 3, 26, 95, 5
    };

    private static final String[] strings = {
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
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
            // Applies an extra XOR with 5, for one-character inputs only.
            chars[0] ^= 5;
        }
        return chars;
    }

    /**
     * Decodes the given characters with a cycling XOR key.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            // Position i uses XORKEYS[i % 5], so positions 0, 4 and 5 all use key 5.
            chars[i] ^= (char) XORKEYS[i % XORKEYS.length];
        }
        return new String(chars).intern();
    }

}
