package com.jgoodies.jdiskreport.survey;

import java.io.File;

/**
 * The name, size and modification time of a file, read when it is surveyed.
 */
public final class FileEntry {

    private final String name;
    private final long size;
    private final long date;

    FileEntry(File file) {
        name = file.getName();
        size = file.length();
        date = file.lastModified();
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }

}
