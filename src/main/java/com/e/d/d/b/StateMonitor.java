/*
 * Only declares a nested listener interface that receives two int values.
 */
package com.e.d.d.b;

public final class StateMonitor {
    public interface StateListener {
        void onStateChanged(int oldState, int newState);
    }
}
