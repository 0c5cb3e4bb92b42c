package com.jgoodies.jdiskreport.b;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Rebuilds the presentation of the selected directory when a GUI setting
 * changes, e.g. the sort or size mode.
 */
final class GUISettingsHandler implements PropertyChangeListener {

    private final PresentationModel model;

    GUISettingsHandler(PresentationModel model) {
        this.model = model;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        PresentationModel.updateModelsOf(model,
                PresentationModel.getMainModelOf(model).navigationModel().getSelectedDirectory());
    }

}
