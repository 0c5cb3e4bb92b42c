package com.jgoodies.jdiskreport.node;

import com.jgoodies.e.a.ExtFileSystemView;

import java.io.File;

import javax.swing.Icon;

/**
 * The common superclass of the nodes in the tree of folders and files:
 * knows its parent directory, and derives its file and its shares
 * of the parent and of the root from it.
 */
public abstract class TreeNode {

    private DirectoryNode parent;

    // Cached file, built from the parent's file and this node's name.
    private File file;


    public abstract String getName();

    public abstract boolean isCollapsed();

    public abstract long getSize();

    public abstract long getFileCount();


    public DirectoryNode getParent() {
        return parent;
    }

    void setParent(DirectoryNode parent) {
        this.parent = parent;
    }

    public File getFile() {
        if (file == null) {
            file = new File(parent.getFile(), getName());
        }
        return file;
    }

    public Icon getIcon(boolean selected) {
        return ExtFileSystemView.getInstance().getIcon(getFile(), selected);
    }

    /**
     * Returns this node's share of its parent's size, 1 for the root.
     */
    public float getPercent() {
        return share(parent);
    }

    /**
     * Returns this node's share of the size of the whole tree.
     */
    public float getPercentOnDisk() {
        TreeNode root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return share(root);
    }

    private float share(TreeNode whole) {
        return whole == null || whole.getSize() == 0
                ? 1.0f
                : (float) getSize() / whole.getSize();
    }

    /**
     * Returns the name, which trees and charts show.
     */
    @Override
    public String toString() {
        return getName();
    }

    public void clearCache() {
        file = null;
    }

}
