/*
 * Stand-in for an outside library's application base: its start-up steps
 * call the hooks that subclasses override, and show the main frame, which
 * becomes the root frame of the option panes; closing the frame ends the
 * application. Called members only.
 */
package com.jgoodies.uifextras.a;

import com.jgoodies.f.r;
import com.jgoodies.g.b.AbstractUIFApplication;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

public abstract class DefaultUIFApplication extends AbstractUIFApplication {

    private r mainFrame;

    @Override
    protected void initResources() {
        g();
    }

    @Override
    protected void initUI() {
        k();
        i();
    }

    @Override
    protected void initModels() {
        mainFrame = v();
        JOptionPane.setRootFrame(mainFrame);
    }

    @Override
    protected void initActions() {
        w();
        y();
    }

    @Override
    protected void initViews() {
        mainFrame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                shutdown();
            }
        });
        mainFrame.open();
    }

    /** Sets up the resources. */
    protected void g() {
        // No resources to set up here.
    }

    /** Configures the splash progress bar. */
    protected void i() {
        // The splash keeps its bar as it is.
    }

    /** Sets the look and feel; the JDK's stays. */
    protected void k() {
        // The JDK's look and feel stays.
    }

    /** Creates the main frame. */
    protected abstract r v();

    /** Creates the actions. */
    protected abstract void w();

    /** Installs the menu definitions. */
    protected abstract void y();

}
