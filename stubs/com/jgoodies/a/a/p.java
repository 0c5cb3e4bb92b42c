/*
 * Stand-in for an outside library's banner panel that animates a banner
 * model (a.a.c). A plain stand-in: it paints nothing, and starting it
 * does nothing. Called members only.
 */
package com.jgoodies.a.a;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;

public class p extends JComponent {

    public p(c model, boolean animated) {
    }

    /** Starts the animation. */
    public void e() {
        // Nothing is animated.
    }

    /** Answers a listener that starts the animation when shown. */
    public ComponentListener g() {
        return new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                e();
            }
        };
    }

}
