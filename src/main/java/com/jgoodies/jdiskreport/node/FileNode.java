package com.jgoodies.jdiskreport.node;

import com.jgoodies.jdiskreport.survey.FileEntry;

/**
 * A node for a single file, with the values read by the survey.
 */
public final class FileNode extends TreeNode {

    private final FileEntry entry;

    public FileNode(FileEntry entry) {
        this.entry = entry;
    }

    @Override
    public String getName() {
        return entry.getName();
    }

    @Override
    public boolean isCollapsed() {
        return false;
    }

    @Override
    public long getSize() {
        return entry.getSize();
    }

    @Override
    public long getFileCount() {
        return 1;
    }

    /**
     * Returns the time of the last modification in milliseconds.
     */
    public long getDate() {
        return entry.getDate();
    }

    public String getPath() {
        return getFile().getPath();
    }

    /**
     * Returns the name's part after its last dot, or {@code null}
     * if the name has no extension.
     */
    public String getExtension() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot <= 0 || dot == name.length() - 1 ? null : name.substring(dot + 1);
    }

}
