package com.jgoodies.e.b.d;

/**
 * The tab of the age statistics.
 */
public final class r extends p {

    @Override
    protected com.jgoodies.e.a.b.a_2 D() {
        return s().b();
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
