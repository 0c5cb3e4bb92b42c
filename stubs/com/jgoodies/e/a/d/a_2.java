/*
 * Stand-in for an outside library's scanner base: cancel and pause,
 * errors, and progress handed on to a ProgressListener. Called members only.
 */
package com.jgoodies.e.a.d;

import com.jgoodies.model.progress.ProgressListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;

public abstract class a_2 implements b {

    protected final NumberFormat a = NumberFormat.getIntegerInstance();
    protected final Progress b_2 = new Progress();
    protected final Collection<String> c = new ArrayList<>();

    /** Whether the scan has been canceled. */
    protected volatile boolean d_2;

    private boolean paused;
    private ProgressListener listener;

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public void cancel() {
        d_2 = true;
        resume();
    }

    /** Resets the state before a scan. */
    protected void e() {
        d_2 = false;
        c.clear();
    }

    /** Waits while the scan is paused. */
    protected synchronized void d() {
        while (paused && !d_2) {
            try {
                wait();
            } catch (InterruptedException ex) {
                d_2 = true;
            }
        }
    }

    /** Advances the progress by one step. */
    protected void f() {
        b_2.a(b_2.value + 1, false);
    }

    /** Hands the scanner's progress on to the listener. */
    public final class Progress {

        private int value;
        private int max;

        /** Starts. */
        public void a() {
            if (listener != null) listener.start();
        }

        public void b(String message, boolean immediately) {
            if (listener != null) listener.setMessage(message);
        }

        public void a(String detail, boolean immediately) {
            if (listener != null) listener.setDetail(detail);
        }

        public void a(String detail, String message) {
            a(detail, false);
            b(message, false);
        }

        public void a(int min, int max) {
            this.max = max;
            if (listener != null) listener.setRange(min, max);
        }

        public void a(int value, boolean immediately) {
            this.value = value;
            if (listener != null) listener.setProgress(value);
        }

        /** Finishes. */
        public void b() {
            a(max, true);
        }

    }

}
