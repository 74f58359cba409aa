/*
 * Callback for setup: one method receives the loaded LManager, the other a success flag.
 */
package com.sysabex.app;

public interface SetupCallback {

    void onLoaded(LManager manager);

    void onResult(boolean isSuccess);
}
