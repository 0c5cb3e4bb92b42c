/*
 * Paints an image-based frame around a toolbar button. It uses the pressed image when the button
 * is pressed and armed or when it is selected, the rollover image on rollover, and nothing
 * otherwise. The chosen image is cut into corners and edge strips that are stretched to the button
 * size, and the 4-pixel insets reserve that space. AbstractToolBarButton builds it from two images
 * in its resource map.
 */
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
        // Both images must be non-null. Their sizes are read once with a null observer, so an
        // image that has not finished loading reports -1 here and keeps that value.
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
        ButtonModel model = ((AbstractButton) c).getModel();
        Image borderImage;
        int borderImageWidth, borderImageHeight;
        // The pressed image takes priority, so a selected button shows it even while the mouse is
        // over it.
        if (model.isPressed() && model.isArmed()
            || model.isSelected()) {
            borderImage = this.pressedImage;
            borderImageWidth = this.pressedImageWidth;
            borderImageHeight = this.pressedImageHeight;
        } else if (model.isRollover()) {
            borderImage = this.image;
            borderImageWidth = this.imageWidth;
            borderImageHeight = this.imageHeight;
        } else {
            return;
        }
        if (ScrollPaneBorder.toggleFlag)
            return;

        g.translate(x, y);

        // Paint outline grid
        g.drawImage(borderImage,     0, 0, 5, 4,     0, 0, 5, 4,      null);
        g.drawImage(borderImage,     5, 0, w-5, 4,   5, 0, borderImageWidth-5, 4,   null);
        g.drawImage(borderImage,w-5, 0, w, 4,   borderImageWidth-5, 0, borderImageWidth, 4, null);

        // The side strips stretch source rows 4 to height-4 over button rows 4 to h-4. With the
        // example sizes, that maps rows 4..22 onto 4..26.
        g.drawImage(borderImage,     0, 4, 4, h-4,     0, 4, 4, borderImageHeight-4,      null);
        g.drawImage(borderImage,w-4, 4, w, h-4,   borderImageWidth-4, 4, borderImageWidth, borderImageHeight-4, null);

        g.drawImage(borderImage,      0, h-4, 4, h,       0, borderImageHeight-4, 4, borderImageHeight,    null);
        g.drawImage(borderImage,      4, h-4, w-4, h, 4, borderImageHeight-4, borderImageWidth-4, borderImageHeight,   null);
        g.drawImage(borderImage,w-4, h-4, w, h,     borderImageWidth-4, borderImageHeight-4, borderImageWidth, borderImageHeight,  null);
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
