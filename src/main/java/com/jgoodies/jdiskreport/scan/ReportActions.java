package com.jgoodies.jdiskreport.scan;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Lets the user choose a folder and opens it with the report controller.
 */
final class ReportActions extends AbstractAction {

    private final ReportController controller;

    ReportActions(ReportController controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.browsePath();
    }

}
