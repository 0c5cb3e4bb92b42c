/*
 * Builds a RootNode over the sample folder tree that SampleFolder makes and checks the totals,
 * tree order, top lists, and time and type distributions that it and each DirectoryNode compute.
 * Each test builds a fresh TempDir, passes the same second argument 3, and reads figures from the
 * node or from the TableModel its statistics return. Across the tests the sample holds 6 files and
 * 1465 bytes: 1115 bytes in four txt files, 300 in one log and 50 in one bin.
 */
package com.jgoodies.jdiskreport.model.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.b.d.Statistics;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.FileNode;
import com.jgoodies.jdiskreport.settings.SizeMode;
import com.jgoodies.jdiskreport.settings.SortMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RootNodeTest {

    @TempDir
    Path dir;

    /**
     * Looks up a subfolder by exact name among the parent's subdirectories; orElseThrow fails the
     * test with NoSuchElementException when there is none.
     */
    private static DirectoryNode child(DirectoryNode parent, String name) {
        return Arrays.stream(parent.getSubdirectories())
                .filter(node -> node.getName().equals(name)).findFirst().orElseThrow();
    }

    /**
     * Column 0 holds the row's key, which is null on time rows and the extension on type rows.
     * Column 1 holds the bytes and column 3 the file count, and both are compared as boxed Long
     * values.
     */
    private static void assertRow(TableModel table, int row, Object name, long bytes, long count) {
        assertEquals(name, table.getValueAt(row, 0));
        assertEquals(bytes, table.getValueAt(row, 1));
        assertEquals(count, table.getValueAt(row, 3));
    }

    @Test
    void countsTheFilesAndFoldersOfAFolder() throws IOException {
        RootNode root = new RootNode(SampleFolder.create(dir).toFile(), 3);

        // 1465 bytes = 1115 txt + 300 log + 50 bin, the same totals that the type rows of the
        // statistics test add up to.
        assertEquals(1465, root.getSize());
        assertEquals(6, root.getFileCount());
        assertEquals(4, root.getDirectoryCount());
        // File nodes carry full paths built under the folder that was read, here dir/sub/c.txt.
        assertEquals(dir.resolve("sub/c.txt").toString(),
                child(root, "sub").getFiles()[0].getPath());
    }

    @Test
    void treeFollowsTheSortModeAfterATableWasBuilt() throws IOException {
        RootNode root = new RootNode(SampleFolder.create(dir).toFile(), 3);
        // Building a table first must not stop the tree from sorting its own children: under
        // BY_NAME, other comes before sub.
        root.createTableModel(SortMode.BY_NAME, SizeMode.SIZE, false);

        TreeModel tree = root.createTreeModel(SortMode.BY_NAME, SizeMode.SIZE, false);
        assertEquals("other", tree.getChild(root, 0).toString());
        assertEquals("sub", tree.getChild(root, 1).toString());
    }

    @Test
    void statisticsFindTheTopFilesAndDistributions() throws IOException {
        RootNode root = new RootNode(SampleFolder.create(dir).toFile(), 3);
        Statistics statistics = root.getStatistics();

        // Of the six files, c.txt is the largest, e.txt the oldest and d.bin the newest.
        assertEquals("c.txt", statistics.getLargest().getFirst().getName());
        assertEquals("e.txt", statistics.getOldest().getFirst().getName());
        assertEquals("d.bin", statistics.getNewest().getFirst().getName());
        assertEquals(6, statistics.getLargest().getTableModel().getRowCount());
        FileNode largest = (FileNode) statistics.getLargest().getTableModel().getValueAt(0, 0);
        // Rows of the largest list hold the FileNode itself, and its parent equals the node the
        // tree holds for sub.
        assertEquals(child(root, "sub"), largest.getParent());
        assertTrue(statistics.getLargest().toString().endsWith("other"));

        TableModel times = statistics.getTimeDistribution().getTableModel();
        // Rows 13, 11 and 6 together give 150 + 1305 + 10 = 1465 bytes and 2 + 3 + 1 = 6 files, so
        // these three rows account for every file.
        assertRow(times, 13, null, 150, 2);   // today
        assertRow(times, 11, null, 1305, 3);  // this week
        assertRow(times, 6, null, 10, 1);     // the year before last
        // Column 4 is the share of files: 2 of 6 today gives about 0.333.
        assertEquals(2f / 6, (Float) times.getValueAt(13, 4), 1e-6);

        TableModel types = statistics.getTypeDistribution().getTableModel();
        assertEquals(3, types.getRowCount());
        assertRow(types, 0, "txt", 1115, 4);
        assertRow(types, 1, "log", 300, 1);
        assertRow(types, 2, "bin", 50, 1);
        // Column 2 is the byte share, 1115 / 1465 ≈ 0.761, and column 4 the file share, 4 / 6.
        assertEquals(1115f / 1465, (Float) types.getValueAt(0, 2), 1e-6);
        assertEquals(4f / 6, (Float) types.getValueAt(0, 4), 1e-6);
    }

    @Test
    void mergingKeepsEachFoldersOwnTypes() throws IOException {
        RootNode root = new RootNode(SampleFolder.create(dir).toFile(), 3);
        DirectoryNode sub = child(root, "sub");

        // Each folder's type table has its own txt figures rather than the root's 1115 bytes over
        // 4 files.
        assertRow(sub.getStatistics().getTypeDistribution().getTableModel(), 0, "txt", 1010, 2);
        assertRow(child(sub, "deep").getStatistics().getTypeDistribution().getTableModel(),
                0, "txt", 10, 1);
        assertRow(child(root, "other").getStatistics().getTypeDistribution().getTableModel(),
                0, "txt", 5, 1);
    }

    @Test
    void topListsKeepTheFiftyFirst() throws IOException {
        for (int i = 0; i < 51; i++) {
            // Rows 0 and 49 of the largest list hold 50 and 1 bytes, so of the 51 files the
            // smallest is the one left off the 50-row list.
            SampleFolder.file(dir.resolve("f" + i), i, 0);
        }
        RootNode root = new RootNode(dir.toFile(), 3);

        TableModel largest = root.getStatistics().getLargest().getTableModel();
        assertEquals(50, largest.getRowCount());
        assertEquals(50L, largest.getValueAt(0, 1));
        assertEquals(1L, largest.getValueAt(49, 1));
        // Statistics.fromNodes over only the root's direct files gives lists with the same 50-row
        // cap.
        assertEquals(50, Statistics.fromNodes(root.getFiles()).getOldest().getTableModel().getRowCount());
    }

    @Test
    void linkedFoldersAreNotFollowed() throws IOException {
        SampleFolder.file(dir.resolve("sub/a"), 7, 0);
        // The link under sub points back at dir; the expected 2 folders and 7 bytes show that it
        // is not descended into.
        Files.createSymbolicLink(dir.resolve("sub/loop"), dir);

        RootNode root = new RootNode(dir.toFile(), 3);

        assertEquals(2, root.getDirectoryCount());
        assertEquals(7, root.getSize());
    }

}
