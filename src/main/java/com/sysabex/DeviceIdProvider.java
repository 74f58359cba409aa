package com.sysabex;

public class DeviceIdProvider {
    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    public static Object getId(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    public static Object getDeviceId(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
