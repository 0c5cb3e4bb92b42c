/*
 * Byte-size unit that measures files and entries and renders sizes with a unit chosen by
 * magnitude. a(Object) returns a DiskEntry's stored size. When exactSizes is set, or for a plain
 * File, it instead returns the archive size from DiskScanner or File.length(). a(long) and b(long)
 * round bytes up to whole kilobytes, then choose the number format and unit label from three
 * ranges split at 1000 and 1000 * 1000 kilobytes. The strings table must stay declared above
 * INSTANCE, whose constructor reads strings[1].
 */
package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.e;
import com.jgoodies.jdiskreport.model.DiskEntry;

import java.io.File;

/**
 * A format that formats byte counts with a unit that depends on the size.
 */
public final class SizeFormat extends e {

    private static final String strings[] = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), };

    // -- Type-safe Enum Pattern -------------------------------------------------

    public static final SizeFormat INSTANCE = new SizeFormat();

    private SizeFormat() {
        super(strings[1]);
    }

    /** If set, sizes are read from the files rather than taken from the entries. */
    public static boolean exactSizes;

    /**
     * Returns <code>true</code>, as byte sizes are sizes.
     * 
     * @return <code>true</code>
     */
    @Override
    public boolean d() {
        return true;
    }

    /**
     * Returns 100.
     * 
     * @return 100
     */
    @Override
    public int b() {
        return 100;
    }

    @Override
    public String c() {
        return strings[0];
    }

    /**
     * Formats the given byte size as a number followed by its unit.
     * 
     * @param byteSize    the size in bytes
     * @return  the formatted size number and unit
     */
    @Override
    public String a(long byteSize) {
        // Adding 1023 before dividing rounds up: 0 bytes gives 0, 1 and 1024 bytes give 1, and
        // 1025 bytes give 2.
        long kiloByteSize = (byteSize + 1023) / 1024;

        return formatNumber(kiloByteSize) + getPrefix(kiloByteSize)
                + c(kiloByteSize);
    }

    // Format Implementation **********************************************

    public String c(long kiloByteSize) {
        // 999 KB takes strings[5], 1000 through 999999 KB take strings[4], and 1000000 KB or more
        // take strings[6].
        return (kiloByteSize < 1000) ? strings[5] : (kiloByteSize < 1000 * 1000)
                ? strings[4]
                : strings[6];
    }

    @Override
    public String b(long byteSize) {
        long kiloByteSize = (byteSize + 1023) / 1024;

        // Unlike a(long), no getPrefix text is inserted; the number and label are joined by one
        // space.
        return formatNumber(kiloByteSize) + ' ' + c(kiloByteSize);
    }

    // Abstract Behavior **************************************************

    public long a(Object obj) {
        if( !(obj instanceof File) )
            throw new IllegalArgumentException();

        long byteSize;
        if( obj instanceof DiskEntry ) {
            byteSize = ((DiskEntry) obj).getSize();
            // Without exactSizes the entry's recorded size is returned without touching the disk.
            if( !exactSizes ) {
                return byteSize;
            }
            File file = (File) obj;
            byteSize = DiskScanner.isArchive(file)
                    ? DiskScanner.archiveSize(file)
                    : file.length();
        } else {
            File file = (File) obj;
            byteSize = DiskScanner.isArchive(file)
                    ? DiskScanner.archiveSize(file)
                    : file.length();
        }

        return (0 == byteSize) ? byteSize : byteSize;
    }

    private String getPrefix(long kiloByteSize) {
        return (kiloByteSize < 1000) ? " " : (kiloByteSize < 1000 * 1000)
                ? strings[2]
                : strings[3];
    }

    private String formatNumber(long kiloByteSize) {
        // The range tests use 1000 but the divisors are 1024: 2048 KB passes 2.0 to a(float), and
        // 3145728 KB passes 3.0.
        return (kiloByteSize < 1000) ? d(kiloByteSize) : (kiloByteSize < 1000 * 1000)
                ? a((float) kiloByteSize / 1024)
                : a(kiloByteSize / 1024f / 1024);
    }

    // Decoding *************************************************************

    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if( chars.length != 1 ) {
            return chars;
        }
        chars[0] ^= 27;
        return chars;
    }

    private static String decode(char[] array) {
        char[] result = array.length >= 2 ? array : array;
        for( int index = 0, n = result.length; index < n; index++ ) {
            int key;
            // Keys cycle with period five, so index 6 uses 6 % 5 = 1 and is XORed with 91.
            switch( index % 5 ) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 27;
                    break;
            }
            // XOR works in place on the array from toChars, which String.toCharArray creates fresh
            // for each call.
            result[index] ^= key;
        }
        return new String(result).intern();
    }

}
