/*
 * Connects the Cancel button to its owning ProgressDialogPanel. Each press hands the owner to
 * ProgressDialogPanel.requestCancel, which pauses the task, asks the user to confirm, and then
 * cancels or resumes the task.
 */
package com.jgoodies.ui.progress;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The action that connects to the Cancel button.
 */
final class CancelAction extends AbstractAction {


    /**
     * The panel whose confirmation flow runs on every press. It is set once in the constructor and
     * never changes.
     */
    final ProgressDialogPanel owner;


    CancelAction(ProgressDialogPanel owner) {
        super(strings);
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent evt) {
        ProgressDialogPanel.requestCancel(owner);
    }

private static final String strings = decodeString(decodeChars(""));

private static char[] decodeChars (String s) { char[] c = s.toCharArray(); if (c.length == 1) {c[0] ^= 65;}return c; }

private static String decodeString (char[] c) { for (int i = 0, m = c.length; i < m; i++) {c[i] ^= (i % 5 == 0) ? 3 : (i % 5 == 1) ? 38 : (i % 5 == 2) ? 49 : (i % 5 == 3) ? 68 : 65; } return new String(c).intern();  }
}
