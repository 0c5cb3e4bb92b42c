/*
 * Top node of the disk tree, wrapping the scanned root DiskEntry with no parent. Its child list
 * from c(k, e, boolean) starts with the node itself. Its icon is replaced by a UIManager icon when
 * the file name matches a stored name, and its text is its full file path. The strings table,
 * filled at class load through toChars and decode, holds that name at index 0 and the UIManager
 * key at index 1.
 */
package com.jgoodies.jdiskreport.tree;

import com.jgoodies.e.a.b.k;
import com.jgoodies.e.a.b.m;
import com.jgoodies.e.a.e.e;
import com.jgoodies.jdiskreport.model.DiskEntry;

import java.io.File;
import java.util.List;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A root node that wraps a DiskEntry.
 */
public final class DiskRootNode extends FileNode implements m {

	// Instance Creation ****************************************************

	public DiskRootNode(DiskEntry userObject) {
		super(userObject, null);
	}

	// Accessing and Managing Children **************************************

	@Override
	public List c(k unit, e order,
			boolean lazy) {
		List children = super.c(unit, order, lazy);
		// Inserting at index 0 shifts the inherited children right, so a root with three children
		// yields four entries with itself first; the list from super.c must accept insertion.
		children.add(0, this);

		return children;
	}

	// Rendering **************************************************************

	@Override
	public Icon a(boolean expanded) {
		File file = (File) l();
		
		// Only the last name component of the file is compared, not its full path.
		return strings[0].equals(file.getName())
			? UIManager.getIcon(strings[1])
			: super.a(expanded);
	}

	// Adapter for Swing **************************************************************

	/** Returns this node. */
	@Override
	public m e() {
		return this;
	}
	
	// The String Representation ********************************************

	@Override
	public String toString() {
		return getPath2();
	}

	// Helper Methods ********************************************************	

	private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if( chars.length != 1 ) {
			return chars;
		}
		chars[0] ^= '5';
		return chars;
	}

	private static String decode(char[] array) {
		char[] result = array.length >= 2 ? array : array;
		for( int index = 0, n = result.length; index < n; index++ ) {
			int key;
			switch( index % 5 ) {
			case 0:
				key = 101;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 42;
				break;
			case 3:
				key = 46;
				break;
			default:
				key = 53;
				break;
			}
			result[index] ^= key;
		}
		return new String(result).intern();
	}

	private static final String[] strings = {
			decode(toChars("")), decode(toChars("")) };

}
