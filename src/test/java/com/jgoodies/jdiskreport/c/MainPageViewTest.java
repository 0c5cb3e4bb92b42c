/*
 * Tests the main page built from a MainModel over the sample folder: its details after a
 * selection, the treemap view chosen through the GUI settings, the single show-files check box,
 * and the toolbar actions in a headless run. The helper all walks the component tree to find
 * controls by type.
 */
package com.jgoodies.jdiskreport.c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.application.Application;
import com.jgoodies.b.y;
import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.b.e.Formats;
import com.jgoodies.jdiskreport.model.node.RootNode;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.settings.SizeMode;
import com.jgoodies.jdiskreport.settings.ViewMode;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainPageViewTest {

    @TempDir
    Path dir;

    private MainModel model;
    private JComponent page;

    @BeforeEach
    void buildThePage() throws IOException {
        model = new MainModel(new RootNode(SampleFolder.create(dir).toFile(), 3));
        page = new MainPageView(model).a();
    }

    /**
     * Collects components of the given type depth first; every child is cast to Container, which
     * holds for Swing components.
     */
    private static <C> List<C> all(Container parent, Class<C> type, List<C> found) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            all((Container) child, type, found);
        }
        return found;
    }

    @Test
    void selectingADirectoryShowsItInTheDetails() {
        DirectoryNode root = model.getRootNode();
        DirectoryNode sub = (DirectoryNode) model.navigationModel().getTreeModel().getChild(root, 0);
        // Under sub lie c.txt at 1000, d.bin at 50 and deep/e.txt at 10 bytes, which gives a size
        // of 1060, a largest file of 1000 and three files.
        model.navigationModel().getSelectionModel().setSelectionPath(new TreePath(new Object[] {root, sub}));

        JLabel name = all(page, JLabel.class, new ArrayList<>()).stream()
                .filter(label -> "sub".equals(label.getText())).findFirst().orElseThrow();
        // The values sit in the same container as the name label, each right after its caption,
        // hence the indices 4 to 12 in steps of two.
        List<String> texts = Arrays.stream(name.getParent().getComponents())
                .map(label -> ((JLabel) label).getText()).toList();
        // path, size, the largest file's size, files and folders, each after its caption
        assertEquals(List.of(sub.getFilePath(), Formats.formatSize(1060), Formats.formatSize(1000), "3", "2"),
                List.of(texts.get(4), texts.get(6), texts.get(8), texts.get(10), texts.get(12)));
    }

    @Test
    void presentationShowsAndPaintsTheViewTheSettingsSelect() {
        model.guiSettings().setSizeMode(SizeMode.COUNT);
        model.guiSettings().setViewMode(ViewMode.SIZE_TREE_MAP);

        // The first y component in the page is checked; it has to be visible once the settings
        // pick the size treemap view.
        y<?> map = all(page, y.class, new ArrayList<>()).get(0);
        assertTrue(map.isVisible());
        map.setSize(200, 100);
        // A new ARGB image starts with every pixel 0, so a non-zero centre pixel shows that
        // painting reached it.
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
        map.paint(image.getGraphics());
        assertTrue(image.getRGB(100, 50) != 0);
    }

    @Test
    void toolbarHoldsTheShowFilesCheckBox() {
        assertEquals(1, all(page, JCheckBox.class, new ArrayList<>()).size());
    }

    @Test
    void toolbarActionsShowTheirNotice() {
        ActionEvent event = new ActionEvent(page, 0, null);
        // Without a display the scan action cannot complete; the test expects its failure wrapped
        // in an IllegalStateException whose cause is a HeadlessException, and a map of five
        // actions for the model.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> Application.getActionMap(model).get("scan").actionPerformed(event));
        assertInstanceOf(HeadlessException.class, e.getCause());
        assertEquals(5, Application.getActionMap(model).size());
    }

}
