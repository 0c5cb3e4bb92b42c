/*
 * Supplies the main window's menus, tool bar and report tabs to the ToolBarProvider superclass:
 * createMenus returns a FileMenu, and createReportTabs returns a ViewModel. createToolBar fills a
 * tool bar with actions looked up by key in the strings table and with items taken from heading().
 * createHeadingLabel builds a label from a heading item, and that label is attached to the same
 * bar. The strings table is built once at class load by the two private helpers at the end.
 */
package com.jgoodies.jdiskreport.ui;

import com.jgoodies.ui.progress.ToolBarProvider;
import com.jgoodies.e.b.d.ReportTabs;
import com.jgoodies.e.b.l;
import com.jgoodies.f.a.b;
import com.jgoodies.f.d.i;
import com.jgoodies.f.d.n;
import com.jgoodies.jdiskreport.ui.view.ViewModel;
import com.jgoodies.looks.a_2;

import javax.swing.JToolBar;

final class MainToolBar extends ToolBarProvider {
	
    /**
     * Keys used by index in createToolBar. Each entry passes through stringToChars and then
     * charsToString during static initialisation.
     */
    private static final String[] strings = new String[] {charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")) };
	
	
	
  // Overriding ***************************************************

  @Override
  protected l createMenus() {
    return new FileMenu();
  }

  @Override
  protected JToolBar createToolBar() {
    com.jgoodies.f.c.d builder = new com.jgoodies.f.c.d(strings[2], com.jgoodies.looks.o.b);
    // Both client properties are set to the same value a_2.a before any entry is added.
    builder.e().putClientProperty(strings[10], a_2.a);
    builder.e().putClientProperty(strings[6], a_2.a);
    builder.a(2);

    // The label's a call receives builder.e(), tying it to the same bar that createToolBar finally
    // returns.
    n headingLabel = createHeadingLabel(heading());
    headingLabel.a(builder.e());

    builder.a(heading().e());
    builder.a(b.a(strings[4]));
    builder.h();
    builder.a(heading().f());
    builder.h();
    builder.a(b.a(strings[8]));
    builder.g();
    builder.a(b.a(strings[7]));
    builder.h();
    // The casts select which overload of builder.a receives these four actions; the others go
    // through the uncast overload.
    builder.a((com.jgoodies.d.a.b) b.a(strings[9]));
    builder.a((com.jgoodies.d.a.b) b.a(strings[5]));
    builder.h();
    builder.a((com.jgoodies.d.a.b) b.a(strings[0]));
    builder.a((com.jgoodies.d.a.b) b.a(strings[3]));

    builder.h();
    builder.i();
    builder.a(b.a(strings[1]));

    // builder.a(2) is called with the same argument before the first entry and after the last.
    builder.a(2);

    return builder.e();
  }

  private com.jgoodies.f.d.n createHeadingLabel(com.jgoodies.uifextras.c.a_2 item) {
    // Combines item.d(), wrapped in an i, with item.g() into the label.
    return new com.jgoodies.f.d.n(new i(item.d()), item.g());
  }

  @Override
  protected ReportTabs createReportTabs() {
    return new ViewModel();
  }
    
  /**
   * Only a one-character input is changed, XORed with 59; empty and longer inputs come back
   * unchanged.
   */
  private static char[] stringToChars(String pString) {
	    char aeuChars[] = pString.toCharArray();
	    if (aeuChars.length == 1)
	      aeuChars[0] ^= 59;
	    return aeuChars;
	  }
	
	  /**
	   * Keys cycle by index modulo 5 through 114, 43, 84, 13, 59, so index 5 wraps back to 114.
	   * The array is changed in place, and the result is interned.
	   */
	  private static String charsToString(char pChars[]) {
	    char aeuData[] = pChars;
	    int i = (int)aeuData.length;
	    for(int eocChar = 0; eocChar < i; eocChar++) {
        int eocCount = eocChar % 5;
        int eocKey;
        if(eocCount == 0)
          eocKey = 114;
        else
        if(eocCount == 1)
          eocKey = 43;
        else
        if(eocCount == 2)
          eocKey = 84;
        else
        if(eocCount == 3)
          eocKey = 13;
        else
          eocKey = 59;
	      aeuData[eocChar] = (char)(aeuData[eocChar] ^ eocKey);
	    }
	    return (new String(aeuData)).intern();
	  }
}
