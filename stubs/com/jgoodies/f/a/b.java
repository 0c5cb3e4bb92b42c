/*
 * Stand-in for an outside library's action registry: actions by id.
 * Called members only.
 */
package com.jgoodies.f.a;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

public final class b {

    private static final Map<String, Action> ACTIONS = new HashMap<>();

    private b() {
    }

    /** Answers the action registered under the id, or null. */
    public static Action a(String id) {
        return ACTIONS.get(id);
    }

    public static void a(String id, Action action) {
        ACTIONS.put(id, action);
    }

}
