package com.jgoodies.jdiskreport.ui.view;

import javax.swing.JTabbedPane;

/**
 * The tabs that show a report.
 */
public final class ViewModel extends JTabbedPane {
}
