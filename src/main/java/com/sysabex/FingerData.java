package com.sysabex;

/**
 * The captured data of one finger that a result popup shows.
 */
public final class FingerData {
}
