package com.jgoodies.jdiskreport.c;

import com.jgoodies.a.b.i;
import com.jgoodies.c.b.d;
import com.jgoodies.c.c.b;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.d.c.a;
import com.jgoodies.d.h;
import com.jgoodies.jdiskreport.b.MainModel;
import com.jgoodies.jdiskreport.b.e.Formats;
import com.jgoodies.jdiskreport.node.DirectoryNode;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class DetailsView extends h {

    private static final ResourceMap resources
            = Application.getResourceMap(DetailsView.class);

    private final MainModel model;

    private JLabel iconLabel;
    private JLabel nameLabel;
    private JLabel pathLabel;

    private JLabel sizeLabel;
    private JLabel largestFileSizeLabel;
    private JLabel filesLabel;
    private JLabel dirsLabel;

    private JLabel percentLabel;
    private JLabel percentOnDiskLabel;
    private JLabel oldestFileDateLabel;
    private JLabel newestFileDateLabel;

    // Instance ***************************************************************

    DetailsView(MainModel model) {
        this.model = model;
    }

    private void createLabels() {
        iconLabel = new JLabel(resources.getIcon(encodedStrings[17]));
        nameLabel = createLabel();
        pathLabel = createLabel();

        sizeLabel = createLabel();
        largestFileSizeLabel = createLabel();
        filesLabel = createLabel();
        dirsLabel = createLabel();

        percentLabel = createLabel();
        percentOnDiskLabel = createLabel();
        oldestFileDateLabel = createLabel();
        newestFileDateLabel = createLabel();
    }


    @Override
    protected JComponent b() {
        int counter = PresentationView.layoutSuspended;
        createLabels();
        initNavigationListener();

        com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(
                encodedStrings[2],
                encodedStrings[11]);

        a formBuilder = new a(layout, resources);
        formBuilder.a(com.jgoodies.c.b.a.a(encodedStrings[15]));
        formBuilder.a(resources.getColor(encodedStrings[7]));
        formBuilder.a(new MyComponentFactory());

        b cc = new b();

        // Add components & Controls
        formBuilder.a(iconLabel, cc.a(1, 1, 1, 3, encodedStrings[12]));

        formBuilder.b(encodedStrings[16], cc.a(3, 2));
        formBuilder.a(nameLabel, cc.a(5, 2));

        formBuilder.b(encodedStrings[4], cc.a(3, 4));
        formBuilder.a(pathLabel, cc.a(5, 4));

        formBuilder.b(encodedStrings[9], cc.a(7, 2));
        formBuilder.a(sizeLabel, cc.a(9, 2));

        formBuilder.b(encodedStrings[3], cc.a(7, 4));
        formBuilder.a(largestFileSizeLabel, cc.a(9, 4));

        formBuilder.b(encodedStrings[14], cc.a(11, 2));
        formBuilder.a(filesLabel, cc.a(13, 2));

        formBuilder.b(encodedStrings[8], cc.a(11, 4));
        formBuilder.a(dirsLabel, cc.a(13, 4));

        formBuilder.b(encodedStrings[13], cc.a(15, 2));
        formBuilder.a(percentLabel, cc.a(17, 2));

        formBuilder.b(encodedStrings[5], cc.a(15, 4));
        formBuilder.a(percentOnDiskLabel, cc.a(17, 4));

        formBuilder.b(encodedStrings[10], cc.a(19, 2));
        formBuilder.a(oldestFileDateLabel, cc.a(21, 2));

        formBuilder.b(encodedStrings[6], cc.a(19, 4));
        formBuilder.a(newestFileDateLabel, cc.a(21, 4));

        JPanel panel = formBuilder.c();
        if (i.c_2) {
            PresentationView.layoutSuspended = counter + 1;
        }
        return panel;
    }

    private void initNavigationListener() {
        model.navigationModel().addPropertyChangeListener(
                encodedStrings[0],
                new NavigationSelectionChangeHandler());
        showNode(model.navigationModel().getSelection());
    }

    private void showNode(DirectoryNode node) {
        iconLabel.setIcon(node.getIcon(true));
        nameLabel.setText(node.getDisplayName());
        pathLabel.setText(node.getFilePath());

        filesLabel.setText(Formats.formatCount(node.getFileCount()));
        dirsLabel.setText(Formats.formatCount(node.getDirectoryCount()));

        sizeLabel.setText(Formats.formatSize(node.getSize()));
        percentLabel.setText(Formats.formatPercent(node.getPercent()));
        percentOnDiskLabel.setText(
                Formats.formatPercent(node.getPercentOnDisk()));

        // The statistics stay empty if the node has no files
        boolean noFiles = node.getFileCount() == 0;
        String largestFileSize = noFiles
                ? ""
                : Formats.formatSize(node.getLargestFile().getSize());
        String oldestFileDate = noFiles
                ? ""
                : Formats.formatDate(node.getOldestFile().getDate());
        String newestFileDate = noFiles
                ? ""
                : Formats.formatDate(node.getNewestFile().getDate());
        largestFileSizeLabel.setText(largestFileSize);
        oldestFileDateLabel.setText(oldestFileDate);
        newestFileDateLabel.setText(newestFileDate);
    }

    /**
     * Creates an empty label.
     * @return a new label with <code>null</code> icon and horizontal-leading alignment
     */
    private JLabel createLabel() {
        return new JLabel();
    }


    // Label Factory **********************************************************

    private final static class MyComponentFactory extends d {

        private static final String encodedStrings = xorToString(toCharsXor(""));

        @Override
		public JLabel a(String key) {
            JLabel label = super.a(key);
            label.setForeground(resources.getColor(encodedStrings));
            return label;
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
            	chars[0] ^= 122;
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
        		case 0 -> 44;
        		case 1 -> 111;
        		case 2 -> 1;
        		case 3 -> 115;
        		default -> 122;
        		};
        	}
        	return new String(data).intern();
        }

    }


    // Listening to the Navigation Selection **********************************

    private final class NavigationSelectionChangeHandler
            implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent evt) {
            showNode((DirectoryNode) evt.getNewValue());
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
        	chars[0] ^= 69;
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
    		case 0 -> 103;
    		case 1 -> 109;
    		case 2 -> 64;
    		case 3 -> 96;
    		default -> 69;
    		};
    	}
    	return new String(data).intern();
    }

    private static final String[] encodedStrings = {
    /* 0 */ xorToString(toCharsXor("")),
    /* 1 */ xorToString(toCharsXor("")),
    /* 2 */ xorToString(toCharsXor("")),
    /* 3 */ xorToString(toCharsXor("")),
    /* 4 */ xorToString(toCharsXor("")),
    /* 5 */ xorToString(toCharsXor("")),
    /* 6 */ xorToString(toCharsXor("")),
    /* 7 */ xorToString(toCharsXor("")),
    /* 8 */ xorToString(toCharsXor("")),
    /* 9 */ xorToString(toCharsXor("")),
    /* 10 */ xorToString(toCharsXor("")),
    /* 11 */ xorToString(toCharsXor("")),
    /* 12 */ xorToString(toCharsXor("")),
    /* 13 */ xorToString(toCharsXor("")),
    /* 14 */ xorToString(toCharsXor("")),
    /* 15 */ xorToString(toCharsXor("")),
    /* 16 */ xorToString(toCharsXor("")),
    /* 17 */ xorToString(toCharsXor("")),
    };

}
