/*
 * Assembles the menu returned by a() from actions fetched through com.jgoodies.f.a.b.a with keys
 * from the strings table, plus a history submenu that updateHistoryMenu fills from
 * j().getAllHistoryPaths(). The submenu is kept in a field so that b() can refill it later; a()
 * must run first, because updateHistoryMenu dereferences that field. f() takes the menu from the
 * superclass's f() and appends further looked-up entries. The strings table is built once at class
 * load by stringToChars and charsToString.
 */
package com.jgoodies.jdiskreport.ui;

import com.jgoodies.e.b.l;
import com.jgoodies.f.c.b;
import com.jgoodies.jdiskreport.scan.FileActionFactory;

import java.io.File;
import java.util.Iterator;

import javax.swing.JMenu;

/**
 * Builds the <strong>File</strong> menu and extends the inherited menu.
 */
final class FileMenu extends l {
    
    /**
     * Lookup keys used by index in a() and f(), not in order. Each entry passes through
     * stringToChars and then charsToString during static initialisation, so every entry is an
     * interned String.
     */
    private static final String[] strings = new String[] {charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")) };

    /**
     * Created in a() and reused by updateHistoryMenu. It stays null until a() has run, so calling
     * b() before a() would throw a NullPointerException.
     */
    private JMenu historyMenu;
    
    
    // Building *********************************************************

    @Override
    protected JMenu a() {
        b builder = new b(strings[2], 'F');
        builder.a(com.jgoodies.f.a.b.a(strings[6]));

        // Kept in the field so b() can refill just this submenu without rebuilding the whole menu.
        historyMenu = new b(strings[8], 'c').c();
        historyMenu.putClientProperty(strings[10], Boolean.TRUE);
        // Filled before it is added, so the submenu already has its entries and enabled state when
        // the menu is first shown.
        updateHistoryMenu();
        builder.a(historyMenu);
        
        builder.a(com.jgoodies.f.a.b.a(strings[0]));
        builder.d();
        builder.a(com.jgoodies.f.a.b.a(strings[9]));
        builder.a(com.jgoodies.f.a.b.a(strings[1]));
        builder.d();
        builder.a(com.jgoodies.f.a.b.a(strings[4]));
        builder.a(com.jgoodies.f.a.b.a(strings[3]));
        // The strings[5] entry, with the builder.d() call before it, is added only when
        // com.jgoodies.f.g.b.b() returns false; the strings[7] entry depends on c() in the same
        // way.
        if (!com.jgoodies.f.g.b.b()) {
            builder.d();
            builder.a(com.jgoodies.f.a.b.a(strings[5]));
        }
        if (!com.jgoodies.f.g.b.c()) {
            builder.d();
            builder.a(com.jgoodies.f.a.b.a(strings[7]));
        }
        return builder.c();
    }
    
    @Override
    public void b() {
    	updateHistoryMenu();
    }
    
    /** Refills the history menu with one numbered entry per history path. */
    private void updateHistoryMenu() {
        boolean singleItemMode = MainFrame.singleItemMode;
        // Clears the previous entries so that repeated refills do not pile up duplicates.
        historyMenu.removeAll();
        Iterator historyPaths = j().getAllHistoryPaths().iterator();
        // With no history paths the submenu is disabled and left empty.
        historyMenu.setEnabled(historyPaths.hasNext());
        // Mnemonics are char increments: the third path gets '3', and a tenth path would get ':',
        // the character after '9'.
        char mnemonic = '1';
        while (historyPaths.hasNext()) {
            File path = (File)historyPaths.next();
            historyMenu.add(FileActionFactory.createAction(path, mnemonic++));
            // Only one item in single-item mode.
            if (singleItemMode) {
                break;
            }
        }
    }
    
    @Override
    protected JMenu f() {
        // Wraps the superclass's menu so the entries below are appended after the inherited ones.
        b builder = new b(super.f());
        builder.d();
        // The casts select which overload of builder.a receives these three entries; strings[12]
        // is passed without a cast.
        builder.a((com.jgoodies.d.a.b) com.jgoodies.f.a.b.a(strings[11]));
        builder.a((com.jgoodies.d.a.b) com.jgoodies.f.a.b.a(strings[13]));
        builder.d();
        builder.a((com.jgoodies.d.a.b) com.jgoodies.f.a.b.a(strings[14]));
        builder.d();
        builder.a(com.jgoodies.f.a.b.a(strings[12]));
        return builder.c();
    }

    @Override
    public void c() {}

    /**
     * Returns pString's characters. Only a one-character input has that character XORed with 33;
     * empty and longer inputs come back unchanged.
     */
    private static char[] stringToChars(String pString) {
		    char aeuChars[] = pString.toCharArray();
		    if (aeuChars.length == 1)
		      aeuChars[0] ^= 33;
		    return aeuChars;
		  }
		
		  /**
		   * XORs each character in place with a key picked by index modulo 5 (93, 27, 46, 113, 33
		   * for remainders 0 to 4), so index 6 uses 27. It then interns the result. The passed
		   * array itself is overwritten.
		   */
		  private static String charsToString(char pChars[]) {
		    char aeuData[] = pChars;
		    int i = (int)aeuData.length;
		    for(int eocChar = 0; eocChar < i; eocChar++) {
          int eocCount = eocChar % 5;
          int eocKey;
          if(eocCount == 0)
            eocKey = 93;
          else
          if(eocCount == 1)
            eocKey = 27;
          else
          if(eocCount == 2)
            eocKey = 46;
          else
          if(eocCount == 3)
            eocKey = 113;
          else
            eocKey = 33;
		      aeuData[eocChar] = (char)(aeuData[eocChar] ^ eocKey);
		    }
		    return (new String(aeuData)).intern();
		  }
		
}
