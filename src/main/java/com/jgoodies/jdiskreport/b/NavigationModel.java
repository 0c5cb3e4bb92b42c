package com.jgoodies.jdiskreport.b;

import com.jgoodies.base.beans.Model;
import com.jgoodies.extras.history.BoundedHistory;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.settings.GUISettings;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Holds the tree of directories below the root and the selected directory,
 * which starts at the root and follows the tree selection. The main model's
 * history records the selections; stepping in it selects its entry.
 */
public final class NavigationModel extends Model {

    /**
     * The name the selection is fired under: the name its listeners
     * register with, which is hidden and blank now.
     */
    public static final String PROPERTY_SELECTION = "";

    private final TreeModel treeModel;
    private final TreeSelectionModel selectionModel = new DefaultTreeSelectionModel();

    private DirectoryNode selection;

    NavigationModel(MainModel mainModel) {
        GUISettings settings = mainModel.guiSettings();
        selection = mainModel.getRootNode();
        treeModel = selection.createTreeModel(settings.getSortMode(), settings.getSizeMode(), false);
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        selectionModel.setSelectionPath(new TreePath(selection));
        BoundedHistory<DirectoryNode> history = mainModel.history();
        history.add(selection);
        history.addChangeListener(e -> selectionModel.setSelectionPath(pathTo(history.getCurrent())));
        selectionModel.addTreeSelectionListener(e -> {
            TreePath path = e.getNewLeadSelectionPath();
            if (path != null) {
                setSelection((DirectoryNode) path.getLastPathComponent());
                history.add(selection);
            }
        });
    }

    private static TreePath pathTo(DirectoryNode node) {
        return node.getParent() == null
                ? new TreePath(node)
                : pathTo(node.getParent()).pathByAddingChild(node);
    }

    public TreeModel getTreeModel() {
        return treeModel;
    }

    public TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public DirectoryNode getSelection() {
        return selection;
    }

    public DirectoryNode getSelectedDirectory() {
        return getSelection();
    }

    private void setSelection(DirectoryNode newSelection) {
        DirectoryNode oldSelection = selection;
        selection = newSelection;
        firePropertyChange(PROPERTY_SELECTION, oldSelection, newSelection);
    }

}
