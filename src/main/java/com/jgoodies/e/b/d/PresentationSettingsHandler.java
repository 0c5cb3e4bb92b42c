package com.jgoodies.e.b.d;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Brings the measure tab up to date when the presentation settings change.
 */
final class PresentationSettingsHandler implements PropertyChangeListener {

    private final MeasureTab tab;

    PresentationSettingsHandler(MeasureTab tab) {
        this.tab = tab;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        tab.updateView();
    }

}
