package com.jgoodies.jdiskreport.c;

import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.node.DirectoryNode;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;

public final class MainFrame extends JFrame {

    private final MainModel model;

    public MainFrame(MainModel model) {
        this.model = model;
        setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        this.add(new MainPageView(model).a());
        addNavigationListener();
        setSize(800, 600);
        setLocationRelativeTo(null);
    }

    private void addNavigationListener() {
        model.navigationModel().addPropertyChangeListener(
                encodedStrings[0],
                new NavigationSelectionChangeHandler());
        updateTitle(model.navigationModel().getSelection());
    }

    private void updateTitle(DirectoryNode node) {
        setTitle(node.getFilePath() + encodedStrings[1]);
    }

    // Listens to changes in the navigation view and updates the frame title.
    private final class NavigationSelectionChangeHandler
            implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent evt) {
            updateTitle((DirectoryNode) evt.getNewValue());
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
        if (chars.length == 1) {
        	chars[0] ^= 114;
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
    	for (int i = 0, len = data.length; i < len; i++) {
    		data[i] ^= switch (i % 5) {
    		case 0 -> 36;
    		case 1 -> 53;
    		case 2 -> 88;
    		case 3 -> 77;
    		default -> 114;
    		};
    	}
    	return new String(data).intern();
    }

    private static final String[] encodedStrings = {
    /* 0 */ xorToString(toCharsXor("")),
    /* 1 */ xorToString(toCharsXor("")),
    };

}
