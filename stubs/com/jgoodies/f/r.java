/*
 * Stand-in for an outside library's main frame base: builds its content
 * when opened; a text can follow its title. Called members only.
 */
package com.jgoodies.f;

import javax.swing.JFrame;

public abstract class r extends JFrame {

    private String title;
    private String suffix = "";

    /** Builds the content, then shows the frame at the main window size in the screen's center. */
    public void open() {
        build();
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    protected abstract void build();

    @Override
    public void setTitle(String title) {
        this.title = title;
        super.setTitle(title == null ? suffix : title + suffix);
    }

    /** Sets the text that follows the title, e.g. the progress while iconified. */
    public void a(String suffix) {
        this.suffix = suffix;
        setTitle(title);
    }

}
