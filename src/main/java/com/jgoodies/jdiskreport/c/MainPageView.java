/*
 * Builds the main window content as one vertical column: a toolbar, a horizontal split pane, a
 * three-colour separator and the details panel. The split pane holds the directory tree on the
 * left and, on the right, a panel with the presentation chooser above the presentation itself.
 * Every sub-view receives the same MainModel, except the tree, which gets only its navigation
 * model. The split pane is created when the content is built and is kept in a field.
 */
package com.jgoodies.jdiskreport.c;

import com.jgoodies.c.a.b;
import com.jgoodies.d.d.a;
import com.jgoodies.d.h;
import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.c.a.ScrollPaneBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public final class MainPageView extends h {

    /**
     * Minimum sizes for the two split-pane sides; a JSplitPane honours component minimum sizes, so
     * the divider cannot shrink the tree below 150 pixels wide or the presentation below 190.
     */
    private static final Dimension navigationSize
            = new Dimension(150, 90);
    private static final Dimension contentSize
            = new Dimension(190, 90);

    private final MainModel model;

    private JSplitPane splitPane;

    public MainPageView(MainModel model) {
        this.model = model;
    }

    /**
     * Adds the four parts with the same first argument, 1, and a second argument of 1 to 4, so the
     * order toolbar, split pane, separator, details follows the order of the add calls.
     */
    @Override
    protected JComponent b() {
        com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(
                encodedStrings[2],
                encodedStrings[3]);

        b builder = new b(layout);
        com.jgoodies.c.c.b cc
                = new com.jgoodies.c.c.b();

        // Add components & Controls
        builder.a(createToolBar(),   cc.a(1, 1));
        builder.a(createSplitPane(),  cc.a(1, 2));
        builder.a(createSeparator(), cc.a(1, 3));
        builder.a(createDetails(),    cc.a(1, 4));

        return builder.c();
    }


    private JComponent createToolBar() {
        return new ToolBarView(model).a();
    }

    private JComponent createSeparator() {
        return a.a(
                Color.DARK_GRAY,
                Color.LIGHT_GRAY,
                Color.GRAY);
    }

    private JComponent createSplitPane() {
        JComponent navigation = createNavigation();
        JComponent presentation = createPresentationArea();
        
        // Each side gets a border whose four flags differ only in which one is true, so the two
        // panes are outlined differently where they meet.
        navigation.setBorder(new ScrollPaneBorder(
        		false, false, false, true));
        presentation.setBorder(new ScrollPaneBorder(
        		false, true, false, false));
        
        navigation.setMinimumSize(navigationSize);
        presentation.setMinimumSize(contentSize);
        splitPane = com.jgoodies.d.d.b.a(
                JSplitPane.HORIZONTAL_SPLIT,
                navigation,
                presentation);
        return splitPane;
    }

    private JComponent createNavigation() {
        return new NavigationView(model.navigationModel()).a();
    }

    private JComponent createPresentationArea() {
        // BorderLayout gives the chooser in NORTH its preferred height and lets the presentation
        // in CENTER take all remaining space.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new PresentationChooserView(model).a(),
                BorderLayout.NORTH);
        panel.add(new PresentationView(model).a(),
                BorderLayout.CENTER);
        return panel;        
    }

    private JComponent createDetails() {
        return new DetailsView(model).a();
    }


    /**
     * Returns the chars of the given string; a string of fewer than two
     * chars gets its first char xor-ed with a fixed key.
     *
     * @param string  the string to convert
     * @return the chars of the input string
     */
    private static char[] toCharsXor(String string) {
        char[] chars = string.toCharArray();
        // A one-char input has its char xor-ed with 78 before the positional pass, so that char
        // ends up xor-ed twice.
        if (chars.length == 1) {
        	chars[0] ^= 78;
        }
        return chars;
    }

    /**
     * Decodes a char array that has been encoded using a repeating xor key.
     *
     * @param data an xor encrypted char array
     * @return the decrypted char array as interned String
     */
    private static String xorToString(char[] data) {
    	// Each char is xor-ed with a key chosen by its index mod 5; for example, index 7 gives 7 %
    	// 5 = 2 and so key 78. The array is changed in place.
    	for (int i = 0, len = data.length; i < len; i++) {
    		data[i] ^= switch (i % 5) {
    		case 0 -> 59;
    		case 1 -> 35;
    		case 2 -> 78;
    		case 3 -> 22;
    		default -> 78;
    		};
    	}
    	return new String(data).intern();
    }

    private static final String[] encodedStrings = {
    /* 0 */ xorToString(toCharsXor("")),
    /* 1 */ xorToString(toCharsXor("")),
    /* 2 */ xorToString(toCharsXor("")),
    /* 3 */ xorToString(toCharsXor("")),
    };

}
