package com.jgoodies.jdiskreport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.concurrent.TimeUnit;

/**
 * Builds a folder of files with known sizes and modification times:
 * <pre>
 * a.txt       100 bytes  now
 * b.log       300 bytes  3 days ago
 * sub/c.txt  1000 bytes  3 days ago
 * sub/d.bin    50 bytes  in a minute (the newest)
 * sub/deep/e.txt 10 bytes 400 days ago (the oldest)
 * other/f.txt   5 bytes  3 days ago
 * </pre>
 */
public final class SampleFolder {

    private SampleFolder() {
    }

    public static Path create(Path root) throws IOException {
        long now = System.currentTimeMillis();
        long days3 = now - TimeUnit.DAYS.toMillis(3);
        file(root.resolve("a.txt"), 100, now);
        file(root.resolve("b.log"), 300, days3);
        file(root.resolve("sub/c.txt"), 1000, days3);
        file(root.resolve("sub/d.bin"), 50, now + 60_000);
        file(root.resolve("sub/deep/e.txt"), 10, now - TimeUnit.DAYS.toMillis(400));
        file(root.resolve("other/f.txt"), 5, days3);
        return root;
    }

    public static void file(Path file, int size, long time) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, new byte[size]);
        Files.setLastModifiedTime(file, FileTime.fromMillis(time));
    }

}
