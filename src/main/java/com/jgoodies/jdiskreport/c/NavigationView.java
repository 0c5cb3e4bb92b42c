/*
 * Shows the directory hierarchy as a JTree inside a scroll pane. The tree uses the
 * NavigationModel's own tree model and selection model, so selecting a row changes the selection
 * that other views observe through that model. A custom renderer draws each DirectoryNode with its
 * own icon and display name, in bold when its percent value exceeds 0.15.
 */
package com.jgoodies.jdiskreport.c;

import com.jgoodies.c.b.a;
import com.jgoodies.d.h;
import com.jgoodies.jdiskreport.b.NavigationModel;
import com.jgoodies.jdiskreport.node.DirectoryNode;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class NavigationView extends h {

    private final NavigationModel model;

    private JTree tree;
    private JScrollPane scrollPane;

    NavigationView(NavigationModel model) {
        this.model = model;
    }

    private void initTree() {
        tree = new JTree(model.getTreeModel());
        // With the model's selection model installed, the selection lives in the NavigationModel
        // rather than in the tree.
        tree.setSelectionModel(model.getSelectionModel());
        tree.setBorder(a.a(encodedStrings[0]));
        tree.putClientProperty(encodedStrings[1], encodedStrings[2]);

        tree.setCellRenderer(new FileTreeRenderer());

        scrollPane = new JScrollPane(tree);
        // The same client property is set to FALSE on both scroll bars.
        scrollPane.getVerticalScrollBar().putClientProperty(encodedStrings[3], Boolean.FALSE);
        scrollPane.getHorizontalScrollBar().putClientProperty(encodedStrings[3], Boolean.FALSE);
    }


    @Override
    protected JComponent b() {
        initTree();
        return scrollPane;
    }


    // Tree Cell Renderer *****************************************************

    private static final class FileTreeRenderer
            extends DefaultTreeCellRenderer {

        private Font boldFont;
        private Font baseFont;

        @Override
		public Component getTreeCellRendererComponent(
                JTree tree,
                Object        value,
                boolean       selected,
                boolean       expanded,
                boolean       leaf,
                int           row,
                boolean       hasFocus) {
            // The superclass receives the previous call's selection flag and leaf as false;
            // foreground and icon are then reset from the real selected value, so the flag passed
            // here does not decide them.
            super.getTreeCellRendererComponent(
                    tree, value, this.selected, expanded, false, row, hasFocus);
            DirectoryNode node = (DirectoryNode) value;
            setForeground(selected
                    ? getTextSelectionColor()
                    : getTextNonSelectionColor());
            this.selected = selected;
            setIcon(node.getIcon(this.selected));
            setText(node.getDisplayName());
            // A node whose percent is, say, 0.2 is drawn bold; one at exactly 0.15 stays in the
            // tree's regular font.
            setFont(node.getPercent() > 0.15f
                    ? deriveBoldFont(tree.getFont())
                    : tree.getFont());
            return this;
        }

        /**
         * Caches the bold font per base font, compared by identity: repeated calls with the same
         * Font object reuse it, and a different object, even an equal one, derives a new bold
         * font.
         */
        private Font deriveBoldFont(Font font) {
            if (font != baseFont) {
                boldFont = font.deriveFont(Font.BOLD);
                baseFont = font;
            }
            return boldFont;
        }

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
        // A one-char input has its char xor-ed with 3 first, on top of the positional pass below.
        if (chars.length == 1) {
        	chars[0] ^= 3;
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
    	// Index i is xor-ed with the key for i mod 5; for example, index 9 gives 9 % 5 = 4 and
    	// takes the default key 3.
    	for (int i = 0, len = data.length; i < len; i++) {
    		data[i] ^= switch (i % 5) {
    		case 0 -> 105;
    		case 1 -> 60;
    		case 2 -> 45;
    		case 3 -> 91;
    		default -> 3;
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
