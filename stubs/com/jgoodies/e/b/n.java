/*
 * Stand-in for an outside library's main frame of a report program: the
 * menu bar and toolbar of its toolbar provider above its start page, or
 * the report view once a report is loaded; its title names the loaded
 * report, and its menus then show the history; the provider makes the
 * report's view. Called members only.
 */
package com.jgoodies.e.b;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JComponent;

public abstract class n extends com.jgoodies.f.r {

    private com.jgoodies.ui.progress.ToolBarProvider provider;
    private com.jgoodies.e.b.b.n page;

    /** Creates the start page. */
    protected abstract com.jgoodies.e.b.b.n l();

    /** Creates the toolbar provider. */
    protected abstract com.jgoodies.ui.progress.ToolBarProvider m();

    /** Answers the page controller. */
    public abstract com.jgoodies.e.a.PageController I();

    public com.jgoodies.e.a.ReportModel F() {
        return I().model();
    }

    /** Answers the model of the start page's banner. */
    public com.jgoodies.a.a.c p() {
        return I().bannerModel();
    }

    /** Answers a new view of a report, made by the toolbar provider. */
    public JComponent reportTabs() {
        return provider.reportTabs();
    }

    public void setReportLoaded(boolean loaded) {
        setTitle(loaded ? F().getTitleName() : null);
        Container content = getContentPane();
        content.remove(loaded ? page : I().reportView());
        content.add(loaded ? I().reportView() : page, BorderLayout.CENTER);
        content.validate();
        content.repaint();
        provider.menus().b();
    }

    @Override
    protected void build() {
        provider = m();
        setJMenuBar(provider.menuBar());
        getContentPane().add(provider.toolBar(), BorderLayout.NORTH);
        page = l();
        page.a();
        getContentPane().add(page, BorderLayout.CENTER);
    }

}
