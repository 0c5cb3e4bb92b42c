/*
 * Runs DirectoryScanner over a small folder rebuilt before each test and checks the DiskRootNode
 * it returns: per-folder and total sizes and counts, sorted file lists and buckets in its
 * statistics, exclusions, symbolic links, cancellation and a Java serialization round trip. The
 * fixture holds a.txt (100 bytes, 3 days old) and b.log (5000 bytes, 30 years old) at the top,
 * then sub/c.txt (20000 bytes, an hour old) and sub/deep/d.bin (300000 bytes, 100 days old). scan
 * always passes 2 as the second argument. assertFigures and assertStatistics hold the expectations
 * that several tests share.
 */
package com.jgoodies.jdiskreport.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.e.a.b.a_2;
import com.jgoodies.e.a.b.d;
import com.jgoodies.e.a.b.g;
import com.jgoodies.e.a.b.h;
import com.jgoodies.jdiskreport.tree.CountFormat;
import com.jgoodies.jdiskreport.tree.DiskRootNode;
import com.jgoodies.jdiskreport.tree.FileNode;
import com.jgoodies.jdiskreport.tree.FileStatistics;
import com.jgoodies.jdiskreport.tree.SizeFormat;
import com.jgoodies.model.progress.ProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryScannerTest {

    /**
     * DAY is a long, so 30 * 365 * DAY is computed in long and the 946,080,000,000 ms age does not
     * overflow int.
     */
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    @TempDir
    Path root;

    @BeforeEach
    void buildFolder() throws Exception {
        // Times are set relative to now, so each file's age, and with it its place among the time
        // buckets, does not depend on when the test runs.
        long now = System.currentTimeMillis();
        file("a.txt", 100, now - 3 * DAY);
        file("b.log", 5000, now - 30 * 365 * DAY);
        file("sub/c.txt", 20000, now - HOUR);
        file("sub/deep/d.bin", 300000, now - 100 * DAY);
    }

    private void file(String name, int size, long modified) throws Exception {
        Path path = root.resolve(name);
        // Parent folders such as sub/deep are created first; Files.write then creates the file
        // filled with size zero bytes.
        Files.createDirectories(path.getParent());
        Files.write(path, new byte[size]);
        // The modification time is set after writing, because the write itself stamps the file
        // with the current time.
        Files.setLastModifiedTime(path, FileTime.fromMillis(modified));
    }

    private DiskRootNode scan(String... exclusions) {
        return new DirectoryScanner().scanDirectory(root.toFile(), 2, exclusions);
    }

    @Test
    void scanCountsSizesAndFillsStatistics() {
        assertFigures(scan());
    }

    @Test
    void exactSizesLeaveStatisticsFileListsAndCountsWhole() {
        // exactSizes is static, so the finally block restores it and also zeroes c_2 on every
        // exit, leaving later tests unaffected.
        SizeFormat.exactSizes = true;
        try {
            DiskRootNode node = scan();
            assertStatistics(node.getStatistics());
            assertEquals(2, node.a(SizeFormat.INSTANCE, true).size());
            assertEquals(1, node.a(SizeFormat.INSTANCE, false).size());
            // The two d calls before the assertion show that asking again, with either format,
            // leaves the count at 4.
            node.d(CountFormat.INSTANCE);
            node.d(SizeFormat.INSTANCE);
            assertEquals(4, node.d(CountFormat.INSTANCE));
            // A second scan leaves the static flag as it was set.
            scan();
            assertTrue(SizeFormat.exactSizes);
        } finally {
            SizeFormat.exactSizes = false;
            com.jgoodies.b.b.i.c_2 = 0;
        }
    }

    @Test
    void extensionsSortByTheMeasure() {
        a_2 extensions = scan().getStatistics().c();
        // Under size, bin leads with 300000 bytes; under count, txt leads with its 2 files.
        extensions.a(SizeFormat.INSTANCE);
        assertEquals("bin", extensions.d[0].b());
        extensions.a(CountFormat.INSTANCE);
        assertEquals("txt", extensions.d[0].b());
    }

    private static void assertFigures(DiskRootNode node) {
        // The root's own entry covers only a.txt and b.log: 100 + 5000 = 5100 bytes in 2 files.
        // The 325100 total adds c.txt's 20000 and d.bin's 300000.
        assertEquals(5100, node.getEntry().getSize());
        assertEquals(2, node.getEntry().getCount());
        assertEquals(325100, node.d(SizeFormat.INSTANCE));
        assertEquals(4, node.d(CountFormat.INSTANCE));
        FileNode sub = (FileNode) node.getChildAt(0);
        assertEquals(20000, sub.getEntry().getSize());
        // 320000 = c.txt's 20000 + d.bin's 300000.
        assertEquals(320000, sub.d(SizeFormat.INSTANCE));
        FileNode deep = (FileNode) sub.getChildAt(0);
        assertEquals(1, deep.getEntry().getCount());
        // deep has no statistics of its own, while sub and the root do.
        assertNull(deep.getStatistics());
        assertEquals(List.of("d.bin", "c.txt"), names(sub.getStatistics().e()));
        assertStatistics(node.getStatistics());
    }

    private static void assertStatistics(g stats) {
        // The expected order of e is by size, largest first; of f by age, newest first (an hour, 3
        // days, 100 days, 30 years); of d by age, oldest first.
        assertEquals(List.of("d.bin", "c.txt", "b.log", "a.txt"), names(stats.e()));
        assertEquals(List.of("c.txt", "a.txt", "d.bin", "b.log"), names(stats.f()));
        assertEquals(List.of("b.log", "d.bin", "a.txt", "c.txt"), names(stats.d()));
        TableModel largest = ((FileStatistics) stats).getLargestFilesModel();
        assertEquals(4, largest.getRowCount());
        // Column 1 holds a File; row 3, the last of 4, is a.txt, the smallest file.
        assertEquals("a.txt", ((File) largest.getValueAt(3, 1)).getName());
        // Each of the four files sits alone in its own bucket of a() and of b(); in b() the index
        // falls with age, from c.txt at 11 (an hour old) to b.log at 0 (30 years old).
        assertBucket(stats.a(), 11, 1, 100);
        assertBucket(stats.a(), 9, 1, 5000);
        assertBucket(stats.a(), 8, 1, 20000);
        assertBucket(stats.a(), 6, 1, 300000);
        assertBucket(stats.b(), 11, 1, 20000);
        assertBucket(stats.b(), 10, 1, 100);
        assertBucket(stats.b(), 7, 1, 300000);
        assertBucket(stats.b(), 0, 1, 5000);
        // There are exactly three extensions: txt combines a.txt and c.txt (100 + 20000 = 20100
        // bytes), plus log and bin.
        assertEquals(3, stats.c().d.length);
        assertExtension(stats.c(), "txt", 2, 20100);
        assertExtension(stats.c(), "log", 1, 5000);
        assertExtension(stats.c(), "bin", 1, 300000);
    }

    private static List<String> names(h files) {
        List<String> names = new ArrayList<>();
        // The raw Iterator yields Objects, and each is cast to File to read its name.
        for (Iterator it = files.a(); it.hasNext();) {
            names.add(((File) it.next()).getName());
        }
        return names;
    }

    private static void assertBucket(a_2 statistics, int index, long count, long size) {
        assertEquals(count, statistics.d[index].d());
        assertEquals(size, statistics.d[index].c());
    }

    private static void assertExtension(a_2 statistics, String extension, long count, long size) {
        // The bucket order depends on the last sort, so the extension is searched for; if it is
        // missing, the test fails with an AssertionError carrying its name.
        for (d bucket : statistics.d) {
            if (bucket.b().equals(extension)) {
                assertEquals(count, bucket.d());
                assertEquals(size, bucket.c());
                return;
            }
        }
        throw new AssertionError(extension);
    }

    @Test
    void excludedPathIsSkippedAndBlankExclusionsSkipNothing() throws Exception {
        // The exclusion is given as a canonical path. Excluding sub/deep removes d.bin's 300000
        // bytes, which leaves 325100 - 300000 = 25100, and it leaves sub without a child folder.
        DiskRootNode node = scan(root.resolve("sub/deep").toFile().getCanonicalPath());
        assertEquals(25100, node.d(SizeFormat.INSTANCE));
        assertEquals(0, node.getChildAt(0).getChildCount());
        assertEquals(List.of("c.txt", "b.log", "a.txt"), names(node.getStatistics().e()));

        // The default exclusions leave the full 325100 bytes.
        assertEquals(325100, scan(ScanModel.createDefaultExclusions()).d(SizeFormat.INSTANCE));
    }

    @Test
    void linkIsCountedAsFileAndNotFollowed() throws Exception {
        // The link to sub counts as a file at the root: a.txt, b.log and link make 3, and sub
        // stays the only child. The size adds the link's own length, read with NOFOLLOW_LINKS,
        // instead of sub's contents.
        Path link = Files.createSymbolicLink(root.resolve("link"), root.resolve("sub"));
        long linkLength = Files.readAttributes(link, BasicFileAttributes.class,
            LinkOption.NOFOLLOW_LINKS).size();
        DiskRootNode node = scan();
        assertEquals(1, node.getChildCount());
        assertEquals(3, node.getEntry().getCount());
        assertEquals(5100 + linkLength, node.getEntry().getSize());
    }

    @Test
    void cancelledScanReturnsNull() {
        DirectoryScanner scanner = new DirectoryScanner();
        // Only setDetail acts: it cancels the scan as soon as a detail ending in sub is reported,
        // and scanDirectory then returns null.
        scanner.setProgressListener(new ProgressListener() {
            public void start() { }
            public void reset() { }
            public void setMessage(String message) { }
            public void setDetail(String detail) {
                if (detail.endsWith("sub")) {
                    scanner.cancel();
                }
            }
            public void setProgress(int value) { }
            public void setRange(int min, int max) { }
        });
        assertNull(scanner.scanDirectory(root.toFile(), 2, new String[0]));
    }

    @Test
    void savedRootReadsBackWithTheSameFigures() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The DiskRootNode is written with Java serialization and read back, and the copy must
        // pass the same assertFigures checks as a fresh scan.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(scan());
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertFigures((DiskRootNode) in.readObject());
        }
    }

}
