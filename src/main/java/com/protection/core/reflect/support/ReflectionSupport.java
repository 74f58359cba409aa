/*
 * Holds only a nested callback interface that receives an expected and an actual int.
 */
package com.protection.core.reflect.support;

public final class ReflectionSupport {
    public interface FinishListener {
        void onCheck(int expected, int actual);
    }
}
