/*
 * Stand-in for an outside library's measure base: number formatting for
 * the measures. Called members only.
 */
package com.jgoodies.e.a.b;

import java.text.NumberFormat;

public abstract class e implements k {

    private final String name;
    private final NumberFormat integerFormat = NumberFormat.getIntegerInstance();
    private final NumberFormat decimalFormat = NumberFormat.getNumberInstance();

    protected e(String name) {
        this.name = name;
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(1);
    }

    @Override
    public String a() {
        return name;
    }

    /** Answers the preferred column width. */
    public abstract int b();

    /** Answers the unit's name. */
    public abstract String c();

    /** Answers the unit for the given value. */
    public abstract String c(long value);

    public String a(long value) {
        return d(value);
    }

    @Override
    public String b(long value) {
        return a(value) + ' ' + c(value);
    }

    @Override
    public String format(long value) {
        return a(value);
    }

    protected String d(long value) {
        return integerFormat.format(value);
    }

    protected String a(float value) {
        return decimalFormat.format(value);
    }

}
