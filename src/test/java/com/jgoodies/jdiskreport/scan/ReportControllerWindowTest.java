/*
 * Drives the whole program through its main window: opening folders by typed path, the
 * recent-folder link, the history menu and the folder chooser, refusing a missing path, cancelling
 * a scan, and saving then loading a report through a native file dialog. All tests share one
 * static frame and the ReportController singleton, both prepared once in start, so each test
 * begins from the state the previous one left. The test marked Order(1) runs before the others,
 * which carry no order. Actions are posted with invokeLater because many of them open modal
 * dialogs, and waitFor then polls the event thread until the window reaches the expected state.
 */
package com.jgoodies.jdiskreport.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.fail;

import com.jgoodies.jdiskreport.JDiskReport;
import com.jgoodies.jdiskreport.SampleFolder;
import com.jgoodies.jdiskreport.tree.CountFormat;
import com.jgoodies.jdiskreport.tree.DiskRootNode;
import com.jgoodies.jdiskreport.tree.SizeFormat;
import com.jgoodies.jdiskreport.ui.MainFrame;
import com.jgoodies.jdiskreport.ui.view.ReportView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;
import org.junit.jupiter.api.io.TempDir;

/** Opens, scans, saves and loads reports in the running program's window. */
@EnabledIfEnvironmentVariable(named = "DISPLAY", matches = ".+")
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ReportControllerWindowTest {

    @TempDir
    static Path folders;

    static Path sample;
    static ReportController controller;
    static MainFrame frame;

    /** Starts the program, opens the sample, closes the window and starts the program again. */
    @BeforeAll
    static void start() throws Exception {
        // toRealPath makes the sample path canonical, so it equals the entries the controller
        // reports after it canonicalizes typed paths.
        sample = SampleFolder.create(folders.resolve("sample")).toRealPath();
        controller = ReportController.getInstance();
        // The first run opens the sample, so that closing the window stores it as a recent folder
        // for the second run.
        frame = run();
        assertReportAfter(() -> controller.openPath(sample.toString()), sample);
        // The frame is closed through its window-closing handling, the same path a user's close
        // takes.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        // Not stored: the next run starts from what the closed one stored.
        controller.model().addToHistory(sample.resolve("other").toFile());
        // The second run gives the frame that every test uses.
        frame = run();
    }

    private static MainFrame run() throws Exception {
        // main is expected to make the new window JOptionPane's root frame; run polls until that
        // frame is showing and then casts it to MainFrame.
        JDiskReport.main(new String[0]);
        return waitFor(() -> JOptionPane.getRootFrame().isShowing() ? (MainFrame) JOptionPane.getRootFrame() : null);
    }

    @Test
    @Order(1)
    void recentFolderOfTheLastRunOnTheStartPageAndInTheFileMenuOpensIt() throws Exception {
        // The start page's recent-folder link is the first JButton whose action is a PathAction.
        // It must open the sample, stored by the first run, and not other, which was added only
        // after the window closed.
        JButton link = waitFor(() -> find(frame, JButton.class, b -> b.getAction() instanceof PathAction));
        assertReportAfter(link::doClick, sample);
        // The File menu's second component is the history submenu; its first item again opens the
        // sample.
        JMenu history = (JMenu) frame.getJMenuBar().getMenu(0).getMenuComponent(1);
        assertReportAfter(history.getItem(0)::doClick, sample);
    }

    @Test
    void typedPathIsTrimmedUnwrappedMadeCanonicalAndEntersTheHistory() throws Exception {
        // The spaces and angle brackets around the path are removed and sub/.. resolves to the
        // sample itself, so the report, the head of the history and the window title all name the
        // sample.
        assertReportAfter(() -> controller.open("  <" + sample.resolve("sub/..") + ">  "), sample);
        assertEquals(sample.toFile(), controller.model().getAllHistoryPaths().iterator().next());
        DiskRootNode root = (DiskRootNode) controller.model().getRoot();
        // 1465 bytes, the sample's total.
        assertEquals(1465, root.d(SizeFormat.INSTANCE));
        assertEquals(sample.toString(), frame.getTitle());
    }

    @Test
    void invalidPathShowsTheErrorAndScansNothing() throws Exception {
        Object root = controller.model().getRoot();
        Object path = controller.model().getCurrentPath();
        // Posted with invokeLater because open shows a modal error dialog, which would block
        // invokeAndWait until it was answered.
        SwingUtilities.invokeLater(() -> controller.open(sample.resolve("missing").toString()));
        answer(JOptionPane.OK_OPTION);
        // Waits until no JOptionPane is showing, then checks that the root and the current path
        // are unchanged.
        waitFor(() -> dialog(JOptionPane.class) == null ? true : null);
        assertSame(root, controller.model().getRoot());
        assertEquals(path, controller.model().getCurrentPath());
    }

    @Test
    void folderChooserOpensTheChosenFolder() throws Exception {
        SwingUtilities.invokeLater(controller::browsePath);
        // browsePath opens a modal JFileChooser; the test selects other and approves it as a user
        // would.
        JFileChooser chooser = waitFor(() -> dialog(JFileChooser.class));
        assertReportAfter(() -> {
            chooser.setSelectedFile(sample.resolve("other").toFile());
            chooser.approveSelection();
        }, sample.resolve("other"));
    }

    @Test
    void cancelAsksAndStopsTheScanOnlyWhenConfirmed() throws Exception {
        DirectoryScanner scanner = (DirectoryScanner) controller.scanner();
        // The root before each attempt is kept so it can be compared with the root afterwards.
        Object root = controller.model().getRoot();
        scanner.pause();
        SwingUtilities.invokeLater(() -> controller.open(sample.resolve("sub").toString()));
        pressCancel();
        // Answering No to the cancel question lets the scan finish, so sub's report replaces the
        // old root.
        answer(JOptionPane.NO_OPTION);
        waitForReport(root, sample.resolve("sub"));

        root = controller.model().getRoot();
        scanner.pause();
        SwingUtilities.invokeLater(() -> controller.open(sample.toString()));
        pressCancel();
        // Answering Yes stops the scan: once no dialog with a button is showing, the old root must
        // still be the model's root.
        answer(JOptionPane.YES_OPTION);
        waitFor(() -> dialog(JButton.class) == null ? true : null);
        assertSame(root, controller.model().getRoot());
    }

    @Test
    void savedReportLoadsBackWithTheSameFigures() throws Exception {
        assertReportAfter(() -> controller.open(sample.toString()), sample);
        DiskRootNode saved = (DiskRootNode) controller.model().getRoot();
        File report = folders.resolve("sample.report").toFile();
        SwingUtilities.invokeLater(controller::save);
        // The save dialog is a native FileDialog, so the path is typed as key events followed by
        // Enter; the report counts as written once the file has content.
        typeIntoFileDialog(report.getPath());
        waitFor(() -> report.length() > 0 ? true : null);

        // Opening other first makes the loaded root easy to tell apart: the wait ends only on a
        // root that is not the saved object, names the sample and is shown in a ReportView.
        assertReportAfter(() -> controller.open(sample.resolve("other").toString()), sample.resolve("other"));
        SwingUtilities.invokeLater(controller::load);
        typeIntoFileDialog(report.getPath());
        DiskRootNode loaded = waitFor(() -> controller.model().getRoot() != saved
                && sample.toFile().equals(((DiskRootNode) controller.model().getRoot()).getEntry())
                && center() instanceof ReportView ? (DiskRootNode) controller.model().getRoot() : null);
        // The loaded report must give the same totals and the same number of children as the saved
        // one.
        assertEquals(saved.d(SizeFormat.INSTANCE), loaded.d(SizeFormat.INSTANCE));
        assertEquals(saved.d(CountFormat.INSTANCE), loaded.d(CountFormat.INSTANCE));
        assertEquals(saved.getChildCount(), loaded.getChildCount());
    }

    private static void assertReportAfter(Runnable action, Path folder) throws Exception {
        // The root is read before the action is posted, so waitForReport can require a different
        // one.
        Object before = controller.model().getRoot();
        SwingUtilities.invokeLater(action);
        waitForReport(before, folder);
    }

    private static void waitForReport(Object before, Path folder) throws Exception {
        // A report counts as shown when the root has changed, no other window shows a component,
        // the root names the folder and the content pane's center is a ReportView. Returning null
        // keeps waitFor polling.
        waitFor(() -> controller.model().getRoot() != before && dialog(Component.class) == null
                && folder.toFile().equals(((DiskRootNode) controller.model().getRoot()).getEntry())
                && center() instanceof ReportView ? true : null);
    }

    private static Component center() {
        Container content = frame.getContentPane();
        // The content pane is cast to BorderLayout, and its center slot holds the current page.
        return ((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.CENTER);
    }

    private static void pressCancel() throws Exception {
        // The progress dialog's first JButton is taken as its cancel button; the click is posted
        // because it opens a modal question.
        JButton cancel = waitFor(() -> dialog(JButton.class));
        SwingUtilities.invokeLater(cancel::doClick);
    }

    private static void answer(int option) throws Exception {
        JOptionPane pane = waitFor(() -> dialog(JOptionPane.class));
        // Setting the value on the option pane closes its dialog with that answer, as pressing the
        // matching button would.
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    }

    private static void typeIntoFileDialog(String path) throws Exception {
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof FileDialog && window.isShowing()) {
                    return true;
                }
            }
            return null;
        });
        // Robot sends real key events to the native dialog, which Swing calls cannot reach. Each
        // key waits 20 ms, and typing starts 1 s after the dialog is seen.
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        robot.delay(1000);
        for (char c : (path + '\n').toCharArray()) {
            // Each character, then the newline that confirms the dialog, is pressed and released
            // by its extended key code.
            int key = KeyEvent.getExtendedKeyCodeForChar(c);
            robot.keyPress(key);
            robot.keyRelease(key);
        }
    }

    /** The first component of the type in the topmost dialog, or null. */
    private static <T extends Component> T dialog(Class<T> type) {
        T found = null;
        for (Window window : Window.getWindows()) {
            // The main frame is skipped. A later showing window replaces an earlier result, with
            // null if it holds no such component.
            if (window != frame && window.isShowing()) {
                found = find(window, type, c -> true);
            }
        }
        return found;
    }

    private static <T extends Component> T find(Container container, Class<T> type,
            java.util.function.Predicate<T> test) {
        // Depth first: a child is tested before its own children, so the first match in component
        // order wins.
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Polls the condition on the event thread until it answers a value. */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        // Up to 200 polls, 100 ms apart, which is about 20 s before the test fails.
        for (int i = 0; i < 200; i++) {
            Object[] value = new Object[1];
            // The condition runs on the event thread, which owns Swing state; the one-element
            // array carries its answer back.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    value[0] = condition.call();
                } catch (Exception ex) {
                    // Checked exceptions are wrapped because a Runnable cannot throw them;
                    // invokeAndWait hands them back wrapped in an InvocationTargetException.
                    throw new IllegalStateException(ex);
                }
            });
            if (value[0] != null) {
                @SuppressWarnings("unchecked")
                T result = (T) value[0];
                return result;
            }
            Thread.sleep(100);
        }
        // fail always throws; its generic return type lets it stand as the return value.
        return fail("timed out");
    }

}
