package com.jgoodies.e.b.d;

/**
 * The tab of the size statistics.
 */
public final class q extends p {

    @Override
    protected com.jgoodies.e.a.b.a_2 D() {
        return s().a();
    }

}
