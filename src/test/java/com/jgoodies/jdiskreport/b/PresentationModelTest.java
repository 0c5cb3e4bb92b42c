package com.jgoodies.jdiskreport.b;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.model.node.RootNode;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.TreeNode;

import java.io.IOException;
import java.nio.file.Path;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PresentationModelTest {

    @TempDir
    Path dir;

    @Test
    void selectingADirectoryMovesTheTablesToIt() throws IOException {
        RootNode root = new RootNode(SampleFolder.create(dir).toFile(), 3);
        MainModel mainModel = new MainModel(root);
        NavigationModel navigation = mainModel.navigationModel();
        PresentationModel presentation = mainModel.presentationModel();
        assertEquals(4, presentation.getChildTableModel().getRowCount());
        assertEquals(6, presentation.getFileCountModel().getRowCount());

        DirectoryNode sub = (DirectoryNode) navigation.getTreeModel().getChild(root, 0);
        navigation.getSelectionModel().setSelectionPath(new TreePath(new Object[] {root, sub}));

        assertEquals(sub, navigation.getSelectedDirectory());
        assertEquals("c.txt", ((TreeNode) presentation.getChildTableModel().getValueAt(0, 0)).getName());
        assertEquals(3, presentation.getChildTableModel().getRowCount());
        assertEquals(3, presentation.getFileCountModel().getRowCount());
        assertEquals("d.bin", ((TreeNode) presentation.getSizeSummaryModel().getValueAt(0, 0)).getName());
        assertEquals(1010L, presentation.getSizeCategoryTableModel().getValueAt(0, 1));
        assertEquals(3, presentation.getSizeChartModel().getItems().length);
        assertEquals(sub, presentation.getTreeModel().getRoot());
    }

}
