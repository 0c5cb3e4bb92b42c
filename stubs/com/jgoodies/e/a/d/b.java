/*
 * Stand-in for an outside library's scanner type: a task with progress.
 * No member of its own is called.
 */
package com.jgoodies.e.a.d;

import com.jgoodies.model.task.ProgressTask;

public interface b extends ProgressTask {
}
