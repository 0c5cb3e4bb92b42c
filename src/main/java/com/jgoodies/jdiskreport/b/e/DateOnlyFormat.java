package com.jgoodies.jdiskreport.b.e;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formats a file count, the way the charts show counts
 * (see {@link Formats#formatCount(long)}). Formatting only.
 */
final class DateOnlyFormat extends Format {

    DateOnlyFormat() {
    }

    @Override
    public StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(Formats.formatCount(((Number) number).longValue()));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return null;
    }

}
