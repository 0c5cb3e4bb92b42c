package com.jgoodies.e.b.d;

import java.util.List;

public final class s extends p {

    private static final String[] z = {
            z(z("")),
            z(z("")) };

    // Overriding Methods ***************************************************

    @Override
    protected List a(List measures) {
        return C().b(measures);
    }

    @Override
    protected com.jgoodies.e.a.b.a_2 D() {
        return s().c();
    }

    @Override
    protected com.jgoodies.e.a.e.f c() {
        return com.jgoodies.e.a.e.f.a;
    }

    @Override
    protected String a(com.jgoodies.e.a.e.f mode, boolean longName) {
        if (mode == com.jgoodies.e.a.e.f.d)
            return z[0] +
                   (longName ? r().a() : r().b());
        else
            return super.a(mode, longName);
    }

    @Override
    protected String E() {
        return z[1];
    }

    @Override
    protected boolean F() {
        return true;
    }

    @Override
    protected boolean G() {
        return false;
    }

    private static char[] z(String source) {
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= 'W';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "*@X%W".charAt(i % 5);
        return new String(chars).intern();
    }


}
