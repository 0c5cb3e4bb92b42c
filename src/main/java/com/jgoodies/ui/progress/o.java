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

    public JMenuBar menuBar() {
        return e().menuBar();
    }

    public JToolBar toolBar() {
        return f();
    }

    public JComponent reportTabs() {
        return g();
    }

}
