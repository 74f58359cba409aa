package com.sysabex;

public class HandleResolver {
    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    public static Object resolve(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
