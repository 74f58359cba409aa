package com.sysabex.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scan bar view laid over the camera preview (R.id.scanner_overlay).
 */
public class ScannerOverlay extends ScanBarView {

    public ScannerOverlay(Context context) {
        super(context);
    }

    public ScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
