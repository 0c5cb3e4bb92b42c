/*
 * Stand-in for an outside library's page base: a panel of the main frame
 * that builds itself. Called members only.
 */
package com.jgoodies.e.b.b;

import javax.swing.JPanel;

public abstract class n extends JPanel {

    /** Builds the page. */
    public abstract void a();

    public abstract void b();

    public abstract void c();

}
