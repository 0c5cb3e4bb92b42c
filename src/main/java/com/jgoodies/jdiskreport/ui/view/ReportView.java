package com.jgoodies.jdiskreport.ui.view;

import com.jgoodies.e.a.ReportModel;
import com.jgoodies.e.b.c.e;
import com.jgoodies.e.b.d.ReportTabs;
import com.jgoodies.e.b.n;

import java.awt.BorderLayout;
import java.awt.Frame;

/**
 * The view of a scanned report in the main frame: the tabs that the main
 * frame's toolbar provider makes, showing the model's root.
 */
public final class ReportView extends e {

    private final ReportTabs tabs;

    public ReportView(Frame frame, ReportModel model) {
        setLayout(new BorderLayout());
        tabs = (ReportTabs) ((n) frame).reportTabs();
        add(tabs, BorderLayout.CENTER);
        model.addPropertyChangeListener(ReportModel.PROPERTY_ROOT, evt -> load());
        if (model.getRoot() != null) {
            load();
        }
    }

    /** Shows the model's root in the tabs. */
    private void load() {
        tabs.loadRoot();
        tabs.updateTables();
        tabs.showSelection();
    }

}
