package com.jgoodies.jdiskreport.settings;

/**
 * How nodes are presented.
 */
public enum NodeMode {
    PLAIN
}
