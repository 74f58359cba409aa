package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysabex.CaptureResult;
import com.sysabex.FingerActivity;
import com.sysabex.ImageUtils;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.listener.PopupListener;

import org.sysabex.opencv.core.Mat;

import java.util.HashMap;
import java.util.Map;

/**
 * Popup listing the captured fingers: one row per (hand, finger) of the first map, with its image,
 * the image under the same key in the second map and, when asked, its score. Dismissing it calls
 * the listener's onDismissed().
 */
public class FingerResultsPopup extends Dialog {
    private final boolean showScores;
    private final HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands;
    private final HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsFingers;
    private final PopupListener listener;

    public FingerResultsPopup(Activity context, boolean showScores, HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands,
                              HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsFingers, PopupListener alertListener) {
        super(context);
        this.showScores = showScores;
        this.captureResultsHands = captureResultsHands;
        this.captureResultsFingers = captureResultsFingers;
        this.listener = alertListener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sdk_ui_popup);
        setCancelable(false);
        ((TextView) findViewById(R.id.sdk_ui_popup_title)).setText(R.string.sdk_ui_prints_title);

        for (Map.Entry<Pair<Hand, Finger>, CaptureResult> entry : captureResultsHands.entrySet()) {
            CaptureResult result = entry.getValue();
            CaptureResult other = captureResultsFingers != null ? captureResultsFingers.get(entry.getKey()) : null;
            addRow(this, entry.getKey().first + " " + entry.getKey().second,
                    result != null ? result.getMat() : null, other != null ? other.getMat() : null,
                    showScores && result != null ? getContext().getString(R.string.sdk_ui_score, String.valueOf(result.getScore())) : null);
        }

        findViewById(R.id.retake_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerActivity.retakeRequested = true;
                dismiss();
            }
        });
        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Adds one row to the popup's list: a label, up to two images and an optional detail line. A
     * null or empty image leaves its view hidden.
     */
    static void addRow(Dialog dialog, String label, Mat image, Mat second, String detail) {
        ViewGroup items = (ViewGroup) dialog.findViewById(R.id.sdk_ui_popup_items);
        View row = dialog.getLayoutInflater().inflate(R.layout.sdk_ui_popup_item, items, false);
        ((TextView) row.findViewById(R.id.sdk_ui_item_label)).setText(label);
        showImage((ImageView) row.findViewById(R.id.sdk_ui_item_image), image);
        showImage((ImageView) row.findViewById(R.id.sdk_ui_item_second), second);
        if (detail != null) {
            TextView detailView = (TextView) row.findViewById(R.id.sdk_ui_item_detail);
            detailView.setText(detail);
            detailView.setVisibility(View.VISIBLE);
        }
        items.addView(row);
    }

    private static void showImage(ImageView view, Mat mat) {
        if (mat != null && Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0) {
            view.setImageBitmap(ImageUtils.matToBitmap(mat, null));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
