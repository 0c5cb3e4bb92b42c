package com.jgoodies.ui.progress;

/**
 * Holds an opaque counter of the progress panels; it stays 0.
 */
final class ProgressCounter {

    static int count;

    private ProgressCounter() {
    }

}
