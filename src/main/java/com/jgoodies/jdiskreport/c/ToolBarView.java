/*
 * Builds the application's toolbar as a single component. createButtons wires buttons to the
 * model's history, to actions looked up in the model's ActionMap and to GUISettings toggle
 * actions. The overridden b() then lays those buttons out in a row and places the row over a
 * header panel that paints a resource image and a HeaderBorder. createButtons must run before
 * createButtonPanel, because the layout reads the button fields it fills. Resource names, action
 * names and layout specs all come from the static lookupKeys array, and the border's colors come
 * from the same ResourceMap.
 */
package com.jgoodies.jdiskreport.c;

import com.jgoodies.c.a.b;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.d.h;
import com.jgoodies.extras.history.BoundedHistory;
import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.settings.GUISettings;
import com.jgoodies.jdiskreport.c.a.ImageBackgroundPanel;
import com.jgoodies.jdiskreport.c.a.ToolBarButton;
import com.jgoodies.jdiskreport.c.a.ToolBarToggleButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;

public final class ToolBarView extends h {

    /**
     * Shared by the view and by HeaderBorder through getResources, for icons, the header image and
     * border colors.
     */
    private static final ResourceMap resources =
            Application.getResourceMap(ToolBarView.class);

    private final MainModel model;

    /**
     * Filled only by createButtons; they stay null until b() runs.
     */
    private JButton backButton;
    private JButton forwardButton;
    private JComponent homeButton;
    private JComponent parentButton;
    private JComponent reloadButton;
    private JComponent deleteButton;
    private JComponent sortBySizeButton;
    private JComponent sortByNameButton;
    private JComponent sizeBySizeButton;
    private JComponent sizeByCountButton;
    private JCheckBox  showFilesCheckBox;
    private JComponent helpButton;

    /**
     * Fourteen keys, indices 0 to 13, used for resource lookups, action-map lookups and layout
     * specs; index 13 serves as both column and row spec.
     */
    private static final String[] lookupKeys;
    
		/**
		 * Turns the string into a char array; only a one-character string has its char XORed with
		 * a fixed mask.
		 */
		private static char[] toXorChars(String s){
			char ach[] = s.toCharArray();
			if(ach.length == 1)
				ach[0] ^= 'P';
			return ach;
		}

		/**
		 * XORs each char in place with one of five keys chosen by index modulo 5, so index 6 uses
		 * the case 1 key, and returns the interned result.
		 */
		private static String decodeXor(char ach[]){
			char ac[] = ach;
			int i = 0;
			for(int j = ac.length; i < j; i++){
				char c = ac[i];
				byte byte0;
				switch(i % 5){
				case 0:
					byte0 = 26;
					break;

				case 1:
					byte0 = 67;
					break;

				case 2:
					byte0 = 18;
					break;

				case 3:
					byte0 = 5;
					break;

				default:
					byte0 = 80;
					break;
				}
				ac[i] = (char)(c ^ byte0);
			}

			return (new String(ac)).intern();
		}
		
		static {        
			// Runs once at class load, before any instance or HeaderBorder needs a key.
			lookupKeys = (new String[] {
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars("")),
            	decodeXor(toXorChars(""))
              });

        }

    public ToolBarView(MainModel model) {
        this.model = model;
    }

    private void createButtons() {
        BoundedHistory history = model.history();
        // Back and forward get explicit 28x29 and 27x29 sizes, no fill or border, and start
        // disabled, with disabled and rollover icons from resources.
        backButton = new ToolBarButton(history.c());
        backButton.setPreferredSize(new Dimension(28, 29));
        backButton.setContentAreaFilled(false);
        backButton.setBorder(null);
        backButton.setEnabled(false);
        backButton.setDisabledIcon(resources.getIcon(lookupKeys[10]));
        backButton.setRolloverIcon(resources.getIcon(lookupKeys[5]));

        forwardButton = new ToolBarButton(history.d());
        forwardButton.setContentAreaFilled(false);
        forwardButton.setPreferredSize(new Dimension(27, 29));
        forwardButton.setBorder(null);
        forwardButton.setEnabled(false);
        forwardButton.setDisabledIcon(resources.getIcon(lookupKeys[8]));
        forwardButton.setRolloverIcon(resources.getIcon(lookupKeys[4]));

        // The map belongs to the model object; each button's action is fetched by a key from
        // lookupKeys.
        ActionMap actionMap    = Application.getActionMap(model);
        homeButton        = new ToolBarButton(actionMap.get(lookupKeys[12]));
        parentButton      = new ToolBarButton(actionMap.get(lookupKeys[7]));
        reloadButton      = new ToolBarButton(actionMap.get(lookupKeys[6]));
        deleteButton      = new ToolBarButton(actionMap.get(lookupKeys[11]));
        helpButton      = new ToolBarButton(actionMap.get(lookupKeys[9]));

        GUISettings guiSettings = model.guiSettings();
        // Each mode toggle wraps a GUISettings action in a ToolBarToggleButton, so the button
        // follows that action.
        sortBySizeButton  = createToggleButton(guiSettings.getSortModeSizeAction());
        sortByNameButton  = createToggleButton(guiSettings.getSortModeNameAction());
        sizeBySizeButton  = createToggleButton(guiSettings.getSizeModeSizeAction());
        sizeByCountButton = createToggleButton(guiSettings.getSizeModeCountAction());
        // White text, no content fill and no focus ring, so the checkbox sits over the header
        // image.
        showFilesCheckBox = new JCheckBox(guiSettings.getShowFilesAction());
        showFilesCheckBox.setForeground(Color.WHITE);
        showFilesCheckBox.setContentAreaFilled(false);
        showFilesCheckBox.setFocusPainted(false);
    }


    /**
     * Calls createButtons first on every invocation, so each call builds fresh buttons before the
     * button panel reads them. The button row fills cell (1,1) of a layout whose column and row
     * specs are both lookupKeys[13], built on the header panel.
     */
    @Override
	protected JComponent b() {
        createButtons();

        com.jgoodies.c.c.h layout =
                new com.jgoodies.c.c.h(lookupKeys[13],
                lookupKeys[13]);
        b                builder = new b(layout, createHeaderPanel());
        com.jgoodies.c.c.b cc      = new com.jgoodies.c.c.b();

        builder.a(createButtonPanel(), cc.a(1, 1));

        return builder.c();
    }


    /**
     * Twelve components sit in row 1 at odd columns 1 to 23, leaving every even column between
     * them empty.
     */
    private JComponent createButtonPanel() {
        com.jgoodies.c.c.h layout =
                new com.jgoodies.c.c.h(lookupKeys[2],
                lookupKeys[1]);
        b
                builder = new b(layout);
        builder.a(com.jgoodies.c.b.a.a(lookupKeys[0]));
        builder.a(false);
        com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();

        builder.a(backButton,        cc.a(1,  1));
        builder.a(forwardButton,     cc.a(3,  1));
        builder.a(homeButton,        cc.a(5,  1));
        builder.a(parentButton,      cc.a(7,  1));

        builder.a(reloadButton,      cc.a(9,  1));
        builder.a(deleteButton,      cc.a(11, 1));

        builder.a(sortBySizeButton,  cc.a(13, 1));
        builder.a(sortByNameButton,  cc.a(15, 1));
        builder.a(sizeBySizeButton,  cc.a(17, 1));
        builder.a(sizeByCountButton, cc.a(19, 1));
        builder.a(showFilesCheckBox, cc.a(21, 1));
        builder.a(helpButton,      cc.a(23, 1));
        return builder.c();
    }


    private JPanel createHeaderPanel() {
        // The background image is read from resources under lookupKeys[3], and the panel is framed
        // by a HeaderBorder.
        JPanel panel = ImageBackgroundPanel.create(resources.getImage(lookupKeys[3]));
        panel.setBorder(new HeaderBorder());
        return panel;
    }


    /**
     * Single place where the toolbar turns an action into a toggle button.
     */
    private JComponent createToggleButton(com.jgoodies.d.a.b action) {
        return new ToolBarToggleButton(action);
    }


    // Helper Class **********************************************************

    static final class HeaderBorder extends AbstractBorder {

        /**
         * Shared by all instances; the two-pixel bottom inset matches the bottom line plus the
         * shadow row above it.
         */
        private final static Insets insets = new Insets(1, 1, 2, 1);

        /**
         * Read from the ResourceMap each time a border is built; the static colorKeys are ready by
         * then because static initialisation runs first.
         */
        private final Color bottomColor =
                getResources().getColor(colorKeys[2]);
        private final Color topColor =
                getResources().getColor(colorKeys[4]);
        private final Color bottomShadowColor =
                getResources().getColor(colorKeys[0]);
        private final Color topCornerColor =
                getResources().getColor(colorKeys[1]);
        private final Color bottomCornerColor =
                getResources().getColor(colorKeys[3]);

        private static final String[] colorKeys = {
                decodeXor(toXorChars("")),
                decodeXor(toXorChars("")),
                decodeXor(toXorChars("")),
                decodeXor(toXorChars("")),
                decodeXor(toXorChars(""))
        };


        public HeaderBorder() {
            super();
        }


        @Override
        public void paintBorder(Component c, Graphics g,
                                int x, int y, int w, int h) {

            // Translating lets the drawing use 0..w-1 and 0..h-1; the matching translate at the
            // end restores the Graphics for the caller.
            g.translate(x, y);

            // paint bottom line
            g.setColor(bottomColor);
            // For w=100, h=30 this fills x 1 to 98 at y 29, leaving the corner pixels for their
            // own colors.
            g.fillRect(1, h - 1, w - 2, 1);

            // paint top line
            g.setColor(topColor);
            g.fillRect(1, 0, w - 2, 1);

            // paint left and right
            g.fillRect(0, 1, 1, h - 2);
            // The sides run from y 1 to h-2 and skip the corner pixels, which are painted
            // separately below.
            g.fillRect(w - 1,  1, 1, h - 2);

            // paint bottom shadow
            g.setColor(bottomShadowColor);
            // Sits one row above the bottom line, at y 28 when h is 30, inside the two-pixel
            // bottom inset.
            g.fillRect(1, h - 2, w - 2, 1);

            // paint top corners
            g.setColor(topCornerColor);
            g.fillRect(0, 0, 1, 1);
            g.fillRect(w - 1,  0, 1, 1);

            // paint bottom corners
            g.setColor(bottomCornerColor);
            g.fillRect(0, h - 1, 1, 1);
            g.fillRect(w - 1, h - 1, 1, 1);

            g.translate(-x, -y);
        }


        @Override
        public Insets getBorderInsets(Component c) {
            // Hands out the shared static Insets itself, not a copy.
            return insets;
        }

        @Override
		public Insets getBorderInsets(Component c, Insets i) {
            // Copies the values into the caller's object, so the shared insets are never exposed
            // here.
            i.top    = insets.top;
            i.left   = insets.left;
            i.bottom = insets.bottom;
            i.right  = insets.right;
            return i;
        }

		/**
		 * Same char-array conversion as the outer class, with its own mask for one-character
		 * input.
		 */
		private static char[] toXorChars(String s){
			char ach[] = s.toCharArray();
			if(ach.length == 1)
				ach[0] ^= 0x11;
			return ach;
		}

		/**
		 * Same index-modulo-5 XOR scheme as the outer class, but with this class's own keys.
		 */
		private static String decodeXor(char ach[]){
			char ac[] = ach;
			int i = 0;
			for(int j = ac.length; i < j; i++){
				char c = ac[i];
				byte byte0;
				switch(i % 5){
				case 0:
					byte0 = 76;
					break;

				case 1:
					byte0 = 71;
					break;

				case 2:
					byte0 = 61;
					break;

				case 3:
					byte0 = 22;
					break;

				default:
					byte0 = 17;
					break;
				}
				ac[i] = (char)(c ^ byte0);
			}

			return (new String(ac)).intern();
		}

    }


    /**
     * Lets HeaderBorder and other package classes reach the view's ResourceMap.
     */
    static ResourceMap getResources() {
        return resources;
    }

}
