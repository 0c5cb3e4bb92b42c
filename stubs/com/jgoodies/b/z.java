/*
 * Stand-in for an outside library's sunburst chart of a tree model, built
 * on the program's own SunburstChart: the root's children form the inner
 * ring, their children the next, down to a few levels; each node's sector
 * is its share of its parent's value, coloured by its place on the circle.
 * Rebuilt when the tree changes. Called members only.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ObservableTreeModel;
import com.jgoodies.chart.SunburstChart;
import com.jgoodies.chart.SunburstItem;

import java.awt.Color;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

public class z<T> extends SunburstChart implements TreeModelListener {

    /** The number of rings. */
    static final int LEVELS = 4;

    private final ObservableTreeModel<T> model;

    public z(ObservableTreeModel<T> model) {
        this.model = model;
        model.addTreeModelListener(this);
        treeStructureChanged(null);
    }

    private SunburstItem[] items(Object parent, float start, float span, int level) {
        int count = level < LEVELS ? model.getChildCount(parent) : 0;
        long total = 0;
        for (int i = 0; i < count; i++) {
            total += model.getValue(model.getChild(parent, i));
        }
        SunburstItem[] items = new SunburstItem[count];
        for (int i = 0; i < count; i++) {
            Object node = model.getChild(parent, i);
            long value = model.getValue(node);
            float share = total == 0 ? 1f / count : (float) value / total;
            Color color = Color.getHSBColor(start + span * share / 2, 0.6f - 0.1f * level, 0.95f);
            items[i] = new SunburstItem(String.valueOf(node), value, color, node,
                    items(node, start, span * share, level + 1));
            start += span * share;
        }
        return items;
    }

    @Override
    public void treeStructureChanged(TreeModelEvent e) {
        setItems(items(model.getRoot(), 0f, 1f, 0));
    }

    @Override
    public void treeNodesChanged(TreeModelEvent e) {
        treeStructureChanged(e);
    }

    @Override
    public void treeNodesInserted(TreeModelEvent e) {
        treeStructureChanged(e);
    }

    @Override
    public void treeNodesRemoved(TreeModelEvent e) {
        treeStructureChanged(e);
    }

}
