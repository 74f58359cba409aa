/*
 * Enrollment screen built on FingerActivity. Once a capture succeeds, it snapshots the per-finger
 * match results and reports the attempt through IdentySdk with timings, sensor samples and a hash
 * from FingerState.computeHash. It then releases the preview matcher and shows a processing
 * dialog, a result dialog or a move-next step, or calls proceed, depending on IdentySdk display
 * flags. attachBaseContext loads a guard state array through reflectively resolved methods,
 * reusing a stored copy while a stored timestamp is in range and otherwise rebuilding and storing
 * it, then compares two of its entries. Reflected names are built at run time by decodeName,
 * decodeMethodName and decodeChars, and resolved methods are memoized in ClassResolver.methodCache
 * under fixed integer keys.
 */
package com.sysabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sysabex.callback.Callback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.ui.dialog.ProcessingDialog;
import com.sysabex.ui.dialog.ResultDialog;
import com.protection.core.DecodeCursor;
import com.protection.core.reflect.ClassResolver;
import com.protection.core.reflect.support.ReflectionSupport;

import org.camera.preview.PreviewMatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Takes the capture pipeline and the fields progressHelper, fingerMode, matcher, hasCallback,
 * isSdkReady, resultDialog and resultDialogCallback from FingerActivity, and adds enrollment
 * reporting, the choice of follow-up dialog, and the guard checks run in onCreate and
 * attachBaseContext.
 */
public class Enroll4FActivity extends FingerActivity {

    /**
     * Byte table read by decodeName. Its entries at indexes 6 and 15 also supply the seed bytes
     * passed to decodeName in onCreate and attachBaseContext, so those reads depend on the table
     * having at least 16 entries.
     */
    private static byte[] encodedNames = null;
    private static int encodedNamesSeed = 0;
    /**
     * Byte table read by decodeMethodName, which decodeChars uses to name the reflected helpers it
     * calls for each character.
     */
    private static byte[] encodedMethodNames = null;
    private static int encodedMethodNamesSeed = 0;
    /**
     * decodeState and decodeStep are moved only inside decodeChars. Each update adds a constant to
     * the other counter and reduces it modulo 128, so both always hold values from 0 to 127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Stepped by the lifecycle and result methods the same way as the decode counters. For
     * example, flowStep 1 plus 91 gives 92 for flowState. Where a branch depends on the counter,
     * its parity picks the branch.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Source characters for decodeChars. Each call reads `length` entries, starting at its offset
     * argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the per-character mix method for every position in every decodeChars
     * call.
     */
    private static long decodeKey;

    /**
     * Snapshot of the latest successful match results. It is kept on the activity because the
     * ResultDisplay callback and the ProcessingDialog read it after onFingerResult has returned.
     */
    HashMap<Pair<Hand, Finger>, FingerResult> matchResults = new HashMap<>();

    static {
        // Static initialization finishes before any method of the class can run, so both byte
        // tables and the counters are set before the first decode. The method tables are set
        // first, then the counters start at 0 and 1.
        initMethodNames();
        decodeState = 0;
        decodeStep = 1;
        initNames();
        flowState = 0;
        flowStep = 1;
        encodedChars = new char[]{};
        decodeKey = -2063952283739170822L;
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        // Base setup runs first so that fingerMode and maxLines, inherited from FingerActivity,
        // are set before they are handed to the ProgressHelper.
        super.onSetup(savedInstanceState);
        try {
            // The activity is passed as both of the first two arguments. The retry limit comes
            // from the IdentySdk singleton, and the last argument is fixed at true.
            progressHelper = new ProgressHelper(this, this, fingerMode,
                    IdentySdk.getInstance().maxRetries,maxLines,true);
        } catch (Exception e) {
            // If construction throws, progressHelper keeps whatever value it had and the counter
            // update below is skipped. Later code that dereferences progressHelper relies on this
            // construction having succeeded.
            return;
        }
        // Moves flowState to flowStep plus 91, modulo 128. Starting from flowStep 1, this gives
        // 92.
        int next = flowStep + 91;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delivers a finished capture. FingerActivity handles it first. Only a successful capture with
     * hasCallback set goes on to snapshot the results, show the processing message and start
     * ResultDisplay, whose callback reports the attempt and picks what the user sees next.
     */
    @Override
    public void onFingerResult(HashMap<Pair<Hand, Finger>, FingerResult> matchResults, HashMap<Pair<Hand, Finger>, FingerResult> qualityResults, Bitmap bitmap, boolean isFingerSuccess, boolean isMock) {

        int next = flowState + 85;
        flowStep = next % 128;
        if (next % 2 == 0) {
            super.onFingerResult(matchResults, qualityResults, bitmap, isFingerSuccess, isMock);
            int unused = 70 / 0;
            if (!isFingerSuccess) {
                return;
            }
        } else {
            // The base handler runs before the success check, so FingerActivity sees failed
            // captures as well as successful ones.
            super.onFingerResult(matchResults, qualityResults, bitmap, isFingerSuccess, isMock);
            if (!isFingerSuccess) {
                return;
            }
        }

        // When no callback is registered, nothing is copied, reported or shown, and only the
        // counter moves.
        if (!hasCallback) {
            int step = flowStep + 1;
            flowState = step % 128;
            if (step % 2 != 0) {
                int unused = 32 / 0;
            }
            return;
        }
        // Clearing before putAll keeps fingers from an earlier attempt that are missing from this
        // result out of the snapshot.
        this.matchResults.clear();
        this.matchResults.putAll(matchResults);

        // The processing message stays up while ResultDisplay works; finishCapture in the callback
        // ends that phase.
        progressHelper.showMessage(R.string.id_processing);

        // ResultDisplay processes the snapshot using FingerState.captureMode and then calls
        // onComplete. The callback runs four steps in order: report the attempt, mark the state
        // complete, release the matcher, choose the display. Each step has its own try, so a
        // failure in one does not stop the later ones.
        new ResultDisplay(this, new Callback<String>() {
            @Override
            public final void onComplete() {
                try {
                    // finishCapture runs before resumeTime, captureTime and attemptCount are read,
                    // so the reported values are read after the capture is marked finished.
                    progressHelper.finishCapture();
                    IdentySdk instance = IdentySdk.getInstance();
                    Enroll4FActivity activity = Enroll4FActivity.this;
                    FingerDetectionMode mode = activity.fingerMode;
                    HashMap<Pair<Hand, Finger>, FingerResult> results = activity.matchResults;
                    long resumeTime = activity.progressHelper.resumeTime;
                    long captureTime = progressHelper.captureTime;
                    int attemptCount = progressHelper.attemptCount;
                    // Both arrays hold progressHelper. System.identityHashCode, called
                    // reflectively, supplies the identity hash of progressHelper. That hash,
                    // together with two fixed ints, goes to FingerState.computeHash, and the
                    // returned byte array is reported as the attempt hash.
                    Object[] hashArgs = new Object[1];
                    Object[] stateArgs = new Object[1];
                    hashArgs[0] = stateArgs[0] = progressHelper;
                    byte[] hash = (byte[]) FingerState.computeHash(stateArgs, 1300725155, -1300725152,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, hashArgs)).intValue());
                    FingerState state = progressHelper;

                    // Sends the mode, the snapshot, both timings, a fixed 0L, the attempt count,
                    // the hash, the sum offsetB plus offsetC, and the accelerometer and gyroscope
                    // samples with the session info. Any exception from building or sending the
                    // report is swallowed, so a reporting failure never blocks completion.
                    instance.reportAttempts(mode, results,
                            resumeTime,
                            captureTime,
                            0L,
                            attemptCount,
                            hash,
                            state.offsetB + state.offsetC,
                            progressHelper.accelerometerSamples, progressHelper.gyroscopeSamples, progressHelper.sessionInfo);
                } catch (Exception ignore) {
                }

                // Sits outside the reporting try, so complete runs whether or not reporting threw,
                // as long as progressHelper is not null.
                FingerState state = progressHelper;
                if (state != null) {
                    state.complete();
                }

                try {
                    // The field is read once into a local, so the null check and the release act
                    // on the same reference.
                    PreviewMatcher previewMatcher = matcher;
                    if (previewMatcher != null) previewMatcher.release();
                } catch (Exception ignore) {
                }

                try {
                    // Exactly one follow-up runs, in priority order: prints display, result
                    // dialog, move-next step, then proceed. Each branch returns so the later
                    // checks are skipped. If any lookup throws, the exception is swallowed and
                    // nothing is shown.
                    if (IdentySdk.getInstance().isDisplayPrints()) {
                        // The processing dialog is created and shown on the UI thread. This
                        // callback returns right after posting, without waiting for the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // isSdkReady is checked when the runnable runs, not when it is
                                // posted. If it is false at that moment, no dialog appears and
                                // proceed is not called.
                                if (isSdkReady) {
                                    resultDialog = new ProcessingDialog(Enroll4FActivity.this, Enroll4FActivity.this.matchResults, qualityResults, resultDialogCallback);

                                    // The dialog's current window attributes are copied so that
                                    // only the width changes. Setting MATCH_PARENT makes the
                                    // dialog span the screen width.
                                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                    layoutParams.copyFrom(resultDialog.getWindow().getAttributes());
                                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    resultDialog.getWindow().setAttributes(layoutParams);

                                    // show runs after the attributes are applied, so the dialog
                                    // first appears at full width.
                                    resultDialog.show();
                                }
                            }
                        });
                        return;
                    }
                    if (IdentySdk.getInstance().isDisplayResultDialog()) {
                        // Shown directly on the callback's thread, unlike the processing dialog,
                        // which is posted to the UI thread.
                        resultDialog = new ResultDialog(Enroll4FActivity.this, resultDialogCallback);
                        resultDialog.show();
                        return;
                    }
                    if (IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                        // Follows the same pattern as the hash call above. Both arrays hold this
                        // activity, and its identity hash plus two fixed ints are passed to
                        // FingerActivity.showMoveNext.
                        Object[] hashArgs = new Object[1];
                        Object[] activityArgs = new Object[1];
                        hashArgs[0] = activityArgs[0] = Enroll4FActivity.this;
                        FingerActivity.showMoveNext(activityArgs, 2040380638, -2040380630,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, hashArgs)).intValue());
                        return;
                    }
                    // Reached only when none of the three display flags is set.
                    proceed();
                } catch (Exception ignore) {
                }
            }
        }).process(this.matchResults, FingerState.captureMode);
        // Moves flowStep to flowState plus 35, modulo 128, after ResultDisplay has been started.
        int step = flowState + 35;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * After base creation, a static method is called reflectively with (Context, int,
     * FinishListener), passing this activity, 1 and a listener. The listener finishes the activity
     * when the two values it receives differ.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            final Enroll4FActivity activity = this;
            ReflectionSupport.FinishListener listener = new ReflectionSupport.FinishListener() {
                @Override
                public final void onCheck(int expected, int actual) {
                    // Equal values leave the activity running. Any mismatch finishes it.
                    if (expected != actual) {
                        activity.finish();
                    }
                }
            };

            try {
                // Array positions match the parameter order requested from getMethod: Context,
                // int, then FinishListener.
                Object[] args = new Object[3];
                args[2] = listener;
                args[1] = 1;
                args[0] = this;
                // Resolved once, then memoized under key 652727418. On a miss,
                // ClassResolver.resolveClass supplies the class, and decodeName builds the method
                // name from seeds taken from encodedNames[6] and encodedNames[15].
                Object method = ClassResolver.methodCache.get(652727418);
                if (method == null) {
                    Class resolved = (Class) ClassResolver.resolveClass(46
                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 415,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte[] names = encodedNames;
                    byte first = names[6];
                    byte last = (byte) names[15];
                    Object[] name = new Object[1];
                    decodeName((byte) (first + 1), (byte) -first, last, name);
                    method = resolved.getMethod((String) name[0], Context.class, int.class,
                            ReflectionSupport.FinishListener.class);
                    ClassResolver.methodCache.put(652727418, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the original failure, and anything without a cause
                // is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = flowStep + 105;
            flowState = next % 128;
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable, checked ones included, leave onCreate, which
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        // The counter is stepped before super.onResume and again after it. The parity of the first
        // step is taken before the base call runs.
        int next = flowState + 77;
        flowStep = next % 128;
        int parity = next % 2;
        super.onResume();
        if (parity == 0) {
            int unused = 7 / 0;
        }
        int step = flowState + 11;
        flowStep = step % 128;
    }

    @Override
    public final void onCaptureResults(List<HashMap<Pair<Hand, Finger>, FingerResult>> allResults, boolean isMultiDigit, boolean isBlackFingerShown, HashMap<Pair<Hand, Finger>, Float> qualities) {
        int next = flowState + 41;
        flowStep = next % 128;
        super.onCaptureResults(allResults, isMultiDigit, isBlackFingerShown, qualities);
        int step = flowState + 91;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    protected void onPause() {
        // Reads flowStep and writes flowState on both sides of the base call, the reverse
        // direction of onResume.
        int next = flowStep + 77;
        flowState = next % 128;
        super.onPause();
        int step = flowStep + 15;
        flowState = step % 128;
    }

    // Loads the guard state (cached while still valid, otherwise rebuilt) and checks it.
    @Override
    public void attachBaseContext(Context context) {
        try {
            // The base context is attached before any guard work, and the checks below only read
            // the passed context and static state. The labeled blocks route control: break fresh
            // goes to rebuilding, break loaded goes to the comparison, and break failed goes to
            // unwrapping and rethrowing.
            super.attachBaseContext(context);
            Throwable failure;
            failed: {
                byte[] names;
                Object[] guardState;
                loaded: {
                    fresh: {
                        long validUntil;
                        long now;
                        try {
                            // The stored timestamp is read as a long from a static field whose
                            // name comes from decodeName. A value of -1 means nothing is stored,
                            // so control breaks out to the rebuild path.
                            int classIndex = 46 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                    415 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            names = encodedNames;
                            byte first = names[6];
                            byte last = (byte) names[15];
                            Object[] name = new Object[1];
                            decodeName((byte) (first + 1), (byte) -first, last, name);
                            long stamp = resolved.getField((String) name[0]).getLong(null);
                            if (stamp == -1L) {
                                break fresh;
                            }
                            // The stored copy stays usable while now is not past stamp plus 1920.
                            // With stamp 10000, validUntil is 11920: a now of 11920 still reuses
                            // the copy, while 11921 rebuilds. now comes from a static no-argument
                            // method whose class and method names are built by decodeChars.
                            validUntil = stamp + 1920L;
                            int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
                            int length = 70 - AndroidCharacter.getMirror('0');
                            char key = (char) (View.resolveSize(0, 0) + 12555);
                            Object[] clockClassName = new Object[1];
                            decodeChars(offset, length, key, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int methodOffset = 22 - View.getDefaultSize(0, 0);
                            int methodLength = 15 - Color.alpha(0);
                            char methodKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63625);
                            Object[] clockMethodName = new Object[1];
                            decodeChars(methodOffset, methodLength, methodKey, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            // Any reflection failure while reading the stamp or the clock becomes
                            // a bare RuntimeException. The outer catch rethrows it through
                            // sneakyThrow.
                            throw new RuntimeException();
                        }
                        if (validUntil >= now) {
                            int next = flowState + 65;
                            flowStep = next % 128;
                            float floatValue = TypedValue.complexToFloat(0);
                            Class resolved = (Class) ClassResolver.resolveClass(46
                                    - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 415,
                                    (char) View.getDefaultSize(0, 0));
                            // Reuse path. The cached object is read from a static field. A code is
                            // computed by a reflected (int, int, int) method from -674694475, 0
                            // and 11. setY(Object[], int) then turns the cached object and the
                            // code into guardState.
                            byte first = (byte) -names[6];
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 3), name);
                            Object cached = resolved.getField((String) name[0]).get(null);
                            try {
                                Object[] codeArgs = new Object[3];
                                codeArgs[2] = 11;
                                codeArgs[1] = 0;
                                codeArgs[0] = -674694475;
                                // Key -1184382789 also serves the code method in both comparison
                                // branches below, so whichever path runs first fills the cache for
                                // the rest.
                                Object codeMethod = ClassResolver.methodCache.get(-1184382789);
                                if (codeMethod == null) {
                                    int classIndex = MotionEvent.axisFromString("") + 47;
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    Class codeClass = (Class) ClassResolver.resolveClass(classIndex,
                                            416 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8));
                                    byte codeFirst = (byte) -names[6];
                                    byte codeSecond = (byte) codeFirst;
                                    Object[] codeName = new Object[1];
                                    decodeName(codeFirst, codeSecond, (byte) (codeSecond - 1), codeName);
                                    codeMethod = codeClass.getMethod((String) codeName[0], int.class, int.class, int.class);
                                    ClassResolver.methodCache.put(-1184382789, codeMethod);
                                }
                                int code = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                                Object[] selectArgs = new Object[2];
                                selectArgs[1] = code;
                                selectArgs[0] = cached;
                                // Key 1395782818 is shared with every later setY lookup in this
                                // method.
                                Object selectMethod = ClassResolver.methodCache.get(1395782818);
                                if (selectMethod == null) {
                                    selectMethod = ((Class) ClassResolver.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 30, 2300 - (android.os.Process.myTid() >> 22),
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("setY", Object[].class, int.class);
                                    ClassResolver.methodCache.put(1395782818, selectMethod);
                                }
                                guardState = (Object[]) ((Method) selectMethod).invoke(null, selectArgs);
                                // A loaded state skips the rebuild and goes straight to the
                                // comparison.
                                break loaded;
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                        }
                    }
                    // Rebuild path. The application context of the passed context is used, and a
                    // null context stays null.
                    Context applicationContext;
                    if (context != null) {
                        int next = flowStep + 87;
                        flowState = next % 128;
                        if (next % 2 != 0) {
                            applicationContext = context.getApplicationContext();
                            int unused = 44 / 0;
                        } else {
                            applicationContext = context.getApplicationContext();
                        }
                    } else {
                        applicationContext = context;
                    }
                    // The class and method names come from decodeChars. The method takes an Object
                    // and is invoked on this activity; its int result goes into the loader
                    // arguments as the hash.
                    int classIndex = 37 - TextUtils.indexOf("", "", 0, 0);
                    int nameLength = Color.blue(0) + 16;
                    char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] className = new Object[1];
                    decodeChars(classIndex, nameLength, seed, className);
                    Class<?> hashClass = Class.forName((String) className[0]);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int methodIndex = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 52;
                    int methodLength = 16 - TextUtils.indexOf("", "");
                    char methodSeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 58754);
                    Object[] methodName = new Object[1];
                    decodeChars(methodIndex, methodLength, methodSeed, methodName);
                    int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    stored: {
                        try {
                            // The key object comes from a reflected (int) constructor called with
                            // 1302159083. That constructor is cached under 1243719709.
                            Object[] ctorArgs = {1302159083};
                            Object ctor = ClassResolver.methodCache.get(1243719709);
                            if (ctor == null) {
                                int keyClassIndex = TextUtils.getTrimmedLength("") + 22;
                                long threadMillis = SystemClock.currentThreadTimeMillis();
                                ctor = ((Class) ClassResolver.resolveClass(keyClassIndex,
                                        394
                                        - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 58717)))
                                        .getDeclaredConstructor(int.class);
                                ClassResolver.methodCache.put(1243719709, ctor);
                            }
                            Object key = ((Constructor) ctor).newInstance(ctorArgs);
                            // The order is the application context, the hash, 32, the key object
                            // and -674694475. This matches the loader signature (Context, int,
                            // int, resolved class, int) requested below.
                            Object[] loadArgs = new Object[5];
                            loadArgs[4] = -674694475;
                            loadArgs[3] = key;
                            loadArgs[2] = 32;
                            loadArgs[1] = hash;
                            loadArgs[0] = applicationContext;
                            Object loadMethod = ClassResolver.methodCache.get(1353275300);
                            if (loadMethod == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class resolved = (Class) ClassResolver.resolveClass(46
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        415 - Color.green(0), (char) TextUtils.indexOf("", "", 0, 0));
                                byte first = (byte) -names[6];
                                byte second = (byte) (first - 1);
                                Object[] loadName = new Object[1];
                                decodeName(first, second, (byte) (second + 3), loadName);
                                loadMethod = resolved.getMethod((String) loadName[0], Context.class, int.class, int.class,
                                        (Class) ClassResolver.resolveClass(56
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        723 - AndroidCharacter.getMirror('0'),
                                        (char) (32258 - MotionEvent.axisFromString(""))), int.class);
                                ClassResolver.methodCache.put(1353275300, loadMethod);
                            }
                            // With a null application context, the state is checked but not stored
                            // and no new timestamp is written. The stored stamp therefore stays -1
                            // or expired, and the next attach rebuilds again.
                            guardState = (Object[]) ((Method) loadMethod).invoke(null, loadArgs);
                            if (applicationContext == null) {
                                break stored;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        // Stores guardState in the static field that the reuse path reads, so
                        // attaches inside the validity window skip the loader.
                        Class resolved = (Class) ClassResolver.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 46,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 415, (char) Color.green(0));
                        byte first = (byte) -names[6];
                        byte second = (byte) (first - 1);
                        Object[] stateName = new Object[1];
                        decodeName(first, second, (byte) (second + 3), stateName);
                        resolved.getField((String) stateName[0]).set(null, guardState);
                        long now;
                        // The clock is read again after loading, so the validity window counts
                        // from when the state was stored, not from when this method began.
                        try {
                            int offset = KeyEvent.keyCodeFromString("");
                            float floatValue = TypedValue.complexToFloat(0);
                            int length = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 22;
                            char key = (char) (12554 - MotionEvent.axisFromString(""));
                            Object[] clockClassName = new Object[1];
                            decodeChars(offset, length, key, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int methodOffset = 22 - View.MeasureSpec.getMode(0);
                            long uptime = SystemClock.uptimeMillis();
                            int clockMethodLength = 16 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                            char clockMethodKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 63625);
                            Object[] clockMethodName = new Object[1];
                            decodeChars(methodOffset, clockMethodLength, clockMethodKey, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Boxed because Field.set takes an Object. Reflection unboxes the value
                        // when the field is a long, matching the getLong read above.
                        Long stamp = now;
                        int stampIndex = 46 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class stampClass = (Class) ClassResolver.resolveClass(stampIndex,
                                415 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1));
                        byte stampFirst = names[6];
                        byte stampLast = (byte) names[15];
                        Object[] stampName = new Object[1];
                        decodeName((byte) (stampFirst + 1), (byte) -stampFirst, stampLast, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                // The state passes when the first ints of guardState[0] and guardState[1] match.
                // Either way, a code computed from guardState[2][0] is handed with guardState to
                // setY.
                int expected = ((int[]) guardState[1])[0];
                int actual = ((int[]) guardState[0])[0];
                if (actual != expected) {
                    int[] trap = new int[actual];
                    int lastIndex = actual - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[actual * lastIndex % 2 - 1], 1).show();
                    // Mismatch path. The code method gets guardState[2][0], 0 and 11, and setY
                    // receives guardState with the result before the method returns.
                    int code = ((int[]) guardState[2])[0];
                    try {
                        Object[] codeArgs = new Object[3];
                        codeArgs[2] = 11;
                        codeArgs[1] = 0;
                        codeArgs[0] = code;
                        Object codeMethod = ClassResolver.methodCache.get(-1184382789);
                        if (codeMethod == null) {
                            Class resolved = (Class) ClassResolver.resolveClass(TextUtils.indexOf("", "", 0, 0) + 46,
                                    415 - (android.os.Process.myTid() >> 22), (char) View.resolveSize(0, 0));
                            byte first = (byte) -names[6];
                            byte second = (byte) first;
                            Object[] codeName = new Object[1];
                            decodeName(first, second, (byte) (second - 1), codeName);
                            codeMethod = resolved.getMethod((String) codeName[0], int.class, int.class, int.class);
                            ClassResolver.methodCache.put(-1184382789, codeMethod);
                        }
                        int result = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                        Object[] selectArgs = new Object[2];
                        selectArgs[1] = result;
                        selectArgs[0] = guardState;
                        Object selectMethod = ClassResolver.methodCache.get(1395782818);
                        if (selectMethod == null) {
                            selectMethod = ((Class) ClassResolver.resolveClass(30 - View.resolveSize(0, 0),
                                    View.MeasureSpec.getMode(0) + 2300,
                                    (char) (-1 - android.os.Process.getGidForName(""))))
                                    .getMethod("setY", Object[].class, int.class);
                            ClassResolver.methodCache.put(1395782818, selectMethod);
                        }
                        ((Method) selectMethod).invoke(null, selectArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    int next = flowState + 71;
                    flowStep = next % 128;
                    return;
                }
                // Match path. The counter's parity selects the third code argument: 119 on even,
                // 11 on odd. For example, flowState 1 gives 50, which is even, so 119 is used;
                // flowState 2 gives 51, which is odd, so 11 is used.
                int next = flowState + 49;
                flowStep = next % 128;
                if (next % 2 == 0) {
                    int code = ((int[]) guardState[2])[0];
                    try {
                        Object[] codeArgs = new Object[3];
                        codeArgs[2] = 119;
                        codeArgs[1] = 0;
                        codeArgs[0] = code;
                        Object codeMethod = ClassResolver.methodCache.get(-1184382789);
                        if (codeMethod == null) {
                            int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 46;
                            int classOffset = ExpandableListView.getPackedPositionChild(0L) + 416;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class resolved = (Class) ClassResolver.resolveClass(classIndex, classOffset,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte first = (byte) -names[6];
                            byte second = (byte) first;
                            Object[] codeName = new Object[1];
                            decodeName(first, second, (byte) (second - 1), codeName);
                            codeMethod = resolved.getMethod((String) codeName[0], int.class, int.class, int.class);
                            ClassResolver.methodCache.put(-1184382789, codeMethod);
                        }
                        int result = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                        Object[] selectArgs = new Object[2];
                        selectArgs[1] = result;
                        selectArgs[0] = guardState;
                        Object selectMethod = ClassResolver.methodCache.get(1395782818);
                        if (selectMethod == null) {
                            selectMethod = ((Class) ClassResolver.resolveClass(View.resolveSizeAndState(0, 0, 0) + 30,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2300,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                    .getMethod("setY", Object[].class, int.class);
                            ClassResolver.methodCache.put(1395782818, selectMethod);
                        }
                        ((Method) selectMethod).invoke(null, selectArgs);
                        // A successful setY returns here. A failure is kept in failure and falls
                        // through to the unwrap below.
                        return;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int code = ((int[]) guardState[2])[0];
                    try {
                        Object[] codeArgs = new Object[3];
                        codeArgs[2] = 11;
                        codeArgs[1] = 0;
                        codeArgs[0] = code;
                        Object codeMethod = ClassResolver.methodCache.get(-1184382789);
                        if (codeMethod == null) {
                            Class resolved = (Class) ClassResolver.resolveClass(45 - MotionEvent.axisFromString(""),
                                    Color.blue(0) + 415, (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte first = (byte) -names[6];
                            byte second = (byte) first;
                            Object[] codeName = new Object[1];
                            decodeName(first, second, (byte) (second - 1), codeName);
                            codeMethod = resolved.getMethod((String) codeName[0], int.class, int.class, int.class);
                            ClassResolver.methodCache.put(-1184382789, codeMethod);
                        }
                        int result = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                        Object[] selectArgs = new Object[2];
                        selectArgs[1] = result;
                        selectArgs[0] = guardState;
                        Object selectMethod = ClassResolver.methodCache.get(1395782818);
                        if (selectMethod == null) {
                            selectMethod = ((Class) ClassResolver.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 30, ImageFormat.getBitsPerPixel(0) + 2301, (char) Color.red(0)))
                                    .getMethod("setY", Object[].class, int.class);
                            ClassResolver.methodCache.put(1395782818, selectMethod);
                        }
                        ((Method) selectMethod).invoke(null, selectArgs);
                        return;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
            }
            // Same unwrapping as in onCreate: the cause of a reflective failure is rethrown when
            // present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string of the given length from encodedChars, starting at offset.
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        try {
            // The loop index lives in the cursor, and the reflected advance method, given the
            // cursor in both argument slots, moves it. The loops never increment the index
            // themselves. The first pass computes a long for each position; the second narrows
            // each one to a char.
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                // Once the first pass has filled every slot, the cursor is reset to 0 for the
                // second pass.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            // The string is returned through result[0] because the method is void.
                            // A length of 0 skips both loops and yields an empty string.
                            result[0] = new String(chars);
                            return;
                        }
                        // Moves decodeStep to decodeState plus 113, modulo 128, for each character
                        // written.
                        int next = decodeState + 113;
                        decodeStep = next % 128;
                        if (next % 2 == 0) {
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = cursor;
                                advanceArgs[0] = cursor;
                                Object advance = ClassResolver.methodCache.get(978502068);
                                if (advance == null) {
                                    int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 28;
                                    int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1176;
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class resolved = (Class) ClassResolver.resolveClass(classIndex, classOffset,
                                            (char) ((packedChild < 0L ? -1
                                            : packedChild == 0L ? 0 : 1) + 1));
                                    byte first = (byte) -1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second - 1), name);
                                    advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(978502068, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            throw null;
                        }
                        // The cast through int keeps the low 16 bits of the mixed long as the
                        // character.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Object advance = ClassResolver.methodCache.get(978502068);
                            if (advance == null) {
                                int classIndex = 27 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                        (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 1174,
                                        (char) (-1 - TextUtils.indexOf("", '0')));
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(978502068, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                // Moves decodeState to decodeStep plus 83, modulo 128, for each source character.
                // The parity selects which branch handles it.
                int next = decodeStep + 83;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    // The position is saved before the helpers run, so the value lands in this
                    // character's slot even though advance moves the cursor afterwards.
                    int position = cursor.index;
                    char encoded = encodedChars[offset << cursor.index];
                    long mapped;
                    try {
                        // Each source character goes, as an int, to a reflected method cached
                        // under 1228996227 that maps it to a long.
                        Object[] charArgs = {(int) encoded};
                        Object charMethod = ClassResolver.methodCache.get(1228996227);
                        if (charMethod == null) {
                            int classIndex = Color.red(0) + 20;
                            float maxVolume = AudioTrack.getMaxVolume();
                            charMethod = ((Class) ClassResolver.resolveClass(classIndex,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 216,
                                    (char) (Color.red(0) + 26949))).getMethod("", int.class);
                            ClassResolver.methodCache.put(1228996227, charMethod);
                        }
                        mapped = (Long) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // The mapped value is mixed with the position, decodeKey and the call's key
                    // (as an int) by a reflected (long, long, long, int) method cached under
                    // 439251580.
                    long index = cursor.index;
                    long keyValue = Enroll4FActivity.decodeKey;
                    long value;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = index;
                        mixArgs[0] = mapped;
                        Object mixMethod = ClassResolver.methodCache.get(439251580);
                        if (mixMethod == null) {
                            int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
                            int classOffset = 357 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class resolved = (Class) ClassResolver.resolveClass(classIndex, classOffset,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            mixMethod = resolved.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ClassResolver.methodCache.put(439251580, mixMethod);
                        }
                        value = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    decoded[position] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ClassResolver.methodCache.get(978502068);
                        if (advance == null) {
                            Class resolved = (Class) ClassResolver.resolveClass(27 - TextUtils.getCapsMode("", 0, 0),
                                    Color.blue(0) + 1175, (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), name);
                            advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(978502068, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int position = cursor.index;
                    // Source characters are read in order from the offset. With offset 22 and
                    // length 15, entries 22 through 36 are read.
                    char encoded = encodedChars[offset + cursor.index];
                    long mapped;
                    try {
                        Object[] charArgs = {(int) encoded};
                        Object charMethod = ClassResolver.methodCache.get(1228996227);
                        if (charMethod == null) {
                            charMethod = ((Class) ClassResolver.resolveClass(Color.argb(0, 0, 0, 0) + 20,
                                    TextUtils.indexOf("", "", 0, 0) + 217,
                                    (char) (26949 - (ViewConfiguration.getTapTimeout() >> 16))))
                                    .getMethod("", int.class);
                            ClassResolver.methodCache.put(1228996227, charMethod);
                        }
                        mapped = (Long) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    long index = cursor.index;
                    long keyValue = Enroll4FActivity.decodeKey;
                    long value;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = index;
                        mixArgs[0] = mapped;
                        Object mixMethod = ClassResolver.methodCache.get(439251580);
                        if (mixMethod == null) {
                            Class resolved = (Class) ClassResolver.resolveClass(View.MeasureSpec.getMode(0) + 36,
                                    357 - (ViewConfiguration.getTouchSlop() >> 8), (char) View.resolveSize(0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            mixMethod = resolved.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ClassResolver.methodCache.put(439251580, mixMethod);
                        }
                        value = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    decoded[position] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ClassResolver.methodCache.get(978502068);
                        if (advance == null) {
                            Class resolved = (Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0') + 28,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1175,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), name);
                            advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(978502068, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Any failing helper breaks out of the loops with its throwable. The cause of a
            // reflective failure is rethrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from the bytes in encodedNames.
    private static void decodeName(short seed, int count, byte offset, Object[] result) {
        // The output has count times 8 plus 4 bytes, and reading starts at index 18 minus offset.
        // The first byte is the low byte of seed times 14 plus 101; each later byte is the
        // previous value minus the next table byte. For example, seed 1 and count 2 give a
        // starting value of 115 and 20 output bytes.
        byte[] data = encodedNames;
        int value = seed * 14 + 101;
        int position = 18 - offset;
        int size = count * 8;
        byte[] bytes = new byte[size + 4];
        int lastIndex = size + 3;
        int index;
        if (data == null) {
            index = 0;
            position++;
            value += -lastIndex;
        } else {
            index = 0;
        }
        while (true) {
            // Only the low 8 bits of the running int are stored, so the subtraction can wrap
            // freely.
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte b into
                // the char b & 0xff, so a stored -127 becomes char 129.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            // The table byte is read before position advances, unlike decodeMethodName, which
            // advances first.
            byte delta = data[position];
            position++;
            value += -delta;
        }
    }

    // Builds a method name from the bytes in encodedMethodNames.
    private static void decodeMethodName(short seed, int start, byte count, Object[] result) {
        // The output has 1 minus 2 times count bytes, so count must be zero or negative; count -3
        // gives 7 bytes and a last index of 6. The first byte is the low byte of start plus 105,
        // and reading begins one past seed plus 4.
        byte[] data = encodedMethodNames;
        int doubled = count * 2;
        int value = start + 105;
        int position = seed + 4;
        byte[] bytes = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int index;
        if (data == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            // Each step stores the low byte of the running value, then advances and subtracts the
            // next table byte. The String(byte[], 0) constructor maps each byte to its unsigned
            // char value.
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value += -data[position];
        }
    }

    /**
     * Called from the static initializer, so encodedNames is set before any decodeName call can
     * run.
     */
    static void initNames() {
        encodedNames = new byte[]{};
        encodedNamesSeed = 61;
    }

    /**
     * Runs first in the static initializer, ahead of initNames and the counter setup.
     */
    static void initMethodNames() {
        encodedMethodNames = new byte[]{};
        encodedMethodNamesSeed = 7;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
