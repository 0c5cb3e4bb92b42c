package com.jgoodies.ui.progress;

import com.jgoodies.e.b.l;
import com.jgoodies.uifextras.c.a_2;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * Provides the main frame's menus, its toolbar with the heading, and the
 * view of a report.
 */
public abstract class o {

    private a_2 heading;
    private l menus;

    /** Creates the menus. */
    protected abstract l e();

    /** Creates the toolbar. */
    protected abstract JToolBar f();

    /** Creates the view of a report. */
    protected abstract JComponent g();

    /** Answers the heading shown in the toolbar. */
    public a_2 r() {
        if (heading == null) {
            heading = new a_2();
        }
        return heading;
    }

    /** Answers the menus, made on first use. */
    public l menus() {
        if (menus == null) {
            menus = e();
        }
        return menus;
    }

    public JMenuBar menuBar() {
        return menus().menuBar();
    }

    public JToolBar toolBar() {
        return f();
    }

    public JComponent reportTabs() {
        return g();
    }

}
