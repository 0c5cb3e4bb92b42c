/*
 * Calls PresentationModel's two static refresh methods for the held model on any property change,
 * whatever the event's name or values.
 */
package com.jgoodies.jdiskreport.b;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Applies changed chart settings to the chart models.
 */
final class ChartSettingsHandler implements PropertyChangeListener {

    private final PresentationModel model;

    ChartSettingsHandler(PresentationModel model) {
        this.model = model;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Chart settings are refreshed before pie settings, and the event itself is never read.
        PresentationModel.refreshChartSettingsOf(model);
        PresentationModel.refreshPieSettingsOf(model);
    }

}
