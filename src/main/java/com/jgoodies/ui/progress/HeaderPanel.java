package com.jgoodies.ui.progress;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A white header with a bold title above a description, and an icon
 * on the right.
 */
final class HeaderPanel extends JPanel {

    HeaderPanel(String title, String description, Icon icon, Border border) {
        super(new BorderLayout());
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        add(titleLabel, BorderLayout.NORTH);
        add(new JLabel(description), BorderLayout.CENTER);
        add(new JLabel(icon), BorderLayout.EAST);
        setBackground(Color.WHITE);
        setBorder(border);
    }

}
