/*
 * Holds the report tabs in a tabbed pane whose selection is driven by a string key kept in
 * keyHolder. The selection model maps the key list to tabs, and currentTab turns the key back into
 * a tab. Model selection changes and chart-setting changes reach SelectionHandler; key changes
 * reach SelectedKeyHandler. Printing, text export and titles are delegated to the current tab, and
 * updateTables resets every tab at once. The extension tab is added, listed and refreshed only
 * when hasExtensionTab() is true.
 */
package com.jgoodies.e.b.d;

import com.jgoodies.application.Application;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;

public abstract class ReportTabs extends JTabbedPane {
    private static final com.jgoodies.application.ResourceMap resources;

    /**
     * Starts with z[1], the key that addTabs gives the measure tab.
     */
    private final com.jgoodies.b.e.q keyHolder = new com.jgoodies.b.e.q(ReportTabs.z[1]);

    private MeasureTab measureTab;
    private FileListsTab fileListsTab;
    private StatisticsTab sizeTab;
    private StatisticsTab ageTab;
    private StatisticsTab extensionTab;


    private static final String[] z = {
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")) };

    static {
        resources = Application.getResourceMap(ReportTabs.class);
    }


    // Instance Creation/Building **********************************************

    public ReportTabs() {
        // Listeners go on the model before any tab exists. build then adds the tabs before
        // installing the selection model, so the key list matches tabs that are already present.
        installListeners();
        build();
    }

    private void build() {
        addTabs();
        setModel(createSelectionModel());
        installKeyListener();
        putClientProperty(z[0], Boolean.TRUE);
        if (!com.jgoodies.f.j.f.c()) {
        }
    }

    protected void addTabs() {
        add(measureTab = createMeasureTab(), z[1]);
        add(fileListsTab = createFileListsTab(), z[6]);
        add(sizeTab = new SizeStatisticsTab(), z[5]);
        add(ageTab = new AgeStatisticsTab(), z[9]);
        if (hasExtensionTab())
            add(extensionTab = new ExtensionStatisticsTab(), z[8]);
    }

    protected abstract MeasureTab createMeasureTab();

    protected abstract FileListsTab createFileListsTab();

    protected abstract boolean hasExtraTabKey();

    protected abstract boolean hasExtensionTab();

    // Operations **************************************************************

    public String currentTitle() {
        return currentTab().shortTitle();
    }

    protected ReportTab currentTab() {
        String selectedKey = selectedKey();
        if (z[1].equals(selectedKey)) {
            return measureTab;
        }
        if (z[6].equals(selectedKey)) {
            return fileListsTab;
        }
        if (z[5].equals(selectedKey)) {
            return sizeTab;
        }
        if (z[9].equals(selectedKey)) {
            return ageTab;
        }
        if (z[8].equals(selectedKey)) {
            return extensionTab;
        }
        // Thrown for a key that none of the branches above matches.
        throw new IllegalStateException(z[10] + selectedKey + z[7]);
    }

    // Accessors ***************************************************************

    public String selectedKey() {
        return keyHolder.getString();
    }

    public String currentTabText() {
        return currentTab().asText();
    }
    
    /**
     * Keys are listed in the order addTabs adds tabs, and the extension key appears only when that
     * tab is added, so key i stays with tab i. The extra key z[11] is appended last.
     */
    private SingleSelectionModel createSelectionModel() {
        ArrayList keys = new ArrayList();
        keys.add(z[1]);
        keys.add(z[6]);
        keys.add(z[5]);
        keys.add(z[9]);
        if (hasExtensionTab())
            keys.add(z[8]);
        if (hasExtraTabKey())
            keys.add(z[11]);
        return new com.jgoodies.e.a.a.d(keyHolder, keys.toArray());
    }
    
    // ***********************************************************************

    public void loadRoot() {
        measureTab.loadRoot();
    }

    // Printing ***********************************************

	public void printCurrentTab() {
        com.jgoodies.uifextras.f.b printer = currentTab().createPrinter();
        // The printer gets the long title, a text built from z[3] and a resource, and the short
        // title, all before d() runs.
        printer.a(currentTab().title(true));
        printer.b(z[3] + resources.getString(z[4]));
        printer.c(currentTab().title(false));
        printer.d();
	}



    // Listener Installs ***********************************************

    protected void installListeners() {
        model().addPropertyChangeListener(
                z[2],
                new SelectionHandler(this));
        // Both sources use the same handler type but get separate instances; the chart-settings
        // listener hears every property.
        chartSettings().addPropertyChangeListener(
                    new SelectionHandler(this));
    }

    private void installKeyListener() {
        keyHolder.addValueChangeListener(new SelectedKeyHandler(this));
    }

    // Table Updates **************************************************

    public void updateTables() {
        // The measure and file tables are emptied and the statistics tabs rebuilt. The extension
        // tab is skipped when it was never created, since its field stays null.
        measureTab.clearSelection();
        fileListsTab.clearTables();
        sizeTab.showStatistics();
        ageTab.showStatistics();
        if (hasExtensionTab())
            extensionTab.showStatistics();
    }



    public void showSelection() {
        String tabKey = model().getSelection().tabKey();
        // The key is set only when it changes, and setting it notifies SelectedKeyHandler; the
        // current view is refreshed either way.
        if (!tabKey.equals(selectedKey())) {
            keyHolder.setValue(tabKey);
        }
        currentTab().updateView();
    }

    // Accessing related objects and services *****************************************************

    protected com.jgoodies.e.b.n mainFrame() {
        // The option pane's root frame must be an instance of n, or the cast fails.
        return (com.jgoodies.e.b.n) JOptionPane.getRootFrame();
    }

    protected com.jgoodies.e.a.ReportModel model() {
        return mainFrame().F();
    }

    private com.jgoodies.jdiskreport.settings.ChartSettings chartSettings() {
        return model().chartSettings();
    }

    /**
     * Same scheme as the other z helpers, with its own characters.
     */
    private static char[] z(String source) {
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= 'x';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "h/\017Px".charAt(i % 5);
        return new String(chars).intern();
    }
}
