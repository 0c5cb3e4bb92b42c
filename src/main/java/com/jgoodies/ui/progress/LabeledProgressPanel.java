/*
 * Builds a panel with a text label above a bordered progress area by overriding the superclass
 * build hooks b() and d(). The constructor wraps the given model once in a single progress model
 * object. That object is then used in two places: createBarPanel sizes it and places it inside a
 * bordered panel, and b() registers its g() result as a component listener on the panel the
 * superclass builds.
 */
package com.jgoodies.ui.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a label above a bordered progress component that is created
 * for a {@code com.jgoodies.a.a.c}.
 */
public final class LabeledProgressPanel extends com.jgoodies.uifextras.a.b {

    private final com.jgoodies.a.a.p progressModel;


    public LabeledProgressPanel(com.jgoodies.a.a.c model) {
        // The second argument is fixed to true, and this one instance is shared by b() and
        // createBarPanel().
        progressModel = new com.jgoodies.a.a.p(model, true);
    }


    @Override
    protected JComponent b() {
        JComponent panel = super.b();
        // The listener is added after super.b() has finished building the panel, and that same
        // panel is then returned to the caller.
        panel.addComponentListener(progressModel.g());
        return panel;
    }


    @Override
    protected JComponent d() {
        JLabel label = com.jgoodies.uifextras.g.j.b(e());

        // BorderLayout with a 2-pixel vertical gap. strings[0] and strings[1] are the layout
        // constraints for the label and the bar panel.
        JPanel panel = new JPanel(new BorderLayout(0, 2));
        panel.setOpaque(false);
        panel.add(label, strings[0]);
        panel.add(createBarPanel(), strings[1]);
        return panel;
    }


    private Component createBarPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        // Preferred and minimum size get the same 140 by 40, so a layout that honours minimum
        // sizes cannot shrink the progress area below that.
        Dimension areaSize = new Dimension(140, 40);
        progressModel.setPreferredSize(areaSize);
        progressModel.setMinimumSize(areaSize);

        panel.add(new com.jgoodies.uifextras.e.c(progressModel, true));
        panel.setBorder(new com.jgoodies.uifextras.g.k(1));
        return panel;
    }

private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

private static char[] decodeChars (String s) { char[] c = s.toCharArray(); if (c.length == 1) {c[0] ^= 32;}return c; }

private static String decodeString (char[] c) { for (int i = 0, m = c.length; i < m; i++) {c[i] ^= (i % 5 == 0) ? 39 : (i % 5 == 1) ? 51 : (i % 5 == 2) ? 122 : (i % 5 == 3) ? 12 : 32; } return new String(c).intern();  }
}
