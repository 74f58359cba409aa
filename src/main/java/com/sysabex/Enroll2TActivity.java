/*
 * Enrollment screen built on FingerActivity. initSdk creates the capture helper. The lifecycle and
 * preview overrides forward to the superclass and step two static counters. When a captured result
 * arrives and processResults is set, onEnrollResult copies the results into resultsMap and starts
 * a TemplateTask whose EnrollCallback reports the attempt and opens the next UI. attachBaseContext
 * resolves classes, fields and methods by reflection from names rebuilt at runtime by decodeNameA
 * and decryptName. It caches the resolved handles in ClassLookup.cache and keeps a computed result
 * plus a time value in static fields of a looked-up class.
 */
package com.sysabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that adds template generation and result routing on top of FingerActivity; lifecycle
 * calls go to the superclass unchanged.
 */
public class Enroll2TActivity extends FingerActivity {


    /**
     * Signed step bytes for decodeNameA, set by initNameTableA from the static initializer before
     * any decode can run; the offset field beside it is only assigned.
     */
    private static byte[] nameTableA = null;
    private static int nameTableAOffset = 0;
    /**
     * Step bytes for decodeNameB, set by initNameTableB, which is the first call in the static
     * initializer.
     */
    private static byte[] nameTableB = null;
    private static int nameTableBOffset = 0;
    /**
     * Read by decryptName for the length and the character steps on the paths where keyTable is
     * null.
     */
    private static short[] errorCodes;
    /**
     * Counters stepped only inside decryptName; each write is the other counter plus a constant,
     * taken % 128, so both stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Counters stepped by the lifecycle overrides and attachBaseContext; each write is the other
     * counter plus a constant % 128. For example, stateB 1 plus 15 stores 16 in stateA.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Integer keys that decryptName passes to its reflective helpers and folds into index and
     * length arithmetic.
     */
    private static int xorKeyA;
    private static int xorKeyB;
    /**
     * When non-null, decryptName rebuilds a copy of this array and reads key bytes from it. When
     * null, errorCodes is used instead.
     */
    private static byte[] keyTable;
    private static int xorKeyC;

    static {
        initNameTableB();
        counterA = 0;
        counterB = 1;
        initNameTableA();
        stateA = 0;
        stateB = 1;
        xorKeyA = -1944302856;
        xorKeyB = 867875316;
        keyTable = new byte[]{};
        xorKeyC = 122010529;
    }

    /**
     * Set to 1 just before some forwards to the superclass, and reset to 0 in onCreate and on the
     * other branches.
     */
    private int inSuper = 0;

    /**
     * Snapshot of the latest processed enroll results. It is given to TemplateTask and later read
     * by EnrollRunnable to build the prints dialog, so it must hold only the current attempt.
     */
    final HashMap<Pair<Hand, Finger>, ReflectiveOperationException> resultsMap = new HashMap<>();

    /**
     * The superclass sets up first, because the helper is built from fingerMode and maxEms, which
     * it provides, together with the SDK's capture mode. If the constructor throws, the method
     * returns early and sdkHelper keeps its previous value.
     */
    @Override
    protected void initSdk(Bundle bundle) {
        int parity = 2 % 2;
        super.initSdk(bundle);
        try {
            sdkHelper = new FingerCaptureHelper(this, this, fingerMode, IdentySdk.getInstance().getCaptureMode(), maxEms);
        } catch (Exception e) {
            return;
        }
        // Advances the counters: stateA = (stateB + 15) % 128, e.g. stateB 120 gives 135 % 128 =
        // 7.
        int tick = stateB + 15;
        stateA = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The result is forwarded to the superclass on both branches. Further work happens only when
     * captured is true and processResults is set. In that case the results are copied and template
     * generation starts off the caller's path.
     */
    @Override
    public void onEnrollResult(HashMap<Pair<Hand, Finger>, ReflectiveOperationException> results, HashMap<Pair<Hand, Finger>, ReflectiveOperationException> otherResults, Bitmap bitmap, boolean captured, boolean extra) {
        int parity = 2 % 2;
        // The two parity branches forward the same arguments and differ only in the inSuper value
        // written before the call.
        int tick = stateA + 113;
        stateB = tick % 128;
        proceed: {
            if (tick % 2 == 0) {
                inSuper = 1;
                super.onEnrollResult(results, otherResults, bitmap, captured, extra);
                if (captured) {
                    break proceed;
                }
            } else {
                inSuper = 0;
                super.onEnrollResult(results, otherResults, bitmap, captured, extra);
                if (captured) {
                    break proceed;
                }
            }
            // Reached only when captured is false: the results are left to the superclass, and
            // only the counter is advanced.
            int tick2 = stateB + 125;
            stateA = tick2 % 128;
            if (tick2 % 2 != 0) {
                throw null;
            }
            return;
        }

        // processResults is inherited state. When it is false, a captured result gets no template
        // processing here.
        if (!processResults) {
            int tick2 = stateA + 101;
            stateB = tick2 % 128;
            if (tick2 % 2 == 0) {
                throw null;
            }
            return;
        }
        // Clearing before putAll ensures that hand and finger keys from an earlier attempt that
        // are absent now do not survive into the template task or the prints dialog.
        resultsMap.clear();
        resultsMap.putAll(results);
        // The processing status is shown before the task starts, so the user sees it while the
        // template is built.
        sdkHelper.showStatus(R.string.id_processing);
        // The task receives the resultsMap snapshot and the processing mode. The callback keeps
        // the original results and otherResults maps for reporting and for the prints dialog.
        new TemplateTask(this, new EnrollCallback(this, results, otherResults)).execute(resultsMap, CaptureHelper.processingMode);
    }

    /**
     * Forwards creation to the superclass and clears inSuper. stateB is written twice from the
     * same stateA, so only the second value counts, e.g. stateA 0 leaves stateB at 29.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        int parity = 2 % 2;
        int tick = stateA + 123;
        stateB = tick % 128;
        int tickParity = tick % 2;
        super.onCreate(bundle);
        inSuper = 0;
        int tick2 = stateA + 29;
        stateB = tick2 % 128;
        int tick2Parity = tick2 % 2;
    }

    /**
     * super.startPreview runs exactly once on every path, with the arguments unchanged. captured
     * only decides whether inSuper ends at 1 with an immediate return, or at 0 with a counter
     * update afterwards.
     */
    @Override
    public final void startPreview(List<HashMap<Pair<Hand, Finger>, ReflectiveOperationException>> list, boolean captured, boolean extra, HashMap<Pair<Hand, Finger>, Float> cameraResolutionSupport) {
        int parity = 2 % 2;
        int tick = stateB + 63;
        stateA = tick % 128;
        if (tick % 2 != 0) {
            inSuper = 0;
            // !!captured equals captured, so both parity branches test the same condition.
            if (!!captured) {
                inSuper = 1;
                super.startPreview(list, captured, extra, cameraResolutionSupport);
                return;
            }
        } else {
            inSuper = 0;
            if (captured) {
                inSuper = 1;
                super.startPreview(list, captured, extra, cameraResolutionSupport);
                return;
            }
        }
        // Non-captured path: forwarded with inSuper at 0, then stateA is advanced from stateB.
        super.startPreview(list, captured, extra, cameraResolutionSupport);
        int tick2 = stateB + 69;
        stateA = tick2 % 128;
        if (tick2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Reflective integrity check; class and member names are decoded at runtime.
    @Override
    public void attachBaseContext(Context context) {
        // The whole body sits in one try so that any checked Throwable from reflection leaves
        // through rethrow. Labelled blocks steer control. Breaking out of failed unwraps a stored
        // error. Leaving verified means decoded is ready. Leaving refresh means a new result must
        // be computed and stored. Leaving timed means a stored stamp and the current time are both
        // known. Leaving broken turns a lookup failure into a RuntimeException.
        try {
            int parity = 2 % 2;
            super.attachBaseContext(context);
            // The parity of tick2 selects the lookup. Branch 0 reads the stored long and, unless
            // it is -1, the current time. The other branch reads the field, discards it and goes
            // on to the error path below.
            int tick = stateA + 91;
            int tickState = stateB = tick % 128;
            int tickParity = tick % 2;
            int tick2 = tickState + 125;
            stateA = tick2 % 128;
            int branch = tick2 % 2;
            Throwable error;
            failed: {
                byte[] table;
                Object[] decoded;
                verified: {
                    refresh: {
                        long stamp;
                        long now;
                        timed: {
                            broken: {
                                Exception caught;
                                try {
                                    if (branch == 0) {
                                        // Arguments to ClassLookup.load are built from platform
                                        // calls that return fixed results for these inputs, so
                                        // each call site passes the same three values every time.
                                        Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(46
                                                - TextUtils.indexOf("", "", 0),
                                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 415,
                                                (char) Color.green(0));
                                        // Bytes of nameTableA serve as seeds for decodeNameA. The
                                        // array reference stays in table for every later decode in
                                        // this method.
                                        table = nameTableA;
                                        byte seed = table[6];
                                        byte seedLess = (byte) (seed - 1);
                                        Object[] fieldName = new Object[1];
                                        decodeNameA(seedLess, (byte) seedLess, (byte) -seed, fieldName);
                                        // A value of -1 in this field skips the time comparison
                                        // and breaks to refresh, which computes a new result and
                                        // writes both fields.
                                        long stored = holder.getField((String) fieldName[0]).getLong(null);
                                        if (stored != -1L) {
                                            // The stamp is the stored value plus 1987. For
                                            // example, stored 1000 gives a stamp of 2987.
                                            stamp = stored + 1987L;
                                            short key = (short) (-52 - (ViewConfiguration.getEdgeSlop() >> 16));
                                            byte mask = (byte) (36 - TextUtils.indexOf("", '0', 0, 0));
                                            int offset = -15 - TextUtils.indexOf("", "", 0, 0);
                                            int count = 1957039845 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                            int index = 1079577815 - TextUtils.getTrimmedLength("");
                                            Object[] className = new Object[1];
                                            decryptName(key, mask, offset, count, index, className);
                                            // The class and then its method are named by two
                                            // decryptName calls with different arguments. The
                                            // static no-argument method's Long result becomes now.
                                            Class<?> targetClass = Class.forName((String) className[0]);
                                            short methodKey = (short) (ExpandableListView.getPackedPositionType(0L) + 58);
                                            byte methodMask = (byte) (57 - ExpandableListView.getPackedPositionGroup(0L));
                                            int methodOffset = -23 - TextUtils.indexOf("", '0', 0, 0);
                                            int methodCount = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1957039849;
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            int methodIndex = (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1) + 1079577837;
                                            Object[] methodName = new Object[1];
                                            decryptName(methodKey, methodMask, methodOffset, methodCount, methodIndex, methodName);
                                            now = ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                                    .longValue();
                                            break timed;
                                        }
                                        break refresh;
                                    }
                                    Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(46 - View.getDefaultSize(0, 0),
                                            415 - View.getDefaultSize(0, 0), (char) View.getDefaultSize(0, 0));
                                    byte seed = nameTableA[6];
                                    byte seedLess = (byte) (seed - 1);
                                    Object[] fieldName = new Object[1];
                                    decodeNameA(seedLess, (byte) seedLess, (byte) -seed, fieldName);
                                    holder.getField((String) fieldName[0]).getLong(null);
                                } catch (Exception e2) {
                                    caught = e2;
                                    break broken;
                                }
                                try {
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Exception e2) {
                                        caught = e2;
                                    }
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                            // Any exception while reading the field or fetching the time ends up
                            // here as a bare RuntimeException; the original exception is not kept
                            // as its cause.
                            throw new RuntimeException();
                        }
                        // The stored result is reused while stamp >= now. With stamp 2987, a now
                        // of 2500 reuses it, and a now of 3000 falls out of this block to refresh.
                        if (stamp >= now) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 46,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 416,
                                    (char) Color.argb(0, 0, 0, 0));
                            byte seed = (byte) table[6];
                            byte mask = (byte) table[7];
                            Object[] fieldName = new Object[1];
                            decodeNameA(seed, (byte) seed, mask, fieldName);
                            // The cached result object is read from a static field of a looked-up
                            // class. Its name is decoded from table bytes 6 and 7.
                            Object stored = holder.getField((String) fieldName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 11;
                                args[1] = 0;
                                args[0] = -483829405;
                                // Resolved Method and Constructor objects are cached in
                                // ClassLookup.cache under fixed int keys. Name decoding and
                                // reflection therefore run only on the first miss, and every call
                                // site with the same key resolves the same signature.
                                Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1184382789);
                                if (method == null) {
                                    float complexToFloat1 = TypedValue.complexToFloat(0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class lookupClass = (Class) com.guard.runtime.lookup.ClassLookup.load(46
                                            - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 415, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte nameSeed = (byte) table[6];
                                    byte nameMask = (byte) -table[5];
                                    Object[] methodName = new Object[1];
                                    decodeNameA(nameSeed, (byte) (nameSeed - 1), nameMask, methodName);
                                    method = lookupClass.getMethod((String) methodName[0], int.class, int.class, int.class);
                                    com.guard.runtime.lookup.ClassLookup.cache.put(-1184382789, method);
                                }
                                // The int from the three-int helper is passed with the stored
                                // object to setY. Its Object[] result becomes decoded, and control
                                // jumps past the recomputation.
                                int selector = (Integer) ((Method) method).invoke(null, args);
                                Object[] callArgs = new Object[2];
                                callArgs[1] = selector;
                                callArgs[0] = stored;
                                Object method2 = com.guard.runtime.lookup.ClassLookup.cache.get(1395782818);
                                if (method2 == null) {
                                    int first = Color.blue(0) + 30;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method2 = ((Class) com.guard.runtime.lookup.ClassLookup.load(first,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2299,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("setY", Object[].class, int.class);
                                    com.guard.runtime.lookup.ClassLookup.cache.put(1395782818, method2);
                                }
                                decoded = (Object[]) ((Method) method2).invoke(null, callArgs);
                                break verified;
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                        }
                    }
                    // Refresh path: the application context is used when a context was supplied,
                    // and null is passed on otherwise.
                    Context applicationContext;
                    if (context != null) {
                        int step = stateA + 81;
                        stateB = step % 128;
                        if (step % 2 == 0) {
                            applicationContext = context.getApplicationContext();
                            int divide = 72 / 0;
                        } else {
                            applicationContext = context.getApplicationContext();
                        }
                        int step2 = stateA + 27;
                        stateB = step2 % 128;
                        int step2Parity = step2 % 2;
                    } else {
                        applicationContext = context;
                    }
                    short key = (short) (87 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte mask = (byte) (ExpandableListView.getPackedPositionGroup(0L) - 79);
                    int offset = -21 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int count = 1957039854 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int index = 1079577850 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] className = new Object[1];
                    // Names a class and one of its static methods taking an Object. The method is
                    // called with this activity, and its Integer result is the token passed to the
                    // check below.
                    decryptName(key, mask, offset, count, index, className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    short methodKey = (short) (android.os.Process.getGidForName("") - 23);
                    byte methodMask = (byte) (-5 - (android.os.Process.myPid() >> 22));
                    int methodOffset = -21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int methodCount = 1957039853 - KeyEvent.normalizeMetaState(0);
                    int methodIndex = 1079577865 - TextUtils.indexOf("", "", 0);
                    Object[] methodName = new Object[1];
                    decryptName(methodKey, methodMask, methodOffset, methodCount, methodIndex, methodName);
                    int token = ((Integer) targetClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    publish: {
                        try {
                            Object[] ctorArgs = {-1690447873};
                            Object ctor = com.guard.runtime.lookup.ClassLookup.cache.get(1243719709);
                            if (ctor == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                ctor = ((Class) com.guard.runtime.lookup.ClassLookup.load((length > 0.0F ? 1
                                        : length == 0.0F ? 0 : -1) + 22, 393 - View.MeasureSpec.getSize(0),
                                        (char) (58717 - TextUtils.getOffsetAfter("", 0))))
                                        .getDeclaredConstructor(int.class);
                                com.guard.runtime.lookup.ClassLookup.cache.put(1243719709, ctor);
                            }
                            // A fresh instance from a one-int constructor is passed, together with
                            // the context, token and two fixed ints, to the resolved static check
                            // method. Its Object[] result becomes decoded.
                            Object instance = ((Constructor) ctor).newInstance(ctorArgs);
                            Object[] checkArgs = new Object[5];
                            checkArgs[4] = -483829405;
                            checkArgs[3] = instance;
                            checkArgs[2] = 32;
                            checkArgs[1] = token;
                            checkArgs[0] = applicationContext;
                            Object check = com.guard.runtime.lookup.ClassLookup.cache.get(1353275300);
                            if (check == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 46;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(first,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 414, (char) TextUtils.indexOf("", "", 0, 0));
                                byte nameSeed = (byte) table[6];
                                byte nameMask = (byte) table[7];
                                Object[] checkName = new Object[1];
                                decodeNameA(nameSeed, (byte) nameSeed, nameMask, checkName);
                                check = holder.getMethod((String) checkName[0], Context.class, int.class, int.class,
                                        (Class) com.guard.runtime.lookup.ClassLookup.load(56
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        675 - KeyEvent.getDeadChar(0, 0),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 32259)),
                                        int.class);
                                com.guard.runtime.lookup.ClassLookup.cache.put(1353275300, check);
                            }
                            decoded = (Object[]) ((Method) check).invoke(null, checkArgs);
                            // With no application context, decoded is used as is, and neither the
                            // result nor a time value is stored for reuse.
                            if (applicationContext == null) {
                                break publish;
                            }
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        int step = stateA + 85;
                        stateB = step % 128;
                        int stepParity = step % 2;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class resultHolder = (Class) com.guard.runtime.lookup.ClassLookup.load((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 45, View.resolveSizeAndState(0, 0, 0) + 415,
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte resultSeed = (byte) table[6];
                        byte resultMask = (byte) table[7];
                        Object[] resultField = new Object[1];
                        decodeNameA(resultSeed, (byte) resultSeed, resultMask, resultField);
                        // Stores the fresh result in the static field that the reuse path reads
                        // back.
                        resultHolder.getField((String) resultField[0]).set(null, decoded);
                        long current;
                        try {
                            short timeClassKey = (short) (-52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte timeClassMask = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 37);
                            int timeClassOffset = -16777231 - Color.rgb(0, 0, 0);
                            int timeClassCount = 1957039845 - TextUtils.getOffsetAfter("", 0);
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            int timeClassIndex = 1079577816 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
                            Object[] timeClassName = new Object[1];
                            decryptName(timeClassKey, timeClassMask, timeClassOffset, timeClassCount, timeClassIndex, timeClassName);
                            Class<?> timeClass = Class.forName((String) timeClassName[0]);
                            short timeMethodKey = (short) (57 - android.os.Process.getGidForName(""));
                            byte timeMethodMask = (byte) (57 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            int timeMethodOffset = -22 - ExpandableListView.getPackedPositionType(0L);
                            int timeMethodCount = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1957039849;
                            int timeMethodIndex = TextUtils.indexOf("", '0', 0, 0) + 1079577837;
                            Object[] timeMethodName = new Object[1];
                            decryptName(timeMethodKey, timeMethodMask, timeMethodOffset, timeMethodCount, timeMethodIndex, timeMethodName);
                            // If the current time cannot be resolved, the method aborts with a
                            // RuntimeException. decoded has already been stored, but the stamp has
                            // not.
                            current = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        Long boxed = current;
                        int stampFirst = 46 - TextUtils.indexOf("", "");
                        float stampLength = PointF.length(0.0F, 0.0F);
                        Class stampHolder = (Class) com.guard.runtime.lookup.ClassLookup.load(stampFirst,
                                415 - (stampLength > 0.0F ? 1 : stampLength == 0.0F ? 0 : -1),
                                (char) TextUtils.getTrimmedLength(""));
                        byte stampSeed = table[6];
                        byte stampSeedLess = (byte) (stampSeed - 1);
                        Object[] stampField = new Object[1];
                        decodeNameA(stampSeedLess, (byte) stampSeedLess, (byte) -stampSeed, stampField);
                        // Writes the time to the field that branch 0 reads first; the load
                        // arguments and seeds are the same. A later call within the window
                        // therefore reuses the stored result.
                        stampHolder.getField((String) stampField[0]).set(null, boxed);
                    }
                }
                // decoded[0] and decoded[1] are int arrays whose first elements are compared.
                int expected = ((int[]) decoded[1])[0];
                int actual = ((int[]) decoded[0])[0];
                if (actual == expected) {
                    // When they match, counter parity picks decoded[5][1] with fixed arguments 1
                    // and 79, or decoded[2][0] with 0 and 11. That value goes through the
                    // three-int helper and then setY with decoded, and the method returns.
                    int step = stateA + 89;
                    stateB = step % 128;
                    if (step % 2 == 0) {
                        int value = ((int[]) decoded[5])[1];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 79;
                            args[1] = 1;
                            args[0] = value;
                            Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1184382789);
                            if (method == null) {
                                Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(46 - Drawable.resolveOpacity(0, 0),
                                        TextUtils.getCapsMode("", 0, 0) + 415, (char) TextUtils.indexOf("", "", 0));
                                byte seed = (byte) table[6];
                                byte mask = (byte) -table[5];
                                Object[] methodName = new Object[1];
                                decodeNameA(seed, (byte) (seed - 1), mask, methodName);
                                method = holder.getMethod((String) methodName[0], int.class, int.class, int.class);
                                com.guard.runtime.lookup.ClassLookup.cache.put(-1184382789, method);
                            }
                            int selector = (Integer) ((Method) method).invoke(null, args);
                            Object[] callArgs = new Object[2];
                            callArgs[1] = selector;
                            callArgs[0] = decoded;
                            Object method2 = com.guard.runtime.lookup.ClassLookup.cache.get(1395782818);
                            if (method2 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method2 = ((Class) com.guard.runtime.lookup.ClassLookup.load(30
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2300,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("setY", Object[].class, int.class);
                                com.guard.runtime.lookup.ClassLookup.cache.put(1395782818, method2);
                            }
                            ((Method) method2).invoke(null, callArgs);
                            return;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    } else {
                        int value = ((int[]) decoded[2])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 11;
                            args[1] = 0;
                            args[0] = value;
                            Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1184382789);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(47
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        415 - TextUtils.getOffsetAfter("", 0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte seed = (byte) table[6];
                                byte mask = (byte) -table[5];
                                Object[] methodName = new Object[1];
                                decodeNameA(seed, (byte) (seed - 1), mask, methodName);
                                method = holder.getMethod((String) methodName[0], int.class, int.class, int.class);
                                com.guard.runtime.lookup.ClassLookup.cache.put(-1184382789, method);
                            }
                            int selector = (Integer) ((Method) method).invoke(null, args);
                            Object[] callArgs = new Object[2];
                            callArgs[1] = selector;
                            callArgs[0] = decoded;
                            Object method2 = com.guard.runtime.lookup.ClassLookup.cache.get(1395782818);
                            if (method2 == null) {
                                method2 = ((Class) com.guard.runtime.lookup.ClassLookup.load(30 - TextUtils.indexOf("", "", 0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 2300,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0'))))
                                        .getMethod("setY", Object[].class, int.class);
                                com.guard.runtime.lookup.ClassLookup.cache.put(1395782818, method2);
                            }
                            ((Method) method2).invoke(null, callArgs);
                            return;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                } else {
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    // Mismatch path: decoded[2][0] goes through the same two helpers as on the
                    // matching path, with arguments 0 and 11, and the method then returns.
                    int value = ((int[]) decoded[2])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 11;
                        args[1] = 0;
                        args[0] = value;
                        Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1184382789);
                        if (method == null) {
                            Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(46
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    414 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Drawable.resolveOpacity(0, 0));
                            byte seed = (byte) table[6];
                            byte mask = (byte) -table[5];
                            Object[] methodName = new Object[1];
                            decodeNameA(seed, (byte) (seed - 1), mask, methodName);
                            method = holder.getMethod((String) methodName[0], int.class, int.class, int.class);
                            com.guard.runtime.lookup.ClassLookup.cache.put(-1184382789, method);
                        }
                        int selector = (Integer) ((Method) method).invoke(null, args);
                        Object[] callArgs = new Object[2];
                        callArgs[1] = selector;
                        callArgs[0] = decoded;
                        Object method2 = com.guard.runtime.lookup.ClassLookup.cache.get(1395782818);
                        if (method2 == null) {
                            method2 = ((Class) com.guard.runtime.lookup.ClassLookup.load(30
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.red(0) + 2300,
                                    (char) (-16777216 - Color.rgb(0, 0, 0))))
                                    .getMethod("setY", Object[].class, int.class);
                            com.guard.runtime.lookup.ClassLookup.cache.put(1395782818, method2);
                        }
                        ((Method) method2).invoke(null, callArgs);
                        return;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
            // rethrown when one is present, and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow rethrows the Throwable as it is, which lets checked exceptions leave a
            // method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards to the superclass; the counter updates around it have no effect on the call.
     */
    @Override
    protected void onResume() {
        int parity = 2 % 2;
        int tick = stateA + 59;
        stateB = tick % 128;
        int tickParity = tick % 2;
        super.onResume();
        int tick2 = stateB + 67;
        stateA = tick2 % 128;
        int tick2Parity = tick2 % 2;
    }

    /**
     * Forwards to the superclass; stateA is written twice from the same stateB, so only the second
     * write stays.
     */
    @Override
    protected void onPause() {
        int parity = 2 % 2;
        int tick = stateB + 77;
        stateA = tick % 128;
        int tickParity = tick % 2;
        super.onPause();
        int tick2 = stateB + 75;
        stateA = tick2 % 128;
        int tick2Parity = tick2 % 2;
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown as it is, even if checked.
     * The RuntimeException return type lets callers write throw rethrow(x), so the compiler treats
     * the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw ((T) th);
    }

    // Builds a member name from the running sums over nameTableA.
    private static void decodeNameA(int base, byte lengthKey, int start, Object[] out) {
        // Each output byte is a running sum. The first is base * 14 + 101, and each later one adds
        // the next nameTableA byte, starting at index start + 5. The length is 12 - 8 * lengthKey,
        // so lengthKey 0 gives 12 bytes and lengthKey 1 gives 4.
        int position = start + 4;
        byte[] data = nameTableA;
        int shrink = lengthKey * 8;
        int value = base * 14 + 101;
        byte[] chars = new byte[12 - shrink];
        int last = 11 - shrink;
        int i;
        // With a null table, the first value is position + last instead of the base-derived value.
        if (data == null) {
            i = 0;
            value = position + last;
        } else {
            i = 0;
        }
        while (true) {
            chars[i] = (byte) value;
            position++;
            if (i == last) {
                // String(byte[], hibyte) with hibyte 0 turns each byte into the char with the same
                // low eight bits, so a byte of -1 becomes U+00FF rather than a negative char.
                out[0] = new String(chars, 0);
                return;
            }
            // Steps are signed bytes, so the running value can fall as well as rise, and each
            // stored byte keeps only the low eight bits of the sum.
            byte step = data[position];
            i++;
            value += step;
        }
    }

    // Builds a member name from the running sums over nameTableB.
    private static void decodeNameB(int lengthKey, byte base, byte start, Object[] out) {
        // Same running-sum scheme as decodeNameA. The first byte is 109 - base, each later byte
        // adds the next nameTableB byte from index start + 5, and the length is 3 * lengthKey + 1,
        // e.g. lengthKey 2 gives 7.
        int value = 109 - base;
        int position = start + 4;
        byte[] data = nameTableB;
        int last = lengthKey * 3;
        byte[] chars = new byte[last + 1];
        int i;
        if (data == null) {
            value += position;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            position++;
            chars[i] = (byte) value;
            if (i == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte step = data[position];
            i++;
            value += step;
        }
    }

    // Decrypts an obfuscated class or member name into out[0].
    private static void decryptName(short shift, byte mask, int lengthKey, int seed, int start, Object[] out) {
        // Builds the name in builder one char at a time. A reflective helper maps lengthKey and
        // xorKeyA to a length, or to -1 when it is taken from keyTable or errorCodes. A second
        // helper supplies the first char through state.current. Each later char combines the
        // previous char with a key value, shift and mask. A length of 0 or less yields an empty
        // string in out[0].
        try {
            int parity = 2 % 2;
            // DecodeState carries index, count, current and previous between this method and the
            // reflective helper.
            com.guard.runtime.DecodeState state = new com.guard.runtime.DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyA = Enroll2TActivity.xorKeyA;
            Throwable error;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyA;
                    args[0] = lengthKey;
                    Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1684310360);
                    if (method == null) {
                        float distance = PointF.length(0.0F, 0.0F);
                        Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load((distance > 0.0F ? 1
                                : distance == 0.0F ? 0 : -1) + 19, 1792 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (31294 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                        byte base = (byte) 0;
                        byte next = (byte) (base + 2);
                        Object[] name = new Object[1];
                        decodeNameB(base, next, (byte) (next - 3), name);
                        method = holder.getMethod((String) name[0], int.class, int.class);
                        com.guard.runtime.lookup.ClassLookup.cache.put(-1684310360, method);
                    }
                    // The helper's Integer result is the name length, unless it returns -1.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break failed;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // A non-null keyTable is rebuilt entry by entry through a one-int helper whose
                    // Byte result replaces each entry. A failure there stops the decode through
                    // failed.
                    byte[] table = Enroll2TActivity.keyTable;
                    if (table != null) {
                        int step = counterA + 49;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        int size = table.length;
                        byte[] copy = new byte[size];
                        for (int k = 0; k < size; k++) {
                            byte raw = table[k];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-782071999);
                                if (method == null) {
                                    Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(View.MeasureSpec.getMode(0)
                                            + 19, 2171 - View.combineMeasuredStates(0, 0),
                                            (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 1);
                                    Object[] name = new Object[1];
                                    decodeNameB(base, next, (byte) -next, name);
                                    method = holder.getMethod((String) name[0], int.class);
                                    com.guard.runtime.lookup.ClassLookup.cache.put(-782071999, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            copy[k] = value;
                        }
                        table = copy;
                    }
                    // Both parity branches compute a keyTable index from start and xorKeyB through
                    // the helper, then mix the byte found there with xorKeyA. The low byte of the
                    // result becomes the length.
                    if (table != null) {
                        int step = counterB + 69;
                        counterA = step % 128;
                        int shifted;
                        if (step % 2 != 0) {
                            byte[] keys = Enroll2TActivity.keyTable;
                            int keyB = Enroll2TActivity.xorKeyB;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyB;
                                args[0] = start;
                                Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1684310360);
                                if (method == null) {
                                    int first = 19 - Drawable.resolveOpacity(0, 0);
                                    int second = 1792 - TextUtils.indexOf("", '0', 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(first, second,
                                            (char) ((packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1) + 31294));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 2);
                                    Object[] name = new Object[1];
                                    decodeNameB(base, next, (byte) (next - 3), name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    com.guard.runtime.lookup.ClassLookup.cache.put(-1684310360, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            shifted = (byte) (int) (keys[position] ^ 0x148d17988c1c4addL)
                                    << (int) (Enroll2TActivity.xorKeyA + 1480865796427893469L);
                        } else {
                            byte[] keys = Enroll2TActivity.keyTable;
                            int keyB = Enroll2TActivity.xorKeyB;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyB;
                                args[0] = start;
                                Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-1684310360);
                                if (method == null) {
                                    Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 19, TextUtils.lastIndexOf("", '0', 0, 0) + 1794,
                                            (char) (TextUtils.indexOf("", '0') + 31295));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 2);
                                    Object[] name = new Object[1];
                                    decodeNameB(base, next, (byte) (next - 3), name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    com.guard.runtime.lookup.ClassLookup.cache.put(-1684310360, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            shifted = (byte) (int) (keys[position] ^ 0x148d17988c1c4addL)
                                    + (int) (Enroll2TActivity.xorKeyA ^ 0x148d17988c1c4addL);
                        }
                        length = (byte) shifted;
                    } else {
                        // Without keyTable, the length comes from errorCodes at start plus an
                        // offset derived from xorKeyB, adjusted by xorKeyA.
                        length = (short) ((short) (int) (errorCodes[start
                                + (int) (Enroll2TActivity.xorKeyB ^ 0x148d17988c1c4addL)] ^ 0x148d17988c1c4addL)
                                + (int) (Enroll2TActivity.xorKeyA ^ 0x148d17988c1c4addL));
                    }
                }
                if (length > 0) {
                    // Start index for the character walk. One is added when the length was derived
                    // locally (useTable 1), and nothing is added when the helper supplied it.
                    int begin = start + length - 2 + (int) (Enroll2TActivity.xorKeyB ^ 0x148d17988c1c4addL);
                    int extra;
                    if ((useTable ^ 1) != 0) {
                        extra = 0;
                    } else {
                        int step = counterB + 89;
                        counterA = step % 128;
                        int stepParity = step % 2;
                        extra = 1;
                    }
                    state.index = begin + extra;
                    int keyC = Enroll2TActivity.xorKeyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyC;
                        args[1] = seed;
                        args[0] = state;
                        // This helper receives the state, seed, xorKeyC and builder. Its return
                        // value is treated as the StringBuilder to which state.current is appended
                        // as the first char.
                        Object method = com.guard.runtime.lookup.ClassLookup.cache.get(-2059505116);
                        if (method == null) {
                            int first = 18 - TextUtils.indexOf("", '0', 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holder = (Class) com.guard.runtime.lookup.ClassLookup.load(first,
                                    1831 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) Color.alpha(0));
                            byte base = (byte) 0;
                            byte next = (byte) base;
                            Object[] name = new Object[1];
                            decodeNameB(base, next, (byte) (next - 1), name);
                            method = holder.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            com.guard.runtime.lookup.ClassLookup.cache.put(-2059505116, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // The copy is only tested for null to set hasTable, because the loop below
                    // reads Enroll2TActivity.keyTable directly.
                    byte[] table = Enroll2TActivity.keyTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] copy = new byte[size];
                        for (int k = 0; k < size; k++) {
                            copy[k] = (byte) (int) (table[k] ^ 0x148d17988c1c4addL);
                        }
                        int step = counterA + 99;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        table = copy;
                    }
                    int hasTable;
                    if (table != null) {
                        int step = counterA + 123;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // count starts at 1 because the first char is already in builder, so the loop
                    // adds length - 1 more. A length of 3 gives three chars in total, each one
                    // derived from the char before it.
                    state.count = 1;
                    while (state.count < length) {
                        int step = counterA + 103;
                        int stepState = step % 128;
                        counterB = stepState;
                        int stepParity = step % 2;
                        if (hasTable != 0) {
                            stepState += 75;
                            counterA = stepState % 128;
                            char ch;
                            // On one counter parity, the index stays put and the previous char is
                            // shifted right by a key-derived amount. On the other, the index steps
                            // down after the read and a key-derived value is added.
                            if (stepState % 2 != 0) {
                                byte raw = (byte) (int) (Enroll2TActivity.keyTable[state.index = state.index]
                                        ^ 0x148d17988c1c4addL);
                                ch = (char) (state.previous >>> ((byte) (raw >> shift) ^ mask));
                            } else {
                                byte raw = (byte) (int) (Enroll2TActivity.keyTable[state.index--]
                                        ^ 0x148d17988c1c4addL);
                                ch = (char) (state.previous + ((byte) (raw + shift) ^ mask));
                            }
                            state.current = ch;
                        } else {
                            // errorCodes path: walks the index downwards and adds (raw + shift) ^
                            // mask to the previous char.
                            short raw = (short) (int) (errorCodes[state.index--] ^ 0x148d17988c1c4addL);
                            state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Reached with an empty builder when the length is 0 or less, so callers then get
                // an empty name.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer; decodeNameA reads the array set here.
     */
    static void initNameTableA() {
        nameTableA = new byte[]{};
        nameTableAOffset = 171;
    }

    /**
     * Called first in the static initializer; decodeNameB, and through it decryptName, read this
     * array.
     */
    static void initNameTableB() {
        nameTableB = new byte[]{};
        nameTableBOffset = 201;
    }

}
