/*
 * A full-screen retake screen with a transparent window background and a continue button. Every
 * dismissal, whether from the button or elsewhere, is reported to the PopupListener through
 * onDismissed.
 */
package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sysabex.IdentySdk;
import com.sysabex.R;
import com.sysabex.listener.PopupListener;

public final class RetakeDialog extends Dialog {


    private PopupListener callback;

    public RetakeDialog(Context context, PopupListener alertListener) {
        // The style is given in the constructor so the window has no title bar from the start.
        super(context, android.R.style.Theme_Black_NoTitleBar);
        callback = alertListener;

        // The window is sized to match its parent here, before onCreate, on a copy of the current
        // attributes.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(layoutParams);


        // Because this is the dismiss listener, callback.onDismissed runs on every dismiss path. A
        // caller that calls setOnDismissListener again replaces it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                callback.onDismissed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The transparent drawable replaces the theme's black background, so the retake layout
        // defines what shows around its content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        boolean isCustomSDK = false;

        try {
            // Any exception while reading the flag leaves isCustomSDK false, which selects the
            // standard layout.
            isCustomSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setContentView(isCustomSDK ? R.layout.touchless_retake : R.layout.identy_retake);

        findViewById(R.id.retake_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }
}
