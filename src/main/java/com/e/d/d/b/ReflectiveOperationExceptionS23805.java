package com.e.d.d.b;

public final class ReflectiveOperationExceptionS23805 {
    public interface StateListener {
        void onStateChanged(int oldState, int newState);
    }
}
