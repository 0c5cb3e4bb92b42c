/*
 * Rebuilds the presentation for the directory that a selection change carries as its new value.
 */
package com.jgoodies.jdiskreport.b;

import com.jgoodies.jdiskreport.node.DirectoryNode;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Moves the presentation to the newly selected directory.
 */
final class NavigationHandler implements PropertyChangeListener {

    private final PresentationModel model;

    NavigationHandler(PresentationModel model) {
        this.model = model;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value is cast to DirectoryNode, so any other non-null type throws
        // ClassCastException. The old value is ignored.
        PresentationModel.updateModelsOf(model, (DirectoryNode) evt.getNewValue());
    }

}
