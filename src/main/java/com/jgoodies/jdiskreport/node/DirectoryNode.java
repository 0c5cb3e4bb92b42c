package com.jgoodies.jdiskreport.node;

import com.jgoodies.chart.ObservableTreeModel;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.settings.SizeMode;
import com.jgoodies.jdiskreport.settings.SortMode;
import com.jgoodies.jdiskreport.b.d.Statistics;
import com.jgoodies.jdiskreport.survey.DirectorySurveyor;
import com.jgoodies.jdiskreport.survey.FileEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * Holds information about a file system directory and manages tree nodes
 * for its represented subdirectories and directly contained files.
 *
 * DirectoryNodes are created by traversing a {@link DirectorySurveyor}.
 * Their values are derived from the DirectorySurveyor.
 */
public class DirectoryNode extends TreeNode {

    private static final ResourceMap resources =
            Application.getResourceMap(DirectoryNode.class);

    private static final Comparator<TreeNode> sizeComparator = new SizeComparator();
    private static final Comparator<TreeNode> countComparator = new CountComparator();
    private static final Comparator<TreeNode> nameComparator = new NameComparator();

    private final DirectorySurveyor source;

    /**
     * Holds the total size in bytes of this directory and all its subdirectories.
     */
    private final long size;

    /**
     * Holds the number of directories:
     * this directory and all its subdirectories.
     */
    private final long directoryCount;

    /**
     * Holds the number of files in this directory and all its subdirectories.
     */
    private final long fileCount;

    /**
     * Holds the child directory nodes.
     */
    private final DirectoryNode[] subdirectories;

    /**
     * Holds the child file nodes.
     */
    private final FileNode[] files;

    // Kept sorted children for the last sort mode.
    private List<TreeNode> sortedChildren;

    // Lazily created summary node for the collapsed files
    private CollapsedFilesNode collapsedFilesNode;

    // Change during rebuilds ****************************************************

    private Statistics statistics;
    private FileNode largestFile;
    private FileNode oldestFile;
    private FileNode newestFile;

    // Variables used for caching last used sort configuration *******************

    private SortMode sortCriterion = null;
    private SizeMode sizeMode = null;
    private Boolean showFiles = null;

    // The sort mode the subdirectories array is in, for the tree.
    private SortMode childSortCriterion = null;

    private static final String[] keys={
           xorDecode(toXorChars("")),
                xorDecode(toXorChars(""))
    };

    // Instance Creation **********************************************************

    /**
     * Constructs a directory presentation node for the given subtree roots.
     * Requires an array of sub directory nodes and an array of file nodes that
     * have been built already.
     *
     * @param source
     *            the related directory surveyor
     * @param size
     *            the total size in bytes of this directory and all its subdirectories
     * @param directoryCount
     *            the number of directories: this directory and all its subdirectories
     * @param fileCount
     *            the number of files in this directory and all its subdirectories
     * @param subdirectories
     *            the array of child directory nodes
     * @param files
     *            the array of child file nodes
     */
    protected DirectoryNode(DirectorySurveyor source, long size, long directoryCount,
                            long fileCount, DirectoryNode[] subdirectories,
                            FileNode[] files) {
        this.source = source;
        this.size = size;
        this.directoryCount = directoryCount;
        this.fileCount = fileCount;
        this.subdirectories = subdirectories;
        this.files = files;
        // Set this node as the parent of all sub trees
        for (DirectoryNode subdirectory : subdirectories) {
            subdirectory.setParent(this);
        }
        for (FileNode node : files) {
            node.setParent(this);
        }
    }


    // Building the Tree ************************************************

    /**
     * Builds and returns the directory node related to the given directory surveyor.
     *
     * @param source
     *            the directory surveyor used to traverse the file system
     * @return the directory node that represents the surveyed directory
     */
    protected static DirectoryNode fromSource(DirectorySurveyor source) {
        long size = 0;
        long directoryCount = 1;
        long fileCount = 0;

        DirectorySurveyor[] subdirectorySurveyors = source.getSubdirectories();
        DirectoryNode[] subdirectories = new DirectoryNode[subdirectorySurveyors.length];
        for (int i = 0; i < subdirectories.length; i++) {
            DirectoryNode subdirectory = fromSource(subdirectorySurveyors[i]);
            subdirectories[i] =	subdirectory;
            size		+= subdirectory.getSize();
            directoryCount 	+= subdirectory.getDirectoryCount();
            fileCount	+= subdirectory.getFileCount();
        }

        FileEntry[] fileEntries = source.getFiles();
        FileNode[] files =	new FileNode[fileEntries.length];
        for (int i = 0; i < files.length; i++) {
            FileNode file = new FileNode(fileEntries[i]);
            files[i] = file;
            size	 += file.getSize();
            fileCount += file.getFileCount();
        }

        return new DirectoryNode(source, size, directoryCount, fileCount, subdirectories, files);
    }


    // TreeNode Implementation **************************************************

    @Override
    public String getName() {
        return source.getName();
    }

    @Override
    public boolean isCollapsed() {
        return false;
    }

    public String getDisplayName() {
        return getName();
    }

    public String getFilePath() {
        return getFile().getPath();
    }

    @Override
    public long getSize() {
        return size;
    }

    public long getDirectoryCount() {
        return directoryCount;
    }

    @Override
    public long getFileCount() {
        return fileCount;
    }

    public DirectoryNode[] getSubdirectories() {
        return subdirectories;
    }

    public FileNode[] getFiles() {
        return files;
    }

    /**
     * Returns the statistics of this node, or <code>null</code>
     * if they have been discarded.
     */
    public Statistics getStatistics() {
        return statistics;
    }

    private void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Returns the largest file of the statistics, or the one kept
     * when the statistics have been discarded.
     */
    public FileNode getLargestFile() {
        return statistics != null
                ? statistics.getLargest().getFirst()
                : largestFile;
    }

    /**
     * Returns the oldest file of the statistics, or the one kept
     * when the statistics have been discarded.
     */
    public FileNode getOldestFile() {
        return statistics != null
                ? statistics.getOldest().getFirst()
                : oldestFile;
    }

    public FileNode getNewestFile() {
        return statistics != null
                ? statistics.getNewest().getFirst()
                : newestFile;
    }

    protected void refreshStatistics(int depth) {
        // Recurse on subtrees for subtree stats.
        List<Statistics> subdirectoriesStats
                = new ArrayList<Statistics>(getSubdirectories().length);
        for (DirectoryNode subdirectory : getSubdirectories()) {
            subdirectory.refreshStatistics(depth - 1);
            subdirectoriesStats.add(subdirectory.getStatistics());
            // Chuck subtree statistics at maximum depth to reduce memory footprint.
            if (depth <= 0) {
                if (subdirectory.getFileCount() > 0) { // Keep the entries only if the directory contains descendant files.
                    subdirectory.largestFile  = subdirectory.getLargestFile();
                    subdirectory.oldestFile = subdirectory.getOldestFile();
                    subdirectory.newestFile  = subdirectory.getNewestFile();
                }
                subdirectory.setStatistics(null);
                // Also clear cached data.
                subdirectory.clearCache();
            }
        }
        // For statistics of the current subtree, add the files' statistics
        subdirectoriesStats.add(Statistics.fromNodes(getFiles()));
        // ... and merge.
        setStatistics(Statistics.merge(subdirectoriesStats));

        // Build type distributions now.
        for (Statistics stats : subdirectoriesStats) {
            stats.getTypeDistribution().sortTypes();
        }

        // Sort the children by size.
        Arrays.sort(getSubdirectories(), sizeComparator);
        Arrays.sort(getFiles(), sizeComparator);
        childSortCriterion = SortMode.BY_SIZE;
    }

    /**
     * Clears any cached data in this node and in all child nodes.
     */
    @Override
    public void clearCache() {
        super.clearCache();
        // Tell child directories to clear their caches.
        for (DirectoryNode subdirectory : getSubdirectories()) {
            subdirectory.clearCache();
        }
        // Tell the same for files.
        for (FileNode file : getFiles()) {
            file.clearCache();
        }
    }

    final int getChildCount(){
        return subdirectories.length;
    }

    final DirectoryNode getChild(int index, SortMode sortCriterion) {
        sortChildren(sortCriterion);
        return subdirectories[index];
    }

    final int indexOfChild(DirectoryNode node, SortMode sortCriterion) {
        sortChildren(sortCriterion);
        for (int i = 0; i < getChildCount(); i++) {
            if (node == subdirectories[i]) return i;
        }
        return -1;
    }

    private void sortChildren(SortMode sortCriterion) {
        if (sortCriterion == childSortCriterion) {
            return;
        }
        sortedChildren = null; // invalidate the cached children
        Comparator<TreeNode> comparator = sortCriterion == SortMode.BY_SIZE
                ? sizeComparator : nameComparator;
        Arrays.sort(subdirectories, comparator);
        childSortCriterion = sortCriterion;
    }

    /**
     * Returns a table model for the sorted children of this directory
     * and allows for showing all files in one row.
     *
     * @param sortCriterion
     *            the criterion used for sorting the table
     * @param sizeOrCount
     *            determines whether file sizes or counts are displayed
     * @param showFiles
     *            controls whether individual simple files are shown in the
     *            table, or merged into a summary line for the directory
     * @return the table model for this directory
     */
    public final TableModel createTableModel(SortMode sortCriterion, SizeMode sizeOrCount,
                                             boolean showFiles) {
        return new NodeTableModel(
                getSortedChildren(sortCriterion, sizeOrCount, showFiles));
    }

    /**
     * Returns a kept sorted list of sub directory nodes and file nodes.
     * The list is rebuilt if the criteria have changed.
     *
     * @param sortCriterion
     *            the criterion used for sorting
     * @param sizeOrCount
     *            determines whether file sizes or counts are displayed
     * @param showFiles
     *            controls whether individual simple files are shown in the
     *            table, or merged into a summary line for the directory
     * @return the sorted list of children
     */
    final List<TreeNode> getSortedChildren(SortMode sortCriterion, SizeMode sizeOrCount, boolean showFiles) {
        if (sortedChildren == null
            || this.sortCriterion != sortCriterion
            || this.sizeMode != sizeOrCount
            || this.showFiles != showFiles) {
            sortedChildren = buildSortedChildren(sortCriterion, sizeOrCount, showFiles);
            this.sortCriterion = sortCriterion;
            this.sizeMode = sizeOrCount;
            this.showFiles = showFiles;
        }
        return sortedChildren;
    }

    /**
     * Returns a newly built list of sub directory nodes and file nodes.
     *
     * @param sortCriterion
     *            the criterion used for sorting
     * @param sizeOrCount
     *            determines whether file sizes or counts are displayed
     * @param showFiles
     *            controls whether individual simple files are shown in the
     *            table, or merged into a summary line for the directory
     * @return the built list of children
     */
    private List<TreeNode> buildSortedChildren(SortMode sortCriterion, SizeMode sizeOrCount,	boolean showFiles) {
        int capacity = subdirectories.length + (showFiles ? files.length : 1);
        List<TreeNode>
                result = new ArrayList<TreeNode>(capacity);
        for (DirectoryNode directoryNode : subdirectories) {
            result.add(directoryNode);
        }
        if (showFiles) {
            for (FileNode fileNode : files) {
                result.add(fileNode);
            }
        } else {
            if (files.length > 0) {
                System.out.println(keys[1] + getCollapsedFilesNode().getSize());
                result.add(getCollapsedFilesNode());
            }
        }
        Comparator<TreeNode> comparator =
                sortCriterion == SortMode.BY_NAME
                        ? nameComparator
                        : sizeOrCount == SizeMode.SIZE
                        ? sizeComparator
                        : countComparator;
        Collections.sort(result, comparator);
        return result;
    }

    private CollapsedFilesNode getCollapsedFilesNode() {
        if (collapsedFilesNode == null) {
            System.out.println(keys[0]);
            long size = 0;
            for (FileNode file : files) {
                size += file.getSize();
            }
            collapsedFilesNode =
                    new CollapsedFilesNode(this, size, files.length);
        }
        return collapsedFilesNode;
    }

    /**
     * Returns a tree model for this directory.
     * @param sortCriterion the criterion used for sorting the tree
     * @param sizeOrCount the criterion used to sort by size or file count
     * @param showFiles 		 whether individual files are shown
     * @return a tree view for the given criteria
     */
    public final ObservableTreeModel<TreeNode>
    createTreeModel(SortMode sortCriterion, SizeMode sizeOrCount, boolean showFiles) {
        return new NodeTreeModel(this, sortCriterion, sizeOrCount, showFiles);
    }

    // Accessors for Related Classes *******************************************

    protected DirectorySurveyor getSource() {
        return source;
    }


    // Accessing Resources **********************************************************

    static ResourceMap getResources() {
        return resources;
    }

    private static char[] toXorChars(String s){final char[] cs=s.toCharArray(); if(cs.length==1){cs[0]^=53;}; return cs;}

    private static String xorDecode(char[] cs){for(int i=0,xor=53,lth=cs.length;i<lth;i++){switch(i%5){case 0:xor=97; break; case 1:xor=99; break; case 2:xor=104; break; case 3:xor=5; break; case 4: xor=53;}; cs[i]=(char)(cs[i]^xor);}; return new String(cs).intern();}
}
