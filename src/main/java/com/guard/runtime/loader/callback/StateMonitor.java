/*
 * Declares only a nested listener interface that takes two int arguments.
 */
package com.guard.runtime.loader.callback;

public final class StateMonitor {
    public interface Listener {
        void onStateChanged(int state, int type);
    }
}
