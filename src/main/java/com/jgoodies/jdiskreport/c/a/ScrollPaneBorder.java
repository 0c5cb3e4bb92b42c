/*
 * A border that draws a one-pixel line on any chosen combination of the four sides. Its color
 * comes from UIManager under one key, or under a second key when the first has no color. The
 * insets are fixed in the constructor to match the chosen sides, so layout reserves exactly the
 * pixels paintBorder draws on. The class also holds the public static toggleFlag, which the
 * buttons and borders in this package read.
 */
package com.jgoodies.jdiskreport.c.a;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border for scroll panes that paints a one pixel line on each selected side.
 */
public final class ScrollPaneBorder extends AbstractBorder {


	private final boolean drawTop;
	private final boolean drawLeft;
	private final boolean drawBottom;
	private final boolean drawRight;
	private final Insets insets;


	public
	ScrollPaneBorder(boolean drawTop, boolean drawLeft, boolean drawBottom, boolean drawRight) {
		this.drawTop = drawTop;
		this.drawLeft = drawLeft;
		this.drawBottom = drawBottom;
		this.drawRight = drawRight;
		// A side takes one pixel of inset only when it is drawn. For example, (true, false, true,
		// false) gives Insets(1, 0, 1, 0).
		int top = drawTop ? 1 : 0;
		int left = drawLeft ? 1 : 0;
		int bottom = drawBottom ? 1 : 0;
		int right = drawRight ? 1 : 0;
		this.insets = new Insets(top, left, bottom, right);
	}


	@Override
	public Insets
	getBorderInsets(Component c) {
		return insets;
	}


	private Color
	getBorderColor() {
		// The second key is tried only when the first key has no color in UIManager.
		Color borderColor = UIManager.getColor(BORDER_COLOR_KEY);
		if (borderColor != null)
			return borderColor;
		return UIManager.getColor(CONTROL_SHADOW_COLOR_KEY);
	}


	@Override
	public void
	paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		int width = w;
		int height = h;

		Color borderColor = getBorderColor();

		// drawLine includes both end points, so width - 1 and height - 1 are the last column and
		// row inside the border area.
		g.translate(x, y);
		g.setColor(borderColor);
		if (drawTop)
			g.drawLine(0, 0, width - 1, 0);
		if (drawLeft)
			g.drawLine(0, 0, 0, height - 1);
		if (drawRight)
			g.drawLine(width - 1, 0, width - 1, height - 1);
		if (drawBottom)
			g.drawLine(0, height - 1, width - 1, height - 1);
		g.translate(-x, -y);
	}
	
	
	
	private static char[]
	decodeChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 50;
		return chars;
	}


	private static String
	decodeString(char[] chars) {
		char[] source = chars;
		char[] target = chars;
		for (int i = 0, len = source.length; i < len; i++) {
			int k = 0;
			switch (i % 5) {
			case 0  : k = 39;  break;
			case 1  : k = 38;  break;
			case 2  : k = 23;  break;
			case 3  : k = 45;  break;
			default : k = 50;
			}
			target[i] = (char) (source[i] ^ k);
		}
		return new String(target).intern();
	}

	/**
	 * Static initializers run in the order they appear, so this array must stay above the two key
	 * constants that read from it.
	 */
	private final static String[] keys = {
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

	private final static String BORDER_COLOR_KEY = keys[0];
	private final static String CONTROL_SHADOW_COLOR_KEY = keys[1];
	
	// Shared flag that switches the buttons and borders of this package
	// to their alternative paint paths.
	public static boolean toggleFlag = false;
	
}
