package com.jgoodies.jdiskreport.settings;

/**
 * Whether sizes in bytes or file counts are shown and compared.
 */
public enum SizeMode {
    SIZE, COUNT
}
