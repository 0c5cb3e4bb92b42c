/*
 * Stand-in for an outside library's report node base: wraps a user
 * object, keeps the parent, children and statistics, and totals the sizes
 * per measure. Called members only.
 */
package com.jgoodies.e.a.b;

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
