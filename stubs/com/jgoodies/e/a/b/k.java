/*
 * Stand-in for an outside library's measure: reads a size from an object
 * and formats it. Called members only.
 */
package com.jgoodies.e.a.b;

public interface k {

    /** Answers the name. */
    String a();

    /** Answers whether this measure is a byte size. */
    boolean d();

    /** Answers the size of the given object in this measure. */
    long a(Object obj);

    /** Formats the given value. */
    String format(long value);

    /** Formats the given value followed by its unit. */
    String b(long value);

}
