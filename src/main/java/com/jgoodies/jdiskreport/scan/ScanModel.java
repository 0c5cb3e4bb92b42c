/*
 * Holds the state of a disk scan: the file being reported on and a list of path-prefix exclusions.
 * Setting the file also records it in the inherited history. Changing the exclusions fires a
 * property change, and they are stored in Preferences as one comma-joined string. Platform flags
 * on l choose the default exclusions and the custom command. The inherited report model gets an
 * empty placeholder root, size and count measures, and a kilobyte export measure from here.
 */
package com.jgoodies.jdiskreport.scan;

import com.jgoodies.e.a.b.k;
import com.jgoodies.e.a.b.m;
import com.jgoodies.f.j.l;
import com.jgoodies.jdiskreport.model.DiskEntry;
import com.jgoodies.jdiskreport.tree.CountFormat;
import com.jgoodies.jdiskreport.tree.DiskRootNode;
import com.jgoodies.jdiskreport.tree.KiloByteFormat;
import com.jgoodies.jdiskreport.tree.SizeFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * The model for the disk scan: the current path and the exclusions.
 */

public final class ScanModel extends com.jgoodies.e.a.ReportModel {
	
	/**
	 * Starts as an empty array; setExclusions stores the given array reference as is.
	 */
	private String[] exclusions;
	private File currentFile;
	
	public ScanModel() {
		super(SizeFormat.INSTANCE);
		exclusions = new String[0];
	}
	
	@Override
	public String getTitleName() {
		Object path = getCurrentPath();
		return path == null ? null : path.toString();
	}
	
	@Override
	public Object getCurrentPath() {
		return currentFile;
	}
	
	@Override
	protected Object toPath(String path) {
		return new File(path);
	}
	
	@Override
	public void setCurrentPath(Object currentPath) {
		// The Object overload expects a String, so any other type throws ClassCastException; both
		// overloads add the file to the history.
		setCurrentPath(new File((String) currentPath));
	}

	public void setCurrentPath(File file) {
		this.currentFile = file;
		addToHistory(file);
	}
		
    @Override
    protected m createEmptyRoot() {
        // Gives views a root with zero length and zero files before any scan has run.
        DiskEntry entry = new DiskEntry(new File(STRINGS[0]));
        entry.setLength(0L);
        entry.setFileCount(0);
        return new DiskRootNode(entry);
    }
    
    @Override
    protected List createDefaultMeasures() {
    	// The list order puts the size measure before the count measure.
    	List defaults = new ArrayList(2);
    	defaults.add(SizeFormat.INSTANCE);
    	defaults.add(CountFormat.INSTANCE);
    	return defaults;
    }
    
	@Override
	public k getExportMeasure() {
		return KiloByteFormat.INSTANCE;
	}
	
	@Override
	protected com.jgoodies.e.a.e.c createCustomCommand() {
		// Only when l.f is set does the command get real parts; otherwise all three are empty
		// strings.
		if (l.f)
			return new com.jgoodies.e.a.e.c(STRINGS[9],
					STRINGS[11],
					STRINGS[10]);
		return new com.jgoodies.e.a.e.c("", "", "");
	}


	@Override
	public boolean isValidPath(String path) {
		return new File(path).exists();
	}

	
	public String[] getExclusions() {
		return exclusions;
	}
	
	public void setExclusions(String[] newExclusions) {
		String[] oldExclusions = getExclusions();
		exclusions = newExclusions;
		firePropertyChange(STRINGS[7], oldExclusions, newExclusions);
	}

	
	/**
	 * Flags are tested in the order f, d, c: f gives no exclusions, d or c give three entries
	 * each, and any other platform gets two.
	 */
	public static String[] createDefaultExclusions() {
		if (l.f)
			return new String[0];
		if (l.d)
			return new String[]{STRINGS[5], STRINGS[1], STRINGS[3]};
		if (l.c)
			return new String[]{STRINGS[6], STRINGS[2], STRINGS[4]};
		return new String[]{STRINGS[6], STRINGS[2]};
	}
	
	
	// Persistence ************************************************************
	
	@Override
	public void restoreFrom(Preferences prefs) {
		super.restoreFrom(prefs);
		// The defaults are joined so they can act as the fallback for prefs.get when nothing is
		// stored, and they are then parsed the same way as a stored value.
		String defaultExclusions = joinExclusions(createDefaultExclusions());
		String storedExclusions = prefs.get(
			STRINGS[8],
			defaultExclusions);
		setExclusions(parseExclusions(storedExclusions));
	}
	
	
	@Override
	public void storeIn(Preferences prefs) {
		super.storeIn(prefs);
		prefs.put(STRINGS[8], joinExclusions(getExclusions()));
	}
	
	
	private String[] parseExclusions(String source) {
		// Null or blank text gives an empty array rather than one empty entry.
		return (isBlank(source))
				? new String[0]
				: source.split("", 1);
	}
	
	
	private String joinExclusions(String[] rows) {
		StringBuilder buffer = new StringBuilder();
		// A comma goes before every entry but the first, so {"/a", "/b"} becomes "/a,/b" and an
		// empty array becomes "".
		for (int i = 0; i < rows.length; i++) {
			if (i > 0) {
				buffer.append(',');
			}
			buffer.append(rows[i]);
		}
		return buffer.toString();
	}
	
	
	private boolean isBlank(String str) {
		// Text made only of whitespace also counts as blank.
		return str == null || str.trim().length() == 0;
	}	
	

	// Encoded string constants ***********************************************
	
	private static final String[] STRINGS = {decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};

	/**
	 * Only a one-character source gets an extra XOR here; longer sources pass through unchanged to
	 * decode.
	 */
	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 3;
		}
		return chars;
	}

	/**
	 * Decodes an encoded string constant with a repeating XOR key.
	 */
	private static String decode(char[] chars) {
		// Each character is XORed with a key chosen by its index mod 5, so the key cycles every
		// five characters; the result is interned.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 55;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 3;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
