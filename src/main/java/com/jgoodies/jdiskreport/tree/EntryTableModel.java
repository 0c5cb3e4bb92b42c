/*
 * Swing table model serving caller-supplied column names and a row-by-column grid of cells. The
 * row count comes from FileStatistics.largestFilesOf(rootEntry).getItemCount() rather than from
 * data.length, so the grid needs at least that many rows or getValueAt throws
 * ArrayIndexOutOfBoundsException.
 */
package com.jgoodies.jdiskreport.tree;

import java.io.File;

import javax.swing.table.AbstractTableModel;

/*package*/class EntryTableModel extends AbstractTableModel {

	// Instance Creation ****************************************************

	EntryTableModel(FileStatistics rootEntry, String[] columnNames,
			Object[][] data) {
		this.rootEntry = rootEntry;
		this.columnNames = columnNames;
		this.data = data;
	}

	// Implementing the TableModel interface ********************************

	public int getColumnCount() {
		return columnNames.length;
	}

	public Class getColumnClass(int columnIndex) {
		// Column 1 reports File so a JTable can select a File renderer for it; every other column
		// uses Object.
		return columnIndex == 1 ? File.class : Object.class;
	}

	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	public int getRowCount() {
		return FileStatistics.largestFilesOf(rootEntry).getItemCount();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return data[rowIndex][columnIndex];
	}

	// Instance Variables ***************************************************

	final String[] columnNames;
	final Object[][] data;
	final FileStatistics rootEntry;

}
