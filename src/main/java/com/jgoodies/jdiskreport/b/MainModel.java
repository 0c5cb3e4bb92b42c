/*
 * Top-level model of the disk report. It holds the root node being shown and builds the navigation
 * and presentation sub-models, passing itself to each. It also owns the GUI settings and a
 * directory history. Replacing the root fires a bound property change so observers can react. All
 * five action-bound handlers show the same message dialog.
 */
package com.jgoodies.jdiskreport.b;

import com.jgoodies.application.ActionBinding;
import com.jgoodies.application.swing.SwingUtils;
import com.jgoodies.base.beans.Model;
import com.jgoodies.extras.history.BoundedHistory;
import com.jgoodies.jdiskreport.node.DirectoryNode;
import com.jgoodies.jdiskreport.model.node.RootNode;
import com.jgoodies.jdiskreport.settings.GUISettings;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public final class MainModel extends Model {
    
    private final PresentationModel presentation;
    private final NavigationModel navigation;
    
    /**
     * Assigned at declaration, before the constructor body runs, so the sub-models built there can
     * already read the settings.
     */
    private final GUISettings guiSettings = new GUISettings();
    private BoundedHistory<DirectoryNode> history;
    
    private RootNode rootNode;
    
    
    /**
     * The root is assigned first and navigation before presentation, because the presentation
     * constructor reads the root node's statistics and the navigation model's selected directory.
     */
    public MainModel(RootNode rootNode) {
        this.rootNode = rootNode;
        this.navigation = new NavigationModel(this);
        this.presentation = new PresentationModel(this);
    }
    
    // Nested Components **********************************************************

    public NavigationModel navigationModel() {
        return navigation;
    }
    
    /**
     * Created on the first call, with a capacity of 10 entries.
     */
    public BoundedHistory<DirectoryNode> history() {
        if (history == null) {
            history = new BoundedHistory<>(10);
        }
        return history;
    }
    
    public PresentationModel presentationModel() {
        return presentation;
    }
    
    public GUISettings guiSettings() {
        return guiSettings;
    }
    
    // Root Node ******************************************************************
    
    public RootNode getRootNode() {
        return rootNode;
    }
    
    /**
     * The old root is captured before the assignment so listeners receive both values. The event
     * uses the property name from the string table.
     */
    public void setRootNode(RootNode newRootNode) {
        RootNode oldRootNode = getRootNode();
        rootNode = newRootNode;
        firePropertyChange(encodedStrings[0], oldRootNode, newRootNode);
    }
    
    // Action Handling ************************************************************
    
    @ActionBinding
    public void update(ActionEvent evt) {
        showNotice(evt);
    }
    
    @ActionBinding
    public void scan(ActionEvent evt) {
        showNotice(evt);
    }
    
    @ActionBinding
    public void export(ActionEvent evt) {
        showNotice(evt);
    }
    
    @ActionBinding
    public void print(ActionEvent evt) {
        showNotice(evt);
    }
    
    @ActionBinding
    public void help(ActionEvent evt) {
        showNotice(evt);
    }
    
    /**
     * The event is used to find a parent component, so the dialog is placed relative to the
     * component that triggered the action.
     */
    private void showNotice(ActionEvent evt) {
        JOptionPane.showMessageDialog(SwingUtils.getParentComponent(evt), 
                encodedStrings[1]);
    }
    /**
     * String table built at class load: xorChars XORs a one-character input with 0x1c, then
     * xorString XORs every character with the five-entry key at index i mod 5 and interns the
     * result.
     */
    private static final String[] encodedStrings = { xorString(xorChars("")), xorString(xorChars("")),  }; private static char[] xorChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) {  chars[0] ^= 0x1c;}return chars;} private static String xorString(char[] orig) { char[] mod = orig; int i = 0; int length = mod.length; while (length > i) { mod[i] ^= new char[] { '\n', 110, 68, 104, 28, }[i % 5]; i++; } return new String(mod).intern(); }
}
