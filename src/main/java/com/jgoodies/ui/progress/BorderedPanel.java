package com.jgoodies.ui.progress;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A JPanel that installs a {@link LeftBorder}, or no border at all
 * if the look check says so.
 */
final class BorderedPanel extends JPanel {

    BorderedPanel(LayoutManager layout) {
        super(layout);
    }


    @Override
    public void updateUI() {
        super.updateUI();

        if (com.jgoodies.f.j.f.c.a()) {
            setBorder(null);
            if (ProgressCounter.count == 0) {
                return;
            }
        }
        setBorder(new LeftBorder());
    }

}
