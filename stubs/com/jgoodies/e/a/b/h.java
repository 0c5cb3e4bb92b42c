/*
 * Stand-in for an outside library's top list: keeps the values with the
 * largest keys, at most a given number, largest first. Called members only.
 */
package com.jgoodies.e.a.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class h implements Serializable {

    private final int capacity;
    private final List<Long> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public h(int capacity) {
        this.capacity = capacity;
    }

    /** Adds the value if its key is among the largest. */
    public void a(Long key, Object value) {
        int index = keys.size();
        while (index > 0 && keys.get(index - 1) < key) {
            index--;
        }
        if (index >= capacity) {
            return;
        }
        keys.add(index, key);
        values.add(index, value);
        if (keys.size() > capacity) {
            keys.remove(capacity);
            values.remove(capacity);
        }
    }

    /** Adds the entries of the given list. */
    public void a(h other) {
        for (int i = 0; i < other.keys.size(); i++) {
            a(other.keys.get(i), other.values.get(i));
        }
    }

    public int b() {
        return keys.size();
    }

    public int getItemCount() {
        return b();
    }

    /** Iterates over the values, largest key first. */
    public Iterator a() {
        return values.iterator();
    }

}
