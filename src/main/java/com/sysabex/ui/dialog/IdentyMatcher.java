package com.sysabex.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.sysabex.FingerCaptureResult;
import com.sysabex.R;

/**
 * Shows a finger's capture next to the capture it is matched with. Either may be null; a missing
 * or empty second image is hidden.
 */
public class IdentyMatcher extends SdkPopup {

    private FingerCaptureResult matchedResult;
    private FingerCaptureResult matchingResult;

    public IdentyMatcher(Context context, FingerCaptureResult matchedResult, FingerCaptureResult matchingResult) {
        super(context, 0);
        this.matchedResult = matchedResult;
        this.matchingResult = matchingResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutFor(R.layout.touchless_popup_enroll_finger, R.layout.identy_popup_enroll_finger));
        dismissOn(R.id.closePopupBtn);

        showImage(findViewById(R.id.finger), matchedResult != null ? matchedResult.getMat() : null);
        showImage(findViewById(R.id.p_finger), matchingResult != null ? matchingResult.getMat() : null);
    }
}
