package com.jgoodies.e.b.d;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Brings the tab up to date whose key the tabs' key holder gets.
 */
final class SelectedKeyHandler implements PropertyChangeListener {

    private final ReportTabs tabs;

    SelectedKeyHandler(ReportTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        tabs.currentTab().updateView();
    }

}
