/*
 * Stand-in for an outside library's report node base: wraps a user
 * object, keeps the parent, children and statistics, and totals the sizes
 * per measure; its rows for the report table. Called members only.
 */
package com.jgoodies.e.a.b;

import com.jgoodies.jdiskreport.settings.SortMode;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.tree.TreeNode;

public abstract class f implements l, TreeNode, Comparable, Serializable {

    protected Object a;
    protected long d;

    private final l parent;
    private final List<f> children = new ArrayList<>();
    private g statistics;
    private transient Set<k> computed;

    public f(Object userObject, l parent) {
        a = userObject;
        this.parent = parent;
    }

    public Object l() {
        return a;
    }

    @Override
    public String a() {
        return String.valueOf(a);
    }

    /** Answers the name. */
    protected abstract String h();

    /** Answers the cached total in the given measure. */
    protected abstract long f(k unit);

    /** Caches the total in the given measure. */
    protected abstract void a(k unit, long size);

    /** Answers whether the user object has children. */
    protected abstract boolean i();

    /** Answers the leaf nodes for the files of this node. */
    public abstract List a(k unit, boolean scanIfNecessary);

    protected Color m() {
        return null;
    }

    /** Answers this node's own size, without its children. */
    public long g(k unit) {
        return unit.a(a);
    }

    /** Answers the size of this node and all below it. */
    public long d(k unit) {
        if (computed == null) {
            computed = new HashSet<>();
        }
        if (computed.add(unit)) {
            long total = g(unit);
            for (f child : children) {
                total += child.d(unit);
            }
            a(unit, total);
        }
        return f(unit);
    }

    /** Answers the children and file leaves in the given order. */
    public List c(k unit, com.jgoodies.e.a.e.e order, boolean lazy) {
        List result = new ArrayList(children);
        result.addAll(a(unit, !lazy));
        result.sort(order.a(unit));
        return result;
    }

    @Override
    public List a(List measures, k measure, SortMode sortMode, boolean showLeafs) {
        List rows = new ArrayList();
        for (Object child : c(measure, sortMode == SortMode.BY_NAME
                ? com.jgoodies.e.a.e.e.b : com.jgoodies.e.a.e.e.a, !showLeafs)) {
            Object[] row = new Object[measures.size() + 1];
            row[0] = child;
            for (int i = 0; i < measures.size(); i++) {
                k unit = (k) measures.get(i);
                row[i + 1] = unit.format(((f) child).d(unit));
            }
            rows.add(row);
        }
        return rows;
    }

    public int[] a(List measures) {
        int[] columns = new int[measures.size()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = i + 1;
        }
        return columns;
    }

    public List b(List measures) {
        List names = new ArrayList();
        names.add(a());
        for (Object measure : measures) {
            names.add(((k) measure).a());
        }
        return names;
    }

    public void addChild(f child) {
        children.add(child);
    }

    /** Sorts the children by name once all are added. */
    public void completeChildren() {
        Collections.sort(children);
    }

    public void setStatistics(g statistics) {
        this.statistics = statistics;
    }

    public g getStatistics() {
        return statistics;
    }

    @Override
    public int compareTo(Object other) {
        return h().compareTo(((f) other).h());
    }

    /** Answers whether this node may have children. */
    public boolean g() {
        return true;
    }

    @Override
    public String toString() {
        return h();
    }

    @Override
    public TreeNode getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public TreeNode getParent() {
        return (TreeNode) parent;
    }

    @Override
    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    @Override
    public boolean getAllowsChildren() {
        return g();
    }

    @Override
    public boolean isLeaf() {
        return children.isEmpty() && !i();
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        return Collections.enumeration(children);
    }

}
