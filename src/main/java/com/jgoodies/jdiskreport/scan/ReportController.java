/*
 * Drives the report page: it supplies the scan model, report view, directory scanner and banner
 * model to its base controller, and turns user input into scans, loads and saves. A typed or
 * browsed path is trimmed, canonicalized and validated, then stored as the model's current path
 * and scanned. scan() reads that path back and installs the resulting root in the model. Reports
 * are written and read back with Java object serialization of the model's root, chosen through AWT
 * file dialogs. User-visible messages and action keys come from the strings table, which is
 * decoded once when the class initializes.
 */
package com.jgoodies.jdiskreport.scan;

import com.jgoodies.e.a.b.m;
import com.jgoodies.e.a.PageController;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.tree.CountFormat;
import com.jgoodies.jdiskreport.tree.DiskRootNode;
import com.jgoodies.jdiskreport.tree.SizeFormat;
import com.jgoodies.jdiskreport.ui.MainFrame;
import com.jgoodies.jdiskreport.ui.MenuModels;
import com.jgoodies.jdiskreport.ui.view.ReportView;

import java.awt.FileDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JOptionPane;

/**
 * A JDiskReport page controller that scans the file system,
 * loads and saves reports, and registers the report actions.
 */
public final class ReportController extends PageController {

    /**
     * Resource map handed to both measure actions built in registerActions.
     */
    private static final ResourceMap resources = Application.getResourceMap(FileActionFactory.class);

    // Singleton Instance *****************************************************
    private static ReportController instance;
    /**
     * Lazily creates the one instance on the first call; later calls return that same object.
     */
    public static ReportController getInstance() {
        if (instance == null) {
            instance = new ReportController();
        }
        return instance;
    }

    // Strings ****************************************************************

    private static final int[] XORKEYS = {
        86, 82, 41, 46, 47
    };

    /**
     * Built during class initialization in declaration order, so XORKEYS must stay declared above
     * this table or decodeString would read a null key array. Entries are fixed by index and
     * looked up that way throughout the class.
     */
    private static final String[] strings = {
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars(""))
    };

    // Factory Methods ********************************************************

    @Override
    protected com.jgoodies.e.a.ReportModel createModel() {
        // getScanModel casts model() to ScanModel, so this factory must keep returning that type.
        return new ScanModel();
    }

    @Override
    protected com.jgoodies.e.b.c.e createReportView() {
        // The view gets the same model instance that scan and loadReport later update.
        return new ReportView(frame(), model());
    }

    @Override
    protected com.jgoodies.e.a.d.b createScanner() {
        // scan() casts scanner() back to DirectoryScanner, so this factory must keep returning
        // that type.
        return new DirectoryScanner();
    }

    @Override
    protected com.jgoodies.a.a.c createBannerModel() {
        return MenuModels.getInstance();
    }

    @Override
    public void close() {
        closeReport();
    }

    @Override
    public void runCustomCommand() {
        String path = model().getSelectedNode().a();
        Object[] parameters = new Object[]{path};
        // The string taken from the selected node is passed as the only element of the command's
        // parameter array.
        model().getCustomCommand().execute(parameters);
    }

    /**
     * Tells the user that the selected path is not valid.
     */
    private void showPathError() {
        JOptionPane.showMessageDialog(frame(), strings[3]);
    }

    @Override
    public void open(String text) {
        String path = text.trim();
        int len = path.length();
        // Strips one pair of enclosing angle brackets after trimming, e.g. "  </home/data>  "
        // becomes /home/data. The length check keeps a lone "<" from counting as both ends, and
        // "<>" becomes the empty string.
        if ((len >= 2)
            && (path.charAt(0) == '<')
            && (path.charAt(len - 1) == '>')) {
            path = path.substring(1, len - 1);
        }
        String canonicalPath;
        try {
            // Resolves relative parts such as . and .. against the working directory. If that
            // fails, the trimmed text is kept so that openPath can still reject it with a message.
            canonicalPath = new File(path).getCanonicalPath();
        } catch (IOException ex) {
            canonicalPath = path;
        }
        openPath(canonicalPath);
    }

    /**
     * Opens the given path.<br>
     * Displays an error message if the path is not valid.
     *
     * @param path the path to open
     */
    public void openPath(String path) {
        // An invalid path only shows the message; the current path and the report stay as they
        // were.
        if (!model().isValidPath(path)) { showPathError(); return; }
        // The path must be stored before scanning, because scan() reads it back from the model.
        model().setCurrentPath(path);
        scanWithProgress();
    }

    /**
     * Lets the user choose a saved report and loads it.
     */
    @Override
    public void load() {
        FileDialog dialog = new FileDialog(frame(), strings[2], FileDialog.LOAD);
        dialog.setFilenameFilter(new SuffixFilter(this));
        dialog.setVisible(true);
        final String directory = dialog.getDirectory();
        // The dialog returns a null directory or file name when the user cancels, which ends the
        // load without a message.
        if (null == directory) return;
        final String filename = dialog.getFile();
        if (null == filename) return;
        loadReport(new File(directory, filename));
    }

    private void loadReport(File file) {
        FileInputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException ex) {
            // Reached before any stream exists, so returning here needs no close.
            JOptionPane.showMessageDialog(frame(), file.getName() + strings[7]);
            return;
        }
        m root = null;
        try {
            ObjectInputStream oin = new ObjectInputStream(in);
            // The whole report is one serialized object, the root written by saveReport.
            root = (m) oin.readObject();
        } catch (IOException ex) {
            // A read or class-lookup failure reports the file, the exception class and its
            // message, then returns before the model is touched.
            JOptionPane.showMessageDialog(frame(),
                    strings[6] + file.getName() + strings[4]
                    + ex.getClass().getName() + strings[5] + ex.getMessage());
            return;
        } catch (ClassNotFoundException ex) {
            JOptionPane.showMessageDialog(frame(),
                    strings[6] + file.getName() + strings[4]
                    + ex.getClass().getName() + strings[5] + ex.getMessage());
            return;
        } finally {
            // Runs on every path once the stream has opened, including the early returns above.
            // Closing the underlying file stream releases the file.
            try {
                in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Only a successfully read root reaches the model and marks the frame as having a loaded
        // report. The cast requires the frame to be a MainFrame.
        model().setRoot(root);
        ((MainFrame) frame()).setReportLoaded(true);
    }

    @Override
    public void save() {
        FileDialog dialog = new FileDialog(frame(), strings[0], FileDialog.SAVE);
        dialog.setFilenameFilter(new SuffixFilter(this));
        dialog.setVisible(true);
        final String directory = dialog.getDirectory();
        if (null == directory) return;
        String filename = dialog.getFile();
        if (null == filename) return;
        // Appends the report suffix only when it is missing, so a name typed with it is not
        // doubled.
        if (!filename.endsWith(strings[1])) {
            filename += strings[1];
        }
        saveReport(new File(directory, filename));
    }

    private void saveReport(File file) {
        FileOutputStream out;
        try {
            // Creates or truncates the target file. If it cannot be opened for writing, only the
            // file name and a message are shown.
            out = new FileOutputStream(file);
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(frame(), file.getName() + strings[7]);
            return;
        }
        ObjectOutputStream oos = null;
        // In the finally block, the ObjectOutputStream is closed instead of the raw stream
        // whenever it was created, so its buffered bytes reach the file first.
        try {
            oos = new ObjectOutputStream(out);
            // Writes the model's current root as a single object, matching what loadReport reads.
            oos.writeObject(model().getRoot());
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(frame(),
                    strings[8] + file.getName() + strings[4]
                    + ex.getClass().getName() + strings[5] + ex.getMessage());
            return;
        } finally {
            try {
                (oos != null ? oos : out).close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean browsePath() {
        File dir = com.jgoodies.uifextras.b.f.a(frame());
        // A null result returns false without touching the model. Otherwise true is returned, even
        // if openPath then rejects the path.
        if (null == dir) return false;
        openPath(dir.getAbsolutePath());
        return true;
    }

    @Override
    public boolean scan() {
        DirectoryScanner scanner = (DirectoryScanner) scanner();
        File currentPath = (File) model().getCurrentPath();
        // Scans the current path using the configured statistics depth and the scan model's
        // exclusions.
        DiskRootNode root = scanner.scanDirectory(
            currentPath,
            model().presentationSettings().getStatisticsDepth(),
            getScanModel().getExclusions());
        // A null root returns false and leaves the previous root in the model.
        if (null == root) return false;
        model().setRoot(root);
        return true;
    }

    @Override
    public void registerActions() {
        com.jgoodies.f.a.b.a(
            strings[9],
            new ReportActions(this));

        // One measure model, built over model() with key strings[11] and the flag true, is shared
        // by the two calls below. Those calls differ only in their key and in using CountFormat or
        // SizeFormat.
        com.jgoodies.a.b.l measureModel = new com.jgoodies.a.b.l<>(
            model(),
            strings[11],
            true);
        com.jgoodies.f.a.b.a(
            strings[12],
            com.jgoodies.d.a.b.a(
                strings[12],
                resources,
                measureModel,
                CountFormat.INSTANCE));

        com.jgoodies.f.a.b.a(
            strings[10],
            com.jgoodies.d.a.b.a(
                strings[10],
                resources,
                measureModel,
                SizeFormat.INSTANCE));
    }

    // Helper Code ************************************************************

    private ScanModel getScanModel() {
        return (ScanModel) model();
    }

    /**
     * Applies the extra key to single-character encoded strings.
     */
    private static char[] prepareChars(String raw) {
        // One-character inputs get an extra XOR with 47 before decodeString applies its cycling
        // key; longer inputs pass through unchanged.
        char [] chars = raw.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 47;
        }
        return chars;
    }

    /**
     * Decodes the given characters with a cycling XOR key.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            // Position i uses XORKEYS[i % 5], so positions 0 and 5 share key 86 and position 7
            // uses 41. The array is changed in place.
            chars[i] ^= (char) XORKEYS[i % XORKEYS.length];
        }
        // Interning lets equal decoded texts share one String instance.
        return new String(chars).intern();
    }

}
