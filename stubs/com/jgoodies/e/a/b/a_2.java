/*
 * Stand-in for an outside library's statistics base: buckets of sizes
 * and counts, formatted by a measure, and as a table. Called members only.
 */
package com.jgoodies.e.a.b;

import java.io.Serializable;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public abstract class a_2 implements Serializable {

    /** The measure that formats the sizes; set by the views. */
    protected transient k c;

    /** The buckets. */
    public d[] d;

    public abstract String a(long size);

    protected abstract String b(long count);

    protected abstract String c(long size);

    protected abstract String d(long kbCount);

    /** Answers the column names. */
    protected abstract String[] a();

    /** Answers the row labels; by default the bucket keys. */
    protected String[] e() {
        String[] labels = new String[d.length];
        for (int i = 0; i < d.length; i++) {
            labels[i] = d[i].b();
        }
        return labels;
    }

    /** Creates one empty bucket per row label. */
    public void h() {
        String[] labels = e();
        d = new d[labels.length];
        for (int i = 0; i < labels.length; i++) {
            d[i] = new d(labels[i], 0, 0);
        }
    }

    /** Called when all data has been added. */
    public void b() {
    }

    /** Sets the measure. */
    public void a(k measure) {
        c = measure;
    }

    /**
     * Answers the buckets as a table: each bucket's key, its count, its
     * size, in kilobytes and in the measure.
     */
    public TableModel tableModel() {
        Object[][] rows = new Object[d.length][];
        for (int i = 0; i < d.length; i++) {
            long size = d[i].c();
            rows[i] = new Object[] {d[i].b(), b(d[i].d()), c(size), d(size), a(size)};
        }
        return new DefaultTableModel(rows, a()) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    /** Adds the buckets of the given statistics to this one's. */
    public void a(a_2 other) {
        for (int i = 0; i < d.length; i++) {
            d[i].a(other.d[i].c());
            d[i].b(other.d[i].d());
        }
    }

}
