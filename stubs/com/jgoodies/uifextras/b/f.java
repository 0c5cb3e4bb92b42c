/*
 * Stand-in for an outside library's folder chooser. Called members only.
 */
package com.jgoodies.uifextras.b;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

public final class f {

    private f() {
    }

    /** Lets the user choose a folder; answers null if none was chosen. */
    public static File a(Frame owner) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        return chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION
                ? chooser.getSelectedFile() : null;
    }

}
