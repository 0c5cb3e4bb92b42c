package com.jgoodies.jdiskreport.b.e;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formats a number of bytes as a size, the way the charts show sizes
 * (see {@link Formats#formatSize(long)}). Formatting only.
 */
final class TimestampFormat extends Format {

    TimestampFormat() {
    }

    @Override
    public StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(Formats.formatSize(((Number) number).longValue()));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return null;
    }

}
