package com.jgoodies.jdiskreport.settings;

/**
 * How the children of a directory are ordered.
 */
public enum SortMode {
    BY_SIZE, BY_NAME
}
