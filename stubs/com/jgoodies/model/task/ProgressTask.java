/*
 * Stand-in for an outside library's task that reports its progress and can
 * be paused, resumed and cancelled. Called members only.
 */
package com.jgoodies.model.task;

import com.jgoodies.model.progress.ProgressListener;

public interface ProgressTask {

    void setProgressListener(ProgressListener listener);

    void pause();

    void resume();

    void cancel();

}
