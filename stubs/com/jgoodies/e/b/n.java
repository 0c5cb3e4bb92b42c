/*
 * Stand-in for an outside library's main frame of a report program: the
 * menu bar and toolbar of its toolbar provider above its start page; its
 * title names the loaded report. Called members only.
 */
package com.jgoodies.e.b;

import java.awt.BorderLayout;

public abstract class n extends com.jgoodies.f.r {

    /** Creates the start page. */
    protected abstract com.jgoodies.e.b.b.n l();

    /** Creates the toolbar provider. */
    protected abstract com.jgoodies.ui.progress.o m();

    /** Answers the page controller. */
    public abstract com.jgoodies.e.a.n I();

    public com.jgoodies.e.a.f F() {
        return I().y();
    }

    /** Answers the model of the start page's banner. */
    public com.jgoodies.a.a.c p() {
        return I().bannerModel();
    }

    public void setReportLoaded(boolean loaded) {
        setTitle(loaded ? F().getTitleName() : null);
    }

    @Override
    protected void build() {
        com.jgoodies.ui.progress.o provider = m();
        setJMenuBar(provider.menuBar());
        getContentPane().add(provider.toolBar(), BorderLayout.NORTH);
        com.jgoodies.e.b.b.n page = l();
        page.a();
        getContentPane().add(page, BorderLayout.CENTER);
    }

}
