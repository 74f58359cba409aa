package com.sysabex;

/**
 * Prefixes put before the names of saved images; an empty prefix is left out.
 */
public final class ImageNaming {
    public static String firstPrefix = "";
    public static String secondPrefix = "";
}
