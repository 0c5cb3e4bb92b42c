/*
 * Keeps three file tables, for the largest, oldest and newest files, one per view mode e, f and g.
 * A bar of toggle buttons bound to the tab's view-mode value model switches between them. Showing
 * a view fills only its own table, using the model from the selected node's statistics; when there
 * are none, the table keeps its old model. Printing and text export work on the table of the
 * current mode. Titles combine a per-mode prefix, the subclass's files name and the node name.
 */
package com.jgoodies.e.b.d;

import com.jgoodies.a.a.e;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * An abstract tab that shows three table views; toggle buttons
 * switch between them.
 */
public abstract class FileListsTab extends ReportTab {

    /**
     * Assigned in createViews, which runs from the ReportTab constructor. These fields have no
     * initializer, so the values set there survive the subclass's own field initialization.
     */
    protected com.jgoodies.ui.table.GridlessTable largestFilesTable;
    protected com.jgoodies.ui.table.GridlessTable oldestFilesTable;
    protected com.jgoodies.ui.table.GridlessTable newestFilesTable;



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

    protected FileListsTab() {
    }


    // Abstract superclass methods **********************************************

    protected abstract String filesName();

    // Table configuration *****************************************************

    @Override
    protected com.jgoodies.f.h.c createViews() {
        // Each table goes through createScrollPane, which applies configureTable before wrapping
        // the table.
        JComponent largestFilesComponent = createTableComponent(largestFilesTable = new com.jgoodies.ui.table.GridlessTable());
        JComponent oldestFilesComponent = createTableComponent(oldestFilesTable = new com.jgoodies.ui.table.GridlessTable());
        JComponent newestFilesComponent = createTableComponent(newestFilesTable = new com.jgoodies.ui.table.GridlessTable());
        com.jgoodies.f.h.c viewPanelManager = new com.jgoodies.f.h.c();
        // Views are registered under the mode names, which ReportTab.showView passes in to switch
        // panels.
        viewPanelManager.add(largestFilesComponent, com.jgoodies.e.a.e.f.e.name());
        viewPanelManager.add(oldestFilesComponent,  com.jgoodies.e.a.e.f.f.name());
        viewPanelManager.add(newestFilesComponent,   com.jgoodies.e.a.e.f.g.name());
        return viewPanelManager;
    }


    @Override
    protected JComponent createBar() {
        JToggleButton largestFilesButton = createViewButton(com.jgoodies.e.a.e.f.e, z[8]);
        JToggleButton oldestFilesButton  = createViewButton(com.jgoodies.e.a.e.f.f, z[11]);
        JToggleButton newestFilesButton    = createViewButton(com.jgoodies.e.a.e.f.g, z[5]);

        com.jgoodies.d.c.h layout = new com.jgoodies.d.c.h(
            z[6],
            z[10]);
        layout.a(new int[][]{{1, 2, 3 }});

        JPanel panel = new JPanel(layout);
        panel.add(largestFilesButton, z[7]);
        panel.add(oldestFilesButton, z[4]);
        panel.add(newestFilesButton, z[9]);
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        return panel;
    }

    private JToggleButton createViewButton(
            com.jgoodies.e.a.e.f viewMode, String type) {
        // The label is the mode name, and the tooltip joins the given type with filesName(). The
        // button model e ties the button to the shared view-mode value model and to its own mode.
        // The action listener runs updateView so that the chosen view gets filled.
        JToggleButton button = new JToggleButton(viewMode.name());
        button.setToolTipText(type + ' ' + filesName());
        button.setFocusPainted(false);
        button.setModel(new e(viewModeModel(), viewMode));
        button.addActionListener(viewListener());
        return button;
    }

    protected JComponent createTableComponent(com.jgoodies.uifextras.g.t gridlessTable) {
        gridlessTable.c(new int[] {});
        gridlessTable.a(new int[] {});
        gridlessTable.b(new int[] {});
        return createScrollPane(gridlessTable);
    }


    // Main flow of control *****************************************************

    private com.jgoodies.uifextras.g.t currentTable() {
        // Any mode other than e or f falls back to the newest-files table.
        return isLargestFilesView()
                ? largestFilesTable
                : isOldestFilesView()
                        ? oldestFilesTable
                        : newestFilesTable;
    }

    /**
     * Here we set the summary view to be the default.
     */
    @Override
    protected com.jgoodies.e.a.e.f firstViewMode() {
        return com.jgoodies.e.a.e.f.e;
    }


    @Override
    protected String title(com.jgoodies.e.a.e.f mode, boolean longName) {
        final com.jgoodies.e.a.b.l node = selectedNode();
        final String name = longName ? node.a() : node.b();
        // The same suffix (files name, z[3], node name) follows whichever prefix the mode selects;
        // modes other than e and f get z[2].
        final String suffix = filesName() + z[3] + name;
        if (mode == com.jgoodies.e.a.e.f.e) {
            return z[1] + suffix;
        }
        else if (mode == com.jgoodies.e.a.e.f.f)
            return z[0] + suffix;
        else
            return z[2] + suffix;
    }


    @Override
    protected com.jgoodies.uifextras.f.b createPrinter() {
        return com.jgoodies.uifextras.f.b.a(currentTable());
    }


    @Override
    protected String asText() {
        // updateView first refreshes the current table's model from the statistics, so the
        // exported rows match the selection. The long title is then put in front of the table
        // text.
        updateView();

        final StringBuilder sb = com.jgoodies.uifextras.g.i.a(currentTable().getModel());
        sb.insert(0, title(getViewMode(), true));
        return sb.toString();
    }


    private boolean isLargestFilesView() {
        return getViewMode() == com.jgoodies.e.a.e.f.e;
    }

    private boolean isNewestFilesView() {
        return getViewMode() == com.jgoodies.e.a.e.f.g;
    }

    private boolean isOldestFilesView() {
        return getViewMode() == com.jgoodies.e.a.e.f.f;
    }

    public void clearTables() {
        largestFilesTable.f();
        oldestFilesTable.f();
        newestFilesTable.f();
    }



    @Override
    protected void showView(com.jgoodies.e.a.e.f newViewMode) {
        // Unless g_2 is set, each branch returns after filling its table, so only the table of the
        // new mode gets a model. The panel switch in super.showView happens even when there are no
        // statistics.
        boolean flag = ReportTab.g_2;
        super.showView(newViewMode);
        com.jgoodies.e.a.b.g data = statistics();
        if (null == data)
            return;
        if (newViewMode == com.jgoodies.e.a.e.f.e) {
            largestFilesTable.setTableModel(data.getLargestFilesModel());
            if (!flag) return;
        }
        if (newViewMode == com.jgoodies.e.a.e.f.f) {
            oldestFilesTable.setTableModel(data.getOldestFilesModel());
            if (!flag) return;
        }
        // After super.showView, getViewMode() equals newViewMode, so this tests the same mode as
        // the branches above.
        if (isNewestFilesView())
            newestFilesTable.setTableModel(data.getNewestFilesModel());
    }


// Native string helper *****************************************************

    private static char[] z(String source) {
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= '\035';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "-#M]\035"
                    .charAt(i % 5);
        return new String(chars).intern();
    }
}
