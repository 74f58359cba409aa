package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sysabex.FingerCaptureResult;
import com.sysabex.IdentySdk;
import com.sysabex.ImageUtils;
import com.sysabex.R;

import org.sysabex.opencv.core.Mat;

/**
 * Shows a finger's capture next to the capture it is matched with. Either may be null; a missing
 * or empty second image is hidden.
 */
public class IdentyMatcher extends Dialog {

    private FingerCaptureResult matchedResult;
    private FingerCaptureResult matchingResult;

    public IdentyMatcher(Context context, FingerCaptureResult matchedResult, FingerCaptureResult matchingResult) {
        super(context);
        this.matchedResult = matchedResult;
        this.matchingResult = matchingResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isCustomSDK = false;

        try {
            isCustomSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(isCustomSDK ? R.layout.touchless_popup_enroll_finger : R.layout.identy_popup_enroll_finger);

        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        showImage((ImageView) findViewById(R.id.finger), matchedResult);
        showImage((ImageView) findViewById(R.id.p_finger), matchingResult);
    }

    private static void showImage(ImageView view, FingerCaptureResult result) {
        Mat mat = result != null ? result.getMat() : null;
        if (mat != null && Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0) {
            view.setImageBitmap(ImageUtils.matToBitmap(mat, null));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
