package com.sysabex;

public class NativeDispatcher {
    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    public static Object invoke(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
