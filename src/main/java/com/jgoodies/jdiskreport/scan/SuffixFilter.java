package com.jgoodies.jdiskreport.scan;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Tests if a specified file should be included against the specified
 * suffix; only files that end with the suffix are included.
 */
class SuffixFilter implements FilenameFilter {

	final ReportController owner;

	private static final String SUFFIX = decode(toChars(""));

	SuffixFilter(ReportController owner) {
		this.owner = owner;
	}

	public boolean accept(File dir, String name) {
		return name.endsWith(SUFFIX);
	}

	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x3c;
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
					key = 63;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
