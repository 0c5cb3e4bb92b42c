/*
 * Builds four views of the selected node under the current measure: summary, detail and chart
 * panels that draw chart items, plus a measure table. Choosing a chart item, or double-clicking a
 * directory row, makes that directory the model's selected node through the handler classes.
 * Changes to the presentation settings call updateView. loadRoot must run before the table is
 * refreshed or cleared, because it creates tableModel. showView fills only the view of the new
 * mode, and asText briefly rebuilds the table rows with the export measure first.
 */
package com.jgoodies.e.b.d;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

/**
 * A tab that shows summary, detail and chart panels as well as a measure table.
 */
public abstract class MeasureTab extends ReportTab {


    /**
     * The panels and measureTable are set in createViews, which is called from the ReportTab
     * constructor. Having no initializers, they keep those values.
     */
    protected com.jgoodies.chart.ChartPanel summaryPanel;
    protected com.jgoodies.chart.ChartPanel detailPanel;
    protected com.jgoodies.chart.ChartPanel chartPanel;
    protected com.jgoodies.ui.table.GridlessTable measureTable;
    /**
     * Null until loadRoot runs; showView, asText and clearSelection all call methods on it.
     */
    protected com.jgoodies.e.a.a.g tableModel;

    private static final String[] z = {
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")) };


    // Abstract Superclass methods **********************************************

    public abstract com.jgoodies.chart.ChartComponent createChart();
    public abstract com.jgoodies.chart.ChartComponent createSummaryChart();
    public abstract com.jgoodies.chart.ChartComponent createDetailChart();
    public abstract com.jgoodies.chart.ChartPanel createChartPanel(com.jgoodies.chart.ChartComponent chart);


    // Building *****************************************************************

    @Override
    protected void configureTable(JTable pTable) {
        super.configureTable(pTable);
        // configureTable is reached through createScrollPane, so only tables built with
        // createTableComponent get the hover and double-click handlers.
        pTable.addMouseListener(createMouseListener());
        pTable.addMouseMotionListener(createMotionListener());
    }


    // Creating various elements *************************************************

    /**
     * Builds and answers the chart panel.
     *
     * @return the built chart panel
     */
    private JComponent buildChartPanel() {
        // Each chart panel gets its own ChartSelectionHandler. A chosen item is cleared, and its
        // target becomes the selected node.
        chartPanel = createChartPanel(createChart());
        chartPanel.installMotionListener();
        chartPanel.addChangeListener(createChangeListener());
        return chartPanel;
    }


    // Table building ***********************************************************

    @Override
    protected com.jgoodies.f.h.c createViews() {
        measureTable = new com.jgoodies.ui.table.GridlessTable();
        JComponent tableComponent = createTableComponent(measureTable);
        com.jgoodies.f.h.c viewPanelManager = new com.jgoodies.f.h.c();
        // Each view is registered under its mode name: a is the summary, b the detail, c the chart
        // and d the table. This matches the view actions and isSummaryView, isDetailView and
        // isChartView.
        viewPanelManager.add(buildSummaryPanel(),    com.jgoodies.e.a.e.f.a.name());
        viewPanelManager.add(buildDetailPanel(),     com.jgoodies.e.a.e.f.b.name());
        viewPanelManager.add(buildChartPanel(),      com.jgoodies.e.a.e.f.c.name());
        viewPanelManager.add(tableComponent,          com.jgoodies.e.a.e.f.d.name());
        return viewPanelManager;
    }

    private JToolBar buildViewBar() {
        com.jgoodies.f.c.d builder = new com.jgoodies.f.c.d();
        builder.e().setBorder(com.jgoodies.d.b.a_2.a);
        builder.a(summaryAction());
        builder.a(detailAction());
        builder.a(chartAction());
        builder.a(tableAction());
        return builder.e();
    }


    @Override
    protected JComponent createBar() {
        com.jgoodies.d.a.b action = (com.jgoodies.d.a.b) com.jgoodies.f.a.b.a(z[0]);
        JCheckBox checkBox = new JCheckBox(action);
        // The check box uses the button model supplied by the action's a() instead of its own, and
        // the action's tooltip is dropped.
        checkBox.setModel(action.a());
        checkBox.setFocusPainted(false);
        checkBox.setToolTipText(null);
        com.jgoodies.d.c.h layout = new com.jgoodies.d.c.h(
            z[2],
            z[1]);
        com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout);
        builder.a(buildViewBar(),  new com.jgoodies.d.c.b(1, 1));
        builder.a(checkBox, new com.jgoodies.d.c.b(3, 1));
        return builder.n();
    }


    // Getting a table cell renderer
    private TableCellRenderer createCellRenderer() {
        return new NodeIconRenderer(this);
    }

    /**
     * Builds and answers the summary panel.
     *
     * @return the built summary panel
     */
    private JComponent buildSummaryPanel() {
        summaryPanel = createChartPanel(createSummaryChart());
        summaryPanel.installMotionListener();
        summaryPanel.addChangeListener(createChangeListener());
        summaryPanel.setMinimumSize(new Dimension(150, 100));
        return summaryPanel;
    }


    /**
     * Builds and answers the detail panel.
     *
     * @return the built detail panel
     */
    private JComponent buildDetailPanel() {
        detailPanel = createChartPanel(createDetailChart());
        detailPanel.installMotionListener();
        detailPanel.addChangeListener(createChangeListener());
        detailPanel.setMinimumSize(new Dimension(150, 100));
        return detailPanel;
    }


    protected JComponent createTableComponent(com.jgoodies.uifextras.g.t gridlessTable) {
        gridlessTable.a(new int[] {});
        return createScrollPane(gridlessTable);
    }


    /**
     * Answers a mouse motion listener for the table.
     *
     * @return  the newly created <code>MouseMotionListener</code>
     */
    private MouseMotionAdapter createMotionListener() {
        return new DirectoryHoverHandler(this);
    }


    /**
     * Creates and answers a mouse listener for the table.
     *
     * @return  the newly created <code>MouseListener</code>
     */
    private MouseAdapter createMouseListener() {
        return new DirectoryClickHandler(this);
    }


    /**
     * Creates and answers a <code>ChangeListener</code> for the chart panels.
     *
     * @return  the newly created <code>ChangeListener</code>
     */
    private ChangeListener createChangeListener() {
        return new ChartSelectionHandler(this);
    }


    // Simple Overriding Methods ************************************************

    @Override
    protected com.jgoodies.e.a.e.f firstViewMode() {
        return com.jgoodies.e.a.e.f.a;
    }

    @Override
    protected String title(com.jgoodies.e.a.e.f mode, boolean longName) {
        final com.jgoodies.e.a.b.l node = selectedNode();
        // The table view gets the fixed prefix z[3]; chart views start with the current measure's
        // name, followed by z[4].
        final String prefix =
              mode == com.jgoodies.e.a.e.f.d
            ? z[3]
            : model().getMeasure().a() + z[4];
        final String name = longName ? node.a() : node.b();
        return prefix + name;
    }


    // ****************************************************************

    @Override
    protected com.jgoodies.uifextras.f.b createPrinter() {
        com.jgoodies.uifextras.f.b printer;
        // Chart views print their own panel; the table view, and any mode outside a, b and c,
        // print the measure table.
        if (isSummaryView())
            printer = new com.jgoodies.uifextras.f.b(summaryPanel, false);
        else if (isChartView())
            printer = new com.jgoodies.uifextras.f.b(chartPanel, false);
        else if (isDetailView())
            printer = new com.jgoodies.uifextras.f.b(detailPanel, false);
        else
            printer = com.jgoodies.uifextras.f.b.a(measureTable);
        return printer;
    }


    @Override
    protected String asText() {
        /*
         * - Make sure all measures and the export measure are computed
         * - Get all columns
         * - Replace the first column with the export measure
         * - Define the table model to contain the matrix with that measure first
         * - Build the table text
         * - Get all columns and reset the default order
         * - Set the table model to make that update the table. */

        boolean flag = ReportTab.g_2;
        // All measures and the export measure must be computed before the node can build rows for
        // them.
        model().ensureAllMeasuresAreComputed();
        model().ensureMeasureIsComputed(model().getExportMeasure());

        // This is a copy, so the model's list is not changed. Its first measure is replaced by the
        // export measure: with measures A, B, C and export measure E, the list becomes E, B, C.
        // remove(0) needs at least one measure.
        List allMeasures = new ArrayList(model().getAllMeasures());
        allMeasures.remove(0);
        allMeasures.add(0, model().getExportMeasure());
        tableModel.a(selectedNode().a(allMeasures,
                                          model().getMeasure(),
                                          model().presentationSettings().getSortMode(),
                                          model().presentationSettings().getShowFiles()));
        // Text is read from the table while it holds the reordered rows, and the long table title
        // goes in front.
        StringBuilder sb = com.jgoodies.uifextras.g.i.a(measureTable.getModel());
        sb.insert(0, title(com.jgoodies.e.a.e.f.d, true));

        // Restores the rows for the normal measure list; without this, the visible table would
        // keep the export measure in front.
        tableModel.a(selectedNode().a(model().getAllMeasures(),
                                          model().getMeasure(),
                                          model().presentationSettings().getSortMode(),
                                          model().presentationSettings().getShowFiles()));
        String text = sb.toString();
        if (com.jgoodies.b.b.i.c_2 != 0) {
            ReportTab.g_2 = !flag;
        }
        return text;
    }


    public void loadRoot() {
        summaryPanel.setTooltipsEnabled(true);
        chartPanel.setTooltipsEnabled(true);
        detailPanel.setTooltipsEnabled(true);

        com.jgoodies.e.a.b.m rootNode = model().getRoot();
        measureTable.a(rootNode.a(model().getAllMeasures()));
        tableModel = new com.jgoodies.e.a.a.g(rootNode.b(model().getAllMeasures()));
        // When JTable creates its columns from the model, setModel rebuilds them and drops their
        // renderers, so the node renderer for column 0 is installed afterwards.
        measureTable.setModel(tableModel);
        measureTable.getColumnModel().getColumn(0).setCellRenderer(createCellRenderer());
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // Runs from the ReportTab constructor. Every change of the presentation settings, which
        // supply the sort mode and show-files flag used for rows, calls updateView.
        model().presentationSettings().addPropertyChangeListener(
                new PresentationSettingsHandler(this));
    }

    public void clearSelection() {
        summaryPanel.clearSelection();
        detailPanel.clearSelection();
        chartPanel.clearSelection();
        // An empty list leaves the table without rows until showView builds them again.
        tableModel.a(new ArrayList());
    }

    @Override
    protected boolean canMoveColumns() {
        // configureTable uses this to turn off header reordering, so the columns stay in model
        // order.
        return false;
    }

    @Override
    protected void showView(com.jgoodies.e.a.e.f newViewMode) {
        boolean flag = ReportTab.g_2;
        super.showView(newViewMode);
        // Unless g_2 is set, each chart branch returns after setting its items. The table rows are
        // therefore rebuilt only for the table mode or a mode outside a, b and c.
        if (isSummaryView()) {
            // Summary and chart views show merged items, with the smallest children combined as
            // the chart settings say; the detail view shows every child, colored.
            summaryPanel.setItems(chartItems().mergedChildren());
            if (!flag) return;
        }
        if (isChartView()) {
            chartPanel.setItems(chartItems().mergedChildren());
            if (!flag) return;
        }
        if (isDetailView()) {
            detailPanel.setItems(chartItems().coloredChildren());
            if (!flag) return;
        }
        // Rows need all measures computed; the sort mode and show-files flag come from the
        // presentation settings.
        model().ensureAllMeasuresAreComputed();
        tableModel.a(selectedNode().a(model().getAllMeasures(),
                                          model().getMeasure(),
                                          model().presentationSettings().getSortMode(),
                                          model().presentationSettings().getShowFiles()));
    }


// Native string helper *****************************************************

    private static char[] z(String source) {
        // Both helpers build the z table. A one-character string is first XORed with a fixed char.
        // Every char is then XORed with a five-char key that repeats, so index 6 uses key char 1.
        // The result is interned.
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= '[';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "/%\031J["
                    .charAt(i % 5);
        return new String(chars).intern();
    }
}
