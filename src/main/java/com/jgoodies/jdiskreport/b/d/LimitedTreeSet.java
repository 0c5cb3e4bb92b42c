package com.jgoodies.jdiskreport.b.d;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * A sorted set of limited capacity. Used to compute the largest, oldest, and
 * newest files. Adding via {@link #offer(Object)} keeps the size within the
 * limit by replacing the last element with respect to the given comparator,
 * i.e. the element ranked lowest.
 */
final class LimitedTreeSet<T> extends TreeSet<T> {

    private final int limit;


    LimitedTreeSet(int limit, Comparator<T> comparator) {
        super(comparator);
        this.limit = limit;
    }

    /**
     * Adds the element if there's room or if it ranks before the last element.
     *
     * @return false if the element has not been added
     */
    boolean offer(T obj) {
        if (size() < limit) {
            add(obj);
            return true;
        }
        T last = last();
        if (comparator().compare(obj, last) < 0) {
            remove(last);
            add(obj);
            return true;
        }
        return false;
    }

}
