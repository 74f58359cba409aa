package com.sysabex;

/**
 * Extra details a capture may attach to its result.
 */
public class CaptureExtra {
}
