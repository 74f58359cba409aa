/*
 * Shows one or two captured finger images in a popup that cannot be cancelled and has a close
 * button. Each CaptureResult's Mat is turned into a bitmap only when it has positive rows and
 * columns. The second image slot is hidden when no second result is given.
 */
package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sysabex.CaptureResult;
import com.sysabex.IdentySdk;
import com.sysabex.ImageUtils;
import com.sysabex.R;

import org.sysabex.opencv.core.Mat;

public final class EnrollFingerPopup extends Dialog {

    private CaptureResult firstImage;
    private CaptureResult secondImage;
    private ImageView imageView;

    public EnrollFingerPopup(Context context, CaptureResult firstImage,
                             CaptureResult secondImage) {
        super(context);
        this.firstImage = firstImage;
        this.secondImage = secondImage;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stays false if reading the SDK flag throws, so the standard layout is used.
        boolean isCustomSDK = false;

        try {
            isCustomSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setContentView(isCustomSDK ? R.layout.touchless_popup_enroll_finger : R.layout.identy_popup_enroll_finger);
        this.setCancelable(false);

        imageView = findViewById(R.id.finger);

        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no first image, the method returns here. The second view stays visible but empty,
        // and the second image is never checked.
        if (firstImage == null) return;
        Mat imat = firstImage.getMat();
        // The row and column counts are read straight from the native object, and an empty Mat is
        // skipped so it is never converted.
        if (imat != null && Mat.n_rows(imat.nativeObj) > 0 && Mat.n_cols(imat.nativeObj) > 0) {
            Mat mat = new Mat();
            if (firstImage.getMat() != null)
                mat = firstImage.getMat();

            if (Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0)
                imageView.setImageBitmap(ImageUtils.matToBitmap(mat, null));
        }

        if (secondImage != null) {
            // The imageView field is pointed at the second slot, so after this it no longer refers
            // to the first image view.
            imageView = findViewById(R.id.p_finger);

            imat = secondImage.getMat();
            // An empty second Mat leaves the second slot visible with no bitmap.
            if (imat == null || Mat.n_rows(imat.nativeObj) <= 0 || Mat.n_cols(imat.nativeObj) <= 0) {
                return;
            }
            Mat mat = new Mat();
            if (secondImage.getMat() != null)
                mat = secondImage.getMat();

            if (Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0)
                imageView.setImageBitmap(ImageUtils.matToBitmap(mat, null));
        } else {
            // The second slot is hidden only when no second result was passed at all.
            findViewById(R.id.p_finger).setVisibility(View.GONE);
        }
    }
}
