/*
 * Lays out the start page as one column of five stacked rows: header, separator, history panel,
 * gradient filler and footer. Each row is built by its own create method and placed by a(). The
 * history panel holds a label, a list of actions from getRecentActions, and the banner panel,
 * which createHistoryPanel stores in the inherited banner field before a() calls banner.e().
 * getRecentActions reads history paths from the ScanModel returned by the root frame's F() and
 * places the valid ones between two fixed actions. MainFrame.singleItemMode limits both the
 * history loop and the list.
 */
package com.jgoodies.jdiskreport.ui;

import com.jgoodies.a.a.p;
import com.jgoodies.d.b.a_2;
import com.jgoodies.d.c.b;
import com.jgoodies.d.c.h;
import com.jgoodies.ui.progress.BannerPage;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.jdiskreport.scan.FileActionFactory;
import com.jgoodies.jdiskreport.scan.ScanModel;
import com.jgoodies.uifextras.g.j;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The start page shown by the main frame.
 */
final class StartPage extends BannerPage {

  /**
   * Supplies the header label texts, looked up with keys taken from strings.
   */
  private static final ResourceMap resources = Application.getResourceMap(StartPage.class);

  /**
   * Keys for layouts, resources, borders and actions, used by index. Each entry passes through
   * stringToChars and then charsToString during static initialisation.
   */
  private static final String[] strings = new String[] {charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")) };


  @Override
  public void a() {
    h layout = new h(strings[3], strings[4]);
    layout.b(new int[][] {{1, 5}});
    com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout, this);

    b cc = new b();
    // x stays 1 while y grows by one per component, so the five parts fill rows 1 to 5 of the
    // single column.
    int x = 1;
    int y = 1;
    builder.a(createHeaderPanel(), cc.a(x, y));

    y += 1;
    builder.a(createSeparator(), cc.a(x, y));

    y += 1;
    builder.a(createHistoryPanel(), cc.a(x, y));

    y += 1;
    builder.a(createGradientFiller(), cc.a(x, y));

    y += 1;
    builder.a(createFooterPanel(), cc.a(x, y));

    // These calls follow all five additions. banner is non-null here only because
    // createHistoryPanel assigned it while the third row was being built.
    layoutPage();
    repaintPage();
    banner.e();
  }


  // Header Panel Creation **************************************************

  private JPanel createHeaderPanel() {
    JLabel titleLabel = new JLabel(resources.getString(strings[15]));
    JLabel subLabel = new JLabel(resources.getString(strings[12]));
    h layout = new h(strings[13], strings[2]);

    com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout);
    builder.a(Color.WHITE);
    builder.a(a_2.a(strings[14]));
    b cc = new b();
    int x = 1;
    builder.a(titleLabel, cc.a(x, 1));
    // subLabel goes into column 3, leaving column 2 between the two labels.
    x += 2; // third column
    builder.a(subLabel, cc.a(x, 1));
    return builder.n();
  }

  private Component createSeparator() {
    return new com.jgoodies.uifextras.g.n(
        0,
        Color.GRAY,
        Color.BLACK,
        Color.GRAY,
        0.3f);
  }


  // History Panel Creation *************************************************

  private JComponent createHistoryPanel() {
    JLabel historyLabel = j.a(strings[8], 6, com.jgoodies.uifextras.e.b.a, true);
    // Assigns the inherited banner field as a side effect; a() relies on this before calling
    // banner.e().
    banner = createBannerPanel();

    h layout = new h(strings[9], strings[5]);
    com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout);
    builder.a(false);
    builder.a(a_2.a(strings[7]));
    b cc = new b();
    int x = 1;
    int y = 1;
    builder.a(historyLabel, cc.a(x, y, 2));

    y += 1; // second row
    // The list and the banner go in column 2, while the label starts at column 1 and carries an
    // extra argument of 2.
    x += 1; // second column
    builder.a(createRecentList(), cc.a(x, y));

    // y jumps by 2, so the banner lands in row 4 and row 3 stays between the list and the banner.
    y += 2; // fourth row
    builder.a(banner, cc.a(x, y, strings[6]));
    return builder.n();
  }

  private Component createGradientFiller() {
    return com.jgoodies.uifextras.g.n.a(Color.GRAY, Color.DARK_GRAY);
  }


  // Footer Panel Creation **************************************************

  private Component createFooterPanel() {
    com.jgoodies.f.d.j footer = new com.jgoodies.f.d.j(com.jgoodies.f.a.b.a(strings[1]));
    footer.a(com.jgoodies.f.j.f.e);
    h layout = new h(strings[0], strings[2]);
    com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout);
    builder.a(Color.WHITE);
    builder.a(a_2.d);
    b cc = new b();
    // The footer is the only component, placed at column 2, row 1.
    builder.a(footer, cc.a(2, 1));
    return builder.n();
  }

  @Override
  public void paintComponent(Graphics g) {
    // super.paintComponent is not called, so all background painting comes from this one call.
    com.jgoodies.uifextras.e.c.a(g, this, getWidth(), getHeight(), false);
  }

  private p createBannerPanel() {
    p panel = new p(mainFrame.p(), true);
    // The same 270 by 50 size serves as both minimum and preferred size.
    Dimension preferredSize = new Dimension(270, 50);
    panel.setMinimumSize(preferredSize);
    panel.setPreferredSize(preferredSize);
    panel.setOpaque(false);
    return panel;
  }


  // History List Creation **************************************************

  /**
   * Creates the list that holds the actions of {@link #getRecentActions()}.
   */
  private com.jgoodies.uifextras.e.b createRecentList() {
      boolean singleItemMode = MainFrame.singleItemMode;
    com.jgoodies.uifextras.e.b recentList = new com.jgoodies.uifextras.e.b(null, true);
    recentList.a(false);
    // Adds actions in order. In single-item mode the loop breaks after the first one, which is
    // always the fixed strings[11] action, so no history action reaches the list.
    for (Iterator i = getRecentActions().iterator(); i.hasNext();) {
        recentList.a((Action) i.next());
        // Only one item in single-item mode.
        if (singleItemMode) {
            break;
        }
    }
    return recentList;
  }

  @Override
  public void c() {}
  @Override
  public void b() {}

  /**
   * Answers a list of actions for the valid history paths.
   */
  private List getRecentActions() {
      boolean singleItemMode = MainFrame.singleItemMode;
      // Casts the root frame to MainFrame and its F() result to ScanModel; any other type here
      // throws ClassCastException.
      ScanModel model = (ScanModel)((MainFrame)JOptionPane.getRootFrame()).F();
      List actions = new LinkedList();
      // The fixed strings[11] action comes first and strings[10] last, so the list holds at least
      // two actions even when there is no history.
      actions.add(com.jgoodies.f.a.b.a(strings[11]));
      Iterator it = model.getAllHistoryPaths().iterator();
      while (it.hasNext()) {
          File file = (File)it.next();
          // Paths that isValidPath rejects are skipped. In single-item mode the loop still stops
          // after the first path, so an invalid first path yields no history action.
          if (model.isValidPath(file.getAbsolutePath())) {
            actions.add(FileActionFactory.createAction(file));
          }
          // Only one item in single-item mode.
          if (singleItemMode) {
              break;
          }
      }
      actions.add(com.jgoodies.f.a.b.a(strings[10]));
      return actions;
  }


  /**
   * Only a one-character input is changed, XORed with 41; empty and longer inputs come back
   * unchanged.
   */
  private static char[] stringToChars(String pString) {
	    char aeuChars[] = pString.toCharArray();
	    if (aeuChars.length == 1)
	      aeuChars[0] ^= 41;
	    return aeuChars;
	  }
	
	  /**
	   * Keys cycle by index modulo 5 through 11, 37, 89, 49, 41, so index 7 uses 89. The array is
	   * changed in place, and the result is interned.
	   */
	  private static String charsToString(char pChars[]) {
	    char aeuData[] = pChars;
	    int i = (int)aeuData.length;
	    for(int eocChar = 0; eocChar < i; eocChar++) {
        int eocCount = eocChar % 5;
        int eocKey;
        if(eocCount == 0)
          eocKey = 11;
        else
        if(eocCount == 1)
          eocKey = 37;
        else
        if(eocCount == 2)
          eocKey = 89;
        else
        if(eocCount == 3)
          eocKey = 49;
        else
          eocKey = 41;
	      aeuData[eocChar] = (char)(aeuData[eocChar] ^ eocKey);
	    }
	    return (new String(aeuData)).intern();
	  }
}
