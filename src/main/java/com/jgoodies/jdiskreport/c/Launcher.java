package com.jgoodies.jdiskreport.c;

import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.model.node.RootNode;
import com.jgoodies.jdiskreport.settings.GUISettings;

import java.awt.EventQueue;
import java.io.File;

/**
 * Starts the main window on a folder: the first argument, else the
 * working directory. Surveys the folder and computes its statistics
 * first.
 */
public final class Launcher {

    private Launcher() {
        // Suppresses instantiation
    }

    public static void main(String[] args) {
        File folder = new File(args.length > 0 ? args[0] : System.getProperty("user.dir"));
        RootNode root = new RootNode(folder.getAbsoluteFile(), new GUISettings().getStatisticsDepth());
        EventQueue.invokeLater(() -> new MainFrame(new MainModel(root)).setVisible(true));
    }

}
