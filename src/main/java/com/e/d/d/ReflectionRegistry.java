package com.e.d.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Class lookup by encoded value. It resolves nothing: each lookup throws.
 */
public final class ReflectionRegistry {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    public static Object resolveClass(int first, int second, char third) {
        throw new UnsupportedOperationException("class lookup by encoded value is not available");
    }
}
