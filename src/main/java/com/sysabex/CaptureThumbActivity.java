/*
 * Runs a thumb-capture screen on top of FingerActivity. After a capture it can report the attempt
 * to the SDK singleton, then shows a prints dialog or a result dialog, moves to the next step, or
 * hands off to FingerActivity.dispatch. onSetup and onCreate do not call their steps directly.
 * Each builds an int program from a decoded string, runs it through a BytecodeInterpreter, and a
 * switch on the returned codes performs jumps and host actions, including the super calls.
 * attachBaseContext reads, compares, refreshes and stores static values in other classes, using
 * ClassResolver, a method cache and decoded names. Three static decoders turn the byte tables
 * filled by the static initializer into the class, method and field names that reflection uses, so
 * that initializer must run before any of them.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.preview.PreviewController;
import com.sysabex.ui.dialog.PrintsDialog;
import com.sysabex.ui.dialog.ResultDialog;
import com.runtime.support.LoopState;
import com.runtime.support.resolver.ClassResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Activity subclass whose private superOnSetup and superOnCreate let the interpreter loops reach
 * the FingerActivity versions of onSetup and onCreate. Apart from System.identityHashCode and
 * setY, every reflection target here is named by a decoded string rather than a literal.
 */
public class CaptureThumbActivity extends FingerActivity {
    // Tables and seeds used by the string decoders
    private static byte[] encodedData = null;
    private static int bufferSalt = 0;
    /**
     * Byte table read by decodeFromNames, starting at index requestCode + 5. initEncodedNames must
     * fill it before decryptString first resolves one of its cached methods.
     */
    private static byte[] encodedNames = null;
    /**
     * Starts at 0 in the static block, but initEncodedNames runs right after and sets it to 123.
     * decryptString masks it with 0xbd to build a decodeFromNames argument.
     */
    private static int nameSeed;
    /**
     * Set to 17 by initTable, which the static block runs after assigning 0. onFingersCaptured ORs
     * it with 0x22, and onSetup and onCreate OR it with 0x2c, to build decodeFromTable arguments.
     */
    private static int tableSeed;
    /**
     * Byte table read by decodeFromTable. onFingersCaptured, onSetup and onCreate also read single
     * bytes from it, at indexes such as 0, 4, 9, 35, 124, 274 and 279, to build decoder arguments,
     * so each index they touch must exist in the table.
     */
    private static byte[] encodedTable;
    /**
     * Forms a counter pair with stringToggle that only decryptString touches. Each update adds a
     * constant to one member and stores the sum modulo 128 in the other. In the char path, the
     * parity of such a sum picks the start index.
     */
    private static int stringCounter;
    private static int stringToggle;
    /**
     * Forms a counter pair with flowToggle that the instance methods use, with the same
     * add-then-mod-128 step. For example, flowCounter 0 plus 121 stores 121 in flowToggle, which
     * is odd. The interpreter loops in onSetup and onCreate can also read or overwrite both
     * values.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Optional substitution table for decryptString. When it is non-null, each entry is first
     * passed through a reflectively resolved int-to-char method, and decoded characters are looked
     * up in that converted copy.
     */
    private static char[] charTable;
    /**
     * Selects the first decryptString mode, which indexes by the bytes of encryptedValue. While it
     * is true, decodeChars and sliceValues are not consulted.
     */
    private static boolean decodeBytes;
    /**
     * Passed once per decryptString call through a reflectively resolved int-to-int method. The
     * returned value is subtracted from every looked-up table char.
     */
    private static int seedValue;
    /**
     * Selects the second decryptString mode, which reads the chars of the cast argument. It is
     * only reached when decodeBytes is false.
     */
    private static boolean decodeChars;

    static {
        // Order matters here: nameSeed, tableSeed and encodedTable get plain values first, and the
        // init methods called afterwards overwrite them. After the block, nameSeed is 123 and
        // tableSeed is 17.
        nameSeed = 0;
        tableSeed = 0;
        encodedTable = null;
        initEncodedNames();
        stringCounter = 0;
        stringToggle = 1;
        initEncodedData();
        // initTable must run before any decodeFromTable call, since every instance method reads
        // encodedTable at its start.
        initTable();
        flowCounter = 0;
        flowToggle = 1;
        charTable = new char[]{};
        decodeBytes = true;
        seedValue = 862498487;
        decodeChars = true;
    }

    /**
     * Runs after a capture. The super method runs first. The rest is skipped when error is false
     * or reportAttempts is off, so reporting and the dialogs below only follow a capture passed in
     * with error set. Exceptions during reporting are swallowed so the display step still runs.
     * Exceptions while choosing or showing a dialog end the method quietly.
     */
    @Override
    public void onFingersCaptured(HashMap<Pair<Hand, Finger>, FingerResult> fingerResults,
            HashMap<Pair<Hand, Finger>, FingerResult> map_problems, Bitmap bitmap, boolean error, boolean event) {
        try {
            int i = 2 % 2;
            // Counter step: flowCounter plus 121 is stored modulo 128 in flowToggle, and the
            // parity of the sum chooses between two paths that both start with the super call.
            int i1 = flowCounter + 121;
            flowToggle = i1 % 128;
            if (i1 % 2 == 0) {
                super.onFingersCaptured(fingerResults, map_problems, bitmap, error, event);
                throw null;
            }
            super.onFingersCaptured(fingerResults, map_problems, bitmap, error, event);
            // This check and the reportAttempts check both gate everything after them, not just
            // the report.
            if (!error) {
                return;
            }
            if (!reportAttempts) {
                return;
            }
            l1: {
                try {
                    // complete() runs before the timing and frame fields are read, so the values
                    // passed to reportAttempts are the ones after completion.
                    captureState.complete();
                    IdentySdk instance = IdentySdk.getInstance();
                    FingerDetectionMode mode = this.detectionMode;
                    long startTime = captureState.startTime;
                    long endTime = captureState.endTime;
                    int frameCount = captureState.frameCount;
                    Object[] hashArgs = new Object[1];
                    Object[] encodeArgs = new Object[1];
                    hashArgs[0] = encodeArgs[0] = captureState;
                    // Builds the byte payload for the report from captureState. The last argument
                    // is the identity hash of captureState, fetched by reflection on
                    // System.identityHashCode, and the two int constants are passed unchanged.
                    byte[] encoded = (byte[]) CaptureState.encode(encodeArgs, 1300725155, -1300725152,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, hashArgs)).intValue());
                    CaptureState state = captureState;
                    // The eighth argument is offset plus endTime. For offset 500 and endTime
                    // 12000, it passes 12500. The fixed 0L sits between endTime and frameCount.
                    instance.reportAttempts(mode, fingerResults, startTime, endTime, 0L, frameCount, encoded, state.offset + state.endTime,
                            captureState.captureInfo, captureState.deviceInfo, captureState.extraInfo);
                } catch (Exception e) {
                    // Any exception from completing, encoding or reporting skips only the rest of
                    // this block. The display choice below still runs.
                    break l1;
                }
                int i2 = flowCounter + 7;
                flowToggle = i2 % 128;
                int i3 = i2 % 2;
            }
            l2: {
                Exception e;
                try {
                    // Display priority is the prints dialog, then the result dialog, then
                    // moveToNext when the move-next dialog is off, and otherwise the dispatch call
                    // further down.
                    if (IdentySdk.getInstance().isDisplayPrints()) {
                        CaptureThumbActivity activity = this;
                        // The dialog is built on the UI thread. canShowDialog is read when the
                        // runnable runs rather than when it is posted, so a change to the flag in
                        // between still suppresses the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (FingerActivity.canShowDialog) {
                                    activity.resultDialog = new PrintsDialog(activity,
                                            fingerResults.get(new Pair<>(activity.detectionMode.getHand(),
                                            Finger.THUMB)), activity.dialogCallback);
                                    // Copies the dialog window's current attributes and changes
                                    // only the width to MATCH_PARENT, keeping the height and the
                                    // other settings.
                                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                    params.copyFrom(activity.resultDialog.getWindow()
                                            .getAttributes());
                                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    activity.resultDialog.getWindow().setAttributes(params);
                                    activity.resultDialog.show();
                                }
                            }
                        });
                        // Leaves the display block without reaching the result-dialog checks, so
                        // the method ends after the trailing counter step.
                        break l2;
                    }
                    if (IdentySdk.getInstance().isDisplayResultDialog()) {
                        if (FingerActivity.canShowDialog) {
                            // The new dialog also replaces the inherited resultDialog field, not
                            // just the local.
                            ResultDialog dialog = (ResultDialog) (resultDialog = new ResultDialog(this,
                                    dialogCallback));
                            try {
                                // The class and the no-arg method to call on the dialog are both
                                // named at run time. decodeFromTable builds them from encodedTable
                                // bytes 279 and 9 and from tableSeed, and the method is then
                                // invoked on the dialog.
                                byte[] table = CaptureThumbActivity.encodedTable;
                                byte b = (byte) -table[279];
                                int seed = CaptureThumbActivity.tableSeed;
                                Object[] os = new Object[1];
                                decodeFromTable(b, (short) (b - 5), (short) seed, os);
                                Class<?> c = Class.forName((String) os[0]);
                                short s = (short) table[9];
                                Object[] os1 = new Object[1];
                                decodeFromTable((byte) 71, (short) (seed | 0x22), s, os1);
                                c.getMethod((String) os1[0], null).invoke(dialog, null);
                                return;
                            } catch (Throwable e1) {
                                // Reflection wraps errors thrown by the invoked method, so the
                                // cause is rethrown when present, and otherwise the reflective
                                // failure itself.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        // When canShowDialog is false, the result-dialog branch ends with nothing
                        // shown.
                        return;
                    }
                    // With the move-next dialog disabled, the activity advances directly. When it
                    // is enabled, control falls through to the dispatch call.
                    if (!IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                        moveToNext();
                        return;
                    }
                } catch (Exception e1) {
                    // An exception from the singleton checks or the dialog setup ends the method
                    // without any further display.
                    e = e1;
                    return;
                }
                int i2 = flowToggle + 63;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                try {
                    // Passes this activity to FingerActivity.dispatch with two fixed ints and the
                    // activity's identity hash. An exception there is stored and the method
                    // returns.
                    FingerActivity.dispatch(new Object[]{this}, 2040380638, -2040380630,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
                return;
            }
            int i2 = flowCounter + 85;
            flowToggle = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls super first so the base context is attached before any reflection runs. It then reads
     * a long from a static field of a resolved class. If that value is not -1 and the value plus
     * 2008 is at least a fresh reading, an existing static object is transformed. Otherwise a new
     * result array is computed from the application context and stored, together with the fresh
     * reading. Both paths end with a consistency check on the array and a final setY call.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int i = 2 % 2;
            super.attachBaseContext(context);
            int i1 = flowCounter + 97;
            flowToggle = i1 % 128;
            int i2 = i1 % 2;
            l1: {
                byte[] bs;
                long l;
                Exception e;
                try {
                    // The owning class comes from ClassResolver.resolve, and the field name from
                    // decodeFromData with arguments derived from encodedData bytes 6 and 15. Any
                    // exception in this lookup ends the method with the RuntimeException at its
                    // end.
                    Class c = (Class) ClassResolver.resolve(46
                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 415,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                    bs = encodedData;
                    byte b = bs[6];
                    byte b1 = (byte) bs[15];
                    Object[] os = new Object[1];
                    decodeFromData((byte) (b + 1), b1, (byte) -b, os);
                    l = c.getField((String) os[0]).getLong(null);
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                Throwable e1;
                l2: {
                    Object[] os;
                    l3: {
                        // A stored value of -1 forces the recomputing path. Any other value is
                        // first compared with a fresh reading.
                        if (l != -1L) {
                            int i3 = flowToggle + 43;
                            flowCounter = i3 % 128;
                            int i4 = i3 % 2;
                            // Window check: for a stored value of 1000, l1 is 3008. A fresh
                            // reading of 3000 keeps the stored path, while a reading of 3009 or
                            // more recomputes.
                            long l1 = l + 2008L;
                            long longValue;
                            try {
                                int i5 = TextUtils.indexOf("", "") + 127;
                                Object[] os1 = new Object[1];
                                // decryptString writes its result into the one-element array. The
                                // class name and then the method name for the fresh reading come
                                // from two such calls.
                                decryptString(null, i5, null,
                                        "",
                                        os1);
                                Class<?> c = Class.forName((String) os1[0]);
                                int i6 = TextUtils.indexOf("", "", 0) + 127;
                                Object[] os2 = new Object[1];
                                decryptString(null, i6, null,
                                        "",
                                        os2);
                                longValue = ((Long) c.getDeclaredMethod((String) os2[0]).invoke(null)).longValue();
                            } catch (Exception e2) {
                                // If the fresh reading cannot be obtained, the method ends with
                                // the RuntimeException at its end.
                                e = e2;
                                break l1;
                            }
                            if (l1 >= longValue) {
                                Class c = (Class) ClassResolver.resolve(46
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        View.resolveSizeAndState(0, 0, 0) + 415, (char) KeyEvent.keyCodeFromString(""));
                                byte b = (byte) -bs[6];
                                byte b1 = (byte) (b + 2);
                                Object[] os1 = new Object[1];
                                decodeFromData(b, b1, (byte) (b1 - 3), os1);
                                // Reads the existing static object that the stored path
                                // transforms. Its field name is decoded from encodedData byte 6.
                                Object o = c.getField((String) os1[0]).get(null);
                                try {
                                    Object[] os2 = new Object[3];
                                    os2[2] = 11;
                                    os2[1] = 0;
                                    os2[0] = 971728932;
                                    // The method is resolved once, kept in
                                    // ClassResolver.methodCache under this key, and reused on
                                    // later calls. The same key is used again near the end of this
                                    // method, so both sites share one cache entry.
                                    Object o1 = ClassResolver.methodCache.get(-1184382789);
                                    if (o1 == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class c1 = (Class) ClassResolver.resolve(46
                                                - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 415,
                                                (char) (ViewConfiguration.getTapTimeout() >> 16));
                                        byte b2 = (byte) (bs[6] + 1);
                                        byte b3 = (byte) b2;
                                        Object[] os3 = new Object[1];
                                        decodeFromData(b2, b3, (byte) b3, os3);
                                        o1 = c1.getMethod((String) os3[0], int.class, int.class, int.class);
                                        ClassResolver.methodCache.put(-1184382789, o1);
                                    }
                                    // The three ints are passed in the order 971728932, 0, 11. The
                                    // returned int becomes the second argument of setY.
                                    int intValue = (Integer) ((Method) o1).invoke(null, os2);
                                    Object[] os3 = new Object[2];
                                    os3[1] = intValue;
                                    os3[0] = o;
                                    Object o2 = ClassResolver.methodCache.get(1395782818);
                                    if (o2 == null) {
                                        // setY is looked up by literal name with Object[] and int
                                        // parameters and is invoked with a null receiver, so it
                                        // must be static in the resolved class. Its returned
                                        // Object[] becomes os.
                                        o2 = ((Class) ClassResolver.resolve(TextUtils.getCapsMode("", 0,
                                                0) + 30, Color.red(0) + 2300,
                                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                                .getMethod("setY", Object[].class, int.class);
                                        ClassResolver.methodCache.put(1395782818, o2);
                                    }
                                    os = (Object[]) ((Method) o2).invoke(null, os3);
                                    // Skips the recomputing block and goes straight to the array
                                    // check.
                                    break l3;
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    // Throwables from the stored path go to the unwrap-and-rethrow
                                    // step after the blocks.
                                    break l2;
                                }
                            }
                        }
                        Context applicationContext;
                        // A null context is passed on as null. In that case, the later store of
                        // the result and of the reading is skipped.
                        if (context != null) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context;
                        }
                        int i3 = TextUtils.indexOf("", "", 0) + 127;
                        Object[] os1 = new Object[1];
                        decryptString(null, i3, null,
                                "",
                                os1);
                        Class<?> c = Class.forName((String) os1[0]);
                        int i4 = 127 - Color.green(0);
                        Object[] os2 = new Object[1];
                        decryptString(null, i4, null,
                                "",
                                os2);
                        // Derives an int from this activity through a static method taking Object,
                        // named by decryptString. The int becomes the second argument of the
                        // recomputing call.
                        int intValue = ((Integer) c.getMethod((String) os2[0], Object.class).invoke(null, this))
                                .intValue();
                        l4: {
                            try {
                                Object[] os3 = {-1892002977};
                                Object o = ClassResolver.methodCache.get(1243719709);
                                if (o == null) {
                                    // A helper object is built through a cached single-int
                                    // constructor with -1892002977 and passed as the fourth
                                    // argument below.
                                    o = ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0)
                                            + 23, View.MeasureSpec.getSize(0) + 393,
                                            (char) (TextUtils.getOffsetAfter("", 0) + 58717)))
                                            .getDeclaredConstructor(int.class);
                                    ClassResolver.methodCache.put(1243719709, o);
                                }
                                Object o1 = ((Constructor) o).newInstance(os3);
                                // Argument order for the recomputing call is: application context,
                                // the derived int, 32, the helper object, 971728932. The lookup
                                // below gives the fourth parameter a type that ClassResolver
                                // resolves at that moment.
                                Object[] os4 = new Object[5];
                                os4[4] = 971728932;
                                os4[3] = o1;
                                os4[2] = 32;
                                os4[1] = intValue;
                                os4[0] = applicationContext;
                                Object o2 = ClassResolver.methodCache.get(1353275300);
                                if (o2 == null) {
                                    int i5 = 46 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class c1 = (Class) ClassResolver.resolve(i5,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 414,
                                            (char) (-1 - TextUtils.indexOf("", '0', 0)));
                                    byte b = (byte) -bs[6];
                                    byte b1 = (byte) (b + 2);
                                    Object[] os5 = new Object[1];
                                    decodeFromData(b, b1, (byte) (b1 - 3), os5);
                                    // The method name is decoded with the same arguments as the
                                    // field read on the stored path.
                                    o2 = c1.getMethod((String) os5[0], Context.class, int.class, int.class,
                                            (Class) ClassResolver.resolve(55
                                            - TextUtils.indexOf("", '0', 0, 0), Drawable.resolveOpacity(0, 0) + 675,
                                            (char) (32259 - View.resolveSize(0, 0))), int.class);
                                    ClassResolver.methodCache.put(1353275300, o2);
                                }
                                os = (Object[]) ((Method) o2).invoke(null, os4);
                                // With a null application context, the two static stores are
                                // skipped and control goes straight to the check on os.
                                if (applicationContext == null) {
                                    break l4;
                                }
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l2;
                            }
                            int i5 = 46 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class c1 = (Class) ClassResolver.resolve(i5,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 414,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                            byte b = (byte) -bs[6];
                            byte b1 = (byte) (b + 2);
                            Object[] os3 = new Object[1];
                            decodeFromData(b, b1, (byte) (b1 - 3), os3);
                            // Stores the new array in a static field whose name is decoded with
                            // the same arguments as the field the stored path reads.
                            c1.getField((String) os3[0]).set(null, os);
                            long longValue;
                            try {
                                int i6 = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                Object[] os4 = new Object[1];
                                decryptString(null, i6, null,
                                        "",
                                        os4);
                                Class<?> c2 = Class.forName((String) os4[0]);
                                int i7 = ExpandableListView.getPackedPositionChild(0L) + 128;
                                Object[] os5 = new Object[1];
                                decryptString(null, i7, null,
                                        "",
                                        os5);
                                // Takes a fresh reading from another reflectively named no-arg
                                // static method. A failure here becomes a plain RuntimeException
                                // without the original cause.
                                longValue = ((Long) c2.getDeclaredMethod((String) os5[0]).invoke(null)).longValue();
                            } catch (Exception e2) {
                                throw new RuntimeException();
                            }
                            Long l1 = longValue;
                            Class c2 = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L)
                                    + 46, TextUtils.getOffsetBefore("", 0) + 415,
                                    (char) TextUtils.getOffsetAfter("", 0));
                            byte b2 = bs[6];
                            byte b3 = (byte) bs[15];
                            Object[] os4 = new Object[1];
                            decodeFromData((byte) (b2 + 1), b3, (byte) -b2, os4);
                            // Writes the new reading into a field named with the same
                            // decodeFromData arguments as the long read at the start, so a later
                            // call compares against it.
                            c2.getField((String) os4[0]).set(null, l1);
                        }
                    }
                    // os must hold at least three int arrays. The first elements of the first two
                    // must match, and a mismatch throws a NullPointerException.
                    int i3 = ((int[]) os[1])[0];
                    if (((int[]) os[0])[0] != i3) {
                        throw null;
                    }
                    // The first int of the third array goes through the cached three-int method
                    // together with 0 and 11. setY is then applied to os itself with that result,
                    // and its return value is discarded.
                    int i4 = ((int[]) os[2])[0];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = 11;
                        os1[1] = 0;
                        os1[0] = i4;
                        // Shares its cache key with the earlier stored-path lookup, so whichever
                        // call runs first resolves the method for both.
                        Object o = ClassResolver.methodCache.get(-1184382789);
                        if (o == null) {
                            Class c = (Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 46,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 415,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b = (byte) (bs[6] + 1);
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeFromData(b, b1, (byte) b1, os2);
                            o = c.getMethod((String) os2[0], int.class, int.class, int.class);
                            ClassResolver.methodCache.put(-1184382789, o);
                        }
                        int intValue = (Integer) ((Method) o).invoke(null, os1);
                        Object[] os2 = new Object[2];
                        os2[1] = intValue;
                        os2[0] = os;
                        Object o1 = ClassResolver.methodCache.get(1395782818);
                        if (o1 == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            o1 = ((Class) ClassResolver.resolve((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 29,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2299,
                                    (char) View.combineMeasuredStates(0, 0)))
                                    .getMethod("setY", Object[].class, int.class);
                            ClassResolver.methodCache.put(1395782818, o1);
                        }
                        ((Method) o1).invoke(null, os2);
                        return;
                    } catch (Throwable e2) {
                        e1 = e2;
                    }
                }
                // Invoked methods surface through reflection wrappers, so the cause is rethrown
                // when one exists.
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            // Reached only after a failure in the first field lookup or in the first fresh
            // reading.
            throw new RuntimeException();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string into output[0] by table lookup. The flags choose the input: the ISO-8859-1
     * bytes of encryptedValue when decodeBytes is set, the chars of cast when only decodeChars is
     * set, and sliceValues otherwise. Output position k uses input element n-1-k, shifted by
     * seedData, as a table index, and then subtracts a value derived from seedValue. The input is
     * therefore read back to front.
     */
    private static void decryptString(String cast, int seedData, int[] sliceValues, String encryptedValue, Object[] output) {
        try {
            Object o = encryptedValue;
            int i1 = 2 % 2;
            int i2 = stringCounter + 87;
            stringToggle = i2 % 128;
            int i3 = i2 % 2;
            if (encryptedValue != null) {
                // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the byte array
                // has one entry per char.
                o = encryptedValue.getBytes("ISO-8859-1");
                int i4 = stringToggle + 5;
                stringCounter = i4 % 128;
                int i5 = i4 % 2;
            }
            byte[] bs = (byte[]) o;
            // A null cast yields a null array. Only the char path reads it.
            char[] cs = (char[]) (cast != null ? cast.toCharArray() : cast);
            LoopState values = new LoopState();
            char[] table = charTable;
            Throwable e;
            l1: {
                // When present, the table is converted entry by entry into a new array through a
                // cached static int-to-char method. charTable itself is left unchanged.
                if (table != null) {
                    int i4 = stringToggle + 41;
                    stringCounter = i4 % 128;
                    int i5 = i4 % 2;
                    int length = table.length;
                    char[] cs1 = new char[length];
                    for (int i6 = 0; i6 < length; i6++) {
                        char c = table[i6];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // Resolved once and kept in methodCache under this key. Its name comes
                            // from decodeFromNames, with encodedNames[0] as the base argument.
                            Object o1 = ClassResolver.methodCache.get(360080578);
                            if (o1 == null) {
                                int i7 = Color.argb(0, 0, 0, 0) + 19;
                                int i8 = 2038 - Color.argb(0, 0, 0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class c1 = (Class) ClassResolver.resolve(i7, i8,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 61635));
                                byte b = (byte) encodedNames[0];
                                byte b1 = (byte) (b - 3);
                                Object[] os2 = new Object[1];
                                decodeFromNames(b, b1, (byte) (b1 + 1), os2);
                                o1 = c1.getMethod((String) os2[0], int.class);
                                ClassResolver.methodCache.put(360080578, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs1[i6] = charValue;
                    }
                    table = cs1;
                }
                // The static seedValue goes through a cached int-to-int method. The result is
                // subtracted in all three paths.
                int seed = CaptureThumbActivity.seedValue;
                int intValue;
                try {
                    Object[] os1 = {seed};
                    Object o1 = ClassResolver.methodCache.get(703171022);
                    if (o1 == null) {
                        Class c = (Class) ClassResolver.resolve(35
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.getOffsetAfter("", 0) + 1619,
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte b = (byte) (nameSeed & 0xbd);
                        byte b1 = (byte) -1;
                        Object[] os2 = new Object[1];
                        decodeFromNames(b, b1, (byte) (b1 + 1), os2);
                        o1 = c.getMethod((String) os2[0], int.class);
                        ClassResolver.methodCache.put(703171022, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                if (decodeBytes) {
                    values.length = bs.length;
                    char[] cs1 = new char[values.length];
                    values.index = 0;
                    while (values.index < values.length) {
                        // Reads bs from the end and adds seedData to the index. With three bytes
                        // and seedData 127, positions 0, 1 and 2 read bs[2], bs[1] and bs[0] and
                        // look up table[b + 127]. Bytes are signed, so a byte of -100 reads
                        // table[27].
                        cs1[values.index] = (char) (table[bs[values.length - 1 - values.index] + seedData] - intValue);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = values;
                            os1[0] = values;
                            // The loop never advances values.index itself. It relies on this
                            // cached two-argument method, which receives the shared LoopState
                            // twice, to move the index forward; otherwise the loop does not end.
                            Object o1 = ClassResolver.methodCache.get(1751625743);
                            if (o1 == null) {
                                Class c = (Class) ClassResolver.resolve(19
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        2000 - KeyEvent.normalizeMetaState(0), (char) (24286 - Color.red(0)));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeFromNames(b, b1, (byte) (b1 + 1), os2);
                                o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(1751625743, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    // The decoded chars become output[0]; the method returns nothing else.
                    output[0] = new String(cs1);
                    return;
                }
                if (decodeChars) {
                    int i4 = stringCounter + 21;
                    stringToggle = i4 % 128;
                    char[] cs1;
                    // The parity of stringCounter + 21 picks the start. An even sum starts at
                    // index 1, leaving cs1[0] as the char 0, and an odd sum starts at 0.
                    if (i4 % 2 == 0) {
                        values.length = cs.length;
                        cs1 = new char[values.length];
                        values.index = 1;
                    } else {
                        values.length = cs.length;
                        cs1 = new char[values.length];
                        values.index = 0;
                    }
                    while (values.index < values.length) {
                        int i5 = stringCounter + 91;
                        stringToggle = i5 % 128;
                        int i6 = i5 % 2;
                        // Here seedData is subtracted from the char value. A char of 200 with
                        // seedData 127 reads table[73].
                        cs1[values.index] = (char) (table[cs[values.length - 1 - values.index] - seedData] - intValue);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = values;
                            os1[0] = values;
                            // Uses the same cache key as the byte path, so one resolved method
                            // serves both loops.
                            Object o1 = ClassResolver.methodCache.get(1751625743);
                            if (o1 == null) {
                                Class c = (Class) ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0)
                                        + 19, TextUtils.getOffsetBefore("", 0) + 2000,
                                        (char) (TextUtils.indexOf("", "") + 24286));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeFromNames(b, b1, (byte) (b1 + 1), os2);
                                o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(1751625743, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    output[0] = new String(cs1);
                    return;
                }
                // Fallback when both flags are false. It reads sliceValues back to front with
                // seedData subtracted, and advances the index locally instead of through the
                // cached method.
                values.length = sliceValues.length;
                char[] cs1 = new char[values.length];
                values.index = 0;
                while (values.index < values.length) {
                    cs1[values.index] = (char) (table[sliceValues[values.length - 1 - values.index] - seedData] - intValue);
                    values.index++;
                    int i4 = stringCounter + 89;
                    stringToggle = i4 % 128;
                    int i5 = i4 % 2;
                }
                output[0] = new String(cs1);
                return;
            }
            // Reflective failures are unwrapped to their cause before rethrowing.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of length + 1 chars from encodedTable. The first byte is auth + 44, and each
     * following byte is the previous one minus the next table byte minus 2. For auth 10,
     * requestCode 300 and length 2, the first byte is 54 and table[20] and table[21] are read; if
     * table[20] were 3, the second byte would be 49. String(byte[], 0) turns each byte into a char
     * from 0 to 255.
     */
    private static void decodeFromTable(byte auth, short requestCode, short length, Object[] decodedData) {
        byte[] table = CaptureThumbActivity.encodedTable;
        // The index is incremented before each read, so the first table byte used is at 320 -
        // requestCode.
        int i = 319 - requestCode;
        int i1 = auth + 44;
        // length 0 yields a single char and reads no table bytes.
        byte[] bs = new byte[length + 1];
        int i2;
        if (table == null) {
            i1 = i + -i1 - 2;
            i2 = 0;
        } else {
            i2 = 0;
        }
        while (true) {
            // The running value is kept as an int and narrowed to its low 8 bits only when stored.
            bs[i2] = (byte) i1;
            i++;
            if (i2 == length) {
                decodedData[0] = new String(bs, 0);
                return;
            }
            byte b1 = table[i];
            i2++;
            i1 = i1 + -b1 - 2;
        }
    }

    /**
     * Sets the table for decodeFromTable and its seed. The static block calls this after assigning
     * 0 to tableSeed, so 17 is the final value.
     */
    static void initTable() {
        encodedTable = new byte[]{};
        tableSeed = 17;
    }

    /**
     * Advances the shared counters before running FingerActivity.onResume.
     */
    @Override
    protected void onResume() {
        int i = 2 % 2;
        int i1 = flowCounter + 37;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        super.onResume();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs FingerActivity.onPause between two counter steps, so a pause that returns normally
     * changes both flowCounter and flowToggle.
     */
    @Override
    protected void onPause() {
        int i = 2 % 2;
        int i1 = flowToggle + 7;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onPause();
        int i3 = flowCounter + 27;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 0 / 0;
        }
    }

    /**
     * Runs setup as an interpreted program. Two strings are decoded from encodedTable, and a
     * reflectively named method is invoked on the first with the second as argument, returning an
     * array. Each element becomes an int through a static conversion followed by a no-arg int
     * method. The interpreter then executes from position 0, and each negative code it returns
     * triggers a jump or host action below. Code -10 is the normal exit.
     */
    @Override
    protected void onSetup(Bundle bundle) {
        try {
            // The interpreter is created from this activity and the bundle. Host actions pass
            // values in through operand and objectArg and read results from intResult and
            // objectResult.
            BytecodeInterpreter vm = new BytecodeInterpreter(this, bundle);
            byte[] table = CaptureThumbActivity.encodedTable;
            byte b = (byte) table[4];
            short s = (short) 220;
            Object[] os = new Object[1];
            decodeFromTable(b, s, (short) (s & 0x3bf), os);
            String s1 = (String) os[0];
            byte b1 = table[124];
            short s2 = (short) -table[274];
            Object[] os1 = new Object[1];
            decodeFromTable((byte) b1, s2, (short) b1, os1);
            String s3 = (String) os1[0];
            Throwable e1;
            l1: {
                Object[] os2;
                try {
                    Object[] os3 = {s3};
                    byte b2 = (byte) table[0];
                    short s4 = (short) -table[35];
                    Object[] os4 = new Object[1];
                    decodeFromTable(b2, (short) (b2 >>> 1), s4, os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    short s5 = (short) table[14];
                    Object[] os5 = new Object[1];
                    decodeFromTable((byte) 71, (short) 316, s5, os5);
                    String s6 = (String) os5[0];
                    Class[] cs = new Class[1];
                    byte b3 = (byte) table[0];
                    short s7 = (short) -table[35];
                    Object[] os6 = new Object[1];
                    decodeFromTable(b3, (short) (b3 >>> 1), s7, os6);
                    cs[0] = Class.forName((String) os6[0]);
                    // The same class is resolved twice, as the receiver type and as the single
                    // parameter type, so the invoked method takes one argument of its own
                    // declaring type.
                    os2 = (Object[]) c.getMethod(s6, cs).invoke(s1, os3);
                } catch (Throwable e2) {
                    e1 = e2;
                    break l1;
                }
                // One int per array element. The interpreter reads is by position, so the order of
                // the returned array is the program order.
                int[] is = new int[os2.length];
                int i = 0;
                while (true) {
                    if (i < os2.length) {
                        Object o = os2[i];
                        byte[] table1;
                        Object o1;
                        try {
                            Object[] os3 = {o};
                            table1 = CaptureThumbActivity.encodedTable;
                            byte b2 = (byte) table1[0];
                            short s4 = (short) -table1[274];
                            Object[] os4 = new Object[1];
                            decodeFromTable(b2, s4, (short) s4, os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            short s5 = (short) table1[282];
                            short s6 = (short) table1[19];
                            Object[] os5 = new Object[1];
                            decodeFromTable((byte) 74, s5, s6, os5);
                            String s7 = (String) os5[0];
                            Class[] cs = new Class[1];
                            byte b3 = (byte) table1[0];
                            short s8 = (short) -table1[35];
                            Object[] os6 = new Object[1];
                            decodeFromTable(b3, (short) (b3 >>> 1), s8, os6);
                            cs[0] = Class.forName((String) os6[0]);
                            // Converts the element with a static one-argument method named from
                            // encodedTable bytes 282 and 19. Its parameter type is the class
                            // resolved from bytes 0 and 35.
                            o1 = c.getMethod(s7, cs).invoke(null, os3);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        int intValue;
                        try {
                            byte b2 = (byte) table1[0];
                            short s4 = (short) -table1[274];
                            Object[] os3 = new Object[1];
                            decodeFromTable(b2, s4, (short) s4, os3);
                            Class<?> c = Class.forName((String) os3[0]);
                            byte b3 = (byte) (tableSeed | 0x2c);
                            short s5 = (short) table1[21];
                            Object[] os4 = new Object[1];
                            decodeFromTable(b3, (short) (b3 - 3), s5, os4);
                            intValue = (Integer) c.getMethod((String) os4[0], null).invoke(o1, null);
                        } catch (Throwable e2) {
                            e1 = e2;
                            // A failure while reading an int leaves the conversion loop. e1 is
                            // then unwrapped and rethrown after the blocks.
                            break;
                        }
                        is[i] = intValue;
                        i++;
                        continue;
                    }
                    // Runs the decoded instructions through the interpreter
                    int i1 = 0;
                    while (true) {
                        // i1 is the program counter and i2 the following position. Cases that
                        // break out of the switch continue at i2, and cases that continue jump to
                        // the value set in i1.
                        int i2 = i1 + 1;
                        try {
                            // Codes not listed, including non-negative ones, fall to default and
                            // simply advance to the next position.
                            switch (vm.execute(is[i1])) {
                                case -20:
                                    i1 = 44;
                                    continue;
                                case -19:
                                    {
                                        // Case -19 branches on the result of instruction 33: a
                                        // result of 98 jumps to 27, and any other value, 88
                                        // included, jumps to 39.
                                        vm.execute(33);
                                        int result = vm.intResult;
                                        if (result != 88 && result == 98) {
                                            i1 = 27;
                                            continue;
                                        }
                                        i1 = 39;
                                        continue;
                                    }
                                case -18:
                                    {
                                        // Pattern shared by several cases: operand is set,
                                        // execute(2) and execute(3) run, and each further
                                        // execute(3) yields the next object in objectResult. Here
                                        // a single object is read and its hashCode is handed back
                                        // through operand and execute(7).
                                        vm.operand = 1;
                                        vm.execute(2);
                                        vm.execute(3);
                                        vm.operand = vm.objectResult.hashCode();
                                        vm.execute(7);
                                        break;
                                    }
                                case -17:
                                    {
                                        vm.execute(31);
                                        // Case -17 has the interpreter produce a Throwable and
                                        // throws it here, so it passes through the handler table
                                        // below like any other failure.
                                        throw (Throwable) vm.objectResult;
                                    }
                                case -16:
                                    i1 = 45;
                                    continue;
                                case -15:
                                    i1 = 47;
                                    continue;
                                case -14:
                                    {
                                        // Case -14 jumps to 37 when instruction 15 yields 0, and
                                        // otherwise continues at the next position.
                                        vm.execute(15);
                                        if (vm.intResult == 0) {
                                            i1 = 37;
                                            continue;
                                        }
                                        break;
                                    }
                                case -13:
                                    {
                                        vm.operand = 1;
                                        vm.execute(2);
                                        vm.execute(10);
                                        // The interpreter can overwrite flowCounter directly,
                                        // which changes the parity of later counter steps in this
                                        // class.
                                        flowCounter = vm.intResult;
                                        break;
                                    }
                                case -12:
                                    {
                                        // Hands the current flowToggle to the interpreter as an
                                        // operand.
                                        vm.operand = flowToggle;
                                        vm.execute(7);
                                        break;
                                    }
                                case -11:
                                    i1 = 1;
                                    continue;
                                case -10:
                                    return;
                                case -9:
                                    i1 = 29;
                                    continue;
                                case -8:
                                    {
                                        vm.operand = 2;
                                        vm.execute(2);
                                        vm.execute(3);
                                        FingerActivity activity = (FingerActivity) vm.objectResult;
                                        vm.execute(3);
                                        // Reads an activity and then a CaptureState, and installs
                                        // the latter as that activity's captureState.
                                        activity.captureState = (CaptureState) vm.objectResult;
                                        break;
                                    }
                                case -7:
                                    {
                                        vm.operand = 5;
                                        vm.execute(2);
                                        vm.execute(3);
                                        Activity activity = (Activity) vm.objectResult;
                                        vm.execute(3);
                                        PreviewController preview = (PreviewController) vm.objectResult;
                                        vm.execute(3);
                                        FingerDetectionMode mode = (FingerDetectionMode) vm.objectResult;
                                        vm.execute(10);
                                        boolean z = vm.intResult != 0;
                                        vm.execute(10);
                                        boolean z1 = vm.intResult != 0;
                                        // Builds a DetectionHelper from five interpreter values:
                                        // an activity, a preview controller, a detection mode and
                                        // two ints read as booleans, where non-zero means true.
                                        // The helper is passed back through objectArg.
                                        vm.objectArg = new DetectionHelper(activity, preview, mode, z, z1);
                                        vm.execute(19);
                                        break;
                                    }
                                case -6:
                                    {
                                        vm.operand = 1;
                                        vm.execute(2);
                                        vm.execute(3);
                                        // Hands isReady to the interpreter as 1 or 0.
                                        vm.operand = ((FingerActivity) vm.objectResult).isReady
                                                ? 1 : 0;
                                        vm.execute(7);
                                        break;
                                    }
                                case -5:
                                    {
                                        vm.operand = 1;
                                        vm.execute(2);
                                        vm.execute(3);
                                        // Hands the singleton's featureEnabled flag to the
                                        // interpreter as 1 or 0.
                                        vm.operand = ((IdentySdk) vm.objectResult).featureEnabled ? 1 : 0;
                                        vm.execute(7);
                                        break;
                                    }
                                case -4:
                                    {
                                        vm.objectArg = IdentySdk.getInstance();
                                        vm.execute(19);
                                        break;
                                    }
                                case -3:
                                    {
                                        vm.operand = 1;
                                        vm.execute(2);
                                        vm.execute(3);
                                        // Passes the activity's current detection mode to the
                                        // interpreter as an object argument.
                                        vm.objectArg = ((FingerActivity) vm.objectResult).detectionMode;
                                        vm.execute(19);
                                        break;
                                    }
                                case -2:
                                    {
                                        vm.operand = 2;
                                        vm.execute(2);
                                        vm.execute(3);
                                        FingerActivity activity = (FingerActivity) vm.objectResult;
                                        vm.execute(3);
                                        Bundle bundle1 = (Bundle) vm.objectResult;
                                        ((CaptureThumbActivity) activity).superOnSetup(bundle1);
                                        break;
                                    }
                                case -1:
                                    i1 = 23;
                                    continue;
                                default:
                                    break;
                            }
                            i1 = i2;
                        } catch (Throwable e2) {
                            // Handler table. A throwable of the class decoded from encodedTable
                            // bytes 0 and 124 resumes at 21 when i2 lies in 4–8, 9–11, 12–13 or
                            // 14–21. Any throwable with i2 in 40–44 resumes at 38, and anything
                            // else is rethrown. A matching failure at index 5 gives i2 = 6 and
                            // resumes at 21.
                            byte[] table1 = CaptureThumbActivity.encodedTable;
                            byte b2 = (byte) table1[0];
                            short s4 = (short) table1[124];
                            Object[] os3 = new Object[1];
                            decodeFromTable(b2, s4, (short) (s4 | 0x12), os3);
                            if (!Class.forName((String) os3[0]).isInstance(e2) || i2 < 4 || i2 > 8) {
                                byte b3 = (byte) table1[0];
                                short s5 = (short) table1[124];
                                Object[] os4 = new Object[1];
                                decodeFromTable(b3, s5, (short) (s5 | 0x12), os4);
                                if (!Class.forName((String) os4[0]).isInstance(e2) || i2 < 9 || i2 > 11) {
                                    byte b4 = (byte) table1[0];
                                    short s6 = (short) table1[124];
                                    Object[] os5 = new Object[1];
                                    decodeFromTable(b4, s6, (short) (s6 | 0x12), os5);
                                    if (!Class.forName((String) os5[0]).isInstance(e2) || i2 < 12 || i2 > 13) {
                                        byte b5 = (byte) table1[0];
                                        short s7 = (short) table1[124];
                                        Object[] os6 = new Object[1];
                                        decodeFromTable(b5, s7, (short) (s7 | 0x12), os6);
                                        if (Class.forName((String) os6[0]).isInstance(e2) && i2 >= 14 && i2 <= 21) {
                                            i1 = 21;
                                        } else {
                                            if (i2 < 40 || i2 > 44) {
                                                throw e2;
                                            }
                                            i1 = 38;
                                        }
                                    } else {
                                        i1 = 21;
                                    }
                                } else {
                                    i1 = 21;
                                }
                            } else {
                                i1 = 21;
                            }
                            // The caught throwable is handed to the interpreter before execution
                            // resumes at the handler position.
                            vm.objectArg = e2;
                            vm.execute(36);
                        }
                    }
                }
            }
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same scheme as onSetup, with a different encoded program and its own code table. Code -5
     * returns, code -2 calls FingerActivity.onCreate on the object the interpreter yields, and the
     * other codes jump or move counter values between the interpreter and this class. There is no
     * handler table, so any throwable from execute leaves through rethrow.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            BytecodeInterpreter vm = new BytecodeInterpreter(this, bundle);
            byte[] table = CaptureThumbActivity.encodedTable;
            byte b = (byte) table[4];
            Object[] os = new Object[1];
            // The program string is decoded with requestCode 312 and length 92, so it has 93
            // chars.
            decodeFromTable(b, (short) 312, (short) 92, os);
            // i is the program counter for the interpreter loop. It starts at the first
            // instruction.
            int i = 0;
            String s = (String) os[0];
            byte b1 = table[124];
            short s1 = (short) -table[274];
            Object[] os1 = new Object[1];
            decodeFromTable((byte) b1, s1, (short) b1, os1);
            String s2 = (String) os1[0];
            Throwable e1;
            l1: {
                Object[] os2;
                try {
                    Object[] os3 = {s2};
                    byte b2 = (byte) table[0];
                    short s3 = (short) -table[35];
                    Object[] os4 = new Object[1];
                    decodeFromTable(b2, (short) (b2 >>> 1), s3, os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    short s4 = (short) table[14];
                    Object[] os5 = new Object[1];
                    decodeFromTable((byte) 71, (short) 316, s4, os5);
                    String s5 = (String) os5[0];
                    Class[] cs = new Class[1];
                    byte b3 = (byte) table[0];
                    short s6 = (short) -table[35];
                    Object[] os6 = new Object[1];
                    decodeFromTable(b3, (short) (b3 >>> 1), s6, os6);
                    cs[0] = Class.forName((String) os6[0]);
                    os2 = (Object[]) c.getMethod(s5, cs).invoke(s, os3);
                } catch (Throwable e2) {
                    e1 = e2;
                    break l1;
                }
                int[] is = new int[os2.length];
                int i1 = 0;
                while (true) {
                    if (i1 < os2.length) {
                        Object o = os2[i1];
                        int intValue;
                        try {
                            Object[] os3 = {o};
                            byte[] table1 = CaptureThumbActivity.encodedTable;
                            byte b2 = (byte) table1[0];
                            short s3 = (short) -table1[274];
                            Object[] os4 = new Object[1];
                            decodeFromTable(b2, s3, (short) s3, os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            short s4 = (short) table1[282];
                            short s5 = (short) table1[19];
                            Object[] os5 = new Object[1];
                            decodeFromTable((byte) 74, s4, s5, os5);
                            String s6 = (String) os5[0];
                            Class[] cs = new Class[1];
                            byte b3 = (byte) table1[0];
                            short s7 = (short) -table1[35];
                            Object[] os6 = new Object[1];
                            decodeFromTable(b3, (short) (b3 >>> 1), s7, os6);
                            cs[0] = Class.forName((String) os6[0]);
                            // Each element is converted as in onSetup: a static conversion, then a
                            // no-arg int method on its result.
                            Object o1 = c.getMethod(s6, cs).invoke(null, os3);
                            byte b4 = (byte) table1[0];
                            short s8 = (short) -table1[274];
                            Object[] os7 = new Object[1];
                            decodeFromTable(b4, s8, (short) s8, os7);
                            Class<?> c1 = Class.forName((String) os7[0]);
                            byte b5 = (byte) (tableSeed | 0x2c);
                            short s9 = (short) table1[21];
                            Object[] os8 = new Object[1];
                            decodeFromTable(b5, (short) (b5 - 3), s9, os8);
                            intValue = (Integer) c1.getMethod((String) os8[0], null).invoke(o1, null);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        is[i1] = intValue;
                        i1++;
                        continue;
                    }
                    // Runs the decoded instructions through the interpreter
                    while (true) {
                        // i2 defaults to the next position. Cases -13 and -8 may redirect it
                        // before the common assignment i = i2.
                        int i2 = i + 1;
                        int flowValue;
                        switch (vm.execute(is[i])) {
                            case -15:
                                i = 1;
                                continue;
                            case -14:
                                i = 30;
                                continue;
                            case -13:
                                {
                                    // Case -13 jumps to 29 when instruction 15 yields 0, and
                                    // otherwise continues at the next position.
                                    vm.execute(15);
                                    if (vm.intResult == 0) {
                                        i2 = 29;
                                    }
                                    break;
                                }
                            case -12:
                                {
                                    vm.operand = 1;
                                    vm.execute(2);
                                    vm.execute(10);
                                    // Lets the interpreter overwrite flowCounter.
                                    flowCounter = vm.intResult;
                                    break;
                                }
                            case -11:
                                {
                                    flowValue = CaptureThumbActivity.flowToggle;
                                    // Hands the current flowToggle to the interpreter as an
                                    // operand.
                                    vm.operand = flowValue;
                                    vm.execute(7);
                                    break;
                                }
                            case -10:
                                i = 7;
                                continue;
                            case -9:
                                i = 19;
                                continue;
                            case -8:
                                {
                                    // Case -8 jumps to 18 when instruction 13 yields 0.
                                    vm.execute(13);
                                    if (vm.intResult == 0) {
                                        i2 = 18;
                                    }
                                    break;
                                }
                            case -7:
                                {
                                    vm.operand = 1;
                                    vm.execute(2);
                                    vm.execute(10);
                                    // Case -7 overwrites flowToggle from the interpreter.
                                    CaptureThumbActivity.flowToggle = vm.intResult;
                                    break;
                                }
                            case -6:
                                {
                                    flowValue = flowCounter;
                                    vm.operand = flowValue;
                                    // Hands the current flowCounter to the interpreter.
                                    vm.execute(7);
                                    break;
                                }
                            case -5:
                                return;
                            case -4:
                                i = 20;
                                continue;
                            case -3:
                                i = 9;
                                continue;
                            case -2:
                                {
                                    vm.operand = 2;
                                    vm.execute(2);
                                    vm.execute(3);
                                    FingerActivity activity = (FingerActivity) vm.objectResult;
                                    vm.execute(3);
                                    Bundle bundle1 = (Bundle) vm.objectResult;
                                    ((CaptureThumbActivity) activity).superOnCreate(bundle1);
                                    break;
                                }
                            case -1:
                                i = 4;
                                continue;
                            default:
                                break;
                        }
                        i = i2;
                    }
                }
            }
            // Reached only when building the program fails. Reflective wrappers are unwrapped to
            // their cause.
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of 12 - decodedLength*8 chars from encodedData. The first byte is 115 -
     * startIndex*14, and each following byte subtracts the next data byte, read from index 18 -
     * seedValue onward. For decodedLength 1 and startIndex 2, there are 4 chars and the first is
     * 87. The seedValue parameter shadows the static field of the same name. decodedLength must be
     * at most 1, otherwise the size is zero or negative and the allocation or the first write
     * fails.
     */
    private static void decodeFromData(short decodedLength, byte seedValue, short startIndex, Object[] decodedOutput) {
        byte[] bs = encodedData;
        int i = 17 - seedValue;
        int i1 = 12 - decodedLength * 8;
        int i2 = 115 - startIndex * 14;
        byte[] bs1 = new byte[i1];
        int i3;
        if (bs == null) {
            i2 += -i1;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            // Narrowing keeps the low 8 bits, so the running int can leave the byte range without
            // affecting later steps.
            bs1[i3] = (byte) i2;
            i++;
            // The size check follows the write, so exactly i1 bytes are written and i1 - 1 data
            // bytes are read.
            if (i4 == i1) {
                decodedOutput[0] = new String(bs1, 0);
                return;
            }
            // Data bytes are signed, so a negative byte raises the running value.
            i2 += -bs[i];
            i3 = i4;
        }
    }

    /**
     * Builds decodedSize*4 + 1 chars from encodedNames. The first byte is auth + 65, and each
     * following byte adds the next table byte, read from index requestCode + 5 onward. For
     * decodedSize 1, five chars result and four table bytes are read. decodedSize 0 yields one
     * char and reads nothing.
     */
    private static void decodeFromNames(int auth, short requestCode, int decodedSize, Object[] decodedData) {
        int i2 = requestCode + 4;
        byte[] bs = encodedNames;
        int i3 = auth + 65;
        int i4 = decodedSize * 4;
        byte[] bs1 = new byte[i4 + 1];
        int i5 = -1;
        if (bs == null) {
            i3 += i2;
            i5 = -1;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i3;
            i2++;
            if (i5 == i4) {
                decodedData[0] = new String(bs1, 0);
                return;
            }
            // Unlike the other two decoders, this one adds table bytes rather than subtracting
            // them.
            i3 = bs[i2] + i3;
        }
    }

    /**
     * Fills encodedData for decodeFromData and sets bufferSalt. It is called from the static
     * block.
     */
    static void initEncodedData() {
        encodedData = new byte[]{};
        bufferSalt = 239;
    }

    /**
     * Fills encodedNames for decodeFromNames and sets nameSeed to 123, overriding the 0 assigned
     * just before in the static block.
     */
    static void initEncodedNames() {
        encodedNames = new byte[]{};
        nameSeed = 123;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time, so the throwable is thrown as is,
        // checked or not. At call sites T is inferred as RuntimeException, so callers need no
        // throws clause. The return type lets callers write throw rethrow(e) so the compiler
        // treats the path as ended, even though the method never returns.
        throw (T) thrown;
    }

    /**
     * Exposes FingerActivity.onSetup so the onSetup interpreter loop can run the superclass
     * version on the activity it obtains.
     */
    private void superOnSetup(Bundle bundle) {
        super.onSetup(bundle);
    }

    /**
     * Exposes FingerActivity.onCreate in the same way for the onCreate interpreter loop.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
