package com.jgoodies.e.a;

import com.jgoodies.e.a.d.b;
import com.jgoodies.ui.progress.ProgressDialogPanel;

import java.awt.Frame;
import java.util.concurrent.ExecutionException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

/**
 * The base of the page controllers: makes the model, the scanner and the
 * banner model of its page, and holds the commands of the page.
 */
public abstract class PageController {

    private final ReportModel model;
    private final b scanner;
    private final com.jgoodies.a.a.c bannerModel;
    private com.jgoodies.e.b.c.e reportView;

    protected PageController() {
        model = createModel();
        scanner = createScanner();
        bannerModel = createBannerModel();
    }

    /** Creates the model. */
    protected abstract ReportModel createModel();

    /** Creates the report view. */
    protected abstract com.jgoodies.e.b.c.e createReportView();

    /** Creates the scanner. */
    protected abstract b createScanner();

    /** Creates the model of the start page's banner. */
    protected abstract com.jgoodies.a.a.c createBannerModel();

    public abstract void close();

    /** Runs the custom command on the selected node. */
    public abstract void runCustomCommand();

    /** Opens the page for the given text, a path. */
    public abstract void open(String text);

    /** Loads a report. */
    public abstract void load();

    /** Saves the report. */
    public abstract void save();

    /** Scans the current path; answers whether a report was made. */
    public abstract boolean scan();

    /** Registers the actions. */
    public abstract void registerActions();

    public ReportModel model() {
        return model;
    }

    /** Answers the main frame, the root frame of the option panes. */
    public Frame frame() {
        return JOptionPane.getRootFrame();
    }

    public b scanner() {
        return scanner;
    }

    public com.jgoodies.a.a.c bannerModel() {
        return bannerModel;
    }

    /** Answers the report view, made on first use. */
    public com.jgoodies.e.b.c.e reportView() {
        if (reportView == null) {
            reportView = createReportView();
        }
        return reportView;
    }

    /**
     * Scans the current path off the event thread while the progress dialog
     * shows; the main frame then shows the report, if one was made.
     */
    public void scanWithProgress() {
        ProgressDialogPanel panel = new ProgressDialogPanel(scanner);
        panel.build();
        JDialog dialog = new JDialog(frame(), true);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.add(panel);
        dialog.pack();
        // The panel's columns grow with the texts the scan reports.
        dialog.setSize(480, dialog.getHeight());
        dialog.setLocationRelativeTo(frame());
        new SwingWorker<Boolean, Void>() {
            @Override
            protected Boolean doInBackground() {
                return scan();
            }

            @Override
            protected void done() {
                dialog.dispose();
                try {
                    if (get()) {
                        ((com.jgoodies.e.b.n) frame()).setReportLoaded(true);
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }.execute();
        dialog.setVisible(true);
    }

    /** Closes the report: the model gets an empty root. */
    public void closeReport() {
        model.setRoot(model.createEmptyRoot());
    }

}
