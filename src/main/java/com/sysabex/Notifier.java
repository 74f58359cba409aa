/*
 * Callback with a single method that takes no arguments, called to signal that something changed.
 */
package com.sysabex;

interface Notifier {
    void notifyChange();
}
