/*
 * Declares a generic callback with one method that takes no arguments and returns nothing.
 */
package com.sysabex.listeners;

public interface Callback<T> {
	void invoke();
}
