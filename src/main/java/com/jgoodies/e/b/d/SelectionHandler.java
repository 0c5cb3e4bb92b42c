package com.jgoodies.e.b.d;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the model's selection in the tabs when it or the chart settings
 * change.
 */
final class SelectionHandler implements PropertyChangeListener {

    private final ReportTabs tabs;

    SelectionHandler(ReportTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        tabs.showSelection();
    }

}
