package com.jgoodies.jdiskreport.c.a;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel that paints an image stretched over its area, if it has one.
 */
public final class ImageBackgroundPanel extends JPanel {

    private final Image image;

    private ImageBackgroundPanel(Image image) {
        this.image = image;
    }

    public static JPanel create(Image image) {
        return new ImageBackgroundPanel(image);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        }
    }

}
