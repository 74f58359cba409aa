/*
 * Shows a full-screen popup that reports every dismissal to a DialogCallback and closes itself
 * from its close button or when a state listener sees a change of state. The constructor sizes the
 * window, wires the dismiss callback, then finds a static registration method by reflection,
 * caches it in ReflectionRegistry.methodCache and invokes it with the context, the value 10 and
 * the listener. onCreate then picks one of two layouts from the IdentySdk custom flag.
 */
package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.e.d.d.ReflectionRegistry;
import com.e.d.d.b.StateMonitor;
import com.sysabex.IdentySdk;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

import java.lang.reflect.Method;

public final class CaptureSuccessDialog extends Dialog {
    private static final int stringKey = 126;
    private static final byte[] scrambledBytes = {};
    private final boolean dismissable;
    /**
     * Called on every dismissal without a null check, so a null listener makes closing the dialog
     * throw a NullPointerException.
     */
    private DialogCallback listener;


    public CaptureSuccessDialog(final Context context, DialogCallback listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        dismissable = true;
        this.listener = listener;
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything but the size, which is then
        // stretched to fill the screen.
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
                // Only a real transition dismisses: onStateChanged(2, 2) is ignored, while
                // onStateChanged(2, 3) closes the dialog.
                if (oldState != newState) {

                    dismiss();

                }
            }
        };

        try {
            try {
                // The order matches the getMethod signature below; the 10 is boxed to an Integer,
                // and invoke unboxes it for the int parameter.
                Object[] args = new Object[3];
                args[2] = stateListener;
                args[1] = 10;
                args[0] = context;
                // The registration method is looked up by reflection once and then cached.
                Object method = ReflectionRegistry.methodCache.get(652727418);
                // EnrollSuccessDialog uses the same key 652727418, so whichever dialog resolves
                // the method first fills the cache for both.
                if (method == null) {
                    Class targetClass = (Class) ReflectionRegistry.resolveClass(46
                            - (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.keyCodeFromString("") + 415,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte seed = scrambledBytes[10];
                    byte seedCopy = (byte) seed;
                    Object[] decodedName = new Object[1];
                    decodeString((byte) (seed + 1), seedCopy, (byte) (seedCopy + 1), decodedName);
                    // getMethod finds only public methods, and the null receiver passed to invoke
                    // requires the method to be static.
                    method = targetClass.getMethod((String) decodedName[0], Context.class, int.class,
                            StateMonitor.StateListener.class);
                    ReflectionRegistry.methodCache.put(652727418, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // A failure inside the invoked method arrives wrapped in
                // InvocationTargetException, so the cause is rethrown and callers see the
                // underlying error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler while checked
            // throwables leave the constructor undeclared.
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
            // Any exception from the SDK singleton is printed, and the default layout is used.
            isCustom = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(isCustom ? R.layout.touchless_popup_capture_success : R.layout.identy_popup_capture_success);
        // Both layouts must contain close_sep, or findViewById returns null and this line throws.
        findViewById(R.id.close_sep).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });

    }

    // Decodes an obfuscated string from scrambledBytes into out[0].
    private static void decodeString(int valueSeed, byte indexSeed, short lengthSeed, Object[] out) {
        byte[] data = scrambledBytes;
        // The output holds lengthSeed * 2 + 12 bytes. The first byte is 101 - valueSeed * 3, and
        // each later byte is the previous one plus the next data byte plus 3. Reads start at
        // data[indexSeed + 5] because index is incremented before each read.
        int length = lengthSeed * 2 + 12;
        int index = indexSeed + 4;
        int value = 101 - valueSeed * 3;
        byte[] decoded = new byte[length];
        int position;
        if (data == null) {
            value = length + index + 3;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                // The hibyte form of the String constructor turns each byte into a char from 0 to
                // 255.
                out[0] = new String(decoded, 0);
                return;
            }
            value = value + data[index] + 3;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }

}
