/*
 * Stand-in for an outside library's report view base: a panel that shows
 * a report. No member is called.
 */
package com.jgoodies.e.b.c;

import javax.swing.JPanel;

public abstract class e extends JPanel {
}
