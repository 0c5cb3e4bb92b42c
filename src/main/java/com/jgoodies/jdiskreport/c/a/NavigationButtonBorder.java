/*
 * Paints a two-pixel rounded outline around a navigation button. It uses darker grays when the
 * button is armed or selected, lighter grays on rollover or press, and paints nothing otherwise.
 * The shared insets field also tells NavigationButton where its gradient fill and focus rectangle
 * stop.
 */
package com.jgoodies.jdiskreport.c.a;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.border.AbstractBorder;

final class NavigationButtonBorder extends AbstractBorder {


	// Fields *****************************************************************

	final static Insets insets = new Insets(2, 2, 2, 2);


	// Painting ***************************************************************

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		ButtonModel model = ((AbstractButton) c).getModel();
		Color outlineColor, middleCornerColor, outerCornerColor, innerCornerColor;
		// The armed or selected case is tested first, so a selected button keeps the darker
		// outline when the mouse is over it.
		boolean selected = model.isArmed() || model.isSelected();
		boolean rolloverish = model.isRollover() || model.isPressed();
		if (selected) {
			outlineColor = new Color(165, 165, 165);
			middleCornerColor = new Color(178, 178, 178);
			outerCornerColor = new Color(198, 198, 198);
			innerCornerColor = new Color(204, 204, 204);
		} else if (rolloverish) {
			outlineColor = new Color(198, 198, 198);
			middleCornerColor = new Color(210, 210, 210);
			outerCornerColor = new Color(234, 234, 234);
			innerCornerColor = new Color(245, 245, 245);
		} else {
			return;
		}
		if (ScrollPaneBorder.toggleFlag) {
			return;
		}

		g.translate(x, y);

		// Paint corners
		g.setColor(outerCornerColor);
		// Each corner is shaded pixel by pixel with outer, middle and inner grays to give a
		// rounded look about 3 pixels across. The straight edges start at offset 3 and run w-6
		// pixels, so they meet the corner pixels exactly.
		g.fillRect(1, 0, 1, 1);
		g.fillRect(0, 1, 1, 1);

		g.fillRect(w - 2, 0, 1, 1);
		g.fillRect(w - 1, 1, 1, 1);

		g.fillRect(1, h - 1, 1, 1);
		g.fillRect(0, h - 2, 1, 1);

		g.fillRect(w - 2, h - 1, 1, 1);
		g.fillRect(w - 1, h - 2, 1, 1);

		g.setColor(middleCornerColor);
		g.fillRect(2, 0, 1, 1);
		g.fillRect(1, 1, 1, 1);
		g.fillRect(0, 2, 1, 1);

		g.fillRect(w - 3, 0, 1, 1);
		g.fillRect(w - 2, 1, 1, 1);
		g.fillRect(w - 1, 2, 1, 1);

		g.fillRect(2, h - 1, 1, 1);
		g.fillRect(1, h - 2, 1, 1);
		g.fillRect(0, h - 3, 1, 1);

		g.fillRect(w - 3, h - 1, 1, 1);
		g.fillRect(w - 2, h - 2, 1, 1);
		g.fillRect(w - 1, h - 3, 1, 1);

		g.setColor(outlineColor);
		// Paint outline
		g.fillRect(3, 0, w - 6, 1);
		g.fillRect(3, h - 1, w - 6, 1);
		g.fillRect(0, 3, 1, h - 6);
		g.fillRect(w - 1, 3, 1, h - 6);

		g.setColor(innerCornerColor);
		// Paint Corners
		g.fillRect(2, 1, 1, 1);
		g.fillRect(1, 2, 1, 1);

		g.fillRect(w - 3, 1, 1, 1);
		g.fillRect(w - 2, 2, 1, 1);

		g.fillRect(2, h - 2, 1, 1);
		g.fillRect(1, h - 3, 1, 1);

		g.fillRect(w - 3, h - 2, 1, 1);
		g.fillRect(w - 2, h - 3, 1, 1);

		// A white line one pixel inside the gray outline gives the frame its inner highlight.
		g.setColor(Color.WHITE);
		// Paint outline
		g.fillRect(3, 1, w - 6, 1);
		g.fillRect(3, h - 2, w - 6, 1);
		g.fillRect(1, 3, 1, h - 6);
		g.fillRect(w - 2, 3, 1, h - 6);

		g.translate(-x, -y);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// Returns the shared static instance, so changing the result would change every button's
		// insets and NavigationButton's fill area. The two-argument form copies the values into
		// the caller's object instead.
		return insets;
	}

	@Override
	public Insets getBorderInsets(Component c, Insets newInsets) {
		newInsets.top = insets.top;
		newInsets.left = insets.left;
		newInsets.bottom = insets.bottom;
		newInsets.right = insets.right;
		return newInsets;
	}

}
