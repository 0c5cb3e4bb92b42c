/*
 * Stand-in for an outside library's pie chart component, built on the
 * program's own PieChart: shows the items of a chart model, formats their
 * values with the given format, and draws its title at the top.
 * Called members only.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ChartModel;
import com.jgoodies.chart.PieChart;

import java.awt.Graphics2D;
import java.text.Format;

public class w<T> extends PieChart {

    private Format format;
    private String title;
    private boolean labelsVisible = true;
    private boolean showingValues = true;

    public w(Format format, String title) {
        this.format = format;
        this.title = title;
    }

    /** Sets whether the total is shown in the center. */
    public void a(boolean visible) {
        labelsVisible = visible;
        repaint();
    }

    /** Sets whether the slice labels show the values. */
    public void b(boolean showing) {
        showingValues = showing;
        setItems(items);
    }

    public void a(ChartModel<T> model) {
        model.addChangeListener(e -> setItems(model.getItems()));
        setItems(model.getItems());
    }

    public void a(Format newFormat) {
        format = newFormat;
        setItems(items);
    }

    public void a(String newTitle) {
        title = newTitle;
        repaint();
    }

    @Override
    public boolean getLabelsVisible() {
        return labelsVisible;
    }

    @Override
    public boolean isShowingValues() {
        return showingValues;
    }

    @Override
    public String formatValue(long value) {
        return format.format(value);
    }

    @Override
    protected void paintChart(Graphics2D g) {
        super.paintChart(g);
        if (title != null) {
            g.drawString(title, 4, g.getFontMetrics().getAscent());
        }
    }

}
