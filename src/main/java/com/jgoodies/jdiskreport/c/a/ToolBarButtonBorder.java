package com.jgoodies.jdiskreport.c.a;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.border.AbstractBorder;

final class ToolBarButtonBorder extends AbstractBorder {

    // Fields *****************************************************************

    final static Insets insets = new Insets(4, 4, 4, 4);

    private final Image   image;
    private final int     imageWidth;
    private final int     imageHeight;
    private final Image   pressedImage;
    private final int     pressedImageWidth;
    private final int     pressedImageHeight;


    // Instance Creation ******************************************************

    /**
     * Constructs a border that paints the given rollover image
     * or the given pressed image.
     */
    protected
    ToolBarButtonBorder(Image image, Image pressedImage) {
        this.image = image;
        this.imageWidth = image.getWidth(null);
        this.imageHeight = image.getHeight(null);
        this.pressedImage = pressedImage;
        this.pressedImageWidth = pressedImage.getWidth(null);
        this.pressedImageHeight = pressedImage.getHeight(null);
    }


    // Painting ***************************************************************


    @Override
    public void
    paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        ButtonModel m = ((AbstractButton) c).getModel();
        Image borderImage;
        int bw, bh;
        if (m.isPressed() && m.isArmed()
            || m.isSelected()) {
            borderImage = this.pressedImage;
            bw = this.pressedImageWidth;
            bh = this.pressedImageHeight;
        } else if (m.isRollover()) {
            borderImage = this.image;
            bw = this.imageWidth;
            bh = this.imageHeight;
        } else {
            return;
        }
        if (ScrollPaneBorder.toggleFlag)
            return;

        g.translate(x, y);

        // Paint outline grid
        g.drawImage(borderImage,     0, 0, 5, 4,     0, 0, 5, 4,      null);
        g.drawImage(borderImage,     5, 0, w-5, 4,   5, 0, bw-5, 4,   null);
        g.drawImage(borderImage,w-5, 0, w, 4,   bw-5, 0, bw, 4, null);

        g.drawImage(borderImage,     0, 4, 4, h-4,     0, 4, 4, bh-4,      null);
        g.drawImage(borderImage,w-4, 4, w, h-4,   bw-4, 4, bw, bh-4, null);

        g.drawImage(borderImage,      0, h-4, 4, h,       0, bh-4, 4, bh,    null);
        g.drawImage(borderImage,      4, h-4, w-4, h, 4, bh-4, bw-4, bh,   null);
        g.drawImage(borderImage,w-4, h-4, w, h,     bw-4, bh-4, bw, bh,  null);
        g.translate(-x, -y);
    }

    @Override
    public Insets
    getBorderInsets(Component c) {
        return insets;
    }

    @Override
    public Insets
    getBorderInsets(Component c, Insets newInsets) {
        newInsets.top    = insets.top;
        newInsets.left   = insets.left;
        newInsets.bottom = insets.bottom;
        newInsets.right  = insets.right;
        return newInsets;
    }


}
