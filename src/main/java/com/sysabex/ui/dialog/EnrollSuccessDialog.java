/*
 * Shows a full-screen popup that reports every dismissal to a DialogCallback and closes itself
 * from its close button or when a registered state listener sees a state change. The constructor
 * sizes the window and wires the callback. It then resolves a public static registration method by
 * reflection, caches it under a fixed key in ReflectionRegistry.methodCache, and calls it with the
 * context, the value 10 and the listener. onCreate picks a layout from the IdentySdk custom flag.
 */
package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.e.d.d.ReflectionRegistry;
import com.e.d.d.b.StateMonitor;
import com.sysabex.IdentySdk;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

import java.lang.reflect.Method;

public final class EnrollSuccessDialog extends Dialog {
    private static final int stringKey = 70;
    private static final byte[] scrambledBytes = {};
    private final boolean dismissable;
    /**
     * Invoked on every dismissal without a null check, so it must be non-null.
     */
    private DialogCallback listener;


    public EnrollSuccessDialog(final Context context, DialogCallback listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        dismissable = true;
        this.listener = listener;
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // Starting from the current attributes keeps all settings except the size, which is set to
        // match the parent.
        windowParams.copyFrom(getWindow().getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(windowParams);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                listener.onDialogDismissed();
            }
        });

        StateMonitor.StateListener stateListener = new StateMonitor.StateListener() {
            @Override
            public final void onStateChanged(int oldState, int newState) {
                // Repeated notifications of the same state leave the dialog open; only differing
                // states dismiss it.
                if (oldState != newState) {

                    dismiss();

                }
            }
        };

        try {
            try {
                Object[] args = new Object[3];
                args[2] = stateListener;
                args[1] = 10;
                args[0] = context;
                // The registration method is looked up by reflection once and then cached.
                Object method = ReflectionRegistry.methodCache.get(652727418);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The first argument is 47 minus the sign of the scroll friction, giving 46
                    // for a positive friction. resolveOpacity(0, 0) returns its matching argument,
                    // so the second argument is 415.
                    Class targetClass = (Class) ReflectionRegistry.resolveClass(47
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            Drawable.resolveOpacity(0, 0) + 415, (char) View.getDefaultSize(0, 0));
                    byte seed = (byte) scrambledBytes[0];
                    byte seedCopy = (byte) seed;
                    Object[] decodedName = new Object[1];
                    // The same seed byte is passed as all three decodeString seeds, and the
                    // decoded name lands in decodedName[0].
                    decodeString(seed, seedCopy, (byte) seedCopy, decodedName);
                    method = targetClass.getMethod((String) decodedName[0], Context.class, int.class,
                            StateMonitor.StateListener.class);
                    ReflectionRegistry.methodCache.put(652727418, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // The cause is rethrown whenever one exists, so a wrapped failure from the invoked
                // method surfaces as itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow throws before returning, which lets checked throwables escape a constructor
            // with no throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean isCustom = false;
        try {
            // Failures while reading the SDK flag are printed and treated as false.
            isCustom = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(isCustom ? R.layout.touchless_popup_enroll_success : R.layout.identy_popup_enroll_success);
        // Both layouts need a close_sep view for this lookup to succeed.
        findViewById(R.id.close_sep).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });

    }

    // Decodes an obfuscated string from scrambledBytes into out[0].
    private static void decodeString(int indexSeed, short valueSeed, short lengthSeed, Object[] out) {
        // The result has lengthSeed * 4 + 12 bytes, and the first byte is valueSeed * 2 + 101.
        // Each later byte is the previous one minus the next data byte plus 3, reading from
        // data[indexSeed * 2 + 5] onward.
        int value = valueSeed * 2 + 101;
        byte[] data = scrambledBytes;
        int scaledLength = lengthSeed * 4;
        int accumulator = indexSeed * 2 + 5;
        byte[] decoded = new byte[scaledLength + 12];
        // last is the final index of the output, 11 when lengthSeed is 0, and the loop stops after
        // writing that position.
        int last = scaledLength + 11;
        decode: {
            int delta;
            int position;
            int cursor;
            if (data == null) {
                delta = value;
                position = 0;
                cursor = accumulator;
            } else {
                position = 0;
                decoded[position] = (byte) value;
                if (position == last) {
                    break decode;
                }
                position++;
                delta = data[accumulator];
                cursor = accumulator;
                // From here on the accumulator holds the previous output byte, not the read index,
                // which cursor now carries.
                accumulator = value;
            }
            while (true) {
                cursor++;
                // The byte cast at the store wraps values outside -128 to 127.
                accumulator = accumulator + -delta + 3;
                decoded[position] = (byte) accumulator;
                if (position == last) {
                    break;
                }
                position++;
                delta = data[cursor];
            }
        }
        // Each byte becomes a char from 0 to 255 through the hibyte constructor with a high byte
        // of 0.
        out[0] = new String(decoded, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets the caller throw any throwable without declaring it.
        throw (T) thrown;
    }
}
