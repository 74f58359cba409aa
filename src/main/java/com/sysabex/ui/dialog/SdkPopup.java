package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.IdentySdk;
import com.sysabex.ImageUtils;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import org.sysabex.opencv.core.Mat;

import java.util.Map;
import java.util.function.Function;

/**
 * Base of the SDK's popups: the list popup (layout sdk_ui_popup) with its title, information bar,
 * rows and retake and close buttons, and the choice between the touchless and the identy layouts.
 */
public abstract class SdkPopup extends Dialog {

    /**
     * A popup in the given theme (0 for the default one).
     */
    protected SdkPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A popup in the given theme (0 for the default one) whose dismissal runs onDismissed.
     */
    protected SdkPopup(Context context, int themeResId, final Runnable onDismissed) {
        super(context, themeResId);
        setOnDismissListener(dialog -> onDismissed.run());
    }

    /**
     * The touchless layout when the SDK is the custom one, else the identy layout.
     */
    protected static int layoutFor(int touchlessLayout, int identyLayout) {
        boolean customSDK = false;
        try {
            customSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customSDK ? touchlessLayout : identyLayout;
    }

    /**
     * Shows the list popup without a title bar under the given title; it cannot be cancelled.
     */
    protected void showList(int titleRes) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sdk_ui_popup);
        setCancelable(false);
        ((TextView) findViewById(R.id.sdk_ui_popup_title)).setText(titleRes);
    }

    /**
     * Shows the information bar with the given message in the given colour.
     */
    protected void showMessage(int messageRes, int colorRes) {
        findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.popup_information_bar)).setText(messageRes);
        ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * The close button dismisses the popup; with retake, the retake button asks for a retake and
     * dismisses it too.
     */
    protected void setButtons(boolean retake) {
        if (retake) {
            findViewById(R.id.retake_yes).setOnClickListener(v -> {
                FingerActivity.retakeRequested = true;
                dismiss();
            });
        }
        dismissOn(R.id.closePopupBtn);
    }

    /**
     * The given view dismisses the popup when clicked.
     */
    protected void dismissOn(int viewId) {
        findViewById(viewId).setOnClickListener(v -> dismiss());
    }

    /**
     * Adds one row per (hand, finger) of the results: its name, its image, the image of the result
     * under the same key in others (which may be null) and its detail. A null result shows its
     * name only.
     */
    protected <T> void addRows(Map<Pair<Hand, Finger>, T> results, Map<Pair<Hand, Finger>, T> others,
                               Function<T, Mat> imageOf, Function<T, String> detailOf) {
        for (Map.Entry<Pair<Hand, Finger>, T> entry : results.entrySet()) {
            T result = entry.getValue();
            T other = others != null ? others.get(entry.getKey()) : null;
            addRow(entry.getKey().first + " " + entry.getKey().second,
                    result != null ? imageOf.apply(result) : null, other != null ? imageOf.apply(other) : null,
                    result != null ? detailOf.apply(result) : null);
        }
    }

    /**
     * Adds one row to the popup's list: a label, up to two images and an optional detail line. A
     * null or empty image leaves its view hidden.
     */
    protected void addRow(String label, Mat image, Mat second, String detail) {
        ViewGroup items = findViewById(R.id.sdk_ui_popup_items);
        View row = getLayoutInflater().inflate(R.layout.sdk_ui_popup_item, items, false);
        ((TextView) row.findViewById(R.id.sdk_ui_item_label)).setText(label);
        showImage(row.findViewById(R.id.sdk_ui_item_image), image);
        showImage(row.findViewById(R.id.sdk_ui_item_second), second);
        if (detail != null) {
            TextView detailView = row.findViewById(R.id.sdk_ui_item_detail);
            detailView.setText(detail);
            detailView.setVisibility(View.VISIBLE);
        }
        items.addView(row);
    }

    /**
     * Shows the image in the view; a null or empty image hides the view.
     */
    protected static void showImage(ImageView view, Mat mat) {
        if (mat != null && Mat.n_rows(mat.nativeObj) > 0 && Mat.n_cols(mat.nativeObj) > 0) {
            view.setImageBitmap(ImageUtils.matToBitmap(mat, null));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
