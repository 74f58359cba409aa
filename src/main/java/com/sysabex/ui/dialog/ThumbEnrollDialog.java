/*
 * Shows a full-screen popup with the left and right thumb captures taken from results, each with
 * its image, its quality-score text and, if enabled, its finger-score text. A thumb whose entry is
 * missing or null has its panel hidden. Tapping a thumb image opens an IdentyMatcher for that
 * thumb's result, together with the matching entry from otherResults when there is one. The close
 * button and the retake button both end in dismiss(), and retake first sets
 * FingerActivity.retakeRequested. The dismiss listener clears the click listeners and recycles the
 * thumb bitmaps, then calls dismissListener.onDialogClosed().
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.IdentySdk;
import com.sysabex.ImageUtils;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

import org.sysabex.opencv.core.Mat;

public class ThumbEnrollDialog extends Dialog {

    private Activity activity;
    ImageView leftThumbView;
    ImageView rightThumbView;
    private boolean showFingerScores;
    /**
     * Captures keyed by (hand, finger); only the LEFT THUMB and RIGHT THUMB entries are read here.
     */
    HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> results;
    /**
     * May be null; an entry is passed to the matcher only when it has the tapped thumb's key.
     */
    HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> otherResults;
    /**
     * Invoked from the dismiss listener, after the views have been released.
     */
    com.sysabex.callback.DialogCallback dismissListener;

    public ThumbEnrollDialog(final Activity activity, boolean showFingerScores, HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> results, HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> otherResults, final com.sysabex.callback.DialogCallback dismissListener) {
        super(activity);
        this.activity = activity;
        this.results = results;
        this.otherResults = otherResults;
        this.dismissListener = dismissListener;
        this.showFingerScores = showFingerScores;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        // Copying the current attributes keeps the other window settings, and only the width and
        // height are changed so the popup fills the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        boolean touchLessSDK = false;
        // If the SDK instance lookup throws, touchLessSDK stays false and the identy layout is
        // used.
        try {
            touchLessSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(touchLessSDK ? R.layout.touchless_popup_enroll_twothumb : R.layout.identy_popup_enroll_twothumb);
        // The back key cannot close the dialog, so it ends only through the close or retake
        // buttons.
        setCancelable(false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the (hand, finger) pair set when that thumb's image was loaded, and
                // the same key is used to look up both maps.
                new IdentyMatcher(getContext(), results.get(v.getTag()), otherResults != null && otherResults.containsKey(v.getTag()) ? otherResults.get(v.getTag()) : null).show();
            }
        };
        leftThumbView = findViewById(R.id.left_thumb_finger);
        rightThumbView = findViewById(R.id.right_thumb_finger);
        leftThumbView.setOnClickListener(onClickListener);
        rightThumbView.setOnClickListener(onClickListener);
        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });

        // Release listeners and thumb bitmaps before notifying the callback
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                try {
                    // This is its own try block so that a failure here still lets the bitmap
                    // recycling and the callback run.
                    leftThumbView.setOnClickListener(null);
                    rightThumbView.setOnClickListener(null);
                    findViewById(R.id.retake_yes).setOnClickListener(null);
                } catch (Exception e) {
                }
                // The cast fails when a view holds no BitmapDrawable, for example when no image
                // was set; the catch lets the callback still run.
                try {
                    ((BitmapDrawable) (leftThumbView.getDrawable())).getBitmap().recycle();
                    ((BitmapDrawable) (rightThumbView.getDrawable())).getBitmap().recycle();
                } catch (Exception e) {
                }
                dismissListener.onDialogClosed();
            }
        });

        findViewById(R.id.retake_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The static flag is set before dismiss(), so it is already true when
                // onDialogClosed() fires.
                FingerActivity.retakeRequested = true;
                dismiss();
            }
        });

        // Hides the panel with INVISIBLE rather than GONE when the key is absent or maps to null,
        // so the layout keeps its space.
        if (results.containsKey(new Pair<>(Hand.LEFT, Finger.THUMB)) && results.get(new Pair<>(Hand.LEFT, Finger.THUMB)) != null) {
            com.sysabex.FingerCaptureResult result = results.get(new Pair<Hand, Finger>(Hand.LEFT, Finger.THUMB));
            Mat mat = result.getImageMat();
            // The image and tag are set only for a Mat with at least one row and one column, so a
            // thumb with an empty Mat has no tag.
            if (mat != null && Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0) {
                Mat image = new Mat();
                if (result.getImageMat() != null) {
                    image = result.getImageMat();
                }
                if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0) {
                    leftThumbView.setImageBitmap(ImageUtils.matToBitmap(image, null));
                    leftThumbView.setTag(new Pair<Hand, Finger>(Hand.LEFT, Finger.THUMB));
                }
            }
            // evaluate() is called before the quality-score HTML is read.
            result.evaluate();
            ((TextView) findViewById(R.id.left_thumb_nfig_score)).setText(Html.fromHtml(result.getQualityScoreHtml()));
        } else {
            findViewById(R.id.left_thumb_layout).setVisibility(View.INVISIBLE);
            leftThumbView.setVisibility(View.INVISIBLE);
        }

        // This mirrors the left-thumb block for the right thumb, using the right-side view ids.
        if (results.containsKey(new Pair<>(Hand.RIGHT, Finger.THUMB)) && results.get(new Pair<>(Hand.RIGHT, Finger.THUMB)) != null) {
            com.sysabex.FingerCaptureResult result = results.get(new Pair<Hand, Finger>(Hand.RIGHT, Finger.THUMB));
            Mat mat = result.getImageMat();
            if (mat != null && Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0) {
                Mat image = new Mat();
                if (result.getImageMat() != null) {
                    image = result.getImageMat();
                }
                if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0) {
                    rightThumbView.setImageBitmap(ImageUtils.matToBitmap(image, null));
                    rightThumbView.setTag(new Pair<Hand, Finger>(Hand.RIGHT, Finger.THUMB));
                }
            }
            result.evaluate();
            ((TextView) findViewById(R.id.right_thumb_nfig_score)).setText(Html.fromHtml(result.getQualityScoreHtml()));
        } else {
            findViewById(R.id.right_thumb_layout).setVisibility(View.INVISIBLE);
            rightThumbView.setVisibility(View.INVISIBLE);
        }

        // This sets the quality-score text again for each present thumb, with the same call used
        // above.
        if (results.containsKey(new Pair<>(Hand.LEFT, Finger.THUMB)) && results.get(new Pair<>(Hand.LEFT, Finger.THUMB)) != null) {
            com.sysabex.FingerCaptureResult result = results.get(new Pair<Hand, Finger>(Hand.LEFT, Finger.THUMB));
            ((TextView) findViewById(R.id.left_thumb_nfig_score)).setText(Html.fromHtml(result.getQualityScoreHtml()));
        }
        if (results.containsKey(new Pair<>(Hand.RIGHT, Finger.THUMB)) && results.get(new Pair<>(Hand.RIGHT, Finger.THUMB)) != null) {
            com.sysabex.FingerCaptureResult result = results.get(new Pair<Hand, Finger>(Hand.RIGHT, Finger.THUMB));
            ((TextView) findViewById(R.id.right_thumb_nfig_score)).setText(Html.fromHtml(result.getQualityScoreHtml()));
        }

        // When scores are off, both finger-score views are set to GONE so they take no space.
        if (showFingerScores) {
            if (results.containsKey(new Pair<>(Hand.LEFT, Finger.THUMB)) && results.get(new Pair<>(Hand.LEFT, Finger.THUMB)) != null) {
                com.sysabex.FingerCaptureResult result = results.get(new Pair<Hand, Finger>(Hand.LEFT, Finger.THUMB));
                ((TextView) findViewById(R.id.left_thumb_finger_score)).setText(Html.fromHtml(result.getFingerScoreHtml(false)));
            }
            if (results.containsKey(new Pair<>(Hand.RIGHT, Finger.THUMB)) && results.get(new Pair<>(Hand.RIGHT, Finger.THUMB)) != null) {
                com.sysabex.FingerCaptureResult result = results.get(new Pair<Hand, Finger>(Hand.RIGHT, Finger.THUMB));
                ((TextView) findViewById(R.id.right_thumb_finger_score)).setText(Html.fromHtml(result.getFingerScoreHtml(false)));
            }
        } else {
            findViewById(R.id.right_thumb_finger_score).setVisibility(View.GONE);
            findViewById(R.id.left_thumb_finger_score).setVisibility(View.GONE);
        }
    }
}
