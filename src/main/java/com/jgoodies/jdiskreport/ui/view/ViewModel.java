package com.jgoodies.jdiskreport.ui.view;

import com.jgoodies.chart.ChartComponent;
import com.jgoodies.chart.ChartPanel;
import com.jgoodies.chart.PieChart;
import com.jgoodies.e.b.d.t;
import com.jgoodies.e.b.d.u;
import com.jgoodies.e.b.d.v;

/**
 * The tabs that show a report: the folders with their sizes and counts as
 * pie charts and a table, the largest, oldest and newest files, and the
 * size, age and extension statistics.
 */
public final class ViewModel extends v {

    @Override
    protected t c() {
        return new t() {
            @Override
            public ChartComponent D() {
                return pie();
            }

            @Override
            public ChartComponent E() {
                return pie();
            }

            @Override
            public ChartComponent F() {
                return pie();
            }

            @Override
            public ChartPanel a(ChartComponent chart) {
                return new ChartPanel(chart);
            }

            /** Answers a pie chart whose values are formatted in the measure. */
            private ChartComponent pie() {
                return new PieChart() {
                    @Override
                    public String formatValue(long value) {
                        return A().getMeasure().b(value);
                    }
                };
            }
        };
    }

    @Override
    protected u d() {
        return new u() {
            /** Answers the name of the files, blank as the hidden names of the tabs are now. */
            @Override
            protected String D() {
                return "";
            }
        };
    }

    @Override
    protected boolean e() {
        return false;
    }

    @Override
    protected boolean f() {
        return true;
    }

}
