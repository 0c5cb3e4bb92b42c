/*
 * Holds the user-interface preferences: sort, size, node and view modes, path expansion flags, a
 * boldness threshold, a statistics depth and a separate ChartSettings object. Each setter records
 * the previous value before assigning and hands the key, old value and new value to the inherited
 * a method. The constructor builds five action objects that are bound to value models taken from a
 * j model over this instance, under the same keys the sort, size and show-files setters use.
 * restoreFrom and storeIn move the values to and from java.util.prefs.Preferences, handling the
 * chart settings first.
 */
package com.jgoodies.jdiskreport.settings;

import com.jgoodies.a.b.i;
import com.jgoodies.a.b.j;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;

import java.util.prefs.Preferences;

/**
 * The GUI settings for all visual decorations and their actions.
 * The chart settings are held in a separate instance.
 */
public final class GUISettings
    extends i
{

    private static final ResourceMap resources = 
            Application.getResourceMap(GUISettings.class);
    
    /**
     * These defaults are the initial field values below, and their names are the fallbacks that
     * restoreFrom passes to Preferences.get when a key is absent.
     */
    private static final SortMode defaultSortMode 	= SortMode.BY_SIZE;
    private static final  SizeMode defaultSizeMode 	= SizeMode.SIZE;
    private static final  NodeMode defaultNodeMode 	= NodeMode.PLAIN;
    private static final  ViewMode defaultViewMode 	= ViewMode.SIZE_PIE;

    /**
     * Created in the constructor and never replaced; restoreFrom and storeIn handle it before this
     * object's own values.
     */
    private final ChartSettings chartSettings; 
    
    /**
     * A fraction, not a percent: restoreFrom accepts only 0 to 1 inclusive and otherwise uses 0.1,
     * the same as this initial value.
     */
    private float boldnessThreshold = .1f;
    private boolean collapseDeselectedPaths = true;
    private boolean expandSelectedPaths = true;
    private SortMode sortMode = defaultSortMode;
    private  SizeMode sizeMode = defaultSizeMode;
    private  NodeMode nodeMode = defaultNodeMode;
    private  ViewMode viewMode = defaultViewMode;
    private boolean showFiles = true;
    /**
     * restoreFrom accepts only 2 to 8 inclusive and otherwise falls back to this initial 3.
     */
    private int  statisticsDepth = 3;
    
    
    // Actions **************************************************************************
    
    private com.jgoodies.d.a.b sortModeSizeAction;
    private com.jgoodies.d.a.b sortModeNameAction;
    private com.jgoodies.d.a.b sizeModeSizeAction;
    private com.jgoodies.d.a.b sizeModeCountAction;
    private com.jgoodies.d.a.b showFilesAction;
    

    // Instance Creation ***************************************************************
    
    /**
     * Constructs a GUISettings instance with default values.
     */
    public GUISettings() {
        // chartSettings is assigned before initActions runs, so the model that initActions builds
        // over this instance sees a fully set final field.
        chartSettings = new ChartSettings();
        initActions();
    }
    
    private void initActions() {
        j model = new j<GUISettings>(this, true);
        // Both sort actions get their value model from the key that setSortMode also uses,
        // prefKeys[14], and differ only in the SortMode constant passed. The two size actions
        // below share prefKeys[3] in the same way, matching setSizeMode.
        sortModeSizeAction = com.jgoodies.d.a.b.a(
        		prefKeys[17], 
        		resources, 
        		model.getValueModel(prefKeys[14]),
        		SortMode.BY_SIZE);
        sortModeNameAction = com.jgoodies.d.a.b.a(
        		prefKeys[16], 
        		resources, 
        		model.getValueModel(prefKeys[14]),
        		SortMode.BY_NAME);
        sizeModeSizeAction = com.jgoodies.d.a.b.a(
        		prefKeys[18], 
        		resources, 
        		model.getValueModel(prefKeys[3]),
        		SizeMode.SIZE);
        sizeModeCountAction = com.jgoodies.d.a.b.a(
        		prefKeys[19], 
        		resources, 
        		model.getValueModel(prefKeys[3]),
        		SizeMode.COUNT);
        // Unlike the four actions above, no constant is passed; the key is prefKeys[13], the same
        // one setShowFiles uses.
        showFilesAction = com.jgoodies.d.a.b.a(
        		prefKeys[13], 
        		resources, 
        		model.getValueModel(prefKeys[13]));
    }
    
    public ChartSettings chartSettings() {
        return chartSettings;
    }
    
    public com.jgoodies.d.a.b getSortModeSizeAction() {
        return sortModeSizeAction;
    }
    
    public com.jgoodies.d.a.b getSortModeNameAction() {
        return sortModeNameAction;
    }
    
    public com.jgoodies.d.a.b getSizeModeSizeAction() {
        return sizeModeSizeAction;
    }
    
    public com.jgoodies.d.a.b getSizeModeCountAction() {
        return sizeModeCountAction;
    }
    
    public com.jgoodies.d.a.b getShowFilesAction() {
        return showFilesAction;
    }
    
    // Accessors ***********************************************************************
    
    /**
     * The percentage threshold to print texts in a boldface font.
     * The default threshold value is 10%.
     */
    public float getBoldnessThreshold() {
        return boldnessThreshold;
    }

    /**
     * The percentage threshold to print texts in a boldface font.
     * The default threshold value is 10%.
     */
    public void setBoldnessThreshold(float boldnessThreshold) {
        // The old value is read through the getter before the field changes, so the call below
        // receives both values. Every setter in this class follows the same order.
        float oldValue = getBoldnessThreshold();
        this.boldnessThreshold = boldnessThreshold;
        a(prefKeys[20], oldValue,	boldnessThreshold);
    }

    public boolean getCollapseDeselectedPaths() {
        return collapseDeselectedPaths;
    }

    public void setCollapseDeselectedPaths(boolean collapseDeselectedPaths) {
        boolean oldValue = getCollapseDeselectedPaths();
        this.collapseDeselectedPaths = collapseDeselectedPaths;
        a(prefKeys[21], oldValue,	collapseDeselectedPaths);
    }

    public boolean getExpandSelectedPaths() {
        return expandSelectedPaths;
    }

    public void setExpandSelectedPaths(boolean expandSelectedPaths) {
        boolean oldValue = getExpandSelectedPaths();
        this.expandSelectedPaths = expandSelectedPaths;
        a(prefKeys[15], oldValue,	expandSelectedPaths);
    }

    public SortMode getSortMode() {
        return sortMode;
    }

    public void setSortMode(SortMode sortMode) {
        SortMode oldValue = getSortMode();
        this.sortMode = sortMode;
        a(prefKeys[14], oldValue,	sortMode);
    }

    public  SizeMode getSizeMode() {
        return sizeMode;
    }

    public void setSizeMode( SizeMode sizeMode) {
         SizeMode oldValue = getSizeMode();
        this.sizeMode = sizeMode;
        a(prefKeys[3], oldValue,	sizeMode);
    }

    public  NodeMode getNodeMode() {
        return nodeMode;
    }

    public void setNodeMode( NodeMode nodeMode) {
         NodeMode oldValue = getNodeMode();
        this.nodeMode = nodeMode;
        a(prefKeys[2], oldValue,	nodeMode);
    }

    public  ViewMode getViewMode() {
        return viewMode;
    }

    public void setViewMode( ViewMode viewMode) {
         ViewMode oldValue = getViewMode();
        this.viewMode = viewMode;
        a(prefKeys[0], oldValue,	viewMode);
    }

    public boolean getShowFiles() {
        return showFiles;
    }

    public void setShowFiles(boolean showFiles) {
        boolean oldValue = getShowFiles();
        this.showFiles = showFiles;
        a(prefKeys[13], oldValue,	showFiles);
    }

    public int getStatisticsDepth() {
        return statisticsDepth;
    }

    public void setStatisticsDepth(int statisticsDepth) {
        int oldValue = getStatisticsDepth();
        this.statisticsDepth = statisticsDepth;
        a(prefKeys[1], oldValue,	statisticsDepth);
    }

    
    // Storing Values ******************************************************************
    
    /**
     * Restores this GUISettings instance from the specified <em>Java Preferences</em>.
     * Values out of range are replaced by their defaults.
     *
     * @param prefs   the Preferences to restore from
     */
    public void restoreFrom(Preferences prefs) {
        // Each value goes through its public setter, so a restore passes through the same path as
        // any other change. A missing threshold reads as -1, fails the 0 to 1 check and becomes
        // 0.1; a stored 0.25 is kept as is.
        chartSettings()
            .restoreFrom(prefs);
    	// The threshold must be within 0 and 1, otherwise the default is used.
    	setBoldnessThreshold(floatInRangeOrDefault(prefs.getFloat(prefKeys[6], -1), 0,1, 0.1f));
        setCollapseDeselectedPaths(prefs.getBoolean(prefKeys[5], true));
        setExpandSelectedPaths    (prefs.getBoolean(prefKeys[4], true));
        // Enum.valueOf throws IllegalArgumentException for a stored name that is not a constant of
        // the enum. The settings restored before that point stay applied.
        setSortMode     (SortMode.valueOf( prefs.get(prefKeys[8], defaultSortMode.name())));
        setSizeMode         ( SizeMode.valueOf( prefs.get(prefKeys[9], defaultSizeMode.name())));
        setNodeMode         ( NodeMode.valueOf( prefs.get(prefKeys[11], defaultNodeMode.name())));
        setViewMode         ( ViewMode.valueOf( prefs.get(prefKeys[12], defaultViewMode.name())));
        setShowFiles  (prefs.getBoolean(prefKeys[7], true));
        // A missing key yields -1 and falls back to 3; a stored 9 also becomes 3, while a stored 5
        // is kept.
        setStatisticsDepth(intInRangeOrDefault(prefs.getInt(prefKeys[10], -1), 2, 8, 3));
    }
    
    /**
     * Stores this GUISettings instance into the specified <em>Java Preferences</em>.
     *
     * @param prefs   the Preferences to store to
     */
    public void storeIn(Preferences prefs) {
        chartSettings()
            .storeIn(prefs);
    	// Enums are written with name() so that valueOf in restoreFrom can read them back, and the
    	// range checks there apply on the next restore.
    	prefs.putFloat (prefKeys[6],		getBoldnessThreshold());
        prefs.putBoolean(prefKeys[5],		getCollapseDeselectedPaths());
        prefs.putBoolean(prefKeys[4],		getExpandSelectedPaths());
        prefs.put       (prefKeys[8],		getSortMode().name());
        prefs.put       (prefKeys[9],			getSizeMode().name());
        prefs.put       (prefKeys[11],			getNodeMode().name());
        prefs.put       (prefKeys[12],			getViewMode().name());
        prefs.     putBoolean(prefKeys[7],			getShowFiles());
        prefs.     put       (prefKeys[8],		getSortMode().name());
        prefs.     putInt    (prefKeys[10],		getStatisticsDepth());
    }
    
    /**
     * Both bounds are inclusive. A NaN value fails both comparisons, so it yields the default.
     */
    private static float floatInRangeOrDefault(float value, float min, float max, float deflt) {
    	return (min <= value) && (value <= max) ? value : deflt;
    }

    private static int intInRangeOrDefault(int value, int min, int max, int deflt) {
    	return (min <= value) && (value <= max) ? value : deflt;
    }
    
    
    /**
     * The 22 keys are computed once, at class initialisation, by passing each literal through
     * toXorChars and then xorDecode. The setters, initActions, restoreFrom and storeIn refer to
     * them only by index.
     */
    private static final String[] prefKeys={
           xorDecode(toXorChars("")),xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars(""))
    };

    /**
     * A one-character string has its single char XORed with 73; any other length is returned as a
     * plain char array.
     */
    private static char[] toXorChars(String s){final char[] cs=s.toCharArray(); if(cs.length==1){cs[0]^=73;}; return cs;}

    /**
     * Each char is XORed with one of five values chosen by its position modulo 5. The starting
     * value 73 is never applied, because every case assigns xor before it is used. The result is
     * interned.
     */
    private static String xorDecode(char[] cs){for(int i=0,xor=73,lth=cs.length;i<lth;i++){switch(i%5){case 0:xor=125; break; case 1:xor=26; break; case 2:xor=96; break; case 3:xor=31; break; case 4: xor=73;}; cs[i]=(char)(cs[i]^xor);}; return new String(cs).intern();}
}
