package com.jgoodies.e.b.d;

/**
 * The tab of the size statistics.
 */
public final class q extends p {

    @Override
    protected com.jgoodies.e.a.b.a_2 D() {
        return s().a();
    }

    /** Answers the name, blank as the hidden names of the tabs are now. */
    @Override
    protected String E() {
        return "";
    }

    @Override
    protected boolean F() {
        return true;
    }

    @Override
    protected boolean G() {
        return true;
    }

}
