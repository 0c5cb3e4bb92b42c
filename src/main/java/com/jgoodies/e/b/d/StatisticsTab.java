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
public abstract class StatisticsTab extends ReportTab {

    private ChartPanel chartPanel;
    private GridlessTable table;

    /** Answers the statistics shown. */
    protected abstract com.jgoodies.e.a.b.a_2 shownStatistics();

    /** Answers the name of the statistics, blank as the hidden names of the tabs are now. */
    protected String statisticsName() {
        return "";
    }

    /** Answers whether the chart shows its labels. */
    protected boolean labelsVisible() {
        return true;
    }

    /** Answers whether the chart's labels show the values. */
    protected boolean showingValues() {
        return true;
    }

    /** Answers the chart items for the given items of the rows. */
    protected List toChartItems(List items) {
        return chartItems().colored(items);
    }

    @Override
    protected com.jgoodies.f.h.c createViews() {
        chartPanel = new ChartPanel(new PieChart() {
            @Override
            public boolean getLabelsVisible() {
                return labelsVisible();
            }

            @Override
            public boolean isShowingValues() {
                return showingValues();
            }

            @Override
            public String formatValue(long value) {
                return model().getMeasure().b(value);
            }
        });
        table = new GridlessTable();
        table.a(new int[] {1, 2, 3, 4});
        com.jgoodies.f.h.c views = new com.jgoodies.f.h.c();
        views.add(chartPanel, f.a.name());
        views.add(createScrollPane(table), f.d.name());
        return views;
    }

    @Override
    protected JComponent createBar() {
        com.jgoodies.f.c.d builder = new com.jgoodies.f.c.d();
        builder.a(summaryAction());
        builder.a(tableAction());
        return builder.e();
    }

    @Override
    protected f firstViewMode() {
        return f.a;
    }

    @Override
    protected String title(f mode, boolean longName) {
        return statisticsName() + (longName ? selectedNode().a() : selectedNode().b());
    }

    @Override
    protected com.jgoodies.uifextras.f.b createPrinter() {
        return getViewMode() == f.d
                ? com.jgoodies.uifextras.f.b.a(table)
                : new com.jgoodies.uifextras.f.b(chartPanel, false);
    }

    @Override
    protected String asText() {
        updateView();
        StringBuilder sb = com.jgoodies.uifextras.g.i.a(table.getModel());
        sb.insert(0, title(getViewMode(), true));
        return sb.toString();
    }

    /** Shows the statistics of the selected node, if it has some, in the measure. */
    public void showStatistics() {
        List items = new ArrayList();
        if (statistics() == null) {
            table.f();
        } else {
            com.jgoodies.e.a.b.a_2 statistics = shownStatistics();
            com.jgoodies.e.a.b.k measure = model().getMeasure();
            statistics.a(measure);
            table.setTableModel(statistics.tableModel());
            for (com.jgoodies.e.a.b.d bucket : statistics.d) {
                long value = measure.d() ? bucket.c() : bucket.d();
                if (value > 0) {
                    items.add(new ChartItem(bucket.b(), value, null, null));
                }
            }
        }
        chartPanel.setItems(toChartItems(items));
    }

    @Override
    protected void showView(f newViewMode) {
        super.showView(newViewMode);
        showStatistics();
    }

}
