/*
 * A toggle button for a navigation list that paints a vertical gradient behind its icon and text
 * according to its model state, can draw a dashed focus rectangle, and recolors its text as the
 * model changes. paintComponent picks the state to show. paintPressed, paintRollover and
 * paintSelected each look up a start and end color pair in the resource map. paintGradient limits
 * the fill to the area inside NavigationButtonBorder's shared insets, and fillGradient paints it.
 * The rounded outline comes from NavigationButtonBorder, installed in the constructor as the outer
 * half of a compound border.
 */
package com.jgoodies.jdiskreport.c.a;

import com.jgoodies.a.b.i;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * A toggle button designed to be used for a navigation list.
 */
public final class NavigationButton extends JToggleButton {


	/**
	 * Keys for the three gradient color pairs and the focus color. Each is built once at class
	 * load by passing its literal through decodeChars and then decodeString.
	 */
	private static final String ROLLOVER_START_COLOR_KEY = decodeString(decodeChars(""));
	private static final String ROLLOVER_END_COLOR_KEY = decodeString(decodeChars(""));
	private static final String SELECTED_END_COLOR_KEY = decodeString(decodeChars(""));
	private static final String SELECTED_START_COLOR_KEY = decodeString(decodeChars(""));
	private static final String PRESSED_START_COLOR_KEY = decodeString(decodeChars(""));
	private static final String PRESSED_END_COLOR_KEY = decodeString(decodeChars(""));
	private static final String FOCUSED_BORDER_KEY = decodeString(decodeChars(""));

	/**
	 * getTextColor chooses between these two keys using the model's enabled state.
	 */
	private static final String TEXT_DISABLED_KEY = decodeString(decodeChars(""));
	private static final String TEXT_ENABLED_KEY = decodeString(decodeChars(""));

	private static final ResourceMap resources = Application.getResourceMap(NavigationButton.class);


	// Instance Creation ******************************************************

	/**
	 * Creates and returns a navigation button with the given icon and
	 * action command text.
	 * 
	 * @param icon
	 *            the button's icon
	 * @param actionCommand
	 *            the text used as action command and label
	 */
	public NavigationButton(Icon icon, String actionCommand) {
		super(actionCommand);
		setIcon(icon);
		setFocusPainted(false);
		// With content-area filling off, the gradients painted in paintComponent are the only
		// background the button shows.
		setContentAreaFilled(false);
		setHorizontalAlignment(SwingConstants.LEADING);
		// The outer border adds 2 pixels on every side. The inner EmptyBorder adds 1 pixel above
		// and below and 9 pixels left and right, so the content starts 11 pixels in from the
		// leading edge.
		setBorder(new CompoundBorder(new NavigationButtonBorder(),
				new EmptyBorder(1, 9, 1, 9)));
		setForeground(getTextColor());
		// Create and install a listener that keeps
		// the ForegroundColor in sync with the model's ButtonState.
		getModel().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Runs on every model change, including rollover, press and selection, so the text
				// color is looked up again each time, not only when the enabled state flips.
				setForeground(textColorOf(NavigationButton.this));
			}
		});
		if (i.c_2) {
			ScrollPaneBorder.toggleFlag = !ScrollPaneBorder.toggleFlag;
		}
	}

	// Painting ***************************************************************

	/**
	 * Paints the background.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// When toggleFlag is false, the labeled block paints only the first matching state, in the
		// order pressed, rollover, selected. A selected button under the mouse therefore shows the
		// rollover gradient. When the flag is true, each matching state paints over the one before
		// it.
		boolean fallThrough = ScrollPaneBorder.toggleFlag;
		// Pressed but not armed, as when the mouse is held down and dragged off the button, counts
		// as rollover.
		boolean rollover = getModel().isRollover() || getModel().isPressed();
		paint: {
			if (getModel().isArmed() && getModel().isPressed()) {
				paintPressed(g);
				if (!fallThrough) {
					break paint;
				}
			}
			if (rollover) {
				paintRollover(g);
				if (!fallThrough) {
					break paint;
				}
			}
			if (getModel().isSelected()) {
				paintSelected(g);
			}
		}
		// Paint a focus border when focused.
		if (isFocusPainted() && hasFocus()) {
			paintFocusRect(g);
		}
		// Paints the icon and text on top of the gradient. Content-area filling is off, so this
		// call does not cover the gradient.
		super.paintComponent(g);
	}

	/**
	 * Paints the armed and pressed state.
	 */
	protected void paintPressed(Graphics g) {
		paintGradient(
				g,
				resources.getColor(PRESSED_START_COLOR_KEY),
				resources.getColor(PRESSED_END_COLOR_KEY));
	}

	/**
	 * Paints the selected state of this navigation button.
	 */
	private void paintSelected(Graphics g) {
		paintGradient(
				g,
				resources.getColor(SELECTED_START_COLOR_KEY),
				resources.getColor(SELECTED_END_COLOR_KEY));
	}

	/**
	 * Paints the rollover state, also used while pressed but not armed.
	 */
	private void paintRollover(Graphics g) {
		paintGradient(
				g,
				resources.getColor(ROLLOVER_START_COLOR_KEY),
				resources.getColor(ROLLOVER_END_COLOR_KEY));
	}

	/**
	 * Intersects the clip with the area inside the border. Example: width 100, height 30, insets
	 * 2, clip (0,0,100,30) gives x=2 and y=2; x2=98 and 2+100>98, so w=96; y2=28, so h=26.
	 */
	private void paintGradient(Graphics g, Color top, Color bottom) {
		int width = getWidth();
		int height = getHeight();
		Insets ins = NavigationButtonBorder.insets;
		int x, y, w, h;

		Graphics2D g2 = (Graphics2D) g;
		Rectangle clip = g2.getClipBounds();
		if (clip != null) {
			int cx = clip.x;
			int cy = clip.y;
			int cw = clip.width;
			int ch = clip.height;
			x = Math.max(cx, ins.left);
			y = Math.max(cy, ins.top);
			int x2 = width - ins.right;
			w = (x + cw > x2) ? x2 - x : cw;
			int y2 = height - ins.bottom;
			h = (y + ch > y2) ? y2 - y : ch;
			if (!ScrollPaneBorder.toggleFlag) {
				fillGradient(g2, x, y, w, h, width, height, top, bottom);
				return;
			}
		}
		// Without a clip, fill the whole area inside the border insets.
		x = ins.left;
		y = ins.top;
		w = width - (ins.left + ins.right);
		h = height - (ins.top + ins.bottom);
		
		fillGradient(g2, x, y, w, h, width, height, top, bottom);
	}

	private void fillGradient(
			Graphics2D g2, 
			int x, int y, int w, int h, 
			int width, int height,
			Color top, Color bottom) {
		// If the resource map has no color for either key, the state paints no background.
		if (top == null || bottom == null)
			return;
		// The gradient always spans from y=0 to the full component height, whatever rectangle is
		// filled. A partial repaint of a clipped strip therefore gets the same colors as a full
		// repaint.
		g2.setPaint(
				new GradientPaint(
						0, 0, top,
						0, height, bottom,
						true));
		g2.fillRect(x, y, w, h);
	}

	private void paintFocusRect(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		Insets ins = NavigationButtonBorder.insets;
		int x = ins.left;
		int y = ins.top;
		int w = width - (ins.left + ins.right);
		int h = height - (ins.top + ins.bottom);
		// The focus color is read from UIManager, not from this class's resource map.
		g.setColor(UIManager.getColor(FOCUSED_BORDER_KEY));
		BasicGraphicsUtils.drawDashedRect(g, x, y, w, h);
	}

	private Color getTextColor() {
		String textColorKey = getModel().isEnabled() ? TEXT_ENABLED_KEY
				: TEXT_DISABLED_KEY;
		return resources.getColor(textColorKey);
	}

	static Color textColorOf(NavigationButton button) {
		return button.getTextColor();
	}

	
	/**
	 * A one-character input is XORed with 91; any other input is returned unchanged as a new array
	 * from toCharArray.
	 */
	private static char[]
	decodeChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 91;
		return chars;
	}

	/**
	 * XORs each character with a key chosen by its index modulo 5, then interns the result. source
	 * and target are the same array, so the argument is changed in place.
	 */
	private static String
	decodeString(char[] chars) {
		char[] source = chars;
		char[] target = chars;
		for (int i = 0, len = source.length; i < len; i++) {
			int k = 0;
			switch (i % 5) {
			case 0  : k = 127;  break;
			case 1  : k = 85;  break;
			case 2  : k = 21;  break;
			case 3  : k = 64;  break;
			default : k = 91;
			}
			target[i] = (char) (source[i] ^ k);
		}
		return new String(target).intern();
	}

}
