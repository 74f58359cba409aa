package com.sysabex;

/**
 * Receives the instance once its licence has been validated.
 */
public interface InitializationListener<T> {
    void onInit(T instance);
}
