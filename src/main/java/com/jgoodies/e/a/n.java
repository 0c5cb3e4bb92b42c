package com.jgoodies.e.a;

import com.jgoodies.e.a.d.b;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * The base of the page controllers: makes the model, the scanner and the
 * banner model of its page, and holds the commands of the page.
 */
public abstract class n {

    private final f model;
    private final b scanner;
    private final com.jgoodies.a.a.c bannerModel;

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

    /** Starts the scan of the current path. */
    public void b() {
        t();
    }

    /** Closes the report: the model gets an empty root. */
    public void w() {
        model.setRoot(model.b());
    }

}
