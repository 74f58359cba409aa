/*
 * A full-screen verify-success screen that reports every dismissal to its PopupListener. The
 * constructor also resolves a method on a class that RuntimeLoader loads, and calls it with the
 * context and a StateMonitor listener. That listener dismisses the dialog when the state it
 * receives differs from the type. The resolved Method is cached in RuntimeLoader.methodCache, so
 * the lookup runs only while the cache has no entry.
 */
package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.guard.runtime.loader.RuntimeLoader;
import com.guard.runtime.loader.callback.StateMonitor;
import com.sysabex.IdentySdk;
import com.sysabex.R;
import com.sysabex.listener.PopupListener;

import java.lang.reflect.Method;

public final class VerifySuccessPopup extends Dialog {

    /**
     * keyData is the byte source that decodeString reads, and keySeed is assigned once in the
     * static block.
     */
    private static final byte[] keyData;
    private static final int keySeed;
    private PopupListener callback;
    private final boolean isMatcher;

    static {
        keyData = new byte[]{};
        keySeed = 24;
    }

    public VerifySuccessPopup(Context context, PopupListener alertListener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        try {
            isMatcher = true;
            callback = alertListener;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    callback.onDismissed();
                }
            });
            // Dismissing here also triggers the dismiss listener above, so callback.onDismissed
            // runs when the states differ.
            StateMonitor.Listener stateListener = new StateMonitor.Listener() {
                @Override
                public void onStateChanged(int state, int type) {
                    if (state != type) {
                        dismiss();
                    }
                }
            };
            // Resolves the runtime entry point once, caches it and invokes it with the state listener.
            try {
                // The argument array is laid out in the order of the parameter types passed to
                // getMethod: Context, int, then StateMonitor.Listener.
                Object[] args = new Object[3];
                args[2] = stateListener;
                args[1] = 10;
                args[0] = context;
                Object method = RuntimeLoader.methodCache.get(652727418);
                if (method == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The first two arguments depend only on the sign of each clock reading, not
                    // its size. makeMeasureSpec(0, 0) yields 0, so the third argument is a zero
                    // char.
                    Class loaderClass = (Class) RuntimeLoader.loadClass(47
                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 414,
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                    byte offset = (byte) (keyData[10] - 1);
                    byte start = (byte) offset;
                    Object[] nameHolder = new Object[1];
                    decodeString(offset, start, (byte) start, nameHolder);
                    // The decoded name is looked up with exactly these parameter types, and invoke
                    // is then called with a null receiver, which only works for a static method.
                    method = loaderClass.getMethod((String) nameHolder[0], Context.class, int.class,
                            StateMonitor.Listener.class);
                    // The entry is cached only after a successful lookup, so a failing lookup is
                    // retried on the next construction.
                    RuntimeLoader.methodCache.put(652727418, method);
                }
                ((Method) method).invoke(null, args);
                // After a successful call the constructor returns, having already set the fields
                // and the dismiss listener above.
                return;
            } catch (Throwable e) {
                // Method.invoke wraps the target's own exception in an InvocationTargetException.
                // Rethrowing the cause gives the caller the original throwable, and a throwable
                // with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Whatever escapes the constructor is rethrown through sneakyThrow, so checked
            // throwables reach the caller without a throws clause. Writing it as throw keeps the
            // compiler aware that this path never completes.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean isCustomSDK = false;

        try {
            // A failure while reading the flag leaves isCustomSDK false, which selects the
            // standard layout.
            isCustomSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setContentView(isCustomSDK ? R.layout.touchless_popup_verify_success : R.layout.identy_popup_verify_success);

        // The close button dismisses the dialog, which fires the dismiss listener and so the
        // callback.
        findViewById(R.id.close_sep).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dismiss();

            }
        });

    }

    // Decodes a method name from keyData into out[0].
    private static void decodeString(short valueSeed, short indexSeed, int lengthSeed, Object[] out) {
        // The output length is 12 minus four times lengthSeed. Each later byte is the previous
        // value minus the next data byte plus 3, and reading starts at twice indexSeed plus 4.
        int lengthOffset = lengthSeed * 4;
        int value = 101 - valueSeed * 4;
        byte[] data = keyData;
        int index = indexSeed * 2 + 4;
        byte[] decoded = new byte[12 - lengthOffset];
        int last = 11 - lengthOffset;
        int pos = -1;
        if (data == null) {
            value = index++ + -value + 3;
            pos = -1;
        }
        while (true) {
            pos++;
            decoded[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int) constructor puts 0 in the high byte of each char, so
                // each decoded byte maps to one char.
                out[0] = new String(decoded, 0);
                return;
            }
            byte step = data[index];
            index++;
            value = value + -step + 3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable is
        // thrown unchanged. The RuntimeException return type is never actually returned.
        throw (T) thrown;
    }
}
