package com.sysabex;

/**
 * Handle of the image the NFIQ score is worked out on.
 */
final class NfiqImage {
    static long handle;
}
