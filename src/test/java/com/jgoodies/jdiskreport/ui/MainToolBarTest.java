/*
 * Registers the ReportController singleton with PageActions, puts two temporary folders into its
 * history, and checks two things: the File menu's history submenu is enabled with those two
 * entries, and the tool bar holds four toggle buttons.
 */
package com.jgoodies.jdiskreport.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.e.a.PageActions;
import com.jgoodies.jdiskreport.scan.ReportController;

import java.io.File;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainToolBarTest {

    @Test
    void fileMenuListsTheHistoryAndToolBarTogglesTheMeasures(@TempDir File first, @TempDir File second) {
        ReportController controller = ReportController.getInstance();
        PageActions.register(controller);
        controller.model().addToHistory(first);
        controller.model().addToHistory(second);

        MainToolBar provider = new MainToolBar();
        // Menu 0 is the File menu, and its second component is the history submenu.
        JMenu history = (JMenu) provider.menuBar().getMenu(0).getMenuComponent(1);
        assertTrue(history.isEnabled());
        assertEquals(2, history.getMenuComponentCount());
        assertEquals(4, Arrays.stream(provider.toolBar().getComponents())
                .filter(JToggleButton.class::isInstance).count());
    }

}
