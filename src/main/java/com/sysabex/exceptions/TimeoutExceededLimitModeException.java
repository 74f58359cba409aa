/*
 * An exception reporting a time-out outside the accepted 1 to 40 second range, built with a fixed
 * message. Its getMessage runs a reflective state check before handing back that message. Helper
 * classes come from ClassResolver by numeric arguments, and each resolved method or constructor is
 * cached in ClassResolver.memberCache under an integer key so later calls skip the lookup. Field
 * and method names are rebuilt at run time by decodeFromTableA, decodeFromTableB and
 * decryptToString, which read the static tables filled in the static initializer. The counters
 * stateA, stateB, rotationSlotA and rotationSlotB are shared static state that each pass rewrites.
 */
package com.sysabex.exceptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.cipher.BlockState;
import com.guard.cipher.loader.ClassResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * This exception tells client that given time out is incorrect. Right time-out is between 1 to 40
 * seconds.
 */
public class TimeoutExceededLimitModeException extends Exception {

    /**
     * Delta table read by decodeFromTableA. The static initializer fills it through
     * initStringTableA, and getMessage indexes it directly at positions 6 and 15.
     */
    private static byte[] stringTableA = null;
    /**
     * Set to 3 by initStringTableA. The call sites derive their index bytes as decodeOffset - 3,
     * which therefore comes to 0.
     */
    private static int decodeOffset;
    /**
     * Delta table read by decodeFromTableB. Its length is also passed as the base argument in one
     * lookup inside decryptToString.
     */
    private static byte[] stringTableB;
    /**
     * Assigned 91 by initStringTableB.
     */
    private static int spareIndex = 0;
    /**
     * Rotation counters rewritten on each decryptToString pass. The % 128 keeps each in 0..127,
     * and the parity of the sums picks branches.
     */
    private static int rotationSlotA;
    private static int rotationSlotB;
    /**
     * Counters rewritten in getMessage, each kept in 0..127 by % 128. The parity of stateA + 9
     * decides whether getMessage proceeds.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Key source for decryptToString: both the key table and the source table used there are read
     * from this one array, so their lengths always match.
     */
    private static int[] intTable;

    static {
        decodeOffset = 0;
        // Static assignments run in textual order. Nulling stringTableB before initStringTableB,
        // and zeroing decodeOffset before initStringTableA, lets each init call's values stand;
        // reversed, the tables would end up null.
        stringTableB = null;
        initStringTableB();
        rotationSlotA = 0;
        rotationSlotB = 1;
        initStringTableA();
        stateA = 0;
        stateB = 1;
        intTable = new int[]{};
    }

    /**
     * The message is fixed, and getMessage ultimately returns it through super.getMessage().
     */
    public TimeoutExceededLimitModeException() {
        super("Select time out between 1 to 40 sec");
    }

    /**
     * Runs a check through reflectively resolved helpers before returning the message.
     */
    @Override
    public String getMessage() {
        // Every Throwable raised in the body, checked or not, is rethrown unchanged through
        // sneakyThrow at the end, so getMessage can surface exceptions it does not declare.
        try {
            int ignoredParity = 2 % 2;
            // Gate on parity: stateA 0 gives counter 9, which is odd, so execution continues and
            // stateB becomes 9. stateA 1 gives 10, which is even, and throw null raises
            // NullPointerException.
            int counter = stateA + 9;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // Any break out of this labelled block ends at the bare RuntimeException thrown after
            // it.
            failed: {
                byte[] table;
                long storedValue;
                Exception failure;
                try {
                    // TextUtils.indexOf on an empty string returns -1 for a char, so the first
                    // argument evaluates to 46. The empty-in-empty search returns 0, giving 415.
                    Class holderClass = (Class) ClassResolver.resolveClass(45 - TextUtils.indexOf("", '0'),
                            TextUtils.indexOf("", "", 0, 0) + 415,
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    // The same table reference is reused later to rebuild this field name and one
                    // method name.
                    table = stringTableA;
                    // table[6] serves as both base and count, and the negated table[15] as offset.
                    // The identical call at the end of the rebuild path yields the same name, so
                    // both sites touch the same long field.
                    byte first = (byte) table[6];
                    byte last = (byte) -table[15];
                    Object[] fieldName = new Object[1];
                    decodeFromTableA(first, (byte) first, last, fieldName);
                    // A static long field on the resolved class. The value -1 marks that no
                    // earlier state was stored.
                    storedValue = holderClass.getField((String) fieldName[0]).getLong(null);
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                Throwable invokeFailure;
                invokeFailed: {
                    Object[] state;
                    haveState: {
                        // With a stored value, the deadline is that value plus 1933. For example,
                        // a stored value of 10000 gives 11933, and the cached state is reused only
                        // while the clock reads at most 11933.
                        if (storedValue != -1L) {
                            int counter2 = stateB + 83;
                            stateA = counter2 % 128;
                            int ignored2 = counter2 % 2;
                            long deadline = storedValue + 1933L;
                            long now;
                            try {
                                int[] encoded = {};
                                // Addition binds before the shift. Thread priorities run -20..19,
                                // so the sum is 0..39, which shifted right by 6 gives 0 and a
                                // length of 22.
                                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22;
                                Object[] className = new Object[1];
                                decryptToString(encoded, length, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                int[] encodedMethod = {};
                                // lastIndexOf of a char in an empty string is -1, so the length is
                                // 15.
                                int methodLength = TextUtils.lastIndexOf("", '0') + 16;
                                Object[] methodName = new Object[1];
                                decryptToString(encodedMethod, methodLength, methodName);
                                // Calls a no-argument static method and unboxes its Long result as
                                // the current time compared against the deadline.
                                now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                            // Cached state is still fresh: reuse it instead of recomputing.
                            if (deadline >= now) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // The sign of elapsed real time, 1 once the clock has advanced,
                                // plus 45 gives 46, the same class argument used for the first
                                // field lookup.
                                int classId = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 45;
                                int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 415;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class holderClass = (Class) ClassResolver.resolveClass(classId, classOffset,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                int tableKey = decodeOffset;
                                byte index = (byte) (tableKey - 3);
                                Object[] fieldName = new Object[1];
                                // decodeFromTableA is deterministic, and the same index, index,
                                // tableKey arguments appear at every such call site, so each of
                                // them rebuilds one identical name.
                                decodeFromTableA(index, (byte) index, (byte) tableKey, fieldName);
                                Object cached = holderClass.getField((String) fieldName[0]).get(null);
                                try {
                                    // The array is filled from the end, but the reflective call
                                    // receives it in index order: (1598796670, 0, 11).
                                    Object[] args = new Object[3];
                                    args[2] = 11;
                                    args[1] = 0;
                                    args[0] = 1598796670;
                                    // Cache key shared with the lookup after the consistency
                                    // check, so whichever path runs first resolves and stores the
                                    // three-int method for both.
                                    Object method = ClassResolver.memberCache.get(-1184382789);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class helperClass = (Class) ClassResolver.resolveClass(46 - (packedPositionForGroup < 0L
                                                ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 416, (char) View.MeasureSpec.getSize(0));
                                        byte start = (byte) table[6];
                                        Object[] methodName = new Object[1];
                                        decodeFromTableA((byte) (tableKey - 3), start, (byte) (start - 1), methodName);
                                        method = helperClass.getMethod((String) methodName[0], int.class, int.class,
                                                int.class);
                                        ClassResolver.memberCache.put(-1184382789, method);
                                    }
                                    // The int returned here, together with the cached object, is
                                    // handed to setY, whose Object[] result becomes the state
                                    // checked below.
                                    int checkValue = (Integer) ((Method) method).invoke(null, args);
                                    Object[] args2 = new Object[2];
                                    args2[1] = checkValue;
                                    args2[0] = cached;
                                    Object setter = ClassResolver.memberCache.get(1395782818);
                                    if (setter == null) {
                                        setter = ((Class) ClassResolver.resolveClass(30
                                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 2300,
                                                (char) TextUtils.getCapsMode("", 0, 0)))
                                                .getMethod("setY", Object[].class, int.class);
                                        ClassResolver.memberCache.put(1395782818, setter);
                                    }
                                    state = (Object[]) ((Method) setter).invoke(null, args2);
                                    // Skips the rebuild and goes straight to the consistency check
                                    // on the reused state.
                                    break haveState;
                                } catch (Throwable e) {
                                    // Reflective failures are kept so the handler after
                                    // invokeFailed can unwrap the invocation wrapper and rethrow
                                    // the underlying cause.
                                    invokeFailure = e;
                                    break invokeFailed;
                                }
                            }
                        }
                        // Rebuild path, reached when no value was stored or the deadline has
                        // passed.
                        int[] encoded = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is never below 0, so the comparison with -1 yields 1 and
                        // a length of 26.
                        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25;
                        Object[] className = new Object[1];
                        decryptToString(encoded, length, className);
                        Class<?> contextSource = Class.forName((String) className[0]);
                        int[] encodedMethod = {};
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // PointF.length(0, 0) is 0, so the sign term is 0 and the length is 18.
                        int methodLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18;
                        Object[] methodName = new Object[1];
                        decryptToString(encodedMethod, methodLength, methodName);
                        // Passing null as the varargs array means the looked-up method is invoked
                        // with no arguments.
                        Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, null);
                        // Only a non-null context is replaced by its application context. A null
                        // context still flows into the compute call, but it disables the store
                        // step further down.
                        if (context != null) {
                            int counter2 = stateA + 55;
                            stateB = counter2 % 128;
                            int ignored2 = counter2 % 2;
                            context = context.getApplicationContext();
                            int counter3 = stateB + 33;
                            stateA = counter3 % 128;
                            int ignored3 = counter3 % 2;
                        }
                        int[] encodedHash = {};
                        int hashClassLength = (ViewConfiguration.getEdgeSlop() >> 16) + 16;
                        Object[] hashClassName = new Object[1];
                        decryptToString(encodedHash, hashClassLength, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        int[] encodedHashMethod = {};
                        float pointLength2 = PointF.length(0.0F, 0.0F);
                        // With a zero length term the length is 16 - 0 = 16.
                        int hashMethodLength = 16 - (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1);
                        Object[] hashMethodName = new Object[1];
                        decryptToString(encodedHashMethod, hashMethodLength, hashMethodName);
                        // A static method taking an Object is applied to this exception instance,
                        // and its int result becomes an input to the compute call.
                        int hash = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        try {
                            Object[] constructorArgs = {-1829004132};
                            Object constructor = ClassResolver.memberCache.get(1243719709);
                            if (constructor == null) {
                                constructor = ((Class) ClassResolver.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
                                        392 - TextUtils.lastIndexOf("", '0'), (char) (58717 - View.resolveSize(0, 0))))
                                        .getDeclaredConstructor(int.class);
                                ClassResolver.memberCache.put(1243719709, constructor);
                            }
                            // The token comes from a cached one-int constructor fed -1829004132,
                            // and is passed as the fourth compute argument.
                            Object token = ((Constructor) constructor).newInstance(constructorArgs);
                            // Argument order is (context, hash, 32, token, 1598796670). The last
                            // value matches the first argument on the reuse path.
                            Object[] args = new Object[5];
                            args[4] = 1598796670;
                            args[3] = token;
                            args[2] = 32;
                            args[1] = hash;
                            args[0] = context;
                            Object method = ClassResolver.memberCache.get(1353275300);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class helperClass = (Class) ClassResolver.resolveClass(47 - (threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 415,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                int tableKey = decodeOffset;
                                byte index = (byte) (tableKey - 3);
                                Object[] computeName = new Object[1];
                                decodeFromTableA(index, (byte) index, (byte) tableKey, computeName);
                                method = helperClass.getMethod((String) computeName[0], Context.class, int.class,
                                        int.class,
                                        (Class) ClassResolver.resolveClass(TextUtils.indexOf("", "", 0, 0) + 56,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 675, (char) (Color.blue(0) + 32259)),
                                        int.class);
                                ClassResolver.memberCache.put(1353275300, method);
                            }
                            // The compute method returns the Object[] state. Its elements 0, 1 and
                            // 2 are each read below as int arrays.
                            state = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            invokeFailure = e;
                            break invokeFailed;
                        }
                        // Only with a context is the new state stored in the static field, and the
                        // current time in the long field read at the start. A call before the
                        // deadline can then reuse it.
                        if (context != null) {
                            int counter2 = stateA + 103;
                            stateB = counter2 % 128;
                            int ignored2 = counter2 % 2;
                            Class holderClass = (Class) ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                    + 46, 415 - View.resolveSizeAndState(0, 0, 0),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            int tableKey = decodeOffset;
                            byte index = (byte) (tableKey - 3);
                            Object[] fieldName = new Object[1];
                            decodeFromTableA(index, (byte) index, (byte) tableKey, fieldName);
                            holderClass.getField((String) fieldName[0]).set(null, state);
                            long now;
                            try {
                                int[] encodedClock = {};
                                int clockClassLength = TextUtils.indexOf("", '0', 0, 0) + 23;
                                Object[] clockClassName = new Object[1];
                                decryptToString(encodedClock, clockClassLength, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int[] encodedClockMethod = {};
                                int clockMethodLength = 15 - (android.os.Process.myPid() >> 22);
                                Object[] clockMethodName = new Object[1];
                                decryptToString(encodedClockMethod, clockMethodLength, clockMethodName);
                                now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception e) {
                                // A clock failure on this path becomes a bare RuntimeException,
                                // and the original exception is dropped.
                                throw new RuntimeException();
                            }
                            Long timestamp = now;
                            Class timeHolderClass = (Class) ClassResolver.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 46, View.combineMeasuredStates(0, 0) + 415,
                                    (char) View.getDefaultSize(0, 0));
                            byte first = (byte) table[6];
                            byte last = (byte) -table[15];
                            Object[] timeFieldName = new Object[1];
                            decodeFromTableA(first, (byte) first, last, timeFieldName);
                            timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
                        }
                    }
                    // Consistency check: the first ints of state[0] and state[1] must match,
                    // otherwise throw null raises NullPointerException.
                    int expected = ((int[]) state[1])[0];
                    if (((int[]) state[0])[0] != expected) {
                        throw null;
                    }
                    // The first int of state[2] seeds the same three-int method used on the reuse
                    // path, and its result goes with the state to setY.
                    int seed = ((int[]) state[2])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 11;
                        args[1] = 0;
                        args[0] = seed;
                        Object method = ClassResolver.memberCache.get(-1184382789);
                        if (method == null) {
                            Class helperClass = (Class) ClassResolver.resolveClass(46 - Color.blue(0),
                                    KeyEvent.keyCodeFromString("") + 415, (char) (-1 - MotionEvent.axisFromString("")));
                            byte index = (byte) (decodeOffset - 3);
                            byte start = (byte) table[6];
                            Object[] methodName = new Object[1];
                            decodeFromTableA(index, start, (byte) (start - 1), methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ClassResolver.memberCache.put(-1184382789, method);
                        }
                        int checkValue = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = new Object[2];
                        args2[1] = checkValue;
                        args2[0] = state;
                        Object setter = ClassResolver.memberCache.get(1395782818);
                        if (setter == null) {
                            setter = ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", "") + 30,
                                    2300 - TextUtils.getOffsetAfter("", 0), (char) View.MeasureSpec.getMode(0)))
                                    .getMethod("setY", Object[].class, int.class);
                            ClassResolver.memberCache.put(1395782818, setter);
                        }
                        ((Method) setter).invoke(null, args2);
                    } catch (Throwable e) {
                        invokeFailure = e;
                        break invokeFailed;
                    }
                    // Reached only when every step above succeeded.
                    return super.getMessage();
                }
                // Invocation wrappers carry the real failure as their cause. That cause is
                // rethrown when present, otherwise the wrapper itself.
                Throwable cause = invokeFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invokeFailure;
            }
            // Reached only when a field lookup or clock call inside the failed block threw.
            throw new RuntimeException();
        } catch (Throwable thrown) {
            // Rethrows unchanged, the same Throwable object, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the given blocks with the key table and stores the first {@code length} chars
     * as a String in {@code result[0]}.
     */
    private static void decryptToString(int[] encoded, int length, Object[] result) {
        try {
            int ignoredParity = 2 % 2;
            BlockState block = new BlockState();
            // Each int carries two 16-bit chars, so chars holds one two-int block and output
            // reserves two chars per input int.
            char[] chars = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] keyTable = TimeoutExceededLimitModeException.intTable;
            Throwable invokeFailure;
            failed: {
                // Each key entry is passed through a cached reflective int-to-int method. Any
                // failure jumps to the shared unwrap-and-rethrow code.
                if (keyTable != null) {
                    int counter = rotationSlotA + 69;
                    rotationSlotB = counter % 128;
                    int count;
                    int[] decoded;
                    // Both branches do the same work; only the counter update differs by parity.
                    if (counter % 2 == 0) {
                        count = keyTable.length;
                        decoded = new int[count];
                    } else {
                        count = keyTable.length;
                        decoded = new int[count];
                    }
                    for (int index = 0; index < count; index++) {
                        int counter2 = rotationSlotB + 115;
                        rotationSlotA = counter2 % 128;
                        int ignored = counter2 % 2;
                        int entry = keyTable[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ClassResolver.memberCache.get(-236460649);
                            if (method == null) {
                                int classId = Color.argb(0, 0, 0, 0) + 19;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ClassResolver.resolveClass(classId,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1793,
                                        (char) (31293 - ImageFormat.getBitsPerPixel(0)));
                                byte first = (byte) 0;
                                byte offset = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeFromTableB(first, offset, (byte) offset, methodName);
                                method = helperClass.getMethod((String) methodName[0], int.class);
                                ClassResolver.memberCache.put(-236460649, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            invokeFailure = e;
                            break failed;
                        }
                        decoded[index] = value;
                    }
                    keyTable = decoded;
                }
                // The key count comes from the transformed table. keys is then filled from the
                // source table, which is read from the same intTable, so the copy length always
                // fits.
                int keyCount = keyTable.length;
                int[] keys = new int[keyCount];
                int[] sourceTable = TimeoutExceededLimitModeException.intTable;
                if (sourceTable != null) {
                    int counter = rotationSlotA + 27;
                    rotationSlotB = counter % 128;
                    int[] decoded;
                    int start;
                    int count;
                    // On an even counter the loop starts at 1, leaving decoded[0] at 0. For
                    // example, rotationSlotA 1 gives 28, so entry 0 is not transformed.
                    if (counter % 2 == 0) {
                        count = sourceTable.length;
                        decoded = new int[count];
                        start = 1;
                    } else {
                        count = sourceTable.length;
                        decoded = new int[count];
                        start = 0;
                    }
                    for (; start < count; start++) {
                        int entry = sourceTable[start];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ClassResolver.memberCache.get(-236460649);
                            if (method == null) {
                                Class helperClass = (Class) ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                        + 19, 1793 - Drawable.resolveOpacity(0, 0),
                                        (char) (31294 - View.MeasureSpec.getSize(0)));
                                byte first = (byte) 0;
                                byte offset = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeFromTableB(first, offset, (byte) offset, methodName);
                                method = helperClass.getMethod((String) methodName[0], int.class);
                                ClassResolver.memberCache.put(-236460649, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            invokeFailure = e;
                            break failed;
                        }
                        decoded[start] = value;
                    }
                    sourceTable = decoded;
                }
                System.arraycopy(sourceTable, 0, keys, 0, keyCount);
                block.index = 0;
                blocks:
                while (true) {
                    // Each block consumes two consecutive ints, the pair at block.index and the
                    // one after it.
                    if (block.index < encoded.length) {
                        chars[0] = (char) (encoded[block.index] >> 16);
                        chars[1] = (char) encoded[block.index];
                        chars[2] = (char) (encoded[block.index + 1] >> 16);
                        chars[3] = (char) encoded[block.index + 1];
                        // The high and low chars are recombined into two 32-bit halves.
                        block.left = (chars[0] << 16) + chars[1];
                        block.right = (chars[2] << 16) + chars[3];
                        // Keys are permuted before the rounds and again after output, and the
                        // final step reads keys[16] and keys[17], so keys must hold at least 18
                        // entries.
                        BlockState.permuteKeys(keys);
                        // Sixteen rounds: XOR the left half with the round key, mix it through
                        // roundFunction and a cached reflective combiner, then move right into
                        // left and the combiner's result into right.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= keys[round];
                            int mixed = BlockState.roundFunction(block.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ClassResolver.memberCache.get(1619275785);
                                if (method == null) {
                                    Class helperClass = (Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 20,
                                            1929 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (3614 - TextUtils.indexOf("", "", 0)));
                                    byte first = (byte) 0;
                                    byte offset = (byte) first;
                                    Object[] methodName = new Object[1];
                                    decodeFromTableB(first, offset, (byte) (offset + 5), methodName);
                                    method = helperClass.getMethod((String) methodName[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ClassResolver.memberCache.put(1619275785, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                invokeFailure = e;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = value;
                        }
                        // The closing swap reverses the last round's exchange, then keys[16] and
                        // keys[17] are XORed into the halves.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= keys[16];
                        block.left ^= keys[17];
                        int leftWord = block.left;
                        int rightWord = block.right;
                        // >>> takes the high 16 bits without sign extension. Earlier, >> followed
                        // by the char cast truncates to the same 16 bits.
                        chars[0] = (char) (block.left >>> 16);
                        chars[1] = (char) block.left;
                        chars[2] = (char) (block.right >>> 16);
                        chars[3] = (char) block.right;
                        BlockState.permuteKeys(keys);
                        // Four chars are written from twice the block index. With block.index
                        // stepping by two ints, index 0 fills output 0..3 and index 2 fills 4..7.
                        output[block.index * 2] = chars[0];
                        output[block.index * 2 + 1] = chars[1];
                        output[block.index * 2 + 2] = chars[2];
                        output[block.index * 2 + 3] = chars[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = block;
                            args[0] = block;
                            Object method = ClassResolver.memberCache.get(903353045);
                            if (method == null) {
                                int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 72;
                                int classOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 731;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) ClassResolver.resolveClass(classId, classOffset,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte tableLength = (byte) stringTableB.length;
                                Object[] methodName = new Object[1];
                                decodeFromTableB(first, (byte) first, tableLength, methodName);
                                method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ClassResolver.memberCache.put(903353045, method);
                            }
                            // Advances the block state to the next pair of ints.
                            ((Method) method).invoke(null, args);
                            // Goes back to the index test for the next block.
                            continue;
                        } catch (Throwable e) {
                            invokeFailure = e;
                            // Leaves the block loop with the failure recorded; control falls to
                            // the shared unwrap code after the failed block.
                            break;
                        }
                    }
                    // Only the first length chars become the result, so length must not exceed
                    // output.length or the String constructor throws.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            Throwable cause = invokeFailure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw invokeFailure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count * 8 + 4 bytes. The first byte is 115 - base * 14, and each later
     * byte adds table[index], with index starting at 18 - offset. For example, base 0 and count 0
     * give four bytes starting at 115. The hibyte-0 String constructor maps each byte to the char
     * of the same unsigned value.
     */
    private static void decodeFromTableA(short base, byte count, short offset, Object[] result) {
        int size = count * 8 + 4;
        int index = 18 - offset;
        byte[] table = stringTableA;
        int value = 115 - base * 14;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            // The loop writes exactly size bytes, stopping once the next position reaches size.
            if (next == size) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            index++;
            position = next;
        }
    }

    /**
     * Builds a string of size * 3 + 1 bytes. The first byte is base + 113, each later byte
     * subtracts table[index], and index starts at offset * 4 + 4. With size 0, as at every call in
     * decryptToString, the length is 1 and the result is a one-byte string built without reading
     * the table.
     */
    private static void decodeFromTableB(short size, int offset, short base, Object[] result) {
        int index = offset * 4 + 4;
        byte[] table = stringTableB;
        int length = size * 3 + 1;
        int value = base + 113;
        byte[] bytes = new byte[length];
        done: {
            int delta;
            int position;
            if (table == null) {
                delta = length;
                position = 0;
            } else {
                int first = 0;
                position = first + 1;
                bytes[first] = (byte) value;
                // A one-byte result stops here, before any table entry is read.
                if (position == length) {
                    break done;
                }
                delta = table[index];
            }
            while (true) {
                // Each step subtracts the current delta, then loads the next delta for the
                // following byte.
                value += -delta;
                index++;
                int current = position;
                position = current + 1;
                bytes[current] = (byte) value;
                if (position == length) {
                    break;
                }
                delta = table[index];
            }
        }
        result[0] = new String(bytes, 0);
    }

    /**
     * Setting decodeOffset to 3 makes every decodeOffset - 3 index at the call sites come out as
     * 0.
     */
    static void initStringTableA() {
        stringTableA = new byte[]{};
        decodeOffset = 3;
    }

    static void initStringTableB() {
        stringTableB = new byte[]{};
        spareIndex = 91;
    }

    /**
     * The cast to T is erased, so the original Throwable leaves unchanged. The RuntimeException
     * return type lets callers write throw sneakyThrow(...) in any method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
