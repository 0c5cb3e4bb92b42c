package com.jgoodies.jdiskreport.tree;

/**
 * A statistics that breaks the files into segments of different age.
 */
final class AgeStatistics extends com.jgoodies.e.a.b.b {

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
        return new String[] { strings[16], strings[13], strings[14], strings[12], strings[15] };
    }

    @Override
    protected String[] e() {
        return new String[] {
            strings[8], strings[9], strings[2], strings[10], strings[6],
            strings[11], strings[4], strings[1], strings[0], strings[5],
            strings[7], strings[3]
        };
    }

    /**
     * Updates the statistics with the given file.
     * @param size the file size in bytes
     * @param lastModified the time of the last change, compared against the segment thresholds
     */
    void addAge(long size, long lastModified) {
        int index;
        if (lastModified > e) {
            index = 11;
        } else if (lastModified > f) {
            index = 10;
        } else if (lastModified > g) {
            index = 9;
        } else if (lastModified > h_2) {
            index = 8;
        } else if (lastModified > i_2) {
            index = 7;
        } else if (lastModified > j_2) {
            index = 6;
        } else if (lastModified > k) {
            index = 5;
        } else if (lastModified > l) {
            index = 4;
        } else if (lastModified > m) {
            index = 3;
        } else if (lastModified > n) {
            index = 2;
        } else if (lastModified > o) {
            index = 1;
        } else {
            index = 0;
        }
        com.jgoodies.e.a.b.d bucket = super.d[index];
        bucket.a(size);
        bucket.a();
    }

    // Strings ****************************************************************

    private static final int[] XORKEYS = {
        42, 64, 55, 16, 14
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
            chars[0] ^= 14;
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
