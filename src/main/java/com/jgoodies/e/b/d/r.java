package com.jgoodies.e.b.d;

/**
 * The tab of the age statistics.
 */
public final class r extends p {

    @Override
    protected com.jgoodies.e.a.b.a_2 D() {
        return s().b();
    }

}
