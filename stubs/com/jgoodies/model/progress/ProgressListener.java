/*
 * Stand-in for an outside library's progress listener. Called members only.
 */
package com.jgoodies.model.progress;

public interface ProgressListener {

    void start();

    void reset();

    void setMessage(String message);

    void setDetail(String detail);

    void setProgress(int value);

    void setRange(int min, int max);

}
