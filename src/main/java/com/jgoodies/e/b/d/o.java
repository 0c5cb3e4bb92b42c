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
public abstract class o extends JPanel {

    /** An opaque flag; stays false. */
    static boolean g_2;

    private final com.jgoodies.b.e.q viewMode = new com.jgoodies.b.e.q(null);
    private final com.jgoodies.f.h.c views;

    protected o() {
        super(new BorderLayout());
        views = a();
        add(b(), BorderLayout.NORTH);
        add(views, BorderLayout.CENTER);
        viewMode.setValue(c());
        views.a(c().name());
        x();
    }

    /** Builds the views, each added under its view mode's name. */
    protected abstract com.jgoodies.f.h.c a();

    /** Builds the bar above the views. */
    protected abstract JComponent b();

    /** Answers the view mode shown first. */
    protected abstract f c();

    /** Answers the title of the given view, long or short. */
    protected abstract String a(f mode, boolean longName);

    /** Answers a printer of the current view. */
    protected abstract com.jgoodies.uifextras.f.b d();

    /** Answers the current view as text. */
    protected abstract String e();

    /** Configures a table of this tab. */
    protected void b(JTable table) {
        table.getTableHeader().setReorderingAllowed(y());
    }

    /** Answers whether the columns of the tables can be moved. */
    protected boolean y() {
        return true;
    }

    /** Installs the listeners: the current view is brought up to date when the tab is shown. */
    protected void x() {
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                z();
            }
        });
    }

    /** Shows the view of the given mode. */
    protected void a(f newViewMode) {
        viewMode.setValue(newViewMode);
        views.a(newViewMode.name());
    }

    /** Brings the current view up to date. */
    protected void z() {
        a(getViewMode());
    }

    public f getViewMode() {
        return (f) viewMode.getValue();
    }

    /** Answers the value model of the view mode. */
    protected com.jgoodies.a.c.c t() {
        return viewMode;
    }

    /** Answers a listener that shows the view its button chose. */
    protected ActionListener k() {
        return e -> z();
    }

    protected boolean u() {
        return getViewMode() == f.c;
    }

    protected boolean v() {
        return getViewMode() == f.a;
    }

    protected boolean w() {
        return getViewMode() == f.b;
    }

    /** Answers the short title of the current view. */
    protected String q() {
        return a(false);
    }

    /** Answers the title of the current view, long or short. */
    protected String a(boolean longName) {
        return a(getViewMode(), longName);
    }

    protected JComponent a(JTable table) {
        b(table);
        return new JScrollPane(table);
    }

    protected Action h() {
        return viewAction(f.a);
    }

    protected Action i() {
        return viewAction(f.b);
    }

    protected Action j() {
        return viewAction(f.d);
    }

    protected Action l() {
        return viewAction(f.c);
    }

    /** Answers an action that shows the view of the given mode. */
    private Action viewAction(final f mode) {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                a(mode);
            }
        };
    }

    // Accessing the model ****************************************************

    protected com.jgoodies.e.a.f A() {
        return ((com.jgoodies.e.b.n) JOptionPane.getRootFrame()).F();
    }

    /** Answers the selected node. */
    protected com.jgoodies.e.a.b.l r() {
        return A().getSelectedNode();
    }

    /** Answers the statistics of the selected node, if it has some. */
    protected com.jgoodies.e.a.b.g s() {
        return r() == null ? null : ((com.jgoodies.e.a.b.f) r()).getStatistics();
    }

    protected ChartItems C() {
        return new ChartItems();
    }

    /**
     * The chart items of the selected node's children in the measure,
     * colored as the chart settings say.
     */
    protected final class ChartItems {

        /** Answers the given items colored, the smallest merged into one. */
        public List b(List items) {
            ChartSettings settings = A().chartSettings();
            return color(new AggregatingChartModel(source(items), settings.getElementLimit(),
                    settings.getElementThreshold(), null, null));
        }

        /** Answers the given items colored. */
        public List a(List items) {
            return color(source(items));
        }

        /** Answers the children's items colored, the smallest merged into one. */
        public List c() {
            return b(children());
        }

        /** Answers the items of all children, colored. */
        public List d() {
            return a(children());
        }

        private List color(ChartModel model) {
            ChartSettings settings = A().chartSettings();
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
            com.jgoodies.e.a.b.f node = (com.jgoodies.e.a.b.f) r();
            if (node == null) {
                return items;
            }
            k measure = A().getMeasure();
            for (Object each : node.c(measure, com.jgoodies.e.a.e.e.a,
                    !A().presentationSettings().getShowFiles())) {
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
