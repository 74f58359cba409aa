/*
 * Shows a single thumb capture in a full-size dialog that cannot be cancelled: its image, its NFIQ
 * quality text and, when showScores is set, its score. The result's Mat is turned into an
 * ARGB_8888 bitmap through OpenCV's Utils. Both buttons dismiss, the retake button first raising
 * FingerActivity.retakeRequested, and the dismiss listener then notifies the DialogCallback.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.IdentySdk;
import com.sysabex.R;

import org.sysabex.opencv.android.Utils;
import org.sysabex.opencv.core.Mat;

public class EnrollThumbDialog extends Dialog {
    /**
     * The one capture shown; must be non-null, since onCreate reads its image without a check.
     */
    com.sysabex.FingerCaptureResult result;
    private boolean showScores = false;
    private boolean detailed = false;
    private Activity activity;
    com.sysabex.callbacks.DialogCallback listener;
    
	private ImageView thumbImage;

    public EnrollThumbDialog(Activity activity, boolean showScores, com.sysabex.FingerCaptureResult result, com.sysabex.callbacks.DialogCallback listener) {
        super(activity);
        this.activity = activity;
        this.result = result;
        this.listener = listener;
        this.showScores = showScores;
        // Not changed anywhere else in this class, so getScoreHtml receives false.
        this.detailed = false;
    }

    public void dismiss() {
        super.dismiss();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(params);

        boolean customSdk = false;
        try {
            customSdk = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(customSdk ? R.layout.touchless_popup_enroll_thumb_finger : R.layout.identy_popup_enroll_thumb_finger);

        // Leaves the close and retake buttons as the only ways to dismiss.
        setCancelable(false);

        new View.OnClickListener()
        {
            public void onClick(View view)
            {
                new IdentyMatcher(getContext(), result, result).show();
            }
        };

        thumbImage = findViewById(R.id.thumb_finger);
        
        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				dismiss();
			}
		});

        setOnDismissListener(new OnDismissListener() {

            public void onDismiss(DialogInterface arg0) {
                listener.onDialogDismissed();
            }
        });
        
        findViewById(R.id.retake_yes).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
                // Set before dismiss so the callback fired by the dismiss listener can read it.
                FingerActivity.retakeRequested = true;
				dismiss();
			}
		});
        
            
            Mat image = result.getImage();
            // An empty Mat leaves the view without a bitmap, yet the NFIQ text and onImageShown
            // still follow.
            if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0)
            {
                image = new Mat();
                if(result.getImage() != null) {
                    image = result.getImage();
                }

                if ( (Mat.n_rows(image.nativeObj) > 0) && (Mat.n_cols(image.nativeObj) > 0) ) {
                    // Width is the column count and height the row count, so a Mat of 400 rows by
                    // 300 columns yields a 300 by 400 bitmap, matching the Mat for matToBitmap.
                    Bitmap bitmap = Bitmap.createBitmap(Mat.n_cols(image.nativeObj), Mat.n_rows(image.nativeObj), Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(image, bitmap);
                    thumbImage.setImageBitmap(bitmap);

                    // Tagged with the integer 0 rather than a (hand, finger) Pair.
                    thumbImage.setTag(0);
                }
            }	
            result.onImageShown();
            ((TextView)findViewById(R.id.thumb_finger_nfig_score)).setText(Html.fromHtml(result.getNfiqScoreHtml()));

            ((TextView)findViewById(R.id.thumb_finger_nfig_score)).setText(Html.fromHtml(result.getNfiqScoreHtml()));

        
        // Without showScores the score view is removed from the layout instead of left empty.
        if (showScores) {
            ((TextView)findViewById(R.id.thumb_finger_score)).setText(Html.fromHtml(result.getScoreHtml(detailed)));
        } else {
            findViewById(R.id.thumb_finger_score).setVisibility(View.GONE);
        }
    }
}
