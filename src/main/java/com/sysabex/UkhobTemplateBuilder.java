/*
 * Wraps a native template builder: the constructor passes six strings and a flag to native init
 * and keeps the returned handle, which each later native call receives. addFingerprint first
 * obtains a result array, either reusing one held in a reflectively resolved static field while
 * its stored stamp is recent enough, or computing a new one from the current application context
 * and storing it with a fresh stamp. It then compares two counters in that result, makes one of
 * two follow-up reflective calls and passes the caller's fingerprint data to native
 * addFingerprintN. getTemplate asks the native side to build a template and keeps the returned
 * name for getName. The private static helpers rebuild class and member names at run time from the
 * static tables, and the public methods and decoders step the counters stateA, stateB, cursorA and
 * cursorB modulo 128.
 */
package com.sysabex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.guard.runtime.IndexHolder;
import com.guard.runtime.loader.ClassResolver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UkhobTemplateBuilder {
    private static int stateB;
    /**
     * Character table read by decodeText; each entry is mapped through a reflected method before a
     * slice of it is used, and the static initializer sets it to an empty array.
     */
    private static char[] encodedText;
    private static int stateA;
    /**
     * Key masked with 5 and with 7 in decodeText to form the arguments for unpackStringB; the
     * static initializer sets it through initDecodeB.
     */
    private static int decodeKeyB;
    /**
     * Byte table read by unpackStringA and, as keyBytes, by addFingerprint, whose fixed positions
     * supply the arguments for each unpackStringA call.
     */
    private static byte[] decodeBytesA;
    private static int decodeKeyA;
    private static int cursorB;
    /**
     * Byte table read by unpackStringB; it is filled by initDecodeB before any decode runs.
     */
    private static byte[] decodeBytesB;
    private static int cursorA;
    /**
     * Native handle returned by init; buildtemplate and addFingerprintN both receive it, so it
     * must stay unchanged for the life of the object.
     */
    private long handle;
    /**
     * Name taken from element 0 of the last buildtemplate result; it stays null until getTemplate
     * has run once.
     */
    private String name;

    public UkhobTemplateBuilder(String string, String string2, String string3, String string4, String string5, String string6, boolean bl) {
        // init returns a boxed Long that is unboxed on assignment, so a null return from the
        // native side would throw NullPointerException here.
        this.handle = this.init(string, string2, string3, string4, string5, string6, bl);
    }

    public native Long init(String string, String string2, String string3, String string4, String string5, String string6, boolean bl);

    /**
     * Returns an array whose element 0 getTemplate reads as the name and whose element 1 it reads
     * as the template bytes.
     */
    public native Object[] buildtemplate(long l);

    /**
     * Receives the handle followed by every argument of addFingerprint, in the same order and
     * unchanged.
     */
    public native void addFingerprintN(long l, int n, byte[] byArray, int n2, int n3, int n4, boolean bl, int n5, boolean bl2);

    static {
        // initDecodeB runs right after this and sets decodeKeyB to 43, so this zero never reaches
        // a decoder; both tables are filled before any method can decode.
        decodeKeyB = 0;
        UkhobTemplateBuilder.initDecodeB();
        cursorA = 0;
        cursorB = 1;
        UkhobTemplateBuilder.initDecodeA();
        stateA = 0;
        stateB = 1;
        encodedText = new char[]{};
    }

    /**
     * Returns the name stored by the most recent getTemplate call, or null if none has run, and
     * steps the counters on the way. Example with stateA 0: n1 is 105, which is odd, so the branch
     * is skipped; stateB becomes 105, n2 becomes 146 and stateA becomes 146 % 128 = 18.
     */
    public String getName() {
        int n = 2 % 2;
        int n1 = stateA + 105;
        int n2 = n1 % 128;
        stateB = n2;
        if (n1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String string = this.name;
        n2 += 41;
        stateA = n2 % 128;
        int n3 = n2 % 2;
        return string;
    }

    /**
     * Both parity branches call buildtemplate and unpack the result the same way, so every call
     * rebuilds the template natively and replaces the stored name. Element 0 must be a String and
     * element 1 a byte[], or the casts throw ClassCastException. Example with stateB 1: stateA
     * becomes 108.
     */
    public byte[] getTemplate() {
        int n = 2 % 2;
        stateA = (stateB + 107) % 128;
        if ((stateB + 107) % 2 != 0) {
            Object[] objectArray = this.buildtemplate(this.handle);
            this.name = (String)objectArray[0];
            return (byte[])objectArray[1];
        }
        Object[] objectArray = this.buildtemplate(this.handle);
        this.name = (String)objectArray[0];
        return (byte[])objectArray[1];
    }

    /**
     * Obtains a result array, reused or freshly computed, checks two counters in it, and only when
     * every reflective step succeeds hands all arguments to addFingerprintN. A reflective failure
     * is unwrapped to its cause and rethrown unchecked, in which case the native call is never
     * made.
     */
    public void addFingerprint(int n, byte[] byArray, int n2, int n3, int n4, boolean bl, int n5, boolean bl2) {
        try {
            int n6 = 2 % 2;
            // The parity of stateB + 11 chooses the stamp-check branch below. Example with stateB
            // 105: n7 is 116, so n8 is 0 and the first branch runs.
            int n7 = stateB + 11;
            stateA = n7 % 128;
            int n8 = n7 % 2;
            Throwable failure;
            // The labelled blocks route control: break fresh reuses the stored result, break stale
            // computes a new one, break resolved skips the storing step, and break error jumps to
            // the unwrapping at the end.
            error: {
                byte[] keyBytes;
                Object[] result;
                resolved: {
                    stale: {
                        fresh: {
                            unreadable: {
                                try {
                                    if (n8 == 0) {
                                        Class cls = (Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                                                + 23, Color.alpha(0) + 1027, (char) KeyEvent.normalizeMetaState(0));
                                        keyBytes = decodeBytesA;
                                        byte b = (byte) (keyBytes[37] + 1);
                                        byte b1 = (byte) keyBytes[33];
                                        Object[] nameHolder = new Object[1];
                                        unpackStringA(b, (byte) (b + 3), b1, nameHolder);
                                        // Reads the stored stamp as a long from a static field of
                                        // the resolved class; the value -1 is taken to mean that
                                        // no result has been stored, which sends control to the
                                        // stale path.
                                        long l = cls.getField((String) nameHolder[0]).getLong(null);
                                        if (l != -1L) {
                                            int[] nArray = {};
                                            Object[] objectArray = new Object[1];
                                            decodeText(nArray, false, "", objectArray);
                                            // Resolves a class from a decoded name and then calls
                                            // a decoded no-argument static method on it, whose
                                            // Long return is the current value the stored stamp is
                                            // checked against.
                                            Class<?> cls2 = Class.forName((String) objectArray[0]);
                                            int[] nArray2 = {};
                                            Object[] objectArray2 = new Object[1];
                                            decodeText(nArray2, true, "", objectArray2);
                                            // Reuse the stored result while its stamp is within 1868 of the current value
                                            if (l + 1868L >= ((Long) cls2.getDeclaredMethod((String) objectArray2[0]).invoke(null))
                                                    .longValue()) {
                                                break fresh;
                                            }
                                        }
                                        // Reached when the stamp is -1 or too old, so a new result
                                        // is computed and stored.
                                        break stale;
                                    }
                                    // This parity branch reads the same stamp field but discards
                                    // the value.
                                    int n9 = 22 - TextUtils.getCapsMode("", 0, 0);
                                    int n10 = KeyEvent.keyCodeFromString("") + 1027;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cls = (Class) ClassResolver.resolveClass(n9, n10,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1));
                                    byte[] byArray2 = decodeBytesA;
                                    byte b = (byte) (byArray2[37] + 1);
                                    byte b1 = (byte) byArray2[33];
                                    Object[] nameHolder = new Object[1];
                                    unpackStringA(b, (byte) (b + 3), b1, nameHolder);
                                    cls.getField((String) nameHolder[0]).getLong(null);
                                } catch (Exception exception) {
                                    // Any exception while resolving the class or reading the field
                                    // skips straight to the RuntimeException at the end of the
                                    // enclosing block.
                                    break unreadable;
                                }
                                try {
                                    throw null;
                                } catch (Exception exception) {
                                } catch (Throwable throwable) {
                                    throw throwable;
                                }
                            }
                            // Both outcomes of the second parity branch end here, so the call
                            // stops with an unchecked RuntimeException that carries no cause.
                            throw new RuntimeException();
                        }
                        // Fresh path: the stored result object is read from a static field whose
                        // name comes from keyBytes positions 22 and 26, the same field the stale
                        // path writes.
                        int n9 = stateA + 75;
                        stateB = n9 % 128;
                        int n10 = n9 % 2;
                        Class cls = (Class) ClassResolver.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 22, Color.argb(0, 0, 0, 0) + 1027, (char) Drawable.resolveOpacity(0, 0));
                        byte b = keyBytes[22];
                        byte b1 = (byte) -keyBytes[26];
                        Object[] nameHolder = new Object[1];
                        unpackStringA((byte) -b, b1, (byte) -b, nameHolder);
                        Object cached = cls.getField((String) nameHolder[0]).get(null);
                        try {
                            Object[] objectArray = new Object[2];
                            objectArray[1] = 0;
                            // The cached two-int method receives this constant and 0, and its int
                            // return is passed with the stored object to startPreview.
                            objectArray[0] = -244363569;
                            // Each reflected Method is looked up by an integer key in
                            // ClassResolver.methodCache and stored there after its first
                            // resolution, so later calls skip the class and name lookup.
                            Object object = ClassResolver.methodCache.get(-451894348);
                            if (object == null) {
                                Class cls2 = (Class) ClassResolver.resolveClass(TextUtils.lastIndexOf("", '0')
                                        + 23, 1027 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                byte b2 = keyBytes[26];
                                byte b3 = (byte) (b2 - 1);
                                Object[] nameHolder2 = new Object[1];
                                unpackStringA(b3, (byte) (b3 | 0x1c), (byte) (b2 - 1), nameHolder2);
                                object = cls2.getMethod((String) nameHolder2[0], int.class, int.class);
                                ClassResolver.methodCache.put(-451894348, object);
                            }
                            int intValue = (Integer) ((Method) object).invoke(null, objectArray);
                            Object[] objectArray2 = new Object[2];
                            objectArray2[1] = intValue;
                            objectArray2[0] = cached;
                            Object object2 = ClassResolver.methodCache.get(-1524014831);
                            if (object2 == null) {
                                object2 = ((Class) ClassResolver.resolveClass(MotionEvent.axisFromString("") + 23,
                                        2330 - TextUtils.indexOf("", "", 0), (char) TextUtils.getTrimmedLength("")))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ClassResolver.methodCache.put(-1524014831, object2);
                            }
                            // The Object[] returned by startPreview becomes the result used by the
                            // counter check below.
                            result = (Object[]) ((Method) object2).invoke(null, objectArray2);
                            break resolved;
                        } catch (Throwable throwable) {
                            // Throwables from the reflective calls are kept and handled at the end
                            // of the method, where an InvocationTargetException is unwrapped to
                            // the exception the called method threw.
                            failure = throwable;
                            break error;
                        }
                    }
                    // Stale path: a decoded class name and a decoded no-argument static method
                    // supply a Context, invoked with a null argument array.
                    int[] nArray = {};
                    Object[] objectArray = new Object[1];
                    decodeText(nArray, true, "", objectArray);
                    Class<?> cls = Class.forName((String) objectArray[0]);
                    int[] nArray2 = {};
                    Object[] objectArray2 = new Object[1];
                    decodeText(nArray2, false, "", objectArray2);
                    Context context = (Context) cls.getMethod((String) objectArray2[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        int n9 = stateB + 105;
                        stateA = n9 % 128;
                        if (n9 % 2 != 0) {
                            context.getApplicationContext();
                            throw null;
                        }
                        // The application context is used instead of the returned context, so the
                        // stored result is tied to the application rather than to one component.
                        context = context.getApplicationContext();
                    }
                    try {
                        // The three arguments are the context, which may still be null, the
                        // caller's first parameter n, and the same constant the fresh path uses.
                        Object[] objectArray3 = new Object[3];
                        objectArray3[2] = -244363569;
                        objectArray3[1] = n;
                        objectArray3[0] = context;
                        Object object = ClassResolver.methodCache.get(864539772);
                        if (object == null) {
                            int n9 = 22 - KeyEvent.keyCodeFromString("");
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls2 = (Class) ClassResolver.resolveClass(n9,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1028,
                                    (char) (android.os.Process.myPid() >> 22));
                            byte b = (byte) (keyBytes[26] - 1);
                            byte b1 = (byte) keyBytes[33];
                            Object[] nameHolder = new Object[1];
                            unpackStringA(b, (byte) (b | 0x1f), b1, nameHolder);
                            object = cls2.getMethod((String) nameHolder[0], Context.class, int.class, int.class);
                            ClassResolver.methodCache.put(864539772, object);
                        }
                        // The returned Object[] becomes the result on this path as well.
                        result = (Object[]) ((Method) object).invoke(null, objectArray3);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break error;
                    }
                    // The result and its stamp are stored only when a context was found, so with a
                    // null context every call computes a new result.
                    if (context != null) {
                        // Store the new result together with the current stamp
                        int n9 = 21 - TextUtils.lastIndexOf("", '0');
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls2 = (Class) ClassResolver.resolveClass(n9,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1026,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                        byte b = keyBytes[22];
                        byte b1 = (byte) -keyBytes[26];
                        Object[] nameHolder = new Object[1];
                        unpackStringA((byte) -b, b1, (byte) -b, nameHolder);
                        // Writes the result to the same field the fresh path reads, since its name
                        // is built from the same keyBytes positions 22 and 26.
                        cls2.getField((String) nameHolder[0]).set(null, result);
                        long longValue;
                        try {
                            int[] nArray3 = {};
                            Object[] objectArray4 = new Object[1];
                            decodeText(nArray3, false, "", objectArray4);
                            Class<?> cls3 = Class.forName((String) objectArray4[0]);
                            int[] nArray4 = {};
                            Object[] objectArray5 = new Object[1];
                            decodeText(nArray4, true, "", objectArray5);
                            longValue = ((Long) cls3.getDeclaredMethod((String) objectArray5[0]).invoke(null)).longValue();
                        } catch (Exception exception) {
                            // A failure while reading the current stamp ends the call with a
                            // RuntimeException that carries no cause.
                            throw new RuntimeException();
                        }
                        Long stamp = longValue;
                        Class cls4 = (Class) ClassResolver.resolveClass(22 - View.getDefaultSize(0, 0),
                                Drawable.resolveOpacity(0, 0) + 1027,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte b2 = (byte) (keyBytes[37] + 1);
                        byte b3 = (byte) keyBytes[33];
                        Object[] nameHolder2 = new Object[1];
                        unpackStringA(b2, (byte) (b2 + 3), b3, nameHolder2);
                        // Writes the stamp to the field read at the start of the method, named
                        // from keyBytes positions 37 and 33, so the next call can judge whether
                        // the stored result is still recent.
                        cls4.getField((String) nameHolder2[0]).set(null, stamp);
                    }
                }
                // The result layout used below: elements 0 and 1 hold int arrays whose first
                // entries are compared, element 4 holds an int array with a further value, and
                // elements 2 and 3 hold strings.
                int n11 = ((int[]) result[1])[0];
                int n12 = ((int[]) result[0])[0];
                if (n12 == n11) {
                    int n13 = stateA + 113;
                    stateB = n13 % 128;
                    int n14 = n13 % 2;
                    // When the counters match, the value from element 4 goes through the cached
                    // two-int method, and its int return is passed with the whole result to
                    // startPreview; that return value is discarded.
                    int n15 = ((int[]) result[4])[0];
                    try {
                        Object[] objectArray = new Object[2];
                        objectArray[1] = 0;
                        objectArray[0] = n15;
                        Object object = ClassResolver.methodCache.get(-451894348);
                        if (object == null) {
                            int n16 = View.MeasureSpec.makeMeasureSpec(0, 0) + 22;
                            int n17 = TextUtils.indexOf("", "") + 1027;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ClassResolver.resolveClass(n16, n17,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte b = keyBytes[26];
                            byte b1 = (byte) (b - 1);
                            Object[] nameHolder = new Object[1];
                            unpackStringA(b1, (byte) (b1 | 0x1c), (byte) (b - 1), nameHolder);
                            object = cls.getMethod((String) nameHolder[0], int.class, int.class);
                            ClassResolver.methodCache.put(-451894348, object);
                        }
                        int intValue = (Integer) ((Method) object).invoke(null, objectArray);
                        Object[] objectArray2 = new Object[2];
                        objectArray2[1] = intValue;
                        objectArray2[0] = result;
                        Object object2 = ClassResolver.methodCache.get(-1524014831);
                        if (object2 == null) {
                            object2 = ((Class) ClassResolver.resolveClass(22
                                    - ExpandableListView.getPackedPositionType(0L),
                                    2330 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
                                    .getMethod("startPreview", Object[].class, int.class);
                            ClassResolver.methodCache.put(-1524014831, object2);
                        }
                        ((Method) object2).invoke(null, objectArray2);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break error;
                    }
                } else {
                    List<String> list = new ArrayList<>();
                    list.add((String) result[2]);
                    list.add((String) result[3]);
                    int[] nArray = new int[n12];
                    int n13 = n12 - 1;
                    nArray[n13] = 1;
                    Toast.makeText(null, nArray[n12 * n13 % 2 - 1], 1).show();
                    // The mismatch path then makes the same two reflective calls as the matching
                    // path, using the value from element 4.
                    int n14 = ((int[]) result[4])[0];
                    try {
                        Object[] objectArray = new Object[2];
                        objectArray[1] = 0;
                        objectArray[0] = n14;
                        Object object = ClassResolver.methodCache.get(-451894348);
                        if (object == null) {
                            int n15 = TextUtils.lastIndexOf("", '0', 0) + 23;
                            int n16 = ExpandableListView.getPackedPositionChild(0L) + 1028;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ClassResolver.resolveClass(n15, n16,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte b = keyBytes[26];
                            byte b1 = (byte) (b - 1);
                            Object[] nameHolder = new Object[1];
                            unpackStringA(b1, (byte) (b1 | 0x1c), (byte) (b - 1), nameHolder);
                            object = cls.getMethod((String) nameHolder[0], int.class, int.class);
                            ClassResolver.methodCache.put(-451894348, object);
                        }
                        int intValue = (Integer) ((Method) object).invoke(null, objectArray);
                        Object[] objectArray2 = new Object[2];
                        objectArray2[1] = intValue;
                        objectArray2[0] = result;
                        Object object2 = ClassResolver.methodCache.get(-1524014831);
                        if (object2 == null) {
                            int n15 = AndroidCharacter.getMirror('0') - 26;
                            int n16 = Drawable.resolveOpacity(0, 0) + 2330;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            object2 = ((Class) ClassResolver.resolveClass(n15, n16,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                    .getMethod("startPreview", Object[].class, int.class);
                            ClassResolver.methodCache.put(-1524014831, object2);
                        }
                        ((Method) object2).invoke(null, objectArray2);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break error;
                    }
                }
                // Reached from either counter branch once every reflective step has succeeded; the
                // caller's arguments reach the native side unchanged.
                this.addFingerprintN(this.handle, n, byArray, n2, n3, n4, bl, n5, bl2);
                return;
            }
            // Reflective invoke wraps an exception thrown by the called method, so its cause is
            // rethrown when present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // rethrowUnchecked lets checked throwables escape although the method declares none,
            // and the throwable is thrown unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rebuilds a string from the character table using offset, length, shift and rotation taken from nArray
    private static void decodeText(int[] nArray, boolean bl, String string, Object[] objectArray) {
        // The steps run in a fixed order: map the table, copy the slice, apply the flag-driven
        // chained transform, rotate, reverse when bl is set, then subtract the shift.
        try {
            int n = 2 % 2;
            // The bytes of string act as per-position flags: a byte of 1 selects one character
            // transform and any other value selects the other, while a null string skips that step
            // entirely.
            byte[] byArray = string != null ? string.getBytes("ISO-8859-1") : null;
            IndexHolder holder = new IndexHolder();
            int offset = nArray[0];
            int length = nArray[1];
            int shift = nArray[2];
            int rotation = nArray[3];
            char[] table = encodedText;
            Throwable failure;
            error: {
                // Each table character is mapped through a cached single-int method into a new
                // array, so encodedText itself is left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] cArray = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object object = ClassResolver.methodCache.get(1749311833);
                            if (object == null) {
                                object = ((Class) ClassResolver.resolveClass((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 26, -1 - TextUtils.lastIndexOf("", '0'),
                                        (char) (32572 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                        .getMethod("", int.class);
                                ClassResolver.methodCache.put(1749311833, object);
                            }
                            charValue = (Character) ((Method) object).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break error;
                        }
                        cArray[i] = charValue;
                    }
                    table = cArray;
                }
                char[] cArray = new char[length];
                // System.arraycopy throws IndexOutOfBoundsException when offset + length runs past
                // the mapped table or either value is negative.
                System.arraycopy(table, offset, cArray, 0, length);
                if (byArray != null) {
                    char[] cArray2 = new char[length];
                    holder.index = 0;
                    // c holds the previous output character and is passed to each transform, so
                    // every character depends on the one produced before it.
                    char c = '\0';
                    while (holder.index < length) {
                        if (byArray[holder.index] == 1) {
                            int n2 = holder.index;
                            char c2 = cArray[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c2;
                                Object object = ClassResolver.methodCache.get(514377511);
                                if (object == null) {
                                    Class cls = (Class) ClassResolver.resolveClass(17
                                            - TextUtils.lastIndexOf("", '0', 0, 0),
                                            Drawable.resolveOpacity(0, 0) + 1509,
                                            (char) (KeyEvent.getDeadChar(0, 0) + 54430));
                                    byte b = (byte) (decodeKeyB & 5);
                                    byte b1 = (byte) (b - 1);
                                    Object[] nameHolder = new Object[1];
                                    unpackStringB(b, b1, (byte) b1, nameHolder);
                                    object = cls.getMethod((String) nameHolder[0], int.class, int.class);
                                    ClassResolver.methodCache.put(514377511, object);
                                }
                                charValue = (Character) ((Method) object).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break error;
                            }
                            cArray2[n2] = charValue;
                        } else {
                            int n2 = holder.index;
                            char c2 = cArray[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c2;
                                Object object = ClassResolver.methodCache.get(274505500);
                                if (object == null) {
                                    Class cls = (Class) ClassResolver.resolveClass(TextUtils.getOffsetAfter("",
                                            0) + 19, KeyEvent.normalizeMetaState(0) + 1696,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte b = (byte) (decodeKeyB & 7);
                                    byte b1 = (byte) (b - 3);
                                    Object[] nameHolder = new Object[1];
                                    unpackStringB(b, b1, (byte) b1, nameHolder);
                                    object = cls.getMethod((String) nameHolder[0], int.class, int.class);
                                    ClassResolver.methodCache.put(274505500, object);
                                }
                                charValue = (Character) ((Method) object).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break error;
                            }
                            cArray2[n2] = charValue;
                            int n3 = cursorA + 113;
                            cursorB = n3 % 128;
                            int n4 = n3 % 2;
                        }
                        // The character just produced becomes the input c for the next position.
                        c = cArray2[holder.index];
                        try {
                            Object[] args = new Object[2];
                            // Nothing else in this loop changes holder.index, so the loop advances
                            // only through this call on holder.
                            args[1] = holder;
                            args[0] = holder;
                            Object object = ClassResolver.methodCache.get(-1245534327);
                            if (object == null) {
                                Class cls = (Class) ClassResolver.resolveClass(TextUtils.getCapsMode("", 0, 0)
                                        + 19, 1600 - TextUtils.indexOf("", "", 0), (char) View.MeasureSpec.getSize(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameHolder = new Object[1];
                                unpackStringB(b, b1, (byte) b1, nameHolder);
                                object = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-1245534327, object);
                            }
                            ((Method) object).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break error;
                        }
                    }
                    cArray = cArray2;
                }
                // Rotates left by rotation places. Example with length 5 and rotation 2: "abcde"
                // gives n2 = 3, the first two characters move to the end and the rest to the
                // front, producing "cdeab"; a rotation larger than length makes n2 negative and
                // the copy throws.
                if (rotation > 0) {
                    char[] cArray2 = new char[length];
                    System.arraycopy(cArray, 0, cArray2, 0, length);
                    int n2 = length - rotation;
                    System.arraycopy(cArray2, 0, cArray, n2, rotation);
                    System.arraycopy(cArray2, rotation, cArray, 0, n2);
                }
                // Reverses the characters when bl is set. Example: "cdeab" becomes "baedc".
                if (bl) {
                    int n2 = cursorB + 67;
                    cursorA = n2 % 128;
                    int n3 = n2 % 2;
                    char[] cArray2 = new char[length];
                    int n4 = 0;
                    while (true) {
                        holder.index = n4;
                        if (holder.index >= length) {
                            break;
                        }
                        cArray2[holder.index] = cArray[length - holder.index - 1];
                        n4 = holder.index + 1;
                    }
                    cArray = cArray2;
                }
                // Subtracts nArray[2] from every character. Example with shift 3: 'd' (100)
                // becomes 'a' (97).
                if (shift > 0) {
                    int n2 = cursorB + 75;
                    cursorA = n2 % 128;
                    int n3 = n2 % 2;
                    int n4 = 0;
                    while (true) {
                        holder.index = n4;
                        if (holder.index >= length) {
                            break;
                        }
                        int n5 = cursorB + 91;
                        cursorA = n5 % 128;
                        int n6 = n5 % 2;
                        cArray[holder.index] = (char) (cArray[holder.index] - nArray[2]);
                        n4 = holder.index + 1;
                    }
                }
                // The result goes back through the one-element array objectArray, which the caller
                // reads at index 0.
                objectArray[0] = new String(cArray);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Builds a string from decodeBytesA, starting at the given position
    private static void unpackStringA(int n, short s, int n2, Object[] objectArray) {
        // The first output byte is 115 - n and reading starts at index s + 5, because n3 is
        // incremented before each read. Each later byte is the previous one minus the table byte
        // minus 6, so with a previous value 115 and a table byte 3 the next value is 106. The
        // output holds n2 + 4 bytes.
        int n3 = s + 4;
        int n4 = 115 - n;
        byte[] byArray = decodeBytesA;
        byte[] byArray2 = new byte[n2 + 4];
        int n5 = n2 + 3;
        int n6;
        if (byArray == null) {
            n4 = n5 + -n4 - 6;
            n6 = 0;
        } else {
            n6 = 0;
        }
        while (true) {
            byArray2[n6] = (byte) n4;
            n3++;
            if (n6 == n5) {
                // The String(byte[], int) constructor sets each char to the byte value with the
                // given high byte, here 0, so every char falls in the range 0 to 255.
                objectArray[0] = new String(byArray2, 0);
                return;
            }
            byte b = byArray[n3];
            n6++;
            n4 = n4 + -b - 6;
        }
    }

    // Builds a string from decodeBytesB, starting at the given position
    private static void unpackStringB(int n, byte b, int n2, Object[] objectArray) {
        // The first output byte is 100 - n, and each later byte adds the next table byte, starting
        // from index b * 4 + 4. The output holds n2 * 3 + 1 bytes, so n2 of 1 gives four bytes,
        // and n2 of 0 ends after the first byte without reading the table.
        int n3 = 100 - n;
        byte[] byArray = decodeBytesB;
        int n4 = n2 * 3;
        int n5 = b * 4 + 4;
        byte[] byArray2 = new byte[n4 + 1];
        int n6;
        if (byArray == null) {
            int n7 = n5;
            n7++;
            n6 = 0;
            n3 = n5 + n4;
            n5 = n7;
        } else {
            n6 = 0;
        }
        while (true) {
            byArray2[n6] = (byte) n3;
            int n7 = n6 + 1;
            if (n6 == n4) {
                // The loop stops once index n4 has been written, and the bytes become chars with a
                // zero high byte, as in unpackStringA.
                objectArray[0] = new String(byArray2, 0);
                return;
            }
            byte b2 = byArray[n5];
            n5++;
            n6 = n7;
            n3 += b2;
        }
    }

    /**
     * The static initializer calls this after initDecodeB, so decodeBytesA is set before
     * addFingerprint or unpackStringA can read it.
     */
    static void initDecodeA() {
        decodeBytesA = new byte[]{};
        decodeKeyA = 65;
    }

    /**
     * The static initializer calls this first; it sets the table unpackStringB reads and the key
     * decodeText masks.
     */
    static void initDecodeB() {
        decodeBytesB = new byte[]{};
        decodeKeyB = 43;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is erased and unchecked, so the original throwable is
        // thrown as is; the RuntimeException return type lets callers write throw in front of the
        // call, which marks that path as ending.
        throw (T) thrown;
    }
}
