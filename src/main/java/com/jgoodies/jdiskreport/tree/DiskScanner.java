package com.jgoodies.jdiskreport.tree;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.stream.Stream;

/**
 * File system helpers of the scan: links, canonical paths, and the sizes
 * of directories that stand as one file.
 */
public final class DiskScanner {

    private DiskScanner() {
    }

    public static boolean isLink(File file) {
        return Files.isSymbolicLink(file.toPath());
    }

    /** Answers the canonical path, or the absolute path if that fails. */
    public static String canonicalPathOf(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException ex) {
            return file.getAbsolutePath();
        }
    }

    /**
     * Answers whether the file with the given canonical path is reached
     * through a link: its path differs from its parent's canonical path
     * and its name.
     */
    public static boolean isSoftLink(File file, String canonicalPath) {
        File parent = file.getAbsoluteFile().getParentFile();
        return parent != null
            && !new File(canonicalPathOf(parent), file.getName()).getPath().equals(canonicalPath);
    }

    /** Answers the length of the link itself. */
    public static long linkLength(File file) {
        try {
            return Files.readAttributes(file.toPath(), BasicFileAttributes.class,
                LinkOption.NOFOLLOW_LINKS).size();
        } catch (IOException ex) {
            return 0L;
        }
    }

    /** Answers whether the file is a directory, sized as one file. */
    public static boolean isArchive(File file) {
        return file.isDirectory();
    }

    /** Answers the total length of the files below the directory. */
    public static long archiveSize(File file) {
        try (Stream<Path> paths = Files.walk(file.toPath())) {
            return paths.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
        } catch (IOException | RuntimeException ex) {
            return 0L;
        }
    }

}
