/*
 * Stand-in for an outside library's toolbar builder: adds buttons for
 * actions, toggle buttons for toggle actions, gaps, separators and glue
 * to a toolbar that does not float. Called members only.
 */
package com.jgoodies.f.c;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class d {

    private final JToolBar toolBar;

    public d() {
        this(null, null);
    }

    public d(String name, com.jgoodies.looks.o style) {
        toolBar = new JToolBar(name);
        toolBar.setFloatable(false);
    }

    public JToolBar e() {
        return toolBar;
    }

    /** Adds a gap of the given width in pixels. */
    public void a(int width) {
        toolBar.add(Box.createHorizontalStrut(width));
    }

    public void a(Action action) {
        toolBar.add(action);
    }

    public void a(com.jgoodies.d.a.b toggleAction) {
        JToggleButton button = new JToggleButton(toggleAction);
        button.setModel(toggleAction.a());
        toolBar.add(button);
    }

    /** Adds a separator. */
    public void h() {
        toolBar.addSeparator();
    }

    /** Adds a small gap between related buttons. */
    public void g() {
        a(4);
    }

    /** Adds glue that pushes the rest to the end. */
    public void i() {
        toolBar.add(Box.createHorizontalGlue());
    }

}
