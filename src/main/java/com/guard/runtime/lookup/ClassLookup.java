package com.guard.runtime.lookup;

import java.util.HashMap;
import java.util.Map;

/**
 * Class lookup by encoded value. It resolves nothing: each lookup throws.
 */
public final class ClassLookup {
    public static final Map<Integer, Object> cache = new HashMap<>();

    public static Object load(int first, int second, char third) {
        throw new UnsupportedOperationException("class lookup by encoded value is not available");
    }
}
