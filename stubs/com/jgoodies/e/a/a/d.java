/*
 * Stand-in for an outside library's selection model of a tabbed pane:
 * selecting a tab writes its key to a value holder, and a key set in the
 * holder selects the first tab with that key. Called members only.
 */
package com.jgoodies.e.a.a;

import com.jgoodies.b.e.q;

import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultSingleSelectionModel;

public class d extends DefaultSingleSelectionModel {

    private final q keyHolder;
    private final List<Object> keys;

    public d(q keyHolder, Object[] keys) {
        this.keyHolder = keyHolder;
        this.keys = Arrays.asList(keys);
        super.setSelectedIndex(this.keys.indexOf(keyHolder.getValue()));
        keyHolder.addValueChangeListener(evt -> {
            int index = this.keys.indexOf(evt.getNewValue());
            if (index >= 0) {
                super.setSelectedIndex(index);
            }
        });
    }

    @Override
    public void setSelectedIndex(int index) {
        super.setSelectedIndex(index);
        if (index >= 0) {
            keyHolder.setValue(keys.get(index));
        }
    }

}
