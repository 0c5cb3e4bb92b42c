package com.jgoodies.e.b.d;

import com.jgoodies.chart.ChartItem;
import com.jgoodies.chart.ChartPanel;
import com.jgoodies.chart.PieChart;
import com.jgoodies.e.a.e.f;
import com.jgoodies.ui.table.GridlessTable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A tab that shows statistics of the selected node, their rows as a pie
 * chart or as a table.
 */
public abstract class p extends o {

    private ChartPanel chart;
    private GridlessTable table;

    /** Answers the statistics shown. */
    protected abstract com.jgoodies.e.a.b.a_2 D();

    /** Answers the name of the statistics, blank as the hidden names of the tabs are now. */
    protected String E() {
        return "";
    }

    /** Answers whether the chart shows the total in its center. */
    protected boolean F() {
        return true;
    }

    /** Answers whether the chart's labels show the values. */
    protected boolean G() {
        return true;
    }

    /** Answers the chart items for the given items of the rows. */
    protected List a(List items) {
        return C().a(items);
    }

    @Override
    protected com.jgoodies.f.h.c a() {
        chart = new ChartPanel(new PieChart() {
            @Override
            public boolean getLabelsVisible() {
                return F();
            }

            @Override
            public boolean isShowingValues() {
                return G();
            }

            @Override
            public String formatValue(long value) {
                return A().getMeasure().b(value);
            }
        });
        table = new GridlessTable();
        table.a(new int[] {1, 2, 3, 4});
        com.jgoodies.f.h.c views = new com.jgoodies.f.h.c();
        views.add(chart, f.a.name());
        views.add(a(table), f.d.name());
        return views;
    }

    @Override
    protected JComponent b() {
        com.jgoodies.f.c.d builder = new com.jgoodies.f.c.d();
        builder.a(h());
        builder.a(j());
        return builder.e();
    }

    @Override
    protected f c() {
        return f.a;
    }

    @Override
    protected String a(f mode, boolean longName) {
        return E() + (longName ? r().a() : r().b());
    }

    @Override
    protected com.jgoodies.uifextras.f.b d() {
        return getViewMode() == f.d
                ? com.jgoodies.uifextras.f.b.a(table)
                : new com.jgoodies.uifextras.f.b(chart, false);
    }

    @Override
    protected String e() {
        z();
        StringBuilder sb = com.jgoodies.uifextras.g.i.a(table.getModel());
        sb.insert(0, a(getViewMode(), true));
        return sb.toString();
    }

    /** Shows the statistics of the selected node, if it has some, in the measure. */
    public void M() {
        List items = new ArrayList();
        if (s() == null) {
            table.f();
        } else {
            com.jgoodies.e.a.b.a_2 statistics = D();
            com.jgoodies.e.a.b.k measure = A().getMeasure();
            statistics.a(measure);
            table.setTableModel(statistics.tableModel());
            for (com.jgoodies.e.a.b.d bucket : statistics.d) {
                long value = measure.d() ? bucket.c() : bucket.d();
                if (value > 0) {
                    items.add(new ChartItem(bucket.b(), value, null, null));
                }
            }
        }
        chart.setItems(a(items));
    }

    @Override
    protected void a(f newViewMode) {
        super.a(newViewMode);
        M();
    }

}
