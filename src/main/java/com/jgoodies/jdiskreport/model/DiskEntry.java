package com.jgoodies.jdiskreport.model;

import java.io.File;

/**
 * A directory of a scan, with the total length and the number of the
 * files directly in it.
 */
public final class DiskEntry extends File {

    private long length;
    private int fileCount;

    public DiskEntry(String path) {
        super(path);
    }

    public DiskEntry(File file) {
        super(file.getPath());
    }

    public DiskEntry(File parent, String name) {
        super(parent, name);
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /** Answers the total length of the files in this directory. */
    public long getSize() {
        return length;
    }

    /** Answers the number of files in this directory. */
    public long getCount() {
        return fileCount;
    }

    public boolean hasChildren() {
        return fileCount > 0;
    }

    /** Answers the name, or the path where the name is empty. */
    public String getDetail() {
        String name = getName();
        return name.isEmpty() ? getPath() : name;
    }

}
