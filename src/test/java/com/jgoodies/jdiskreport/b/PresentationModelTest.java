/*
 * Checks that PresentationModel follows the selected directory of the sample folder: its tables,
 * charts and tree model move to the selection, and a changed chart element limit reaches both the
 * size and the type pies.
 */
package com.jgoodies.jdiskreport.b;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.model.node.RootNode;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.node.TreeNode;
import com.jgoodies.jdiskreport.settings.ChartSettings;

import java.io.IOException;
import java.lang.reflect.Field;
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
        // At the root the child table holds a.txt, b.log, sub and other, four rows, and the
        // largest-files table holds all six files.
        assertEquals(4, presentation.getChildTableModel().getRowCount());
        assertEquals(6, presentation.getLargestTableModel().getRowCount());

        DirectoryNode sub = (DirectoryNode) navigation.getTreeModel().getChild(root, 0);
        navigation.getSelectionModel().setSelectionPath(new TreePath(new Object[] {root, sub}));

        assertEquals(sub, navigation.getSelectedDirectory());
        // Within sub, c.txt at 1000 bytes leads the rows c.txt, d.bin and deep; the largest files
        // below sub are c.txt, d.bin and e.txt.
        assertEquals("c.txt", ((TreeNode) presentation.getChildTableModel().getValueAt(0, 0)).getName());
        assertEquals(3, presentation.getChildTableModel().getRowCount());
        assertEquals(3, presentation.getLargestTableModel().getRowCount());
        assertEquals("d.bin", ((TreeNode) presentation.getNewestTableModel().getValueAt(0, 0)).getName());
        assertEquals(1010L, presentation.getTypeDistributionTableModel().getValueAt(0, 1));
        assertEquals(3, presentation.getSizeChartModel().getItems().length);
        assertEquals(sub, presentation.getTreeModel().getRoot());
    }

    @Test
    void aChangedElementLimitReachesBothPies() throws Exception {
        MainModel mainModel = new MainModel(new RootNode(SampleFolder.create(dir).toFile(), 3));
        PresentationModel presentation = mainModel.presentationModel();
        // The sample has .txt, .log and .bin files, three types, under the default limit of 12.
        assertEquals(3, presentation.getTypeDistributionChartModel().getItems().length);

        ChartSettings settings = mainModel.guiSettings().chartSettings();
        // ChartSettings offers no setter, so the limit is written by reflection and the handler is
        // called directly with a null event.
        Field limit = ChartSettings.class.getDeclaredField("elementLimit");
        limit.setAccessible(true);
        limit.setInt(settings, 2);
        new ChartSettingsHandler(presentation).propertyChange(null);

        assertEquals(2, presentation.getSizeChartModel().getItems().length);
        assertEquals(2, presentation.getTypeDistributionChartModel().getItems().length);
    }

}
