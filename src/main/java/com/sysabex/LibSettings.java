/*
 * saveCaptured is private with no setter here, so it reads false.
 */
package com.sysabex;

/**
 * Library-wide settings.
 */
final class LibSettings {
    private static boolean saveCaptured = false;

    static boolean isSaveCaptured() {
        return saveCaptured;
    }
}
