/*
 * Checks back and forward navigation over the sample folder: the selection jumps from the root
 * straight to sub/deep, so the history holds just the root and deep.
 */
package com.jgoodies.jdiskreport.b;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.model.node.RootNode;

import java.io.IOException;
import java.nio.file.Path;

import javax.swing.Action;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NavigationModelTest {

    @TempDir
    Path dir;

    @Test
    void backAndForwardStepThroughTheSelectedDirectories() throws IOException {
        RootNode root = new RootNode(SampleFolder.create(dir).toFile(), 3);
        MainModel model = new MainModel(root);
        NavigationModel navigation = model.navigationModel();
        Object sub = navigation.getTreeModel().getChild(root, 0);
        Object deep = navigation.getTreeModel().getChild(sub, 0);
        navigation.getSelectionModel().setSelectionPath(new TreePath(new Object[] {root, sub, deep}));
        Action back = model.history().c();
        Action forward = model.history().d();

        // One step back reaches the root, the selection before deep; sub was never selected on its
        // own, so no earlier step remains and back turns disabled. Forward then returns to deep,
        // the newest step.
        back.actionPerformed(null);
        assertEquals(root, navigation.getSelection());
        assertFalse(back.isEnabled());
        forward.actionPerformed(null);
        assertEquals(deep, navigation.getSelection());
        assertFalse(forward.isEnabled());
    }

}
