package com.sysabex;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sysabex.app.LManager;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.record.AttemptRecord;
import com.runtime.decoder.DecodeCursor;
import com.runtime.decoder.dispatch.MethodRegistry;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

/**
 * Holds per-hand capture results and reports each capture attempt to the response listener; static
 * members hold the shared tables and counters used to rebuild strings at run time.
 */
public class IdentySdk {

    private static final byte[] decodeTable = null;
    private static final int decodeSeed;
    private static boolean flagTransient;
    private static char[] charTable;
    private static int decodeKey;
    private static boolean reversedOrder;
    private static int callCounter;
    private static int callIndex;
    private static int guardIndex;
    private static int guardCounter;
    private static String traceTag;
    long startTime;
    long elapsedTime;
    protected Action action = Action.CAPTURE;
    protected boolean cancelled = false;
    protected Map<Hand, Map<Finger, FingerRecord>> resultsByHand = new HashMap<Hand, Map<Finger, FingerRecord>>();
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<ArrayList<Pair<Hand, Finger>>, String>();
    private Finger[] fingerOrder;
    private boolean selectionEnabled;
    private HashSet<String> loggedKeys;
    private long startMillis;
    FingerMatchSecLevel matchLevel;
    boolean strict;
    boolean pilotMode;
    private InlineGuideOption guideOption;
    HashMap<ArrayList<Pair<Hand, Finger>>, AttemptRecord> verifyRecords;
    private boolean recordEnabled;
    private boolean keepSecondList;
    private boolean keepFirstList;
    private int attemptIndex;
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizes;
    WSQCompression compression;
    IdentyEncrytion encryption;
    String matcherName;
    int base64Flags;
    private boolean ready;
    private boolean active;
    private boolean sendPayload;
    Activity activity;
    protected IdentyResponseListener responseListener;
    LManager lManager;

    // Decodes a hidden string from one of three encoded inputs into out[0].
    private static void decodeString(String text, int offset, int[] codes, String encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            byte[] bytes = null;
            if (encoded != null) {
                int step = callCounter + 87;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    // ISO-8859-1 gives one byte per char for U+0000 to U+00FF. Java bytes are
                    // signed, so chars from U+0080 up become negative before offset is added.
                    bytes = encoded.getBytes("ISO-8859-1");
                    int trap = 84 / 0;
                } else {
                    bytes = encoded.getBytes("ISO-8859-1");
                }
            }
            char[] chars = text != null ? text.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            // The static charTable is never written here; when present, a mapped copy replaces the
            // local table below.
            char[] table = IdentySdk.charTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int step = callCounter + 99;
                    callIndex = step % 128;
                    int length;
                    char[] decoded;
                    int index;
                    if (step % 2 == 0) {
                        length = table.length;
                        decoded = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decoded = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        int loopStep = callIndex + 109;
                        callCounter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char value;
                            try {
                                Object[] args = {(int) table[index]};
                                // The reflected method is resolved once per id and then reused
                                // from MethodRegistry.cache. Both loop branches share id
                                // 360080578, so whichever runs first fills the cache for the
                                // other.
                                Object method = MethodRegistry.cache.get(360080578);
                                if (method == null) {
                                    int classId = KeyEvent.normalizeMetaState(0) + 19;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class<?> type = (Class<?>) MethodRegistry.loadClass(classId,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2037,
                                            (char) (61634 - TextUtils.indexOf("", "", 0, 0)));
                                    // Masking with 0xe keeps bits 1 to 3, so first is always even
                                    // and between 0 and 14; second is two less and the third
                                    // argument one less again, e.g. 14, 12, 11.
                                    byte first = (byte) (decodeSeed & 0xe);
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    unpackArgs(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodRegistry.cache.put(360080578, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // Leaving the labelled block skips all output, so out[0] is set
                                // only when decoding finishes.
                                break decoding;
                            }
                            decoded[index] = value;
                            index >>= 1;
                            continue;
                        }
                        char value;
                        try {
                            Object[] args = {(int) table[index]};
                            Object method = MethodRegistry.cache.get(360080578);
                            if (method == null) {
                                int classId = 19 - Color.green(0);
                                int methodId = ExpandableListView.getPackedPositionGroup(0L) + 2038;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> type = (Class<?>) MethodRegistry.loadClass(classId, methodId,
                                        (char) (61634
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                                byte first = (byte) (decodeSeed & 0xe);
                                byte second = (byte) (first - 2);
                                Object[] name = new Object[1];
                                unpackArgs(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodRegistry.cache.put(360080578, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decoded[index] = value;
                        index++;
                    }
                    // From here table holds the mapped chars, and all three paths index into it.
                    table = decoded;
                }
                int key;
                try {
                    // The key is subtracted from every looked-up char, so each path depends on
                    // this call succeeding.
                    Object[] args = {decodeKey};
                    Object method = MethodRegistry.cache.get(703171022);
                    if (method == null) {
                        int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 35;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) MethodRegistry.loadClass(classId,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 1619, (char) View.MeasureSpec.getSize(0));
                        byte first = (byte) (decodeTable[2] + 1);
                        byte second = (byte) 0;
                        Object[] name = new Object[1];
                        unpackArgs(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        MethodRegistry.cache.put(703171022, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                if (flagTransient) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int step = callCounter + 123;
                    callIndex = step % 128;
                    int parity = step % 2;
                    while (cursor.index < cursor.length) {
                        // Each output char is table[input + offset] - key, where input is taken
                        // from the mirrored position length - 1 - index.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            // The cursor is passed as both arguments. Nothing in this loop changes
                            // cursor.index, so the loop advances only through the invoked method.
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodRegistry.cache.get(1751625743);
                            if (method == null) {
                                Class<?> type = (Class<?>) MethodRegistry.loadClass(19
                                        - TextUtils.getOffsetAfter("", 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2000,
                                        (char) (KeyEvent.keyCodeFromString("") + 24286));
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                unpackArgs(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodRegistry.cache.put(1751625743, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (reversedOrder) {
                    int step = callIndex + 119;
                    callCounter = step % 128;
                    int parity = step % 2;
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int nextStep = callCounter + 105;
                    callIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    while (cursor.index < cursor.length) {
                        // This path subtracts offset where the byte path adds it, so the same
                        // table serves inputs with different bases.
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodRegistry.cache.get(1751625743);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class<?> type = (Class<?>) MethodRegistry.loadClass((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 19, 2000 - View.MeasureSpec.getSize(0),
                                        (char) (24286 - TextUtils.getOffsetAfter("", 0)));
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                unpackArgs(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodRegistry.cache.put(1751625743, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = 0;
                cursor.length = codes.length;
                char[] decoded = new char[cursor.length];
                while (true) {
                    // This path advances the index itself, one step per code, with no reflected
                    // call.
                    cursor.index = next;
                    if (cursor.index >= cursor.length) {
                        break;
                    }
                    int step = callCounter + 41;
                    callIndex = step % 128;
                    int parity = step % 2;
                    decoded[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - key);
                    next = cursor.index + 1;
                }
                out[0] = new String(decoded);
                return;
            }
            // A failure inside a reflected call arrives wrapped, so its cause is rethrown when
            // present; sneakyThrow lets checked throwables pass without being declared.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records a key built from the transaction code, the start time in whole seconds and the
     * device's Android ID. For example, a startMillis of 1700000123456 contributes 1700000123. The
     * set keeps identical keys only once.
     */
    protected void logDeviceRecord(FingerDetectionMode fdm) {
        int unused = 2 % 2;
        try {
            String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
            loggedKeys.add(new StringBuilder().append(fdm.getTransactionCode())
                    .append(startMillis / 1000L).append(androidId).toString());
        } catch (Exception e) {
            return;
        }
        int step = guardCounter + 45;
        guardIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds one Attempt per detection, stores the verify record and image under the list of hand
     * and finger pairs, then notifies the listener. It always returns true, even when an exception
     * stopped it partway.
     */
    protected boolean reportAttempts(FingerDetectionMode fdm, HashMap<Pair<Hand, Finger>, FingerDetection> detections,
            long captureTime, long processTime, long totalTime, int attemptNumber, byte[] imageBytes, int sequence,
            List<Object[]> firstList, List<Object[]> secondList, float score) {
        try {

            String b64Image;
            if (imageBytes != null) {
                b64Image = Base64.encodeToString(imageBytes, this.base64Flags);
            } else {
                b64Image = null;
            }

            // With sendPayload off, the image reaches neither the attempts nor fingerTemplates.
            if (this.sendPayload == false) {
                b64Image = null;
            }

            ArrayList<Pair<Hand, Finger>> fingers;
            fingers = new ArrayList<Pair<Hand, Finger>>();
            Map<Finger, Attempt> attempts = new HashMap<Finger, Attempt>();

            // The pair list follows the HashMap's iteration order. Keys compare as ordered lists,
            // so the same fingers listed in another order give a different key.
            for (Map.Entry<Pair<Hand, Finger>, FingerDetection> entry : detections.entrySet()) {
                FingerDetection detection = entry.getValue();

                Attempt attempt = createAttempt(detection.getHand(), detection.getFinger(), detection,
                        captureTime, processTime, totalTime, sequence, b64Image);

                // Attempts are keyed by finger alone, so the same finger on two hands keeps only
                // the last one seen.
                attempts.put(detection.getFinger(), attempt);
                fingers.add(new Pair<Hand, Finger>(detection.getHand(), detection.getFinger()));
            }
            if (this.recordEnabled) {
                // The two lists are stored only when their keep flags are set; otherwise null is
                // stored in their place.
                this.verifyRecords.put(fingers, new AttemptRecord(score,
                        this.keepFirstList ? firstList : null,
                        this.keepSecondList ? secondList : null, this.attemptIndex));
            }
            if (b64Image != null) {
                this.fingerTemplates.put(fingers, b64Image);
            }

            this.responseListener.onAttempt(fdm.getHand(), attemptNumber, attempts);

            // Runs only after the listener returns; an exception from any earlier step skips it.
            logDeviceRecord(fdm);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Reports one attempt per requested pair using that pair's detection, then notifies the
     * listener with the hand of the last pair.
     */
    protected boolean reportPairAttempts(FingerDetectionMode fdm, int attemptNumber, Pair<Hand, Finger>[] pairs,
            HashMap<Pair<Hand, Finger>, FingerDetection> detections, float quality, float threshold, float confidence,
            long captureTime, long processTime, byte[] imageBytes, int sequence) {
        int unused = 2 % 2;
        int step = guardIndex + 59;
        guardCounter = step % 128;
        int parity = step % 2;
        try {
            logDeviceRecord(fdm);
        } catch (Exception e) {
            return false;
        }
        try {
            String b64Image;
            if (imageBytes != null) {
                b64Image = Base64.encodeToString(imageBytes, this.base64Flags);
            } else {
                b64Image = null;
            }

            if (this.sendPayload == false) {
                b64Image = null;
            }

            // Stays LEFT only when pairs is empty.
            Hand hand = Hand.LEFT;
            Map<Finger, Attempt> attempts;
            attempts = new HashMap<Finger, Attempt>();

            for (Pair<Hand, Finger> pair : pairs) {
                int loopStep = guardCounter + 21;
                guardIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                hand = pair.first;
                // Every pair needs an entry in detections. A missing entry gives null here, the
                // next call throws, the listener is not called, and true is still returned.
                FingerDetection detection = detections.containsKey(pair) ? detections.get(pair) : null;
                // The attempt carries the hand from fdm, not from the pair.
                Attempt attempt = createAttempt(fdm.getHand(), pair.second, captureTime, quality,
                        detection.isLive(), detection.getLivenessLevel(),
                        threshold, confidence, detection.getBrightness(), detection.getContrast(),
                        detection.getSharpness(), detection.matchScore,
                        detection.getNfiq(), b64Image, detection.captureIndex, true, sequence,
                        detection.antiSpoofInfo);

                attempts.put(pair.second, attempt);
                int endStep = guardIndex + 1;
                guardCounter = endStep % 128;
                int endParity = endStep % 2;
            }
            this.responseListener.onAttempt(hand, attemptNumber, attempts);

        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Same reporting flow as reportPairAttempts, with each attempt built from the per-finger
     * values in retByFinger.
     */
    protected boolean reportFloatAttempts(FingerDetectionMode fdm, int attemptNumber, Pair<Hand, Finger>[] pairs,
            long captureTime, long processTime, HashMap<Pair<Hand, Finger>, Float> retByFinger) {
        int unused = 2 % 2;
        try {
            logDeviceRecord(fdm);
        } catch (Exception e) {
            return false;
        }
        try {
            Hand hand = Hand.LEFT;
            Map<Finger, Attempt> attempts;
            attempts = new HashMap<Finger, Attempt>();
            int length = pairs.length;
            int step = guardCounter + 21;
            guardIndex = step % 128;
            int parity = step % 2;

            for (int index = 0; index < length; index++) {
                Pair<Hand, Finger> pair = pairs[index];
                hand = pair.first;
                Attempt attempt = buildAttempt(fdm.getHand(), pair.second, captureTime, retByFinger);
                attempts.put(pair.second, attempt);
            }

            this.responseListener.onAttempt(hand, attemptNumber, attempts);

        } catch (Exception e) {

        }
        int endStep = guardIndex + 99;
        guardCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Takes its arguments packed in an array in this order: sdk, hand, finger, detection, result,
     * three times, image and sequence. The Number casts accept either Integer or Long for the
     * numeric slots.
     */
    private static Object recordAttempt(Object[] args) {

        IdentySdk sdk = (IdentySdk) args[0];
        Hand hand = (Hand) args[1];
        Finger finger = (Finger) args[2];
        FingerDetection detection = (FingerDetection) args[3];
        VerifyResult result = (VerifyResult) args[4];
        long captureTime = ((Number) args[5]).longValue();
        long processTime = ((Number) args[6]).longValue();
        long totalTime = ((Number) args[7]).longValue();
        String b64Image = (String) args[8];
        long sequence = ((Number) args[9]).longValue();
        int unused = 2 % 2;
        int step = guardCounter + 35;
        guardIndex = step % 128;
        int parity = step % 2;

        Attempt attempt;
        Map<Finger, FingerRecord> resultsByFinger;
        List<Attempt> previous;

        try {
            // The per-hand map is created on first use and stays in place even if a later step
            // fails.
            if (!sdk.resultsByHand.containsKey(hand))
                sdk.resultsByHand.put(hand, new HashMap<Finger, FingerRecord>());
            resultsByFinger = sdk.resultsByHand.get(hand);
            previous = new ArrayList<Attempt>();
            if (resultsByFinger.containsKey(finger)) {
                int innerStep = guardIndex + 105;
                guardCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                // Earlier attempts for this finger carry over, so the replacing record keeps the
                // whole history.
                previous = resultsByFinger.get(finger).attempts;
            }
        } catch (Exception e) {
            return null;
        }
        try {
            // Both objects are built before the list or map is touched, so a failure while
            // building them leaves the stored results as they were.
            attempt = new Attempt(
                    detection.qualityScore,
                    detection.matchScore,
                    detection.getNfiq(),
                    detection.getLivenessLevel(),
                    detection.getFocus(),
                    detection.getCoverage(),
                    detection.getSpoofScore(),
                    detection.getBrightness(),
                    detection.getContrast(),
                    detection.getSharpness(),
                    captureTime, processTime, totalTime, detection.qualityPassed, false,
                    b64Image, detection.captureIndex, sequence, detection.getAntiSpoofResult(),
                    result.matched_true_up_to_security_level);

            FingerRecord record = new MatchedFingerRecord(detection.detectedHand,
                    detection.detectedFinger,
                    detection.captureDate,
                    detection.getMetadata(),
                    detection.matchScore,
                    result,
                    detection.qualityScore,
                    detection.getNfiq(),
                    detection.getFocus(),
                    detection.isLive(),
                    detection.image,
                    detection.description,
                    captureTime, processTime, totalTime, null, Mat.n_cols(detection.image.nativeObj),
                    detection.captureIndex,
                    detection.detectionMode,
                    detection.getAntiSpoofResult());
            // When a record already existed, this list is the one it holds, so the new attempt
            // also shows up in that record.
            previous.add(attempt);
            record.attempts = previous;
            resultsByFinger.put(finger, record);
        } catch (Exception e) {
            return null;
        }
        int endStep = guardIndex + 101;
        guardCounter = endStep % 128;
        int endParity = endStep % 2;
        // Null means the caller's arguments could not be recorded; any other value is the attempt
        // just added.
        return attempt;
    }
}
