package com.sysabex;

import android.app.Activity;
import android.provider.Settings;
import android.util.Base64;
import android.util.Pair;

import com.sysabex.app.FileUtils;
import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.capture.FingerCaptureFactory;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Public entry point of the SDK for capturing and matching fingerprints.
 * */
public class IdentySdk {
    static IdentySdk logger;
    // Counters that drive the opaque branch checks
    private static int stateLow;
    private static int stateHigh;
    // Log tag
    private static String logTag;
    // Use custom encryption
    IdentyCustomEncryption customEncryption;
    // Device info
    private String deviceModel;
    private String sessionId;
    private int maxRetries;
    private int outputHeight;
    private String deviceName;
    long sessionTime;
    private String deviceSerial;
    protected Action action = Action.CAPTURE;
    protected boolean cancelled = false;
    protected Map<Hand, Map<Finger, FingerResult>> resultsByHand = new HashMap<>();
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    // Store fingers to Capture
    private Finger[] fingers;
    private long startedAt;
    private boolean matchMultiple;
    FingerMatchSecLevel fingerMatchSecLevel;
    private int attemptsLimit;
    private int timeoutLimit;
    boolean busy;
    private boolean customEncryptionEnabled;
    private int fgDrawableColor;
    private boolean fgDrawableVisible;
    private InlineGuideOption inlineGuideOption;
    private FingerAS asSecMode;
    boolean verifyAfterSpoof;
    // screen orientation configuration.
    private boolean tabletLandscape;
    // Store Custom Quality per-finger
    private HashMap<Finger, Integer> customQualities;
    // Store finger detection modes
    private FingerDetectionMode[] detectionModes;
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizes;
    // Display Images
    private boolean displayImages;
    private boolean autoRetry;
    // Use WSQ and its compression settings
    WSQCompression wsqCompression;
    // Use Template Encryption
    IdentyEncrytion encryption;
    // Template encryption key
    String encryptionKey;
    // Base64 encoding flag
    int base64Flags;
    private boolean displayBoxes;
    private boolean allowHandChange;
    private boolean handChangeEnabled;
    // Selected fingers
    private List<Pair<Hand, Finger>> selectedFingers;
    private boolean active;
    // Save activity context sent to SDK
    Activity activity;
    // Receives capture and match results
    protected IdentyResponseListener responseListener;
    // Library manager
    LManager lManager;

    /**
     * Matches two Base64 templates against each other for one hand and finger, then delivers the
     * result through responseListener. A null template or template3 gives
     * UnSupportedTemplateException. NIST record 9 or 14 on either side gives a plain Exception.
     * fingerMatchSecLevel, responseListener and activity must be set beforehand.
     */
    public void matchWithTemplatesbase64(Hand hand, Finger finger, Template template, String template2, Template template3, String template4) throws Exception {
        int i = 2 % 2;
        if (template != null) {
            int stateHigh = IdentySdk.stateHigh;
            int i1 = stateHigh + 65;
            stateLow = i1 % 128;
            int i2 = i1 % 2;
            if (template3 != null) {
                stateHigh += 37;
                stateLow = stateHigh % 128;
                if (stateHigh % 2 != 0) {
                    template.equals(Template.NIST_ITL_1_2015_RECORD_9);
                    throw null;
                }
                Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
                check: {
                    if (!template.equals(record9)) {
                        int i3 = IdentySdk.stateHigh + 111;
                        stateLow = i3 % 128;
                        Template record14;
                        if (i3 % 2 != 0) {
                            record14 = Template.NIST_ITL_1_2015_RECORD_14;
                            boolean equals = template.equals(record14);
                            int i4 = 45 / 0;
                            if (equals) {
                                break check;
                            }
                        } else {
                            record14 = Template.NIST_ITL_1_2015_RECORD_14;
                            if (template.equals(record14)) {
                                break check;
                            }
                        }
                        // Both template types are checked here, so a NIST record on the second
                        // side is rejected just like one on the first.
                        if (!template3.equals(record9) && !template3.equals(record14)) {
                            // The action is set before logging and before the response is built,
                            // so both carry MATCH_WITH_TEMPLATE.
                            this.action = Action.MATCH_WITH_TEMPLATE;
                            StringBuilder sb = new StringBuilder();
                            sb.append(this.action);
                            sb.append("_");
                            sb.append(template);
                            sb.append("_");
                            sb.append(template3);
                            logMessage(sb.toString());
                            // Decoding uses the same base64Flags that the response gets, so input
                            // and output strings share one encoding. A null string fails here, and
                            // Android's Base64 throws IllegalArgumentException on malformed input.
                            byte[] decode = Base64.decode(template2.getBytes(), this.base64Flags);
                            byte[] decode2 = Base64.decode(template4.getBytes(), this.base64Flags);
                            Long l = (Long) NativeDispatcher.dispatch(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis());
                            int ordinal = template.ordinal();
                            int ordinal2 = this.fingerMatchSecLevel.ordinal();
                            // The sides are passed in order as (type ordinal, bytes), first
                            // template then second. The finger position comes from the single
                            // (hand, finger) pair.
                            VerifyResult match = Fpnative.match(l.longValue(), ordinal, decode, template3.ordinal(), decode2, ordinal2, FingerPositions.of(new Pair<>(hand, finger)).ordinal());
                            // Replaces any earlier results for this hand with a map holding only
                            // this finger. Entries for the other hand are kept until the response
                            // completes.
                            this.resultsByHand.put(hand, new HashMap<>());
                            Map<Finger, FingerResult> fingerResults = this.resultsByHand.get(hand);
                            ArrayList<Attempt> attempts = new ArrayList<>();
                            // This result is built from the match alone: the score is the match
                            // score, the mode is L4F, anti-spoofing is NONE and there are no
                            // images or attempts.
                            FingerResult fingerResult = new FingerCaptureResult(hand, finger, new Date(), new HashMap(), 0.0d, match, (float) match.getScore(), 0, 0.0f, false, null, "", 0L, 0L, 0L, new CaptureInfo(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                            fingerResult.attempts = attempts;
                            fingerResults.put(finger, fingerResult);
                            final IdentyResponse verifyIdentyResponse = new VerifyIdentyResponse(this.resultsByHand, this.action, this.base64Flags, this.wsqCompression, this.encryption, this.encryptionKey, this.customEncryption, this.activity, this.fingerTemplates);
                            // The response completes through the callback, so the listener may be
                            // called after this method returns.
                            verifyIdentyResponse.fillPrintsInfo(this.resultsByHand, this.templateSizes, false, true, new ArrayList<>(), new PrintsInfoCallback() {
                                @Override
                                public final void onComplete() {
                                    // The listener runs before the results are released below, so
                                    // anything it needs from them must be taken during this call.
                                    IdentySdk.this.responseListener.onResponse(verifyIdentyResponse, IdentySdk.this.getErrorMessages());
                                    IdentySdk.logger.logMemoryUsage("on response");
                                    for (Map.Entry<Hand, Map<Finger, FingerResult>> value : IdentySdk.this.resultsByHand.entrySet()) {
                                        for (Map.Entry<Finger, FingerResult> value2 : value.getValue().entrySet()) {
                                            value2.getValue().release();
                                        }
                                    }
                                    // Starts over with an empty map so the next capture or match
                                    // does not see released results.
                                    IdentySdk.this.resultsByHand = new HashMap<>();
                                }
                            });
                            return;
                        }
                    }
                }
                throw new Exception("Template type is not valid ".concat(String.valueOf(template)));
            }
        }
        throw new UnSupportedTemplateException();
    }

    /**
     * Reports handChangeEnabled. setAllowHandChange writes allowHandChange, which is a separate
     * field.
     */
    protected boolean isHandChangeEnabled() {
        int i = 2 % 2;
        int stateHigh = IdentySdk.stateHigh;
        int i1 = stateHigh + 1;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.handChangeEnabled;
        int i3 = stateHigh + 45;
        stateLow = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    protected boolean getMatchMultiple() {
        int i = 2 % 2;
        int stateLow = IdentySdk.stateLow;
        int i1 = stateLow + 103;
        stateHigh = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.matchMultiple;
        int i3 = stateLow + 23;
        stateHigh = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 69 / 0;
        }
        return z;
    }

    protected boolean getDisplayBoxes() {
        int i = 2 % 2;
        int i1 = stateLow + 121;
        stateHigh = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.displayBoxes;
        if (i2 == 0) {
            int i3 = 9 / 0;
        }
        return z;
    }

    /**
     * Returns the autoRetry setting.
     */
    protected boolean getVerificationAllowed() {
        int i = 2 % 2;
        int i1 = stateHigh + 91;
        int i2 = stateLow = i1 % 128;
        int i3 = i1 % 2;
        boolean z = this.autoRetry;
        int i4 = i2 + 53;
        stateHigh = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    /**
     * Deletes stored enrollments for the selected fingers, one detection mode at a time.
     * selectedFingers must be non-null. The result is always true, even when the array is empty or
     * nothing matched.
     */
    public boolean removeEnrollment(FingerDetectionMode[] fingerDetectionModeArr, IdentyUser identyUser) {
        int i = 2 % 2;
        int length = fingerDetectionModeArr.length;
        int i1 = stateHigh + 113;
        stateLow = i1 % 128;
        int i3 = i1 % 2;
        for (int i2 = 0; i2 < length; i2++) {
            for (Map.Entry<Pair<Hand, Finger>, EnrollmentRecord> entry : FingerCaptureFactory.createPreviewMap(this.activity, new FingerDetectionMode[]{fingerDetectionModeArr[i2]}, identyUser).entrySet()) {
                // Only pairs the caller selected are touched. Other enrolled fingers under the
                // same mode stay on disk.
                if (this.selectedFingers.contains(entry.getKey())) {
                    if (entry.getValue().exists(this.activity, identyUser)) {
                        EnrollmentRecord enrollmentRecord = entry.getValue();
                        // The record is deleted before its directory is removed recursively, so
                        // the path is read from the record after delete.
                        enrollmentRecord.delete(this.activity, identyUser);
                        FileUtils.deleteRecursive(new File(enrollmentRecord.path));
                        int i4 = stateHigh + 101;
                        stateLow = i4 % 128;
                        if (i4 % 2 != 0) {
                            int i5 = 3 % 5;
                        }
                    }
                }
            }
        }
        return true;
    }

    protected boolean isCancelled() {
        int i = 2 % 2;
        int i1 = stateLow + 113;
        int i2 = stateHigh = i1 % 128;
        int i3 = i1 % 2;
        boolean z = this.cancelled;
        int i4 = i2 + 115;
        stateLow = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 90 / 0;
        }
        return z;
    }

    public void setAllowHandChange(boolean z) {
        int i = 2 % 2;
        int i1 = stateLow + 51;
        int i2 = i1 % 128;
        stateHigh = i2;
        int i3 = i1 % 2;
        this.allowHandChange = z;
        if (i3 == 0) {
            throw null;
        }
        i2 += 3;
        stateLow = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 89 / 0;
        }
    }

    public void setAllowTabletLandscape(boolean z) {
        int i = 2 % 2;
        int stateLow = IdentySdk.stateLow;
        int i1 = stateLow + 125;
        stateHigh = i1 % 128;
        int i2 = i1 % 2;
        this.tabletLandscape = z;
        if (i2 == 0) {
            throw null;
        }
        stateLow += 71;
        stateHigh = stateLow % 128;
        int i3 = stateLow % 2;
    }

    public void setAllowVerificationAfterSpoof(boolean z) {
        int i = 2 % 2;
        int i1 = stateHigh + 7;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        this.verifyAfterSpoof = z;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public IdentySdk setAsSecMode(FingerAS fingerAS) {
        int i = 2 % 2;
        int i1 = stateHigh + 83;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        this.asSecMode = fingerAS;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Both limits are stored before the reflective call, so they stay set even if that call
     * throws. Every Throwable is passed through rethrow.
     */
    public void setAttemptsTimeout(int i, int i2) throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        try {
            int i3 = 2 % 2;
            int i4 = stateHigh + 45;
            stateLow = i4 % 128;
            if (i4 % 2 == 0) {
                this.attemptsLimit = i;
                this.timeoutLimit = i2;
                callReflective(new Object[]{this}, 2037398696, -2037398696,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                return;
            }
            this.attemptsLimit = i;
            this.timeoutLimit = i2;
            callReflective(new Object[]{this}, 2037398696, -2037398696,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * These flags decode the input strings in matchWithTemplatesbase64 and go to every
     * VerifyIdentyResponse.
     */
    public IdentySdk setBase64EncodingFlag(int i) {
        int i2 = 2 % 2;
        int stateHigh = IdentySdk.stateHigh;
        int i1 = stateHigh + 113;
        stateLow = i1 % 128;
        int i3 = i1 % 2;
        this.base64Flags = i;
        int i4 = stateHigh + 81;
        stateLow = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this;
    }

    public IdentySdk setCustomEncryption(IdentyCustomEncryption identyCustomEncryption) {
        int i = 2 % 2;
        int stateHigh = IdentySdk.stateHigh;
        int i1 = stateHigh + 61;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        this.customEncryption = identyCustomEncryption;
        int i3 = stateHigh + 125;
        stateLow = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Keeps the caller's map itself, so later changes to it are seen here.
     */
    public IdentySdk setCustomQuality(HashMap<Finger, Integer> hashMap) {
        int i = 2 % 2;
        int i1 = stateLow + 27;
        int i2 = i1 % 128;
        stateHigh = i2;
        int i3 = i1 % 2;
        this.customQualities = hashMap;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 13;
        stateLow = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Stores the modes and merges four clubbable single-finger modes of one hand into L4F or R4F.
     * Until a merge happens, the caller's array itself is kept.
     */
    public IdentySdk setDetectionMode(FingerDetectionMode[] fingerDetectionModeArr) {
        int i = 2 % 2;
        int i1 = stateLow + 21;
        stateHigh = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        int length;
        int index;
        if (i2 == 0) {
            this.detectionModes = fingerDetectionModeArr;
            length = fingerDetectionModeArr.length;
            index = 1;
        } else {
            this.detectionModes = fingerDetectionModeArr;
            length = fingerDetectionModeArr.length;
            index = 0;
        }
        int i4 = 0;
        for (; index < length; index++) {
            FingerDetectionMode fingerDetectionMode = fingerDetectionModeArr[index];
            if (fingerDetectionMode.canClub()) {
                if (fingerDetectionMode.getHand().equals(Hand.LEFT)) {
                    i3++;
                } else {
                    i4++;
                }
            }
        }
        // A merge happens only when exactly four clubbable modes belong to one hand. For example,
        // [RIGHT_INDEX, LEFT_RING, LEFT_INDEX, LEFT_MIDDLE, LEFT_LITTLE] has its earliest left
        // finger at index 1, so it becomes [RIGHT_INDEX, L4F].
        if (i3 == 4 || i4 == 4) {
            List arrayList = new ArrayList(Arrays.asList(this.detectionModes));
            if (i3 == 4) {
                // The combined mode takes the slot of the earliest of the four fingers, keeping
                // its place in the capture order.
                int min = Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_INDEX), Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_MIDDLE), Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_RING), arrayList.indexOf(FingerDetectionMode.LEFT_LITTLE))));
                // An L4F already in the list is not added twice. Only the single-finger entries
                // are dropped.
                if (!arrayList.contains(FingerDetectionMode.L4F)) {
                    stateLow = (stateHigh + 59) % 128;
                    arrayList.add(min, FingerDetectionMode.L4F);
                }
                // remove(Object) drops the first occurrence only, so a finger listed twice leaves
                // one copy behind.
                arrayList.remove(FingerDetectionMode.LEFT_INDEX);
                arrayList.remove(FingerDetectionMode.LEFT_MIDDLE);
                arrayList.remove(FingerDetectionMode.LEFT_RING);
                arrayList.remove(FingerDetectionMode.LEFT_LITTLE);
            }
            // The right hand is handled after the left, so its indexes are taken from the
            // already-shrunk list.
            if (i4 == 4) {
                int min2 = Math.min(arrayList.indexOf(FingerDetectionMode.RIGHT_INDEX), Math.min(arrayList.indexOf(FingerDetectionMode.RIGHT_MIDDLE), Math.min(arrayList.indexOf(FingerDetectionMode.RIGHT_RING), arrayList.indexOf(FingerDetectionMode.RIGHT_LITTLE))));
                if (!arrayList.contains(FingerDetectionMode.R4F)) {
                    stateHigh = (stateLow + 71) % 128;
                    arrayList.add(min2, FingerDetectionMode.R4F);
                }
                arrayList.remove(FingerDetectionMode.RIGHT_INDEX);
                arrayList.remove(FingerDetectionMode.RIGHT_MIDDLE);
                arrayList.remove(FingerDetectionMode.RIGHT_RING);
                arrayList.remove(FingerDetectionMode.RIGHT_LITTLE);
            }
            this.detectionModes = (FingerDetectionMode[]) arrayList.toArray(new FingerDetectionMode[arrayList.size()]);
        }
        return this;
    }

    /**
     * Records device details and starts a new session. Each call resets startedAt and sessionId.
     * activity must be set first.
     */
    public void setDeviceInfo(String str, String str2, String str3) {
        int i = 2 % 2;
        this.deviceName = str;
        this.deviceModel = str2;
        this.deviceSerial = str3;
        this.startedAt = Calendar.getInstance().getTimeInMillis();
        // Settings.Secure.getString may return null, and StringBuilder then appends the text
        // "null".
        String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        // The session id is "FIN", then the start time in whole seconds, then ANDROID_ID. For
        // example, startedAt 12345678 ms with id "ab" gives "FIN12345ab".
        StringBuilder sb = new StringBuilder("FIN");
        sb.append(this.startedAt / 1000L);
        sb.append(androidId);
        this.sessionId = sb.toString();
        stateLow = (stateHigh + 3) % 128;
    }

    public IdentySdk setDisplayBoxes(boolean z) {
        int i = 2 % 2;
        int i1 = stateLow + 43;
        int i2 = i1 % 128;
        stateHigh = i2;
        int i3 = i1 % 2;
        this.displayBoxes = z;
        if (i3 == 0) {
            throw null;
        }
        i2 += 123;
        stateLow = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    public IdentySdk setDisplayImages(boolean z) {
        int i = 2 % 2;
        int stateLow = IdentySdk.stateLow;
        int i2 = stateLow + 75;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        this.displayImages = z;
        int i4 = stateLow + 41;
        stateHigh = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 45 / 0;
        }
        return this;
    }

    /**
     * The key is stored alongside the scheme and passed to each VerifyIdentyResponse with it.
     */
    public IdentySdk setEncryption(IdentyEncrytion identyEncrytion, String str) {
        int i = 2 % 2;
        int i2 = stateLow + 19;
        stateHigh = i2 % 128;
        if (i2 % 2 == 0) {
            this.encryption = identyEncrytion;
            this.encryptionKey = str;
            ((Object) null).hashCode();
            throw null;
        }
        this.encryption = identyEncrytion;
        this.encryptionKey = str;
        stateHigh = (stateLow + 57) % 128;
        return this;
    }

    public IdentySdk setFingerPrintDrawable(int color, boolean z) {
        int i = 2 % 2;
        int i2 = stateHigh + 93;
        stateLow = i2 % 128;
        if (i2 % 2 != 0) {
            this.fgDrawableColor = color;
            this.fgDrawableVisible = z;
            ((Object) null).hashCode();
            throw null;
        }
        this.fgDrawableColor = color;
        this.fgDrawableVisible = z;
        stateLow = (stateHigh + 47) % 128;
        return this;
    }
}
