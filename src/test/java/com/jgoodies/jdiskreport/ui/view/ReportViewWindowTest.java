/*
 * Shows the report for a freshly scanned sample folder in a MainFrame and drives its tabs: the
 * measure tab's pies and folder table, the top lists, the distributions, the view-mode buttons,
 * measure and sort changes, double-click navigation and text export. Each test gets a new frame,
 * built on the event thread in showReport with size as the measure, sorting by size and files
 * shown, and disposed in close. Steps run through onEdt, which waits for the step and then for the
 * events it posted, so a tab or chart changed in one step is in place when the next step reads it.
 */
package com.jgoodies.jdiskreport.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.chart.ChartItem;
import com.jgoodies.chart.ChartPanel;
import com.jgoodies.e.a.ReportModel;
import com.jgoodies.e.a.PageActions;
import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.scan.DirectoryScanner;
import com.jgoodies.jdiskreport.scan.ReportController;
import com.jgoodies.jdiskreport.settings.SortMode;
import com.jgoodies.jdiskreport.tree.CountFormat;
import com.jgoodies.jdiskreport.tree.SizeFormat;
import com.jgoodies.jdiskreport.ui.MainFrame;
import com.jgoodies.ui.table.GridlessTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;
import org.junit.jupiter.api.io.TempDir;

/**
 * The report of a scanned sample folder, in the main frame as the
 * controller makes it.
 */
@EnabledIfEnvironmentVariable(named = "DISPLAY", matches = ".+")
class ReportViewWindowTest {

    private MainFrame frame;
    private JTabbedPane tabs;
    private ReportModel model;

    @BeforeEach
    void showReport(@TempDir Path folder) throws Exception {
        SampleFolder.create(folder);
        SwingUtilities.invokeAndWait(() -> {
            ReportController controller = ReportController.getInstance();
            PageActions.register(controller);
            model = controller.model();
            // The controller is a singleton, so the measure, sort mode and file display are set
            // before each test rather than carried over from an earlier one.
            model.setMeasure(SizeFormat.INSTANCE);
            model.presentationSettings().setSortMode(SortMode.BY_SIZE);
            model.presentationSettings().setShowFiles(true);
            frame = new MainFrame();
            // The new frame becomes the parent for option panes.
            JOptionPane.setRootFrame(frame);
            frame.open();
            model.setRoot(new DirectoryScanner().scanDirectory(folder.toFile(), 2, new String[0]));
            frame.setContentPane(new ReportView(frame, model));
            frame.validate();
            // The first JTabbedPane found depth first is the report's tab pane; the export test
            // also casts it to ViewModel.
            tabs = all(frame, JTabbedPane.class).get(0);
        });
        settle();
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    void measureTabShowsTheFoldersWithSizesAndCountsInPiesAndTable() throws Exception {
        onEdt(() -> {
            ChartItem largest = centerItem(0);
            assertEquals("sub", largest.getName());
            // With size as the measure, sub is the largest slice, holding 1060 of the 1465 bytes.
            assertEquals(1060, largest.getValue());
            button(0, 3).doClick();
        });
        onEdt(() -> {
            TableModel table = table(0).getModel();
            // Row 0 is the root itself; below it come its folders and files together, largest
            // first.
            assertSame(model.getRoot(), table.getValueAt(0, 0));
            assertEquals(List.of("sub", "b.log", "a.txt", "other"),
                    List.of(name(table, 1), name(table, 2), name(table, 3), name(table, 4)));
            // Column 1 holds sizes as text formatted by SizeFormat, and column 2 holds counts as
            // strings: 6 in all, 3 in sub.
            assertEquals(SizeFormat.INSTANCE.format(1465), table.getValueAt(0, 1));
            assertEquals(List.of("6", "3", "1", "1", "1"), column(table, 2));
        });
    }

    @Test
    void tabsShowTheTopListsAndTheStatistics() throws Exception {
        onEdt(() -> tabs.setSelectedIndex(1));
        onEdt(() -> {
            TableModel largest = table(1).getModel();
            assertEquals(6, largest.getRowCount());
            assertTrue(largest.getValueAt(0, 1).toString().endsWith("c.txt"));
            tabs.setSelectedIndex(4);
        });
        onEdt(() -> {
            // Three rows, one each for txt, log and bin.
            assertEquals(3, table(4).getModel().getRowCount());
            assertEquals("txt", centerItem(4).getName());
            tabs.setSelectedIndex(2);
        });
        onEdt(() -> assertEquals(12, table(2).getModel().getRowCount()));
    }

    @Test
    void viewModesMeasuresAndSettingsUpdateTheViews() throws Exception {
        onEdt(() -> {
            button(0, 1).doClick();
            model.setMeasure(CountFormat.INSTANCE);
        });
        onEdt(() -> {
            // Counting files, sub still leads, with its 3 files.
            assertEquals(3, centerItem(0).getValue());
            button(0, 3).doClick();
            model.presentationSettings().setSortMode(SortMode.BY_NAME);
            model.presentationSettings().setShowFiles(false);
        });
        onEdt(() -> {
            List<Object> rows = column(table(0).getModel(), 0);
            // Sorted by name with files hidden, rows 1 to 3 read other, sub, and then a row whose
            // text is empty.
            assertEquals(List.of("other", "sub", ""), rows.subList(1, 4).stream().map(Object::toString).toList());
            tabs.setSelectedIndex(1);
        });
        onEdt(() -> button(1, 1).doClick());
        // After the tab's second button, the first row ends with e.txt, the oldest file in
        // RootNodeTest's statistics.
        onEdt(() -> assertTrue(table(1).getModel().getValueAt(0, 1).toString().endsWith("e.txt")));
    }

    @Test
    void doubleClickOpensAFolderAndExportGivesItsRows() throws Exception {
        onEdt(() -> button(0, 3).doClick());
        onEdt(() -> {
            JTable table = table(0);
            Rectangle row = table.getCellRect(1, 0, true);
            // A MOUSE_CLICKED event with click count 2, just inside row 1, which under size order
            // is sub.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
                    row.x + 2, row.y + 2, 2, false, MouseEvent.BUTTON1));
        });
        onEdt(() -> {
            assertEquals("sub", model.getSelectedNode().toString());
            TableModel table = table(0).getModel();
            // The table now lists sub's contents by size: c.txt, d.bin, then deep.
            assertEquals(List.of("c.txt", "d.bin", "deep"), column(table, 0).stream().map(Object::toString).toList());
            String text = ((ViewModel) tabs).currentTabText();
            // The exported text ends with one tab-separated line per row.
            assertTrue(text.endsWith("\nc.txt\t1\t1\nd.bin\t1\t1\ndeep\t1\t1"), text);
        });
    }

    // Helpers ****************************************************************

    private void onEdt(Runnable step) throws Exception {
        // invokeAndWait hands an assertion error thrown in the step back to the test thread,
        // wrapped in an InvocationTargetException, so a failing step fails the test.
        SwingUtilities.invokeAndWait(step);
        settle();
    }

    /** Lets the events that the step posted, such as a tab being shown, run. */
    private static void settle() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static String name(TableModel table, int row) {
        return table.getValueAt(row, 0).toString();
    }

    private static List<Object> column(TableModel table, int column) {
        List<Object> values = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            values.add(table.getValueAt(row, column));
        }
        return values;
    }

    private Container tab(int index) {
        return (Container) tabs.getComponentAt(index);
    }

    private AbstractButton button(int tab, int index) {
        return all(tab(tab), AbstractButton.class).get(index);
    }

    /** Answers the tab's shown table, or its only one. */
    private JTable table(int tab) {
        List<GridlessTable> tables = all(tab(tab), GridlessTable.class);
        // With several tables in the tab, the showing one is taken; if none is showing, the test
        // fails with an AssertionError.
        return tables.size() == 1 ? tables.get(0) : visible(tables);
    }

    /** Answers the item in the middle of the shown chart: the first, the largest. */
    private ChartItem centerItem(int tab) {
        ChartPanel panel = visible(all(tab(tab), ChartPanel.class));
        return panel.getChart().itemAt(new Point(panel.getWidth() / 2, panel.getHeight() / 2));
    }

    private static <T extends Component> T visible(List<T> components) {
        for (T component : components) {
            // isShowing needs the whole chain of parents to be visible, so components in hidden
            // tabs or views are passed over.
            if (component.isShowing()) {
                return component;
            }
        }
        throw new AssertionError("none shown");
    }

    private static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            // Unlike find in the window tests, every match is collected in depth-first order,
            // including matches nested inside other matches.
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

}
