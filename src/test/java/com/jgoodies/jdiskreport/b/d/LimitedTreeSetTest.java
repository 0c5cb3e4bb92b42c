/*
 * Checks a set capped at two in natural order: offering an element ranked before the last evicts
 * it, so a pushes out z, while y, ranked after m, is refused.
 */
package com.jgoodies.jdiskreport.b.d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class LimitedTreeSetTest {

    @Test
    void offerReplacesTheLastWithAnyHigherRankedElement() {
        LimitedTreeSet<String> set = new LimitedTreeSet<>(2, Comparator.<String>naturalOrder());
        assertTrue(set.offer("m"));
        assertTrue(set.offer("z"));

        assertTrue(set.offer("a"));
        assertFalse(set.offer("y"));
        assertEquals(List.of("a", "m"), List.copyOf(set));
    }

}
