package com.jgoodies.jdiskreport.c.a;

import com.jgoodies.a.b.i;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A super class for ToolBar buttons and toggle buttons, 
 * which paints special background images for the rollover and pressed states. 
 * Subclasses may override the factory method for the padding border.
 */
abstract class AbstractToolBarButton extends JButton {


	private static final String TEXT_DISABLED_KEY = decodeString(decodeChars(""));
	private static final String TEXT_ENABLED_KEY = decodeString(decodeChars(""));
	private static final String ROLLOVER_BACKGROUND_KEY = decodeString(decodeChars(""));
	private static final String PRESSED_BACKGROUND_KEY = decodeString(decodeChars(""));
	private static final ResourceMap resources = Application.getResourceMap(AbstractToolBarButton.class);
	
	private final Image rolloverImage;
	private final Image pressedImage;

	
	AbstractToolBarButton() { 
		setFocusPainted(false);
		setContentAreaFilled(false);
		rolloverImage = resources.getImage(ROLLOVER_BACKGROUND_KEY);
		pressedImage = resources.getImage(PRESSED_BACKGROUND_KEY);
		setBorder(new CompoundBorder(
				new ToolBarButtonBorder(rolloverImage, pressedImage),
				createPaddingBorder()));
		setForeground(getTextColor());
		// Create and install a listener that keeps
		// the ForegroundColor in sync with the model's ButtonState.
		getModel().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				setForeground(getTextColor());
			}
		});
		if (ScrollPaneBorder.toggleFlag) {
			i.c_2 = !i.c_2;
		}
	}	
	
	
	/**
	 * Creates and returns a Border that is installed in addition to
	 * the painting borders. By default the padding is a EmptyBorder (2, 4, 2, 4).
	 * Subclasses may override.
	 */
	protected Border createPaddingBorder() {
		return new EmptyBorder(2, 4, 2, 4);
	}
	

	/**
	 * Paints the pressed, selected or rollover background, then the content.
	 * 
	 * @param g  the {@code Graphics} instance used for painting
	 */
	@Override
	protected void paintComponent(Graphics g) {
		boolean fallThrough = ScrollPaneBorder.toggleFlag;
		if (getModel().isArmed() && getModel().isPressed()) {
			paintPressed(g);
			if (!fallThrough) {
				super.paintComponent(g);
				return;
			}
		}
		if (getModel().isSelected()) {
			paintSelected(g);
			if (!fallThrough) {
				super.paintComponent(g);
				return;
			}
		}
		if (getModel().isRollover()) {
			paintRollover(g);
		}
		super.paintComponent(g);
	}


	/**
	 * Paints the pressed state, which by default is the same as selected state.
	 * May be overridden to create a different pressedImage state.
	 * 
	 * @param g  the {@code Graphics} to paint into
	 */
	protected void paintPressed(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.drawImage(pressedImage,
				4, 4, w - 4, h - 4,
				4, 4, 22, 26, null);
	}


	/**
	 * Paints the selected state, which by default is the same as pressed mode.
	 * May be overridden to create a different pressedImage state.
	 * 
	 * @param g  the {@code Graphics} to paint into
	 */
	protected void paintSelected(Graphics g) {
		paintPressed(g);
	}


	/**
	 * Paints the rollover for this toolbar button.
	 * @param g  the {@code Graphics} to paint into
	 */
	protected void paintRollover(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.drawImage(rolloverImage,
				4, 4, w - 4, h - 4,
				4, 4, 32, 26, null);
	}


	private Color getTextColor() {
		String textColorKey = getModel().isEnabled() 
			? TEXT_ENABLED_KEY
			: TEXT_DISABLED_KEY;
		return resources.getColor(textColorKey);
	}


	static Color
	textColorOf(AbstractToolBarButton button) {
		return button.getTextColor();
	}
	
	
	private static char[]
	decodeChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 21;
		return chars;
	}


	private static String
	decodeString(char[] chars) {
		char[] source = chars;
		char[] target = chars;
		for (int i = 0, len = source.length; i < len; i++) {
			int k = 0;
			switch (i % 5) {
			case 0  : k = 28;  break;
			case 1  : k = 21;  break;
			case 2  : k = 59;  break;
			case 3  : k = 35;  break;
			default : k = 21;
			}
			target[i] = (char) (source[i] ^ k);
		}
		return new String(target).intern();
	}
	
	
}
