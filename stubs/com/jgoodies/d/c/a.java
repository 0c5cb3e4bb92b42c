/*
 * Stand-in for an outside library's form builder: a panel builder that
 * also adds labels with texts from a resource map, made by a component
 * factory. Called members only.
 */
package com.jgoodies.d.c;

import com.jgoodies.application.ResourceMap;
import com.jgoodies.c.b.d;
import com.jgoodies.c.c.h;

public class a extends com.jgoodies.c.a.b {

    private final ResourceMap resources;
    private d factory = new d();

    public a(h layout, ResourceMap resources) {
        super(layout);
        this.resources = resources;
    }

    public void a(d componentFactory) {
        factory = componentFactory;
    }

    /** Adds a label with the text that the resources give for the key. */
    public void b(String key, com.jgoodies.c.c.b constraints) {
        a(factory.a(resources.getString(key)), constraints);
    }

}
