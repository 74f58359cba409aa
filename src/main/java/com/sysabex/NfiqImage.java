package com.sysabex;

/**
 * Handle of the image the NFIQ score is worked out on.
 */
final class getDrawableState {
    static long startPreview_3;
}
