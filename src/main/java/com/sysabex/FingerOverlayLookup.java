/*
 * Finds the scanner overlay view, stores it on the owner, then notifies the owner.
 */
package com.sysabex;

final class FingerOverlayLookup implements Runnable
{
    private FingerCapture owner;

    FingerOverlayLookup(FingerCapture parent)
    {
        owner = parent;
    }

    public final void run()
    {
        owner.scannerOverlay = (com.sysabex.ui.ScannerOverlay)owner.activity.findViewById(R.id.scanner_overlay);
        // The field is assigned first, so the callback can already use scannerOverlay.
        owner.onScannerOverlayReady();
    }
}
