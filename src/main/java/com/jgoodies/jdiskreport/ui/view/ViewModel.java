package com.jgoodies.jdiskreport.ui.view;

import com.jgoodies.chart.ChartComponent;
import com.jgoodies.chart.ChartPanel;
import com.jgoodies.chart.PieChart;
import com.jgoodies.e.b.d.MeasureTab;
import com.jgoodies.e.b.d.FileListsTab;
import com.jgoodies.e.b.d.ReportTabs;

/**
 * The tabs that show a report: the folders with their sizes and counts as
 * pie charts and a table, the largest, oldest and newest files, and the
 * size, age and extension statistics.
 */
public final class ViewModel extends ReportTabs {

    @Override
    protected MeasureTab createMeasureTab() {
        return new MeasureTab() {
            @Override
            public ChartComponent createChart() {
                return pie();
            }

            @Override
            public ChartComponent createSummaryChart() {
                return pie();
            }

            @Override
            public ChartComponent createDetailChart() {
                return pie();
            }

            @Override
            public ChartPanel createChartPanel(ChartComponent chart) {
                return new ChartPanel(chart);
            }

            /** Answers a pie chart whose values are formatted in the measure. */
            private ChartComponent pie() {
                return new PieChart() {
                    @Override
                    public String formatValue(long value) {
                        return model().getMeasure().b(value);
                    }
                };
            }
        };
    }

    @Override
    protected FileListsTab createFileListsTab() {
        return new FileListsTab() {
            /** Answers the name of the files, blank as the hidden names of the tabs are now. */
            @Override
            protected String filesName() {
                return "";
            }
        };
    }

    @Override
    protected boolean hasExtraTabKey() {
        return false;
    }

    @Override
    protected boolean hasExtensionTab() {
        return true;
    }

}
