/*
 * Stand-in for an outside library's button bar builder: a row of buttons
 * from the leading edge. Called members only.
 */
package com.jgoodies.d.a;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class c {

    private final JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));

    public void a(JButton button) {
        bar.add(button);
    }

    public void a(boolean opaque) {
        bar.setOpaque(opaque);
    }

    public JComponent b() {
        return bar;
    }

}
