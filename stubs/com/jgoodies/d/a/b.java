/*
 * Stand-in for an outside library's toggle action: an action whose
 * selected state is bound to a value model, with its name read from a
 * resource map under the given key. Called members only.
 */
package com.jgoodies.d.a;

import com.jgoodies.a.a.e;
import com.jgoodies.a.c.c;
import com.jgoodies.application.ResourceMap;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ButtonModel;

public class b extends AbstractAction {

    private final ButtonModel buttonModel;

    private b(String key, ResourceMap resources, ButtonModel buttonModel) {
        super(resources.getString(key));
        this.buttonModel = buttonModel;
    }

    /** Returns an action that is selected while the model holds the choice. */
    public static b a(String key, ResourceMap resources, c model, Object choice) {
        return new b(key, resources, new e(model, choice));
    }

    /** Returns an action that is selected while the model holds true. */
    public static b a(String key, ResourceMap resources, c model) {
        return a(key, resources, model, Boolean.TRUE);
    }

    /** Returns the button model that holds the selected state. */
    public ButtonModel a() {
        return buttonModel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The button model changes the value.
    }

}
