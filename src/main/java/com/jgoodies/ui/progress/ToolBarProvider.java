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
public abstract class ToolBarProvider {

    private a_2 heading;
    private l menus;

    /** Creates the menus. */
    protected abstract l createMenus();

    /** Creates the toolbar. */
    protected abstract JToolBar createToolBar();

    /** Creates the view of a report. */
    protected abstract JComponent createReportTabs();

    /** Answers the heading shown in the toolbar. */
    public a_2 heading() {
        if (heading == null) {
            heading = new a_2();
        }
        return heading;
    }

    /** Answers the menus, made on first use. */
    public l menus() {
        if (menus == null) {
            menus = createMenus();
        }
        return menus;
    }

    public JMenuBar menuBar() {
        return menus().menuBar();
    }

    public JToolBar toolBar() {
        return createToolBar();
    }

    public JComponent reportTabs() {
        return createReportTabs();
    }

}
