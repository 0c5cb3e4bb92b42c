package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.e;
import com.jgoodies.jdiskreport.model.DiskEntry;

import java.io.File;

/**
 * A format that formats byte counts in kilobytes,
 * where 1 kilobyte equals 1024 bytes.
 * 
 * @see SizeFormat
 * @see CountFormat
 */
public final class KiloByteFormat extends e {

    private static final String[] strings = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")), };

    // -- Type-safe Enum Pattern -------------------------------------------------

    public static final KiloByteFormat INSTANCE = new KiloByteFormat();

    private KiloByteFormat() {
        super(strings[0]);
    }

    /**
     * Returns <code>true</code>, as kilobytes are byte sizes.
     * 
     * @return <code>true</code>
     */
    @Override
    public boolean d() {
        return true;
    }

    /**
     * Formats the size in kilobytes. The kilobytes are computed
     * from the byte size by rounding up, so that no byte is forgotten.
     * 
     * @param byteSize    the size in bytes
     * @return  the formatted size
     */
    @Override
    public String a(long byteSize) {
        long kiloByteSize = (byteSize + 1023) / 1024;
        return d(kiloByteSize);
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
        return strings[1];
    }

    // Format Implementation **********************************************

    public String c(long bytes) {
        return strings[2];
    }

    // Abstract Behavior **************************************************

    public long a(Object obj) {
        if( !(obj instanceof File) )
            throw new IllegalArgumentException();

        long byteSize;
        if( obj instanceof DiskEntry ) {
            byteSize = ((DiskEntry) obj).getSize();
            if( !SizeFormat.exactSizes ) {
                return byteSize;
            }
        }
        File file = (File) obj;
        byteSize = DiskScanner.isArchive(file)
                ? DiskScanner.archiveSize(file)
                : file.length();

        return byteSize;
    }

    // Decoding *************************************************************

    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if( chars.length != 1 ) {
            return chars;
        }
        chars[0] ^= '>';
        return chars;
    }

    private static String decode(char[] array) {
        char[] result = array.length >= 2 ? array : array;
        for( int index = 0, n = result.length; index < n; index++ ) {
            int key;
            switch( index % 5 ) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 62;
                    break;
            }
            result[index] ^= key;
        }
        return new String(result).intern();
    }

}
