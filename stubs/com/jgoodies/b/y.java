/*
 * Stand-in for an outside library's tree map of a tree model: slice and
 * dice. The root's area is cut into strips, one per child and as large as
 * its share of the value, across the width; each child's strip is cut the
 * other way for its children, down to a few levels. Each node is filled in
 * a colour of its place and framed, with its name if that fits. Repaints
 * when the tree changes. Called members only.
 */
package com.jgoodies.b;

import com.jgoodies.chart.ObservableTreeModel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

public class y<T> extends JComponent implements TreeModelListener {

    private final ObservableTreeModel<T> model;

    public y(ObservableTreeModel<T> model) {
        this.model = model;
        model.addTreeModelListener(this);
    }

    @Override
    protected void paintComponent(Graphics g) {
        paintChildren(g, model.getRoot(), 0, 0, getWidth() - 1, getHeight() - 1, 0);
    }

    private void paintChildren(Graphics g, Object parent, int x, int y, int w, int h, int level) {
        int count = level < z.LEVELS ? model.getChildCount(parent) : 0;
        long total = model.getValue(parent);
        long done = 0;
        for (int i = 0; i < count; i++) {
            Object node = model.getChild(parent, i);
            long value = model.getValue(node);
            boolean across = level % 2 == 0;
            int length = across ? w : h;
            int from = total == 0 ? length * i / count : (int) (length * done / total);
            int to = total == 0 ? length * (i + 1) / count : (int) (length * (done + value) / total);
            done += value;
            if (across) {
                paintNode(g, node, x + from, y, to - from, h, level);
            } else {
                paintNode(g, node, x, y + from, w, to - from, level);
            }
        }
    }

    private void paintNode(Graphics g, Object node, int x, int y, int w, int h, int level) {
        if (w < 1 || h < 1) {
            return;
        }
        g.setColor(Color.getHSBColor((float) (x + y) / (getWidth() + getHeight()), 0.6f - 0.1f * level, 0.95f));
        g.fillRect(x, y, w, h);
        g.setColor(Color.GRAY);
        g.drawRect(x, y, w, h);
        FontMetrics metrics = g.getFontMetrics();
        String name = String.valueOf(node);
        if (name != null && metrics.stringWidth(name) < w - 4 && metrics.getHeight() < h - 2) {
            g.setColor(Color.BLACK);
            g.drawString(name, x + 2, y + metrics.getAscent() + 1);
        }
        paintChildren(g, node, x + 2, y + metrics.getHeight() + 2, w - 4, h - metrics.getHeight() - 4, level + 1);
    }

    @Override
    public void treeStructureChanged(TreeModelEvent e) {
        repaint();
    }

    @Override
    public void treeNodesChanged(TreeModelEvent e) {
        repaint();
    }

    @Override
    public void treeNodesInserted(TreeModelEvent e) {
        repaint();
    }

    @Override
    public void treeNodesRemoved(TreeModelEvent e) {
        repaint();
    }

}
