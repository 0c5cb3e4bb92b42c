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
import javax.swing.table.TableColumn;

/**
 * A tab that shows summary, detail and chart panels as well as a measure table.
 */
public abstract class t extends o {


    protected com.jgoodies.chart.ChartPanel h;
    protected com.jgoodies.chart.ChartPanel i_2;
    protected com.jgoodies.chart.ChartPanel j;
    protected com.jgoodies.ui.table.GridlessTable k;
    protected com.jgoodies.e.a.a.g l;

    private static final String[] z = {
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")) };


    // Abstract Superclass methods **********************************************

    public abstract com.jgoodies.chart.ChartComponent D();
    public abstract com.jgoodies.chart.ChartComponent E();
    public abstract com.jgoodies.chart.ChartComponent F();
    public abstract com.jgoodies.chart.ChartPanel a(com.jgoodies.chart.ChartComponent model);


    // Building *****************************************************************

    @Override
    protected void b(JTable pTable) {
        super.b(pTable);
        pTable.addMouseListener(M());
        pTable.addMouseMotionListener(L());
    }


    // Creating various elements *************************************************

    /**
     * Builds and answers the chart panel.
     *
     * @return the built chart panel
     */
    private JComponent G() {
        j = a(D());
        j.installMotionListener();
        j.addChangeListener(N());
        return j;
    }


    // Table building ***********************************************************

    @Override
    protected com.jgoodies.f.h.c a() {
        com.jgoodies.ui.table.GridlessTable measureTable = new com.jgoodies.ui.table.GridlessTable();
        k = measureTable;
        JComponent tableComponent = a(measureTable);
        com.jgoodies.f.h.c viewPanelManager = new com.jgoodies.f.h.c();
        viewPanelManager.add(J(),    com.jgoodies.e.a.e.f.a.name());
        viewPanelManager.add(K(),     com.jgoodies.e.a.e.f.b.name());
        viewPanelManager.add(G(),      com.jgoodies.e.a.e.f.c.name());
        viewPanelManager.add(tableComponent,          com.jgoodies.e.a.e.f.d.name());
        return viewPanelManager;
    }

    private JToolBar H() {
        com.jgoodies.f.c.d builder = new com.jgoodies.f.c.d();
        builder.e().setBorder(com.jgoodies.d.b.a_2.a);
        builder.a(h());
        builder.a(i());
        builder.a(l());
        builder.a(j());
        return builder.e();
    }


    @Override
    protected JComponent b() {
        com.jgoodies.d.a.b action = (com.jgoodies.d.a.b) com.jgoodies.f.a.b.a(z[0]);
        JCheckBox checkBox = new JCheckBox(action);
        checkBox.setModel(action.a());
        checkBox.setFocusPainted(false);
        checkBox.setToolTipText(null);
        com.jgoodies.d.c.h layout = new com.jgoodies.d.c.h(
            z[2],
            z[1]);
        com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout);
        builder.a(H(),  new com.jgoodies.d.c.b(1, 1));
        builder.a(checkBox, new com.jgoodies.d.c.b(3, 1));
        return builder.n();
    }


    // Getting a table cell renderer
    private TableCellRenderer I() {
        return new w(this);
    }

    /**
     * Builds and answers the summary panel.
     *
     * @return the built summary panel
     */
    private JComponent J() {
        h = a(E());
        h.installMotionListener();
        h.addChangeListener(N());
        h.setMinimumSize(new Dimension(150, 100));
        return h;
    }


    /**
     * Builds and answers the detail panel.
     *
     * @return the built detail panel
     */
    private JComponent K() {
        i_2 = a(F());
        i_2.installMotionListener();
        i_2.addChangeListener(N());
        i_2.setMinimumSize(new Dimension(150, 100));
        return i_2;
    }


    protected JComponent a(com.jgoodies.uifextras.g.t gridlessTable) {
        gridlessTable.a(new int[] {});
        JTable table = (JTable) gridlessTable;
        return a(table);
    }


    /**
     * Answers a mouse motion listener for the table.
     *
     * @return  the newly created <code>MouseMotionListener</code>
     */
    private MouseMotionAdapter L() {
        return new b(this);
    }


    /**
     * Creates and answers a mouse listener for the table.
     *
     * @return  the newly created <code>MouseListener</code>
     */
    private MouseAdapter M() {
        return new a_2(this);
    }


    /**
     * Creates and answers a <code>ChangeListener</code> for the chart panels.
     *
     * @return  the newly created <code>ChangeListener</code>
     */
    private ChangeListener N() {
        return new k(this);
    }


    // Simple Overriding Methods ************************************************

    @Override
    protected com.jgoodies.e.a.e.f c() {
        return com.jgoodies.e.a.e.f.a;
    }

    @Override
    protected String a(com.jgoodies.e.a.e.f mode, boolean longName) {
        final com.jgoodies.e.a.b.l formatter = r();
        final String measure =
              mode == com.jgoodies.e.a.e.f.d
            ? z[3]
            : A().getMeasure().a() + z[4];
        final String name = longName ? formatter.a() : formatter.b();
        return measure + name;
    }


    // ****************************************************************

    @Override
    protected com.jgoodies.uifextras.f.b d() {
        com.jgoodies.uifextras.f.b bPrinter;
        if (v())
            bPrinter = new com.jgoodies.uifextras.f.b(h, false);
        else if (u())
            bPrinter = new com.jgoodies.uifextras.f.b(j, false);
        else if (w())
            bPrinter = new com.jgoodies.uifextras.f.b(i_2, false);
        else
            bPrinter = com.jgoodies.uifextras.f.b.a(k);
        return bPrinter;
    }


    @Override
    protected String e() {
        /*
         * - Make sure all measures and the export measure are computed
         * - Get all columns
         * - Replace the first column with the export measure
         * - Define the table model to contain the matrix with that measure first
         * - Build the table text
         * - Get all columns and reset the default order
         * - Set the table model to make that update the table. */

        boolean flag = o.g_2;
        A().ensureAllMeasuresAreComputed();
        A().ensureMeasureIsComputed(A().getExportMeasure());

        List allMeasures = new ArrayList(A().getAllMeasures());
        allMeasures.remove(0);
        allMeasures.add(0, A().getExportMeasure());
        l.a(r().a(allMeasures,
                                          A().getMeasure(),
                                          A().presentationSettings().getSortMode(),
                                          A().presentationSettings().getShowFiles()));
        StringBuilder sb = com.jgoodies.uifextras.g.i.a(k.getModel());
        sb.insert(0, a(com.jgoodies.e.a.e.f.d, true));

        l.a(r().a(A().getAllMeasures(),
                                          A().getMeasure(),
                                          A().presentationSettings().getSortMode(),
                                          A().presentationSettings().getShowFiles()));
        String text = sb.toString();
        if (com.jgoodies.b.b.i.c_2 != 0) {
            o.g_2 = !flag;
        }
        return text;
    }


    public void O() {
        h.setTooltipsEnabled(true);
        j.setTooltipsEnabled(true);
        i_2.setTooltipsEnabled(true);

        com.jgoodies.e.a.b.m rootNode = A().getRoot();
        k.a(rootNode.a(A().getAllMeasures()));
        l = new com.jgoodies.e.a.a.g(rootNode.b(A().getAllMeasures()));
        k.setModel(l);
        TableColumn firstColumn = k.getColumnModel().getColumn(0);
        firstColumn.setCellRenderer(I());
    }

    @Override
    protected void x() {
        super.x();
        A().presentationSettings().addPropertyChangeListener(
                new l(this, null));
    }

    public void P() {
        h.clearSelection();
        i_2.clearSelection();
        j.clearSelection();
        l.a(new ArrayList());
    }

    @Override
    protected boolean y() {
        return false;
    }

    @Override
    protected void a(com.jgoodies.e.a.e.f newViewMode) {
        boolean flag = o.g_2;
        super.a(newViewMode);
        if (v()) {
            h.setItems(C().c());
            if (!flag) return;
        }
        if (u()) {
            j.setItems(C().c());
            if (!flag) return;
        }
        if (w()) {
            i_2.setItems(C().d());
            if (!flag) return;
        }
        A().ensureAllMeasuresAreComputed();
        l.a(r().a(A().getAllMeasures(),
                                          A().getMeasure(),
                                          A().presentationSettings().getSortMode(),
                                          A().presentationSettings().getShowFiles()));
    }


// Native string helper *****************************************************

    private static char[] z(String source) {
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
