/*
 * Measures and labels file counts for the tree's size units: a(Object) yields a DiskEntry's stored
 * count or 1 for any other File, and c(long) picks a singular or plural label. Because d() returns
 * false, FileLeafNode.d(k) and FileNode.f(k) take count values rather than byte sizes for this
 * unit. The strings table is built at class load through toChars and decode. It must stay declared
 * above INSTANCE, because static fields are set in order and the constructor reads strings[0].
 */
package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.e;
import com.jgoodies.e.a.b.k;
import com.jgoodies.jdiskreport.model.DiskEntry;

import java.io.File;

/**
 * A format that formats file counts.
 * 
 * @see SizeFormat
 * @see KiloByteFormat
 */
public final class CountFormat extends e {

    private static final String[] strings = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), };

    // -- Type-safe Enum Pattern -------------------------------------------------

    public static final k INSTANCE = new CountFormat();

    private CountFormat() {
        super(strings[0]);
    }

    /**
     * Returns <code>false</code>, as counts are not byte sizes.
     * 
     * @return <code>false</code>
     */
    @Override
    public boolean d() {
        return false;
    }

    /**
     * Returns 60.
     * 
     * @return 60
     */
    @Override
    public int b() {
        return 60;
    }

    @Override
    public String c() {
        return strings[3];
    }

    // Format Implementation **********************************************

    public String c(long count) {
        // Only a count of exactly 1 takes strings[1]; 0, 5 and negative counts all take
        // strings[2].
        return 1L == count ? strings[1] : strings[2];
    }

    // Abstract Behavior **************************************************

    public long a(Object obj) {
        // DiskEntry is tested before File because a DiskEntry is itself a File and would otherwise
        // count as 1; null and any non-File throw.
        if( obj instanceof DiskEntry )
            return ((DiskEntry) obj).getCount();
        else if( obj instanceof File )
            return 1;
        else
            throw new IllegalArgumentException();
    }

    // Decoding *************************************************************

    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if( chars.length != 1 ) {
            return chars;
        }
        // Only a one-character string is changed, by XOR with 'h'; a string of any other length
        // comes back unchanged.
        chars[0] ^= 'h';
        return chars;
    }

    private static String decode(char[] array) {
        char[] result = array.length >= 2 ? array : array;
        for( int index = 0, n = result.length; index < n; index++ ) {
            int key;
            // Keys repeat every five positions, so index 7 uses 7 % 5 = 2 and is XORed with 43.
            switch( index % 5 ) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 104;
                    break;
            }
            result[index] ^= key;
        }
        return new String(result).intern();
    }

}
