/*
 * Stand-in for an outside library's menus of a report program: a first
 * menu that subclasses build and a second one that they extend, read from
 * the model of the registered page controller. Called members only.
 */
package com.jgoodies.e.b;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public abstract class l {

    /** Builds the first menu. */
    protected abstract JMenu a();

    /** Builds the second menu; it is empty here. */
    protected JMenu f() {
        return new JMenu();
    }

    /** Updates the menus to the model's history. */
    public abstract void b();

    public abstract void c();

    public com.jgoodies.e.a.ReportModel j() {
        return com.jgoodies.e.a.PageActions.pageController().model();
    }

    public JMenuBar menuBar() {
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(a());
        menuBar.add(f());
        return menuBar;
    }

}
