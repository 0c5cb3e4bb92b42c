package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.f;
import com.jgoodies.e.a.b.k;
import com.jgoodies.e.a.b.l;
import com.jgoodies.jdiskreport.model.DiskEntry;
import com.jgoodies.e.a.ExtFileSystemView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;

/**
 * A tree node that wraps a DiskEntry.
 */
public class FileNode extends f {

    // Instance Creation ****************************************************

    public FileNode(Object userObject, l parent) {
        super(userObject, parent);
    }

    // Comparable Implementation ********************************************

    @Override
    public int compareTo(Object other) {
        // LeafNodes always come first.
        if( other instanceof FileLeafNode ) {
            if( this instanceof FileLeafNode ) {
                return super.compareTo(other);
            }
            return -1;

        } else if( this instanceof FileLeafNode ) {
            return 1;
        }
        return super.compareTo(other);
    }

    // Accessing the User Object ********************************************

    @Override
    protected String h() {
        return getEntry().getName();
    }

    @Override
    protected long f(k unit) {
        return unit.d()
                ? cachedSize
                : d;
    }

    @Override
    protected void a(k unit, long size) {
        if( (unit == SizeFormat.INSTANCE) || (unit == KiloByteFormat.INSTANCE) ) {
            cachedSize = size;
            return;
        }
        d = size;
    }

    @Override
    public Icon a(boolean expanded) {
        return ExtFileSystemView.getInstance().getIcon((File) l(), expanded);
    }

    /**
     * Returns whether this node's entry has children.
     */
    @Override
    protected boolean i() {
        return getEntry().hasChildren();
    }

    /**
     * Returns the leaf nodes for the files of this node. If no scan is
     * requested or no files have been counted, a single leaf holds this
     * node's size and count.
     * 
     * @param scanIfNeccessary whether to list the files of this directory
     * @return a list of the leaf nodes
     */
    @Override
    public List a(k unit, boolean scanIfNeccessary) {
        List leaves = new LinkedList();

        long count = g(CountFormat.INSTANCE);
        if( !scanIfNeccessary || 0 == count ) {
            long size = g(SizeFormat.INSTANCE);
            leaves.add(new FileLeafNode(leafName, this, size, count));
            return leaves;
        }

        DiskEntry diskEntry = getEntry();
        String[] childNames = diskEntry.list();
        if( null == childNames ) {
            return leaves;
        }

        for( String childName : childNames ) {
            File child = new File(diskEntry, childName);
            if( !child.isDirectory() ) {
                long decimalSize = SizeFormat.INSTANCE.a(child);
                long countSize = CountFormat.INSTANCE.a(child);
                leaves.add(
                        new FileLeafNode(childName, this, decimalSize, countSize));
            }
        }
        return leaves;
    }

    // Specialized Behavior *************************************************

    /**
     * Returns the diskEntry wrapped by this node.
     * 
     * @return the diskEntry represented by this node.
     */
    public DiskEntry getEntry() {
        return (DiskEntry) a;
    }

    // Helper Methods

    /**
     * Returns this node's file path, not the Tree path.
     * 
     * @return the file path
     */
    public String getPath2() {
        return getEntry().getPath();
    }

    @Override
    public String b() {
        return getEntry().getDetail();
    }

    private long cachedSize;
    private static final String leafName = decode(toChars(""));

    // Helper Methods *******************************************************

    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if( chars.length != 1 ) {
            return chars;
        }
        chars[0] ^= '(';
        return chars;
    }

    private static String decode(char[] array) {
        char[] result = array.length >= 2 ? array : array;
        for( int index = 0, n = result.length; index < n; index++ ) {
            int key;
            switch( index % 5 ) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 40;
                    break;
            }
            result[index] ^= key;
        }
        return new String(result).intern();
    }

}
