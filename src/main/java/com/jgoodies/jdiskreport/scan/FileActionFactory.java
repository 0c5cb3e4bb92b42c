/*
 * Builds Swing actions that stand for a file's absolute path, for use with the page-actions base
 * class. Each action carries a display text, a path-prefixed value, a fixed value and an optional
 * mnemonic key code, stored under keys from the decoded string table.
 */
package com.jgoodies.jdiskreport.scan;

import com.jgoodies.e.a.PageActions;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.Action;

/**
 * Creates Action objects for a given File object.
 */
public final class FileActionFactory extends PageActions {
	
	public static Action createAction(File file) { 
		// Passes KeyEvent.CHAR_UNDEFINED, so if isMnemonic rejects it the text is the bare path
		// and the mnemonic value is null.
		return createAction(file, KeyEvent.CHAR_UNDEFINED);
	}
	
	public static Action createAction(File file, char mnemonic) {
		String path = file.getAbsolutePath();
		Action action = new PathAction(path);
		// When the mnemonic is accepted, mnemonic '3' with path /home/docs gives "3 /home/docs".
		String combined = isMnemonic(mnemonic)
			? mnemonic + " " + path.toString()
			: path.toString();
		action.putValue(STRINGS[4], combined);
		Integer mnemonicInteger = isMnemonic(mnemonic)
			? new Integer((int) mnemonic) 
			: null;
		action.putValue(STRINGS[2], STRINGS[0] + path);
		action.putValue(STRINGS[1], STRINGS[5]);
		action.putValue(STRINGS[3], mnemonicInteger);
		return action;
	}

	// Constants **************************************************************

	private static final String[] STRINGS = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))};

	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x7e;
		}
		return chars;
	}

	/**
	 * Decodes an encoded string constant with a repeating XOR key.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 14;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
