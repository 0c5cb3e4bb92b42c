package com.jgoodies.jdiskreport.model.node;

import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.survey.DirectorySurveyor;

import java.io.File;

/**
 * The root of a surveyed folder tree. Builds the tree for a directory and
 * computes the statistics of its nodes down to the given depth.
 */
public final class RootNode extends DirectoryNode {

    public RootNode(File directory, int statisticsDepth) {
        this(new DirectorySurveyor(directory));
        refreshStatistics(statisticsDepth);
        // The parent sorts the type distribution of each other node.
        getStatistics().getTypeDistribution().sortTypes();
    }

    private RootNode(DirectorySurveyor source) {
        this(fromSource(source), source);
    }

    // Takes over the children of the given tree, which become this node's.
    private RootNode(DirectoryNode tree, DirectorySurveyor source) {
        super(source, tree.getSize(), tree.getDirectoryCount(), tree.getFileCount(),
                tree.getSubdirectories(), tree.getFiles());
    }

    @Override
    public File getFile() {
        return getSource().getFile();
    }

}
