/*
 * Stand-in for an outside library's toolbar heading: a text, an icon and
 * two actions shown beside it. A plain stand-in: the text and icon are
 * empty and the actions do nothing. Called members only.
 */
package com.jgoodies.uifextras.c;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class a_2 {

    private final Action first = new PlainAction();
    private final Action second = new PlainAction();

    /** Answers the heading text. */
    public String d() {
        return null;
    }

    public Action e() {
        return first;
    }

    public Action f() {
        return second;
    }

    /** Answers the heading icon. */
    public Icon g() {
        return null;
    }

    private static final class PlainAction extends AbstractAction {

        PlainAction() {
            setEnabled(false);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Nothing to do.
        }
    }

}
