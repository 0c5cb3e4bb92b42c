/*
 * Builds the strip of navigation buttons from which the user picks one ViewMode for presenting
 * results. b() places eighteen buttons in six groups of three, separated by narrow spacers. Every
 * button comes from createNavigationButton, which reads its icon and label from the class's
 * ResourceMap and binds it to one selection model created from the main model's GUI settings.
 * Resource keys and layout specs are read from STRINGS, which the static initializers fill before
 * any instance exists.
 */
package com.jgoodies.jdiskreport.c;

import com.jgoodies.a.a.e;
import com.jgoodies.a.b.i;
import com.jgoodies.a.b.l;
import com.jgoodies.a.c.c;
import com.jgoodies.c.a.b;
import com.jgoodies.c.b.a;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.d.h;
import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.settings.ViewMode;
import com.jgoodies.jdiskreport.c.a.NavigationButton;
import com.jgoodies.jdiskreport.c.a.ScrollPaneBorder;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The view that is used to choose the presentation.
 */
public final class PresentationChooserView extends h {

	/**
	 * Set once in the static block from this class's resources; both the panel background colour
	 * and each button's icon and label come from here.
	 */
	private static final ResourceMap resources;
	
	private final MainModel mainModel;

	
	// Instance Creation ******************************************************
	
	public PresentationChooserView(MainModel mainModel) {
		this.mainModel = mainModel;
	}
	
	
	// Building ***************************************************************

	/**
	 * Builds and returns the panel.
	 */
	@Override
	protected JComponent b() {
		// Read before any building starts, so the check below sees the value the flag had when
		// construction began.
		int suspended = PresentationView.layoutSuspended;
		// A single instance built from the GUI settings under a STRINGS key is shared by every
		// button, and each button pairs it with its own ViewMode.
		l viewModeSelectionModel = new l<>(mainModel.guiSettings(), STRINGS[1], true);
		// Both layout specs come from STRINGS, so the grid must provide every coordinate used
		// below, up to 12 for the first argument and 3 for the second.
		com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(STRINGS[0], STRINGS[4]);
		b builder = new b(layout);
		builder.a(resources.getColor(STRINGS[3]));
		// Compound border: the outer one draws just one of its four edges (only the third flag is
		// true), and the inner one adds the padding built from a STRINGS spec.
		builder.a(BorderFactory.createCompoundBorder(new ScrollPaneBorder(false, false, true, false), a.a(STRINGS[2])));
		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();

		// The first argument steps 2, 4, ..., 12, one value per group of related view modes, and
		// the second runs 1 to 3 within a group.
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.OVERVIEW),   cc.a(2, 1));

		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_TREE_PIE),   cc.a(2,  2));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_TREE_MAP),   cc.a(2,  3));
		// Spacers take the odd first-argument values 3 to 11, one between each pair of groups.
		builder.a(createSpacer(), cc.a(3, 1));

		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_PIE),   cc.a(4,  1));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_BAR),   cc.a(4,  2));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_TABLE), cc.a(4,  3));
		builder.a(createSpacer(), cc.a(5, 1));

		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TOP50_LARGEST), cc.a(6,  1));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TOP50_OLDEST), cc.a(6,  2));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TOP50_NEWEST), cc.a(6,  3));
		builder.a(createSpacer(), cc.a(7, 1));

		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_DISTRIBUTION_PIE),   cc.a(8,  1));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_DISTRIBUTION_BAR),   cc.a(8,  2));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.SIZE_DISTRIBUTION_TABLE), cc.a(8,  3));
		builder.a(createSpacer(), cc.a(9, 1));

		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TIME_DISTRIBUTION_PIE),   cc.a(10,  1));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TIME_DISTRIBUTION_BAR),   cc.a(10,  2));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TIME_DISTRIBUTION_TABLE), cc.a(10,  3));
		builder.a(createSpacer(), cc.a(11, 1));

		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TYPE_DISTRIBUTION_PIE),   cc.a(12,  1));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TYPE_DISTRIBUTION_BAR),   cc.a(12,  2));
		builder.a(createNavigationButton(viewModeSelectionModel, ViewMode.TYPE_DISTRIBUTION_TABLE), cc.a(12,  3));

		JPanel panel = builder.c();
		// toggles the shared flag while layout is suspended
		if (suspended != 0) {
			i.c_2 = !i.c_2;
		}
		return panel;
	}


	/**
	 * Resource keys are the STRINGS[7] prefix, then the enum constant's name, then a suffix. For
	 * SIZE_PIE the icon key is STRINGS[7] + "SIZE_PIE" + STRINGS[5].
	 */
	private AbstractButton createNavigationButton(c model,
			ViewMode viewMode) {
		String baseKey = STRINGS[7] + viewMode.name();
		String iconKey = baseKey + STRINGS[5];
		String nameKey = baseKey + STRINGS[6];
		// The icon is loaded only when a string exists under the icon key; otherwise the button
		// gets a null icon and shows only its text.
		Icon icon = resources.getString(iconKey) == null
			? null
		    : resources.getIcon(iconKey);
		String text = resources.getString(nameKey);

		AbstractButton button = new NavigationButton(icon, text);
		// Wrapping the shared model with this button's ViewMode is what ties the button to that
		// one view mode.
		button.setModel(new e(model, viewMode));
		return button;
	}


	/**
	 * Null layout and no opacity, so it draws nothing and lets the panel background show through.
	 * It can shrink to zero width but asks for 35 pixels, and its 1-pixel height adds no height to
	 * the strip.
	 */
	private JComponent createSpacer() {
		JPanel panel = new JPanel(null);
		panel.setOpaque(false);
		panel.setMinimumSize(new Dimension(0, 1));
		panel.setPreferredSize(new Dimension(35, 1));
		return panel;
	}


	// Encoded Strings ********************************************************
	
	private static final String[] STRINGS = {decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))};

	static {
		resources = Application.getResourceMap(PresentationChooserView.class);
	}
	
	/**
	 * A one-character input gets an extra XOR of its only character before decode runs.
	 */
	private static char[] prepare(String s) {
		char chars[] = s.toCharArray();
		if (chars.length == 1)
			chars [0] ^= 100;
		return chars;
	}
	/**
	 * Each character is XORed in place with a key picked by its index modulo 5, and the result is
	 * interned so equal keys share one String instance.
	 */
	private static String decode(char[] chars) {
		for (int i = 0,
		     n = chars.length;
		     i < n;
		     i++)
			chars[i] ^= i % 5 == 3 ? 29 : i % 5 == 4 ? 100 : i % 5 != 1 ? i % 5 != 2 ? 49 : 112 : 5;
		return new String(chars).intern();
	}

}
