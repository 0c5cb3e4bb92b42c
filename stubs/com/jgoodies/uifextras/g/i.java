/*
 * Stand-in for an outside library's table text helper: a table model as
 * text, one line per row after a line of column names, cells separated
 * by tabs. Called members only.
 */
package com.jgoodies.uifextras.g;

import javax.swing.table.TableModel;

public final class i {

    private i() {
    }

    /** Answers the model's column names and rows, each line started by a line break. */
    public static StringBuilder a(TableModel model) {
        StringBuilder text = new StringBuilder();
        for (int row = -1; row < model.getRowCount(); row++) {
            text.append('\n');
            for (int column = 0; column < model.getColumnCount(); column++) {
                if (column > 0) {
                    text.append('\t');
                }
                text.append(row < 0 ? model.getColumnName(column) : model.getValueAt(row, column));
            }
        }
        return text;
    }

}
