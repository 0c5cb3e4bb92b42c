package com.jgoodies.jdiskreport;

import com.jgoodies.e.a.PageActions;
import com.jgoodies.ui.progress.MenuDefinition;
import com.jgoodies.application.Application;
import com.jgoodies.app.action.ActionConfigurer;
import com.jgoodies.f.i.a_2;
import com.jgoodies.f.i.b;
import com.jgoodies.f.r;
import com.jgoodies.jdiskreport.scan.ReportController;
import com.jgoodies.jdiskreport.ui.MainFrame;
import com.jgoodies.jdiskreport.ui.MenuModels;
import com.jgoodies.looks.x;
import com.jgoodies.uifextras.a.DefaultUIFApplication;
import com.jgoodies.uifextras.a.g;

import java.awt.Color;
import java.awt.Dimension;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * The application class. Performs application startup tasks.
 */
public final class JDiskReport extends DefaultUIFApplication {

	private static final String[] STRINGS = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars(""))};

	/**
	 * Removes the security manager; logs if that is not possible.
	 */
	@Override
	protected void g() {
		try {
			System.setSecurityManager(null);
		} catch (RuntimeException e) {
			Logger.getLogger(STRINGS[3]).
				info(STRINGS[2] + e.getLocalizedMessage());
		}
		super.g();
	}
	
	/**
	 * Creates and answers the main frame.
	 * 
	 * @return the main frame
	 */
	@Override
	protected r v() {
		MainFrame mainFrame = new MainFrame();
		ReportController.getInstance().model().restoreFrom(Preferences.userNodeForPackage(getClass()));
		return mainFrame;
	}
	
	/**
	 * Stores the model, then ends the application.
	 */
	@Override
	protected void shutdown() {
		ReportController.getInstance().model().storeIn(Preferences.userNodeForPackage(getClass()));
		super.shutdown();
	}
	
	/**
	 * Configures the bar's width and colors after the superclass setup.
	 */
	@Override
	protected void i() {
		super.i();
		final a_2 bar = (a_2)b.f();
		bar.b(60);
		bar.setForeground(Color.DARK_GRAY);
		bar.setBackground(Color.WHITE);
	}

	
	/**
	 * Configures look and feel options before the look and feel is set.
	 */
	@Override
	protected void k() {
		x.a(new Dimension(18, 18));
		x.a(true);
		UIManager.put(STRINGS[0],
				new DimensionUIResource(6, 18));
		ActionConfigurer.setSuffixEnabled(true);
		com.jgoodies.d.d.b.b().a(STRINGS[1]);
		com.jgoodies.f.c.a_2.b(true);
		super.k();
	}


	/**
	 * Installs the menu definitions.
	 */
	@Override
	protected void y() {
		g.a(new MenuDefinition(MenuModels.getMenuDefinition()));
	}

	
	/**
	 * Registers the report controller.
	 */
	@Override
	protected void w() {
		PageActions.register(ReportController.getInstance());
		com.jgoodies.f.g.b.a(com.jgoodies.f.a.b.a(STRINGS[5]),
				com.jgoodies.f.a.b.a(STRINGS[6]),
				com.jgoodies.f.a.b.a(STRINGS[4])
		);
	}
	
	
	/**
	 * Main entry point; runs the application thread.
	 */
	public static void main(String[] args) {
		com.jgoodies.f.g.b.a(STRINGS[7]);
		Application.launch(JDiskReport.class, args);
	}


	// Encoded string constants ***********************************************

	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x1e;
		}
		return chars;
	}

	/**
	 * Decodes an encoded string constant with a repeating XOR key.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 8;
					break;
				case 1:
					key = 41;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 30;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
