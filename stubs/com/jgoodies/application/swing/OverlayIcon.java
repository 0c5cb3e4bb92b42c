/*
 * Stand-in for an outside library's overlay icon: paints an overlay over
 * a base icon; a missing (null) icon paints nothing. Called members only.
 */
package com.jgoodies.application.swing;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public final class OverlayIcon implements Icon {

    private final Icon base;
    private final Icon overlay;

    public OverlayIcon(Icon base, Icon overlay) {
        this.base = base;
        this.overlay = overlay;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (base != null) {
            base.paintIcon(c, g, x, y);
        }
        if (overlay != null) {
            overlay.paintIcon(c, g, x, y);
        }
    }

    @Override
    public int getIconWidth() {
        return Math.max(base == null ? 0 : base.getIconWidth(),
                overlay == null ? 0 : overlay.getIconWidth());
    }

    @Override
    public int getIconHeight() {
        return Math.max(base == null ? 0 : base.getIconHeight(),
                overlay == null ? 0 : overlay.getIconHeight());
    }

}
