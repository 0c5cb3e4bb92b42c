/*
 * Stand-in for an outside library's statistics bucket: a key with a
 * total size and a count. Called members only.
 */
package com.jgoodies.e.a.b;

import java.io.Serializable;

public final class d implements Serializable {

    private final String key;
    private long size;
    private long count;

    public d(String key, long size, long count) {
        this.key = key;
        this.size = size;
        this.count = count;
    }

    /** Adds the given bytes to the size. */
    public void a(long bytes) {
        size += bytes;
    }

    /** Counts one more item. */
    public void a() {
        count++;
    }

    /** Adds the given number of items to the count. */
    public void b(long items) {
        count += items;
    }

    public String b() {
        return key;
    }

    public long c() {
        return size;
    }

    public long d() {
        return count;
    }

}
