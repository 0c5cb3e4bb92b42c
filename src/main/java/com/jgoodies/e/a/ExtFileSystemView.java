/*
 * Supplies icons for files, folders and drives, taken from a JFileChooser and from look-and-feel
 * icons in UIManager. It also builds overlay variants that mark paths which do not exist.
 * getInstance creates a singleton on first use, and its constructor loads every icon once. A
 * UIManager listener, registered at most once, clears that singleton on every UIManager property
 * change, so the next getInstance builds a new view with the current icons. The UIManager and
 * resource keys come from a string table built when the class loads.
 */
package com.jgoodies.e.a;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.application.swing.OverlayIcon;
import com.jgoodies.base.beans.Model;

import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

public final class ExtFileSystemView {

    /**
     * Supplies the single overlay image laid over both the missing-folder and the missing-file
     * icons.
     */
    private static final ResourceMap resourceMap =
            Application.getResourceMap(ExtFileSystemView.class);
    
    /**
     * Kept static so the listener survives each replacement of the instance and is registered with
     * UIManager only once.
     */
    private static PropertyChangeListener uiListener;
    private static ExtFileSystemView instance;


    private Icon missingFolderIcon;
    private Icon missingFileIcon;

    private Icon fileIcon;
    private Icon computerIcon;
    private Icon floppyIcon;
    private Icon driveIcon;

    /**
     * The chooser serves as the icon source through its getIcon method.
     */
    private final JFileChooser chooser;
    private final FileSystemView fileSystemView;


    /**
     * Private, so instances come only from getInstance or setInstance.
     */
    private ExtFileSystemView() {
        chooser = new JFileChooser();
        fileSystemView = chooser.getFileSystemView();
        loadIcons();
        installUiListener();
    }

    /**
     * Builds a view on the first call and again after the UI listener has cleared the cache; calls
     * in between return the same object.
     */
    public static ExtFileSystemView getInstance() {
        if (instance == null) {
            instance = new ExtFileSystemView();
        }
        return instance;
    }


    /**
     * The null guard keeps a rebuilt instance from adding a second listener to UIManager.
     */
    private static void installUiListener() {
        if (uiListener == null) {
            uiListener = new UIChangeHandler();
            UIManager.addPropertyChangeListener(uiListener);
        }
    }


    /**
     * A path that does not exist gets the missing-folder overlay, whatever expanded says.
     * Otherwise the chooser's UI supplies the icon. If that lookup throws, a UIManager icon chosen
     * by the expanded state is returned instead, which is null when that key is absent.
     */
    public Icon getIcon(File file, boolean expanded) {
        if (!file.exists()) {
            return missingFolderIcon;
        }
        try {
            return chooser.getIcon(file);
        } catch (Exception e) {
            return UIManager.getIcon(expanded ? encodedStrings[10] : encodedStrings[9]);
        }
    }

    /**
     * A file whose parent has no parent of its own, meaning a direct child of a root, gets the
     * drive icon when its name equals either of two table entries. A root itself has a null parent
     * and skips this check. Other paths that do not exist get the missing-file overlay, and
     * existing ones go through getIcon(file, false).
     */
    public Icon getIcon(File file) {
        boolean rlMode = modeFlag != 0;
        File parent = file.getParentFile();
        if (parent != null) {
            boolean isTopLevel = null == parent.getParentFile() ? true : false;
            String name = file.getName();
            if (isTopLevel && 
                        (encodedStrings[1].equals(name) || encodedStrings[0].equals(name))) {
                return driveIcon;
            }
        }
        Icon icon = !file.exists() ? missingFileIcon : getIcon(file, false);
        if (rlMode) {
            Model.stateFlag = !Model.stateFlag;
        }
        return icon;
    }

    /**
     * Each primary UIManager key has a fallback key that is tried when the first lookup returns
     * null. The file icon falls back to the computer icon, so the computer icon is loaded first.
     * The same overlay image goes into both missing-state icons.
     */
    private void loadIcons() {
        driveIcon = UIManager.getIcon(encodedStrings[4]);
        if (driveIcon == null) {
            driveIcon = UIManager.getIcon(encodedStrings[5]);
        }
        Icon folderIcon = UIManager.getIcon(encodedStrings[3]);
        if (folderIcon == null) {
            folderIcon = UIManager.getIcon(encodedStrings[9]);
        }
        Icon missingOverlay = resourceMap.getIcon(encodedStrings[6]);
        missingFolderIcon = new OverlayIcon(folderIcon, missingOverlay);

        computerIcon = UIManager.getIcon(encodedStrings[8]);
        if (null == computerIcon) {
            computerIcon = UIManager.getIcon(encodedStrings[9]);
        }
        fileIcon = UIManager.getIcon(encodedStrings[7]);
        if (null == fileIcon) {
            fileIcon = computerIcon;
        }
        missingFileIcon = new OverlayIcon(fileIcon, missingOverlay);
        floppyIcon = UIManager.getIcon(encodedStrings[2]);
        if (null == floppyIcon) {
            floppyIcon = UIManager.getIcon(encodedStrings[9]);
        }
    }


    /**
     * Replaces the cached singleton and returns its argument; passing null makes the next
     * getInstance build a fresh view.
     */
    static ExtFileSystemView setInstance(ExtFileSystemView instance) {
        ExtFileSystemView.instance = instance;
        return instance;
    }

    // Drops the cached view when the look and feel changes, so that the
    // next instance loads the new look's icons.
    private static final class UIChangeHandler implements PropertyChangeListener {

        UIChangeHandler() {
        }

        /**
         * Runs for every UIManager property change, not only a change of look and feel, and each
         * one discards the cached view.
         */
        @Override
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            setInstance(null);
        }
    }

    public static int modeFlag;
    /**
     * Built once at class initialization: each entry goes through xorChars and then xorString.
     */
    private static final String[] encodedStrings = { 
            xorString(xorChars("")), 
            xorString(xorChars("")),
            xorString(xorChars("")), 
            xorString(xorChars("")),
            xorString(xorChars("")),
            xorString(xorChars("")),
            xorString(xorChars("")),
            xorString(xorChars("")),
            xorString(xorChars("")),
            xorString(xorChars("")),
            xorString(xorChars("")), };

   /**
    * A one-character input has that character XORed with 9; inputs of any other length pass
    * through unchanged. The returned array is the one toCharArray produced, changed in place.
    */
   private static char[] xorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 9;
        }
        return chars;
    }

    /**
     * XORs each character in place with the key entry at index i mod 5, so the key repeats every
     * five characters; for example, characters 0 and 5 use the same entry. The result is interned,
     * so equal results share one String.
     */
    private static String xorString(char[] orig) {
        char[] mod = orig;
        int i = 0;
        int length = mod.length;
        while (length > i) {
            mod[i] ^= new char[] { 't', 'a', 'Y', 'Y', 9, }[i % 5];
            i++;
        }
        return new String(mod).intern();
    }

}
