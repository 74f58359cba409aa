/*
 * Interface with the single method onTaskDone, so it can be written as a lambda.
 */
package com.sysabex.task;

public interface TaskCallback {
    void onTaskDone();
}
