/*
 * A centred dialog with one message and one close button. The public fields are read once in
 * onCreate. withDismissListener lets a caller chain the dismiss listener onto construction.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysabex.R;

public final class MessageDialog extends Dialog {
    /**
     * messageRes is used only when message is null, so a non-null message string takes precedence
     * over this resource id.
     */
    public int messageRes = R.string.id_spoof_final_message;
    public String message = null;
    public int closeTextRes = R.string.id_done;

    public MessageDialog(Activity activity) {
        super(activity, android.R.style.Theme_Material_Dialog_Alert);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, because a window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.touchless_finger_alert_default);

        // The existing attributes are copied so only the size and gravity change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(layoutParams);

        if (message != null)
            ((TextView) findViewById(R.id.identy_alert_message)).setText(message);
        else
            ((TextView) findViewById(R.id.identy_alert_message)).setText(messageRes);

        ((TextView) findViewById(R.id.close_alert)).setText(closeTextRes);

        findViewById(R.id.close_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing goes through dismiss, so any listener set with withDismissListener runs.
                MessageDialog.this.dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Returns this so a call such as new MessageDialog(a).withDismissListener(l).show() can be
     * chained.
     */
    public MessageDialog withDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);

        return this;
    }
}
