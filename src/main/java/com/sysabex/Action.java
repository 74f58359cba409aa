package com.sysabex;

/**
 * The operation an IdentySdk instance is running.
 */
public enum Action {
    CAPTURE, ENROLL, VERIFY, ENROLL_WITH_TEMPLATE, MATCH_WITH_TEMPLATE, DEDUP
}
