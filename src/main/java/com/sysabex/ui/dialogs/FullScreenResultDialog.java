/*
 * Base of the full-screen verification screens: subclasses supply only their two layouts. The
 * dialog fills the screen, picks one of the layouts by SDK type and closes from the close_sep
 * view. Dismissal by any path runs the callback's onDialogDismissed().
 */
package com.sysabex.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.sysabex.R;
import com.sysabex.ui.dialog.SdkPopup;

/**
 * Full-screen verification message in the touchless or the identy layout, whose dismissal is
 * reported to the callback.
 */
abstract class FullScreenResultDialog extends SdkPopup {
    private final int touchlessLayout;
    private final int identyLayout;

    FullScreenResultDialog(Context context, com.sysabex.callbacks.DialogCallback listener, int touchlessLayout, int identyLayout) {
        // Uses the platform's black theme without a title bar instead of the default 0.
        super(context, android.R.style.Theme_Black_NoTitleBar, () -> listener.onDialogDismissed());
        this.touchlessLayout = touchlessLayout;
        this.identyLayout = identyLayout;
        // Copying the current attributes first means only the width and height change; a fresh
        // LayoutParams would reset the others.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layoutFor(touchlessLayout, identyLayout));
        dismissOn(R.id.close_sep);
    }
}
