package com.jgoodies.e.b.d;

import com.jgoodies.chart.AggregatingChartModel;
import com.jgoodies.chart.ChartItem;
import com.jgoodies.chart.ChartModel;
import com.jgoodies.chart.ColoringChartModel;
import com.jgoodies.e.a.b.k;
import com.jgoodies.e.a.e.f;
import com.jgoodies.jdiskreport.settings.ChartSettings;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The base of the report tabs: a bar above the views of the tab, one per
 * view mode, of which the current one is shown. The views show the
 * selected node of the model; a tab brings its current view up to date
 * when it is shown.
 */
public abstract class ReportTab extends JPanel {

    /** An opaque flag; stays false. */
    static boolean g_2;

    private final com.jgoodies.b.e.q viewMode = new com.jgoodies.b.e.q(null);
    private final com.jgoodies.f.h.c views;

    protected ReportTab() {
        super(new BorderLayout());
        views = createViews();
        add(createBar(), BorderLayout.NORTH);
        add(views, BorderLayout.CENTER);
        viewMode.setValue(firstViewMode());
        views.a(firstViewMode().name());
        installListeners();
    }

    /** Builds the views, each added under its view mode's name. */
    protected abstract com.jgoodies.f.h.c createViews();

    /** Builds the bar above the views. */
    protected abstract JComponent createBar();

    /** Answers the view mode shown first. */
    protected abstract f firstViewMode();

    /** Answers the title of the given view, long or short. */
    protected abstract String title(f mode, boolean longName);

    /** Answers a printer of the current view. */
    protected abstract com.jgoodies.uifextras.f.b createPrinter();

    /** Answers the current view as text. */
    protected abstract String asText();

    /** Configures a table of this tab. */
    protected void configureTable(JTable table) {
        table.getTableHeader().setReorderingAllowed(canMoveColumns());
    }

    /** Answers whether the columns of the tables can be moved. */
    protected boolean canMoveColumns() {
        return true;
    }

    /** Installs the listeners: the current view is brought up to date when the tab is shown. */
    protected void installListeners() {
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                updateView();
            }
        });
    }

    /** Shows the view of the given mode. */
    protected void showView(f newViewMode) {
        viewMode.setValue(newViewMode);
        views.a(newViewMode.name());
    }

    /** Brings the current view up to date. */
    protected void updateView() {
        showView(getViewMode());
    }

    public f getViewMode() {
        return (f) viewMode.getValue();
    }

    /** Answers the value model of the view mode. */
    protected com.jgoodies.a.c.c viewModeModel() {
        return viewMode;
    }

    /** Answers a listener that shows the view its button chose. */
    protected ActionListener viewListener() {
        return e -> updateView();
    }

    protected boolean isChartView() {
        return getViewMode() == f.c;
    }

    protected boolean isSummaryView() {
        return getViewMode() == f.a;
    }

    protected boolean isDetailView() {
        return getViewMode() == f.b;
    }

    /** Answers the short title of the current view. */
    protected String shortTitle() {
        return title(false);
    }

    /** Answers the title of the current view, long or short. */
    protected String title(boolean longName) {
        return title(getViewMode(), longName);
    }

    protected JComponent createScrollPane(JTable table) {
        configureTable(table);
        return new JScrollPane(table);
    }

    protected Action summaryAction() {
        return viewAction(f.a);
    }

    protected Action detailAction() {
        return viewAction(f.b);
    }

    protected Action tableAction() {
        return viewAction(f.d);
    }

    protected Action chartAction() {
        return viewAction(f.c);
    }

    /** Answers an action that shows the view of the given mode. */
    private Action viewAction(final f mode) {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showView(mode);
            }
        };
    }

    // Accessing the model ****************************************************

    protected com.jgoodies.e.a.ReportModel model() {
        return ((com.jgoodies.e.b.n) JOptionPane.getRootFrame()).F();
    }

    /** Answers the selected node. */
    protected com.jgoodies.e.a.b.l selectedNode() {
        return model().getSelectedNode();
    }

    /** Answers the statistics of the selected node, if it has some. */
    protected com.jgoodies.e.a.b.g statistics() {
        return selectedNode() == null ? null : ((com.jgoodies.e.a.b.f) selectedNode()).getStatistics();
    }

    protected ChartItems chartItems() {
        return new ChartItems();
    }

    /**
     * The chart items of the selected node's children in the measure,
     * colored as the chart settings say.
     */
    protected final class ChartItems {

        /** Answers the given items colored, the smallest merged into one. */
        public List merged(List items) {
            ChartSettings settings = model().chartSettings();
            return color(new AggregatingChartModel(source(items), settings.getElementLimit(),
                    settings.getElementThreshold(), null, null));
        }

        /** Answers the given items colored. */
        public List colored(List items) {
            return color(source(items));
        }

        /** Answers the children's items colored, the smallest merged into one. */
        public List mergedChildren() {
            return merged(children());
        }

        /** Answers the items of all children, colored. */
        public List coloredChildren() {
            return colored(children());
        }

        private List color(ChartModel model) {
            ChartSettings settings = model().chartSettings();
            return Arrays.asList(new ColoringChartModel(model, settings.getElementLimit(),
                    settings.getSaturation(), settings.getBrightness()).getItems());
        }

        private ChartModel source(List items) {
            ChartItem[] array = (ChartItem[]) items.toArray(new ChartItem[0]);
            return new ChartModel() {
                @Override
                public ChartItem[] getItems() {
                    return array;
                }
            };
        }

        private List children() {
            List items = new ArrayList();
            com.jgoodies.e.a.b.f node = (com.jgoodies.e.a.b.f) selectedNode();
            if (node == null) {
                return items;
            }
            k measure = model().getMeasure();
            for (Object each : node.c(measure, com.jgoodies.e.a.e.e.a,
                    !model().presentationSettings().getShowFiles())) {
                com.jgoodies.e.a.b.f child = (com.jgoodies.e.a.b.f) each;
                if (child != node) {
                    items.add(new ChartItem(child.toString(), child.d(measure), null,
                            child.g() ? child : null));
                }
            }
            return items;
        }

    }

}
