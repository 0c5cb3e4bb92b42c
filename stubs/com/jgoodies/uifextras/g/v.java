/*
 * Stand-in for an outside library's table cell renderer, a label.
 */
package com.jgoodies.uifextras.g;

import javax.swing.table.DefaultTableCellRenderer;

public class v extends DefaultTableCellRenderer {
}
