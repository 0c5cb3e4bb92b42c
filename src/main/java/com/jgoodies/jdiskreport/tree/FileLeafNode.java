/*
 * Tree leaf for a single file, or for the one summary row that FileNode.a(k, boolean) builds when
 * it does not scan a directory. Its byte size and file count are fixed at construction. d(k)
 * returns one of the two according to the unit's d() flag, and isLeaf reports true. a(boolean)
 * picks a UIManager icon for one stored path, or otherwise the file system's icon for the file
 * inside the parent's directory.
 */
package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.k;
import com.jgoodies.jdiskreport.model.DiskEntry;
import com.jgoodies.e.a.ExtFileSystemView;

import java.awt.Color;
import java.io.File;

import javax.swing.Icon;
import javax.swing.UIManager;

final class FileLeafNode extends FileNode {

	// Instance Creation ****************************************************

	FileLeafNode(String name, FileNode parent, long decimalSize,
			long countSize) {
		// The entry holds only the name, so a(boolean) joins it to the parent's entry to reach the
		// file on disk.
		super(new DiskEntry(name), parent);
		this.decimalSize = decimalSize;
		this.countSize = countSize;
	}

	// Rendering behavior *******************************************************

	@Override
	public Icon a(boolean expanded) {
		if( strings[0].equals(getPath2()) ) {
			return UIManager.getIcon(strings[1]);
		} else {
			// The cast requires a FileNode parent; FileNode.a(k, boolean) always passes itself.
			DiskEntry parentEntry = ((FileNode) getParent()).getEntry();
			return ExtFileSystemView.getInstance().getIcon(
					new File(parentEntry, getPath2()));
		}
	}

	@Override
	protected Color m() {
		return com.jgoodies.e.a.ReportColors.FILE_LEAF;
	}

	// Accessing Sizes **********************************************************

	/**
	 * Returns the byte size or the file count of this leaf node,
	 * as the given unit requests.
	 * 
	 * @return the size in the given unit
	 */
	@Override
	public long d(k unit) {
		// For a leaf made with decimalSize 4096 and countSize 1, SizeFormat and KiloByteFormat
		// yield 4096 and CountFormat yields 1.
		return unit.d() ? decimalSize : countSize;
	}

	// Accessing Children *******************************************************

	@Override
	public boolean isLeaf() {
		return true;
	}

	@Override
	public boolean g() {
		return false;
	}

	// Instance Variables ********************************************************

	private final long decimalSize;
	private final long countSize;

	// Helper Methods *******************************************************

	private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if( chars.length != 1 ) {
			return chars;
		}
		chars[0] ^= 'E';
		return chars;
	}

	private static String decode(char[] array) {
		char[] result = array.length >= 2 ? array : array;
		for( int index = 0, n = result.length; index < n; index++ ) {
			int key;
			switch( index % 5 ) {
			case 0:
				key = 117;
				break;
			case 1:
				key = 110;
				break;
			case 2:
				key = 12;
				break;
			case 3:
				key = 110;
				break;
			default:
				key = 69;
				break;
			}
			result[index] ^= key;
		}
		return new String(result).intern();
	}

	private static final String[] strings = {
			decode(toChars("")), decode(toChars("")) };

}
