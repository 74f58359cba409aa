package com.sysabex;

import android.app.Activity;
import android.util.Base64;
import android.util.Pair;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.e.FileBytesReader;
import com.sysabex.capture.FingerCaptureFactory;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.UnSupportedTemplateException;
import com.sysabex.statusupdate.FingerStatusUpdator;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds capture and match settings plus the per-hand results of the current transaction. Results
 * reach the caller only through responseListener.
 */
public class IdentySdk {
    static IdentySdk instance;
    private static int counterA = 0;
    private static int counterB = 0;
    private static String tag;
    private boolean gimages;
    private InlineGuideOption inlineGuideOption;
    private String mode;
    private boolean enrollThumb;
    private boolean displayImages;
    private boolean displayMoveNext;
    private Finger[] fingers;
    private HashSet<String> errorMessages;
    private int settingValue;
    private boolean matchMultiple;
    private boolean customSdk;
    private boolean elt;
    private List<Pair<Hand, Finger>> selectedFingers;
    boolean featureEnabled;
    long timeout;
    private boolean disableOuterBox;
    private QualityMode qualityMode;
    private boolean allowTabletLandscape;
    private boolean optionEnabled;
    private boolean settingEnabled;
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizes;
    FingerMatchSecLevel matchSecLevel;
    IdentyEncrytion identyEncryption;
    String identyMatcher;
    IdentyCustomEncryption customEncryption;
    private FingerStatusUpdator statusUpdator;

    // Instance variable for saving Identy Response Listener
    protected IdentyResponseListener responseListener;

    // Host activity
    Activity activity;

    // Default activity mode to be CAPTURE
    protected Action action = Action.CAPTURE;

    protected Map<Hand, Map<Finger, FingerAttempt>> resultsByHand = new HashMap<>();
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    int base64Flags;
    WSQCompression wsqCompression;
    private boolean displayTransactionAlerts;

    protected QualityMode getQualityMode() {
        return qualityMode;
    }

    public boolean isAllowTabletLandscape() {
        return this.allowTabletLandscape;
    }

    public boolean isCustomSDK() {
        return customSdk;
    }

    public boolean isDemoMode() {
        // mode must be set before this is called. The comparison ignores case.
        return this.mode.equalsIgnoreCase("DEMO");
    }

    public boolean isDisableOuterBox() {
        return disableOuterBox;
    }

    public boolean isDisplayMoveNextDialog() {
        return displayMoveNext;
    }

    public boolean isDisplayPrints() {
        return displayImages;
    }

    public boolean isDisplayTransactionAlerts() {
        return displayTransactionAlerts;
    }
    public boolean isElt() {
        return elt;
    }

    /**
     * Each detection mode gets its own preview map. Only fingers in selectedFingers are verified,
     * and the first failed check returns false. An empty mode array returns true.
     */
    public boolean isEnrolled(FingerDetectionMode[] silverFingerDetection, IdentyUser user) {

        Map previewMap;

        for (FingerDetectionMode mode : silverFingerDetection) {
            previewMap = FingerCaptureFactory.createPreviewMap(activity, new FingerDetectionMode[]{mode}, user);

            for (Map.Entry<Pair<Hand, Finger>, PreviewVerifier> pairFingerInfoEntry : (Iterable<Map.Entry<Pair<Hand, Finger>, PreviewVerifier>>) previewMap.entrySet()) {
                if (selectedFingers.contains(pairFingerInfoEntry.getKey()) && !pairFingerInfoEntry.getValue().verify(activity, user))
                    return false;
            }
        }
        return true;
    }

    public boolean isGimages() {
        return gimages;
    }

    public boolean isInlineGuide() {
        return enrollThumb;
    }

    protected FingerStatusUpdator getStatusUpdator() {
        return statusUpdator;
    }

    protected HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> getTemplateSizes() {
        return templateSizes;
    }

    protected HashSet<String> getErrorMessages() {
        // Returns a copy, so listeners can change the set without touching the SDK's own errors.
        return new HashSet<>(errorMessages);
    }

    /**
     * Matches one finger from two encoded templates. Null template types and NIST record 9 or 14
     * types on either side are rejected before any decoding.
     */
    public void matchWithTemplates(Hand hand, Finger finger, Template template1, String template1String, Template template2, String template2String) throws Exception {
        if (template1 == null || template2 == null)
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        if (template1.equals(Template.NIST_ITL_1_2015_RECORD_9) || template1.equals(Template.NIST_ITL_1_2015_RECORD_14) || template2.equals(Template.NIST_ITL_1_2015_RECORD_9) || template2.equals(Template.NIST_ITL_1_2015_RECORD_14))
            throw new Exception("Template type is not valid " + template1);
        this.action = Action.MATCH_WITH_TEMPLATE;
        logAction(action + "_" + template1 + "_" + template2);
        byte[] byteArray1 = FileBytesReader.readBytes(template1String);
        byte[] byteArray2 = FileBytesReader.readBytes(template2String);

        // A fresh native handle is obtained for every match call.
        long fpHandle = ((Long) NativeDispatcher.invoke(new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue();
        // Template types, security level and finger slot cross to native code as enum ordinals, so
        // reordering Template, FingerMatchSecLevel or FingerSlot changes what the native matcher
        // receives.
        VerifyResult verifyResult = Fpnative.match(fpHandle, template1.ordinal(), byteArray1, template2.ordinal(), byteArray2, matchSecLevel.ordinal(), FingerSlot.fromPair(new Pair<>(hand, finger)).ordinal());

        float score = (float) verifyResult.getScore();

        // Any map already stored for this hand is replaced, so the response carries only this
        // finger for that hand.
        resultsByHand.put(hand, new HashMap<>());

        Map<Finger, FingerAttempt> results = resultsByHand.get(hand);

        FingerAttempt verifyAttempt = new VerifyAttempt(hand, finger, new Date(), new HashMap<>(), 0.0, verifyResult, score, 0, 0.0F, false, null, "", 0L, 0L, 0L, new AttemptDetails(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
        verifyAttempt.verifyOnly = new ArrayList<Attempt>();
        results.put(finger, verifyAttempt);

        IdentyResponse response = new VerifyIdentyResponse(resultsByHand,action,base64Flags,wsqCompression,identyEncryption,identyMatcher,customEncryption,activity,fingerTemplates);
        // The listener runs before the attempts are finished, so it still sees live attempt data.
        // Afterwards resultsByHand is reset, and the next transaction starts empty.
        response.fillPrintsInfo(resultsByHand, this.templateSizes, false, true, new ArrayList<>(), new ResultCallback() {
            @Override
            public final void onComplete() {
                responseListener.onResponse(response, getErrorMessages());
                IdentySdk.instance.logMemoryUsage("on response");
                for (Map.Entry<Hand, Map<Finger, FingerAttempt>> results : resultsByHand.entrySet()) {
                    for (Map.Entry<Finger, FingerAttempt> finger : results.getValue().entrySet()) {
                        finger.getValue().finish();
                    }
                }
                resultsByHand = new HashMap<>();
            }
        });
    }


    /**
     * Matches every finger slot present in both maps in one native call. Slots with a null hand or
     * finger are skipped, and so are keys found in only one map. A key present in both with a null
     * or empty value throws.
     */
    public void matchWithTemplatesMultiplebase64(Template template1, HashMap<Pair<Hand, Finger>, String> template1Map, Template template2, HashMap<Pair<Hand, Finger>, String> template2Map) throws Exception {
        if (template1 == null || template2 == null)
            throw new UnSupportedTemplateException();
        if (template1.equals(Template.NIST_ITL_1_2015_RECORD_9) || template1.equals(Template.NIST_ITL_1_2015_RECORD_14) || template2.equals(Template.NIST_ITL_1_2015_RECORD_9) || template2.equals(Template.NIST_ITL_1_2015_RECORD_14))
            throw new Exception("Template type is not valid " + template1);
        if (template1Map == null || template2Map == null)
            throw new Exception("No templates to match");
        // Empty maps are rejected before any decoding or native work.
        if (template1Map.size() == 0 || template2Map.size() == 0)
            throw new Exception("No templates to match");
        this.action = Action.MATCH_WITH_TEMPLATE;
        logAction(action + "_" + template1 + "_" + template2);
        HashMap<Integer, byte[]> templatesMap1 = new HashMap<>();
        HashMap<Integer, byte[]> templatesMap2 = new HashMap<>();
        for(FingerSlot slot : FingerSlot.values()){
            if(slot.hand == null || slot.finger == null)
                continue;
            if(!(template1Map.containsKey(new Pair<>(slot.hand, slot.finger)) && template2Map.containsKey(new Pair<>(slot.hand, slot.finger))))
                continue;
            String template1Base64 = template1Map.get(new Pair<>(slot.hand, slot.finger));
            String template2Base64 = template2Map.get(new Pair<>(slot.hand, slot.finger));
            if(template1Base64 == null || template1Base64.isEmpty() || template2Base64 == null || template2Base64.isEmpty())
                throw new Exception("templates are empty");
            // Decoding uses base64Flags. The single-finger path reads template files instead.
            byte[] byteArray1 = Base64.decode(template1Base64.getBytes(),this.base64Flags);
            byte[] byteArray2 = Base64.decode(template2Base64.getBytes(),this.base64Flags);
            // Templates are keyed by FingerSlot ordinal, which is how the native matcher
            // identifies each finger.
            templatesMap1.put(slot.ordinal(),byteArray1);
            templatesMap2.put(slot.ordinal(),byteArray2);
        }

        long fpHandle = ((Long) NativeDispatcher.invoke(new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue();
        VerifyResult verifyResult = Fpnative.matchMultiple(fpHandle, template1.ordinal(), templatesMap1, template2.ordinal(), templatesMap2, matchSecLevel.ordinal());


        // Every attempt of this match points at the same attempts list and data map. A change made
        // through one attempt shows in all of them.
        ArrayList<Attempt> attempts = new ArrayList<>();
        // One data map is shared by all attempts of this match
        HashMap attemptData = new HashMap<>();

        // Attempts are built from template1Map keys, so a finger missing from template2Map still
        // gets an attempt. Its score comes from getFingerScore for that key.
        for(Map.Entry<Pair<Hand, Finger>,String> template : template1Map.entrySet()){
            Hand hand = template.getKey().first;
            Finger finger = template.getKey().second;
            // Unlike the single-finger match, existing hand maps are kept. Results build up until
            // onComplete resets them.
            if(!resultsByHand.containsKey(hand))
                resultsByHand.put(hand, new HashMap<>());
            Map<Finger, FingerAttempt> results = resultsByHand.get(hand);
            FingerAttempt attempt = new VerifyAttempt(hand, finger, new Date(), attemptData, 0.0, verifyResult, verifyResult.getFingerScore(template.getKey()), 0, 0.0F, false, null, "", 0L, 0L, 0L, new AttemptDetails(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
            attempt.verifyOnly = attempts;
            results.put(finger, attempt);
        }

        IdentyResponse response = new VerifyIdentyResponse(resultsByHand,action,base64Flags,wsqCompression,identyEncryption,identyMatcher,customEncryption,activity,fingerTemplates,true);
        // Same order as the single-finger match: respond first, then finish the attempts, then
        // clear the results.
        response.fillPrintsInfo(resultsByHand, this.templateSizes, false, true, new ArrayList<>(), new ResultCallback() {
            @Override
            public final void onComplete() {
                responseListener.onResponse(response, getErrorMessages());
                IdentySdk.instance.logMemoryUsage("on response");
                for (Map.Entry<Hand, Map<Finger, FingerAttempt>> results : resultsByHand.entrySet()) {
                    for (Map.Entry<Finger, FingerAttempt> finger : results.getValue().entrySet()) {
                        finger.getValue().finish();
                    }
                }
                resultsByHand = new HashMap<>();
            }
        });
    }
}
