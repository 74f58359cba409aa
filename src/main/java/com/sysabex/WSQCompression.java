package com.sysabex;

/**
 * WSQ compression ratio of generated WSQ templates.
 */
public enum WSQCompression {
    WSQ_10_1
}
