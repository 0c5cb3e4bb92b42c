package com.jgoodies.jdiskreport.node;

import com.jgoodies.jdiskreport.settings.SizeMode;
import com.jgoodies.jdiskreport.settings.SortMode;
import com.jgoodies.chart.ObservableTreeModel;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * A read-only tree model below a directory. With files shown, a directory's
 * children are its sorted subdirectories and files; otherwise only its
 * subdirectories. The tree does not change, so it fires no events.
 */
final class NodeTreeModel implements ObservableTreeModel<TreeNode> {

    private final DirectoryNode root;
    private final SortMode sortMode;
    private final SizeMode sizeMode;
    private final boolean showFiles;

    NodeTreeModel(DirectoryNode root, SortMode sortMode, SizeMode sizeMode, boolean showFiles) {
        this.root = root;
        this.sortMode = sortMode;
        this.sizeMode = sizeMode;
        this.showFiles = showFiles;
    }

    @Override
    public TreeNode getRoot() {
        return root;
    }

    /**
     * Returns the node's size or, in count mode, its file count.
     */
    @Override
    public long getValue(Object node) {
        TreeNode treeNode = (TreeNode) node;
        return sizeMode == SizeMode.COUNT ? treeNode.getFileCount() : treeNode.getSize();
    }

    @Override
    public Object getChild(Object parent, int index) {
        DirectoryNode directory = (DirectoryNode) parent;
        return showFiles
                ? directory.getSortedChildren(sortMode, sizeMode, true).get(index)
                : directory.getChild(index, sortMode);
    }

    @Override
    public int getChildCount(Object parent) {
        if (!(parent instanceof DirectoryNode)) {
            return 0;
        }
        DirectoryNode directory = (DirectoryNode) parent;
        return showFiles
                ? directory.getSortedChildren(sortMode, sizeMode, true).size()
                : directory.getChildCount();
    }

    @Override
    public boolean isLeaf(Object node) {
        return getChildCount(node) == 0;
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if (!(parent instanceof DirectoryNode)) {
            return -1;
        }
        DirectoryNode directory = (DirectoryNode) parent;
        return showFiles
                ? directory.getSortedChildren(sortMode, sizeMode, true).indexOf(child)
                : child instanceof DirectoryNode
                    ? directory.indexOfChild((DirectoryNode) child, sortMode)
                    : -1;
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
        // The tree does not change.
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        // The tree does not change.
    }

}
