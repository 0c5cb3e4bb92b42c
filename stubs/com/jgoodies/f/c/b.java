/*
 * Stand-in for an outside library's menu builder: adds items for
 * actions, check box items for toggle actions, submenus and separators
 * to a menu. Called members only.
 */
package com.jgoodies.f.c;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

public class b {

    private final JMenu menu;

    public b(String text, char mnemonic) {
        this(new JMenu(text));
        menu.setMnemonic(mnemonic);
    }

    public b(JMenu menu) {
        this.menu = menu;
    }

    public void a(Action action) {
        menu.add(action);
    }

    public void a(JMenu submenu) {
        menu.add(submenu);
    }

    public void a(com.jgoodies.d.a.b toggleAction) {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(toggleAction);
        item.setModel(toggleAction.a());
        menu.add(item);
    }

    /** Adds a separator. */
    public void d() {
        menu.addSeparator();
    }

    public JMenu c() {
        return menu;
    }

}
