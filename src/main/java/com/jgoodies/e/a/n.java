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
public abstract class n {

    private final f model;
    private final b scanner;
    private final com.jgoodies.a.a.c bannerModel;
    private com.jgoodies.e.b.c.e reportView;

    protected n() {
        model = o();
        scanner = q();
        bannerModel = r();
    }

    /** Creates the model. */
    protected abstract f o();

    /** Creates the report view. */
    protected abstract com.jgoodies.e.b.c.e p();

    /** Creates the scanner. */
    protected abstract b q();

    /** Creates the model of the start page's banner. */
    protected abstract com.jgoodies.a.a.c r();

    public abstract void u();

    /** Runs the custom command on the selected node. */
    public abstract void s();

    /** Opens the page for the given text, a path. */
    public abstract void a(String text);

    /** Loads a report. */
    public abstract void f();

    /** Saves the report. */
    public abstract void e();

    /** Scans the current path; answers whether a report was made. */
    public abstract boolean t();

    /** Registers the actions. */
    public abstract void n();

    public f y() {
        return model;
    }

    /** Answers the main frame, the root frame of the option panes. */
    public Frame z() {
        return JOptionPane.getRootFrame();
    }

    public b B() {
        return scanner;
    }

    public com.jgoodies.a.a.c bannerModel() {
        return bannerModel;
    }

    /** Answers the report view, made on first use. */
    public com.jgoodies.e.b.c.e reportView() {
        if (reportView == null) {
            reportView = p();
        }
        return reportView;
    }

    /**
     * Scans the current path off the event thread while the progress dialog
     * shows; the main frame then shows the report, if one was made.
     */
    public void b() {
        ProgressDialogPanel panel = new ProgressDialogPanel(scanner);
        panel.build();
        JDialog dialog = new JDialog(z(), true);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.add(panel);
        dialog.pack();
        // The panel's columns grow with the texts the scan reports.
        dialog.setSize(480, dialog.getHeight());
        dialog.setLocationRelativeTo(z());
        new SwingWorker<Boolean, Void>() {
            @Override
            protected Boolean doInBackground() {
                return t();
            }

            @Override
            protected void done() {
                dialog.dispose();
                try {
                    if (get()) {
                        ((com.jgoodies.e.b.n) z()).setReportLoaded(true);
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }.execute();
        dialog.setVisible(true);
    }

    /** Closes the report: the model gets an empty root. */
    public void w() {
        model.setRoot(model.b());
    }

}
