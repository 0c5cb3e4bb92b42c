/*
 * Lists one directory on demand: the first call to getSubdirectories or getFiles runs survey,
 * which sorts the children into nested surveyors and FileEntry records and keeps both arrays for
 * every later call.
 */
package com.jgoodies.jdiskreport.survey;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a directory of the file system: its subdirectories and its files.
 * Symbolic links to directories are not followed.
 */
public final class DirectorySurveyor {

    private final File directory;

    private DirectorySurveyor[] subdirectories;
    private FileEntry[] files;

    public DirectorySurveyor(File directory) {
        this.directory = directory;
    }

    public File getFile() {
        return directory;
    }

    public String getName() {
        return directory.getName();
    }

    public DirectorySurveyor[] getSubdirectories() {
        survey();
        return subdirectories;
    }

    public FileEntry[] getFiles() {
        survey();
        return files;
    }

    private void survey() {
        // files serves as the done flag; both arrays are assigned together at the end, so once
        // files is set, subdirectories is too.
        if (files != null) {
            return;
        }
        List<DirectorySurveyor> directories = new ArrayList<>();
        List<FileEntry> entries = new ArrayList<>();
        File[] children = directory.listFiles();
        // listFiles gives null when the path cannot be listed; both arrays then end up empty, not
        // null.
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    if (!Files.isSymbolicLink(child.toPath())) {
                        directories.add(new DirectorySurveyor(child));
                    }
                } else {
                    entries.add(new FileEntry(child));
                }
            }
        }
        subdirectories = directories.toArray(new DirectorySurveyor[0]);
        files = entries.toArray(new FileEntry[0]);
    }

}
