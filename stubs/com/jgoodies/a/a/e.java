/*
 * Stand-in for an outside library's toggle button model that is selected
 * while a value model holds its choice; selecting it sets the choice.
 * Deselecting a Boolean.TRUE choice sets Boolean.FALSE. Called members only.
 */
package com.jgoodies.a.a;

import com.jgoodies.a.c.c;

import javax.swing.JToggleButton;

public class e extends JToggleButton.ToggleButtonModel {

    private final c model;
    private final Object choice;

    public e(c model, Object choice) {
        this.model = model;
        this.choice = choice;
        model.addValueChangeListener(evt -> fireStateChanged());
    }

    @Override
    public boolean isSelected() {
        return choice.equals(model.getValue());
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            model.setValue(choice);
        } else if (Boolean.TRUE.equals(choice)) {
            model.setValue(Boolean.FALSE);
        }
    }

}
