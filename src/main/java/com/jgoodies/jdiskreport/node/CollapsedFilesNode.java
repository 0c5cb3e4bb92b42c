package com.jgoodies.jdiskreport.node;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;

import java.io.File;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A node in the tree of files and folders that represents
 * the files of a directory collapsed into a single entry.
 */
public final class CollapsedFilesNode extends TreeNode {

    private static final ResourceMap resources =
            Application.getResourceMap(CollapsedFilesNode.class);
    private static final String keys[] = {xorDecode(toXorChars("")),xorDecode(toXorChars(""))};

    /**
     * Holds the sum of file sizes in bytes.
     */
    private final long size;

    /**
     * Holds the number of files that have been collapsed.
     */
    private final long fileCount;


    // Instance Creation ************************************************

    /**
     * Constructs an internal presentation for collapsed files.
     *
     * @param parent
     *            the parent node of the collapsed file
     * @param size
     *            the sum of file sizes in bytes
     * @param fileCount
     *            the number of files that have been collapsed
     */
    public CollapsedFilesNode(DirectoryNode parent, long size, long fileCount) {
        setParent(parent);
        this.size = size;
        this.fileCount = fileCount;
    }


    // TreeNode Implementation ******************************************

    @Override
    public String getName() {
        return resources.getString(keys[0]);
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    @Override
    public File getFile() {
        return new File(getName());
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public long getFileCount() {
        return fileCount;
    }

    @Override
    public Icon getIcon(boolean isSelected) {
        return UIManager.getIcon(keys[1]);
    }

    private static char[] toXorChars(String s){final char[] cs=s.toCharArray(); if(cs.length==1){cs[0]^=38;}; return cs;}

    private static String xorDecode(char[] cs){for(int i=0,xor=38,lth=cs.length;i<lth;i++){switch(i%5){case 0:xor=94; break; case 1:xor=73; break; case 2:xor=107; break; case 3:xor=93; break; case 4: xor=38;}; cs[i]=(char)(cs[i]^xor);}; return new String(cs).intern();}
}
