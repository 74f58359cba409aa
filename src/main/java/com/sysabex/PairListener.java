/*
 * Callback that receives two values of the same type in one call.
 */
package com.sysabex;

interface PairListener<T> {
    void accept(T t, T t2);
}
