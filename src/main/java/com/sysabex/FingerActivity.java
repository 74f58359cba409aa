/*
 * Base activity of the capture screens. onCreate reads the requested detection modes from the
 * intent and builds the capture state and session, then shows the layout and starts work on a new
 * thread. Results passed in as captured are merged into captureState.captured. When a result
 * dialog closes, the activity either retakes the current mode or moves to the next requested mode.
 * After the last mode it finishes with RESULT_OK. Subclass screens override the result and update
 * hooks.
 */
package com.sysabex;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

import com.sysabex.callback.DialogCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

import org.camera.preview.PreviewMatcher;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the SDK's capture screens. It reads the requested detection modes, shows the capture
 * layout, holds the capture state and gives the screens the hooks they override.
 */
public class FingerActivity extends Activity {
    /**
     * These flags are static, so every instance of this activity and its subclasses shares their
     * values; retakeRequested is public, so code in other packages can set it before a result
     * dialog closes.
     */
    static boolean canShowDialog = true;
    static boolean captureEnabled = true;
    static boolean displayPrintsEnabled = true;
    static boolean processing = false;
    public static boolean retakeRequested = false;

    FingerDetectionMode[] detectionModes;
    FingerDetectionMode fingerMode;
    FingerDetectionMode detectionMode;
    CaptureHelper sdkHelper;
    FingerState progressHelper;
    CaptureState captureState;
    /**
     * initSdk points state and captureState at the same CaptureState object.
     */
    CaptureState state;
    CaptureSession session;
    PreviewMatcher matcher;
    Dialog resultDialog;
    DialogCallback dialogCallback;
    DialogCallback dialogListener;
    int maxEms;
    int maxLines;
    int toggleCount;
    DialogCallback resultDialogCallback;
    boolean hasCallback = true;
    boolean processResults = true;
    boolean reportAttempts = true;
    boolean isSdkReady;
    boolean isReady;
    final com.engine.detection.device.bridge.CaptureEngine.UpdateListener captureListener = new FingerCaptureListener(this);
    final com.engine.detection.device.bridge.CaptureEngine.UpdateListener resultListener = new FingerResultListener(this);
    final com.sysabex.callbacks.DoneCallback doneListener = new FingerDoneListener(this);
    final org.zalranex.CameraHandler.StateListener toggleListener = new FingerToggleListener(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initSdk must run before onSetup, because the cancel listener and the start thread that
        // onSetup creates read the session and modes that initSdk sets up. The ready flags are set
        // only after both steps.
        initSdk(bundle);
        onSetup(bundle);
        isSdkReady = true;
        isReady = true;
    }

    /**
     * Reads the detection modes from the intent and sets up the capture state.
     */
    protected void initSdk(Bundle bundle) {
        // If the extra is missing, detectionModes stays null, both mode fields stay null, and
        // proceed finishes at once.
        detectionModes = (FingerDetectionMode[]) getIntent().getSerializableExtra("option_selected");
        if (detectionModes != null && detectionModes.length > 0) {
            fingerMode = detectionModes[0];
            detectionMode = detectionModes[0];
        }
        captureState = new CaptureState();
        state = captureState;
        session = new CaptureSession(this);
        // Closing and dismissing the result dialog are handled the same way; one callback object
        // is shared by all three callback fields.
        dialogCallback = new DialogCallback() {
            @Override
            public void onDialogClosed() {
                onResultDialogDone();
            }

            @Override
            public void onDialogDismissed() {
                onResultDialogDone();
            }
        };
        dialogListener = dialogCallback;
        resultDialogCallback = dialogCallback;
    }

    /**
     * Shows the capture layout and joins its buttons.
     */
    protected void onSetup(Bundle bundle) {
        setContentView(R.layout.identy_finger_capture);
        findViewById(R.id.capture_cancel).setOnClickListener(new FingerCancelClickListener(this));
        findViewById(R.id.capture_retry).setOnClickListener(new FingerRetryClickListener(this));
        runOnUiThread(new FingerHeaderUpdater(this, R.string.id_capture_title));
        // The start runnable runs on a new thread, while the header update goes through
        // runOnUiThread.
        new Thread(new FingerStartRunnable(this)).start();
    }

    public void onFingersCaptured(HashMap<Pair<Hand, Finger>, FingerResult> results, HashMap<Pair<Hand, Finger>, FingerResult> otherResults, Bitmap bitmap, boolean captured, boolean extra) {
        onFingerResult(results, otherResults, bitmap, captured, extra);
    }

    public void onFingerResult(HashMap<Pair<Hand, Finger>, FingerResult> results, HashMap<Pair<Hand, Finger>, FingerResult> otherResults, Bitmap bitmap, boolean captured, boolean extra) {
        // Only a captured, non-null result is kept; putAll replaces any earlier result for the
        // same hand and finger pair.
        if (captured && results != null) {
            captureState.captured.putAll(results);
        }
    }

    public void onEnrollResult(HashMap<Pair<Hand, Finger>, ReflectiveOperationException> results, HashMap<Pair<Hand, Finger>, ReflectiveOperationException> otherResults, Bitmap bitmap, boolean captured, boolean extra) {
    }

    public void onCaptureResults(List<HashMap<Pair<Hand, Finger>, FingerResult>> allResults, boolean multiDigit, boolean extra, HashMap<Pair<Hand, Finger>, Float> qualities) {
        // Only the last result map in the list is recorded, marked as captured, with no second map
        // and no bitmap.
        if (allResults != null && !allResults.isEmpty()) {
            onFingerResult(allResults.get(allResults.size() - 1), null, null, true, extra);
        }
    }

    public void startPreview(List<HashMap<Pair<Hand, Finger>, ReflectiveOperationException>> list, boolean captured, boolean extra, HashMap<Pair<Hand, Finger>, Float> cameraResolutionSupport) {
        if (sdkHelper != null) {
            sdkHelper.startPreview();
        }
    }

    void onCaptureUpdate(int mainStatus, int imageStatus) {
        if (progressHelper != null) {
            // When a progress helper is set, the main status becomes its attempt count.
            progressHelper.attemptCount = mainStatus;
        }
    }

    void onProcessingDone() {
        moveToNext();
    }

    /**
     * Starts the capture of the current mode again.
     */
    void retry() {
        // The flag is cleared first, so the next time a dialog closes the activity moves on unless
        // a retake is requested again.
        retakeRequested = false;
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        if (sdkHelper != null) {
            sdkHelper.startPreview();
        }
    }

    /**
     * Goes to the next requested mode, or ends with the results when none is left.
     */
    void moveToNext() {
        proceed();
    }

    void proceed() {
        if (detectionModes != null) {
            // For example, with modes [A, B, C] and B current, the loop matches at i = 1 and makes
            // C current. With C current, or with a mode not in the list, nothing matches and the
            // activity finishes. The bound stops one short so that i + 1 stays in range.
            for (int i = 0; i < detectionModes.length - 1; i++) {
                if (detectionModes[i] == detectionMode) {
                    detectionMode = detectionModes[i + 1];
                    fingerMode = detectionMode;
                    return;
                }
            }
        }
        // The keys of every captured result are handed on, and the screen closes with RESULT_OK.
        finishWithResult(captureState.captured.keySet().toArray(new Pair[0]));
    }

    void continueWithoutDialog() {
        proceed();
    }

    void finishWithResult(Pair<Hand, Finger>[] keys) {
        setResult(RESULT_OK);
        finish();
    }

    private void onResultDialogDone() {
        // This flag decides between redoing the current mode and advancing; retry clears it again.
        if (retakeRequested) {
            retry();
        } else {
            moveToNext();
        }
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object showMoveNext(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
