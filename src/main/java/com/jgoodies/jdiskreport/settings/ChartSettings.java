package com.jgoodies.jdiskreport.settings;

import com.jgoodies.a.b.i;

import java.util.prefs.Preferences;

/**
 * The settings for the charts: how many elements a chart shows, below
 * which share an element is merged into the rest, and the saturation
 * and brightness of the element colors.
 */
public final class ChartSettings extends i {

    private static final String ELEMENT_LIMIT = "elementLimit";
    private static final String ELEMENT_THRESHOLD = "elementThreshold";
    private static final String SATURATION = "saturation";
    private static final String BRIGHTNESS = "brightness";

    private int elementLimit = 12;
    private float elementThreshold = .02f;
    private float saturation = .5f;
    private float brightness = .95f;

    public int getElementLimit() {
        return elementLimit;
    }

    public float getElementThreshold() {
        return elementThreshold;
    }

    public float getSaturation() {
        return saturation;
    }

    public float getBrightness() {
        return brightness;
    }

    void restoreFrom(Preferences prefs) {
        elementLimit = prefs.getInt(ELEMENT_LIMIT, elementLimit);
        elementThreshold = prefs.getFloat(ELEMENT_THRESHOLD, elementThreshold);
        saturation = prefs.getFloat(SATURATION, saturation);
        brightness = prefs.getFloat(BRIGHTNESS, brightness);
    }

    void storeIn(Preferences prefs) {
        prefs.putInt(ELEMENT_LIMIT, elementLimit);
        prefs.putFloat(ELEMENT_THRESHOLD, elementThreshold);
        prefs.putFloat(SATURATION, saturation);
        prefs.putFloat(BRIGHTNESS, brightness);
    }

}
