/*
 * Swing action bound to one path at construction; performing it asks the page controller
 * registered with PageActions to open that path.
 */
package com.jgoodies.jdiskreport.scan;

import com.jgoodies.e.a.PageActions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens a path with the registered page controller.
 */
final class PathAction extends AbstractAction {

    private final String path;

    PathAction(String path) {
        this.path = path;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PageActions.pageController().open(path);
    }

}
