package com.sysabex;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

/**
 * Holds the SDK's session state. `resultsByHand` keeps one FingerResult per hand and finger, and
 * each result carries the whole attempt list for that finger.
 */
public class IdentySdk {

    private static boolean globalFlag;
    // counters that drive the opaque branch checks
    private static int opaqueCounter;
    private static int opaqueCounterPeer;

    private static String modesExtraKey;
    private static String modesExtraKeyAlt;

    long recordStartTime;

    //current Action
    protected Action action = Action.CAPTURE;

    //results with their attempts, per hand and finger
    protected Map<Hand, Map<Finger, FingerResult>> resultsByHand = new HashMap<>();

    FingerMatchSecLevel matchSecLevel;
    private int titleMarginEnd;
    private int error;
    boolean reverseFlag;
    boolean thumbReverseFlag;
    private QualityMode qualityMode;
    private boolean customQuality;
    private InlineGuideOption guideOption;
    private int optionValue;
    private FingerDetectionMode[] detectionModes;
    WSQCompression compression;
    IdentyEncrytion encryption;
    private IdentyUser user;
    private boolean busy;

    Activity activity;

    protected IdentyResponseListener responseListener;

    LManager lManager;



    /**
     * True only when an action is set, `busy` is on, the mode is not TWO_THUMB, and exactly one
     * matching counterpart mode exists in `detectionModes`. For VERIFY, that counterpart must also
     * be enrolled for the current user.
     */
    protected boolean isModeValid(FingerDetectionMode mode) {
        Action action = this.action;
        boolean needed = false;
        if (action != null && this.busy) {
            int step = opaqueCounterPeer + 5;
            opaqueCounter = step % 128;
            if (!mode.equals(FingerDetectionMode.TWO_THUMB)) {
                if (!mode.canClub()) {
                    List<FingerDetectionMode> lNonP = new ArrayList<>();
                    FingerDetectionMode[] modes = this.detectionModes;
                    int length = modes.length;
                    int loopStep = opaqueCounter + 5;
                    opaqueCounterPeer = loopStep % 128;
                    for (int i = 0; i < length; i++) {
                        FingerDetectionMode m = modes[i];
                        if (m.getCode() != null && m.getCode().equals(mode.getCode())) {
                            int matchStep = opaqueCounterPeer + 21;
                            opaqueCounter = matchStep % 128;
                            lNonP.add(m.changeHand());
                        }
                    }
                    // Read as "count is not one, or (VERIFY and not enrolled)". With any count
                    // other than one, the result is false whatever the action is.
                    if (lNonP.size() != 1 || this.action.equals(Action.VERIFY)
                            && !isEnrolled(new FingerDetectionMode[]{mode.changeHand()}, this.user)) {
                        return needed;
                    }
                } else {
                    // For clubbable modes, the counterpart is a clubbable mode with the same code
                    // but a different hand. Exactly one such mode must exist.
                    List<FingerDetectionMode> lCap = new ArrayList<>();
                    FingerDetectionMode[] modes = this.detectionModes;
                    int length = modes.length;
                    for (int i = 0; i < length; i++) {
                        int clubStep = opaqueCounter + 107;
                        opaqueCounterPeer = clubStep % 128;
                        FingerDetectionMode m2 = modes[i];
                        boolean clubbable = m2.canClub();
                        if (clubStep % 2 == 0) {
                            int poison = 89 / 0;
                        }
                        if (!clubbable) {
                            continue;
                        }
                        if (m2.getCode() != null) {
                            int codeStep = opaqueCounterPeer + 91;
                            opaqueCounter = codeStep % 128;
                            if (codeStep % 2 != 0) {
                                m2.getCode().equals(mode.getCode());
                                throw null;
                            }
                            if (m2.getCode().equals(mode.getCode())) {
                                int handStep = opaqueCounterPeer + 31;
                                opaqueCounter = handStep % 128;
                                if (!m2.getHand().equals(mode.getHand())) {
                                    lCap.add(m2);
                                }
                            }
                        }
                    }
                    // No counterpart or several counterparts both reject the mode.
                    if (lCap.size() != 1) {
                        return needed;
                    }
                    int verifyStep = opaqueCounterPeer + 7;
                    opaqueCounter = verifyStep % 128;
                    if (this.action.equals(Action.VERIFY)) {
                        // The enrollment check uses every clubbable mode sharing the code, with
                        // each mode's hand switched.
                        List<FingerDetectionMode> lNonP2 = new ArrayList<>();
                        FingerDetectionMode[] modes2 = this.detectionModes;
                        int length2 = modes2.length;
                        int listStep = opaqueCounter + 111;
                        opaqueCounterPeer = listStep % 128;
                        for (int i = 0; i < length2; i++) {
                            FingerDetectionMode m3 = modes2[i];
                            if (m3.canClub()) {
                                int checkStep = opaqueCounter + 23;
                                opaqueCounterPeer = checkStep % 128;
                                if (checkStep % 2 == 0) {
                                    m3.getCode();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (m3.getCode() != null && m3.getCode().equals(mode.getCode())) {
                                    lNonP2.add(m3.changeHand());
                                }
                            }
                        }
                        if (!isEnrolled((FingerDetectionMode[]) lNonP2.toArray(new FingerDetectionMode[0]), this.user)) {
                            return needed;
                        }
                    }
                }
                needed = true;
            }
        }
        return needed;
    }



    public boolean enroll(IdentyUser user2) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int step = opaqueCounter + 19;
        opaqueCounterPeer = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        FingerDetectionMode[] fingerDetectionModeArr = this.detectionModes;
        // Empty or null modes fail before any state changes. This also guards the
        // `detectionModes[0]` read below.
        if (fingerDetectionModeArr == null || fingerDetectionModeArr.length == 0) {
            throw new NoDetectionModeException();
        } else if (!checkLimits()) {
            int failStep = opaqueCounterPeer + 117;
            opaqueCounter = failStep % 128;
            return failStep % 2 != 0;
        } else {
            this.action = Action.ENROLL;
            this.user = user2;


            // A quality mode the caller set explicitly is kept. Otherwise enrollment forces its
            // own quality mode.
            if (!this.customQuality) {
                this.qualityMode = QualityMode.ENROLLMENT;
            }
            // Fresh results per session, so attempts from an earlier enroll or verify never mix
            // with this one.
            this.resultsByHand = new HashMap<>();

            Class registerClass;
            boolean flip;
            // Only the first mode's finger picks the flag. A thumb uses `thumbReverseFlag`, and
            // everything else uses `reverseFlag`.
            flip = (detectionModes[0].getFinger()!=null && detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbReverseFlag : reverseFlag);
            registerClass = GuideNoGuideHelper.getRegistrationClass(activity,flip,detectionModes);

            // Request code 101 marks registration and 102 marks verification, so result handling
            // must use the same codes. Both extra keys carry the same mode array.
            this.activity.startActivityForResult(new Intent(this.activity, registerClass).putExtra("type", "register").putExtra(modesExtraKey, this.detectionModes).putExtra(modesExtraKeyAlt, this.detectionModes), 101);
            // Reporting failures are swallowed so that a launched enrollment still returns true.
            try{
                reportAction(action.toString());
            }catch(Exception e){}
            return true;
        }
    }

    protected boolean startVerification(IdentyUser user2, int titleMarginEnd2, int error2, Template template) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        try {
            this.titleMarginEnd = titleMarginEnd2;
            this.error = error2;
            FingerDetectionMode[] modes = this.detectionModes;
            if (modes != null) {
                int step = opaqueCounter + 85;
                opaqueCounterPeer = step % 128;
                if (modes.length != 0) {
                    // Limits are checked before the user, results or action are touched. On
                    // failure, the previous session state stays as it was.
                    if (!checkLimits()) {
                        return false;
                    }
                    dispatchCall(new Object[]{this}, 2037398696, -2037398696,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    this.user = user2;
                    this.resultsByHand = new HashMap<>();
                    if (!this.customQuality) {
                        this.qualityMode = QualityMode.VERIFICATION;
                    }
                    // Results and quality mode are already reset at this point. A user who is not
                    // enrolled still clears them, but `action` is not switched to VERIFY.
                    if (!isEnrolled(this.detectionModes, user2)) {
                        int peer = opaqueCounterPeer;
                        int firstStep = peer + 115;
                        opaqueCounter = firstStep % 128;
                        int secondStep = peer + 85;
                        opaqueCounter = secondStep % 128;
                        return false;
                    }
                    boolean flip;
                    if (this.detectionModes[0].getFinger() != null && this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
                        int thumbStep = opaqueCounter + 115;
                        opaqueCounterPeer = thumbStep % 128;
                        flip = this.thumbReverseFlag;
                    } else {
                        flip = this.reverseFlag;
                        int otherStep = opaqueCounterPeer + 63;
                        opaqueCounter = otherStep % 128;
                    }
                    // Action becomes VERIFY only once enrollment is confirmed and the activity is
                    // about to start.
                    this.action = Action.VERIFY;
                    Activity activity2 = this.activity;
                    Intent putExtra = new Intent(activity2, GuideNoGuideHelper.getVerifyClass(activity2,flip,detectionModes))
                            .putExtra("type", "verify")
                            .putExtra(modesExtraKey, this.detectionModes)
                            .putExtra(modesExtraKeyAlt, this.detectionModes);
                    this.activity.startActivityForResult(putExtra, 102);
                    // Unlike enroll, a reporting failure here is not swallowed and goes through
                    // `rethrow`.
                    reportAction(action.toString()+"WITH_TEMPLATE_"+template);
                    return true;
                }
            }
            // Reached when the mode array is null or empty.
            throw new NoDetectionModeException();
        } catch (Throwable thrown) {
            // Every throwable, including the declared exceptions, leaves through `rethrow`.
            throw rethrow(thrown);
        }
    }


    /**
     * Rejects missing modes before storing `error`, so a failed call leaves `error` unchanged. The
     * same check in `enroll(IdentyUser)` then passes.
     */
    public boolean enroll(IdentyUser user2, int error2) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int step = opaqueCounterPeer + 71;
        opaqueCounter = step % 128;
        FingerDetectionMode[] fingerDetectionModeArr = this.detectionModes;
        if (fingerDetectionModeArr == null || fingerDetectionModeArr.length == 0) {
            throw new NoDetectionModeException();
        }
        this.error = error2;
        boolean enrolled = enroll(user2);
        int doneStep = opaqueCounter + 53;
        opaqueCounterPeer = doneStep % 128;
        return enrolled;
    }

    /**
     * Appends one attempt for the hand and finger. It returns null on any exception, such as a
     * capture without an image.
     */
    private Attempt recordAttempt(Hand hand, Finger finger, FingerCapture capture, long execTime, long startTime, long endTime, int attemptIndex2, String template) {
        try {
            // Per-hand maps are created lazily on the first attempt for that hand. Once created, a
            // map stays even if a later step fails.
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
                int step = opaqueCounter + 53;
                opaqueCounterPeer = step % 128;
            }
            Map<Finger, FingerResult> perFingerResult = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (perFingerResult.containsKey(finger)) {
                int step = opaqueCounter + 89;
                opaqueCounterPeer = step % 128;
                // The existing list is reused, not copied, so the new FingerResult keeps every
                // earlier attempt.
                attempts = perFingerResult.get(finger).attempts;
            }
            // The attempt gets its start and end from the arguments. `attemptIndex2` is stored as
            // given.
            Attempt attempt = new Attempt(capture.resultCode, capture.filterScore, capture.getTemplateCode(), capture.getLevel(), capture.getQuality(), capture.getCr(), capture.getCi(), capture.getCl(), capture.getCt(), capture.getCountS(), execTime, startTime, endTime, capture.isValid(), false, template, capture.maxEms, attemptIndex2, capture.getAntispoof(),null);
            // Image width comes from the native Mat column count.
            FingerResult fingerResult = new FingerResult(capture.hand, capture.finger, capture.date, capture.getDataMap(), capture.filterScore, capture.resultCode, capture.getTemplateCode(), capture.getQuality(), capture.isLifted(), capture.image, capture.templateText, execTime, startTime, endTime, null, Mat.n_cols(capture.image.nativeObj), capture.maxEms, capture.detectionMode, capture.getAntispoof());
            // The list is only mutated after both objects are built. A constructor failure
            // therefore leaves the history unchanged.
            attempts.add(attempt);
            fingerResult.attempts = attempts;
            // Replaces the previous FingerResult for this finger. The latest capture wins, and the
            // history carries over through the shared list.
            perFingerResult.put(finger, fingerResult);
            return attempt;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Records an attempt from raw metrics without a capture. Start and end times are 0, and the
     * FingerResult gets template code -1 and no image.
     */
    private Attempt recordAttempt(Hand hand, Finger finger, long execTime, float quality, boolean isLifted, int maxEms2, float cR, float cI, float cL, float cT, float cCountS, double filterScore, int template, String templateString, int attemptIndex2, boolean flagNFIQ, int nfiq, FingerAS antispoof) {
        int step = opaqueCounterPeer + 111;
        opaqueCounter = step % 128;
        Map<Finger, FingerResult> perFingerResult;
        List<Attempt> attempts;
        boolean poisoned = false;
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            perFingerResult = this.resultsByHand.get(hand);
            attempts = new ArrayList<>();
            if (perFingerResult.containsKey(finger)) {
                int fingerStep = opaqueCounter + 59;
                opaqueCounterPeer = fingerStep % 128;
                List<Attempt> existing = perFingerResult.get(finger).attempts;
                if (fingerStep % 2 != 0) {
                    attempts = existing;
                } else {
                    poisoned = true;
                }
            }
        } catch (Exception e) {
            return null;
        }
        // Thrown outside the try, so unlike the other failures it is not turned into a null
        // return.
        if (poisoned) {
            throw null;
        }
        try {
            Attempt attempt = new Attempt(0, filterScore, template, maxEms2, quality, cR, cI, cL, cT, cCountS, execTime, 0L, 0L, false, false, templateString, attemptIndex2, nfiq, antispoof,null);
            FingerResult fingerResult = new FingerResult(hand, finger, new Date(), null, 0.0d, 0, -1, quality, isLifted, null, null, execTime, 0L, 0L, new FingerMetadata(), 0, attemptIndex2, null, antispoof);
            attempts.add(attempt);
            fingerResult.attempts = attempts;
            perFingerResult.put(finger, fingerResult);
            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Records a placeholder attempt with only a filter score and execution time. The result code
     * is -1, and the attempt's boolean fields are false and true.
     */
    private Attempt recordSimpleAttempt(Hand hand, Finger finger, long execTime, HashMap<Pair<Hand, Finger>, Float> filterScores) {
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            Map<Finger, FingerResult> perFingerResult = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (perFingerResult.containsKey(finger)) {
                attempts = perFingerResult.get(finger).attempts;
            }
            // The lookup key is a `Pair` of hand and finger, which matches by component equality.
            // A missing entry gives a score of 0.0.
            Attempt attempt = new Attempt(0, filterScores.containsKey(new Pair<>(hand, finger)) ? (double) filterScores.get(new Pair(hand, finger)).floatValue() : 0.0d, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, execTime, 0, 0, false, true, "", 0, 0, FingerAS.NONE,null);
            FingerResult fingerResult = new FingerResult(hand, finger, new Date(), null, filterScores.containsKey(new Pair<>(hand, finger)) ? (double) filterScores.get(new Pair(hand, finger)).floatValue() : 0.0d, -1, 0, 0.0f, false, null, null, execTime, 0, 0, new FingerMetadata(), 0, 0, null, FingerAS.NONE);
            attempts.add(attempt);
            fingerResult.attempts = attempts;
            perFingerResult.put(finger, fingerResult);
            return attempt;
        } catch (Exception e) {
            return null;
        }
    }
}
