package com.sysabex;

import android.app.Activity;
import android.util.Base64;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.e.FileBytesReader;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.record.AttemptRecord;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IdentySdk {

    // tables and keys for the string decoders below
    private static byte[] stringTableA = null;
    private static int stringKeyA = 0;
    private static byte[] stringTableB = null;
    private static int stringKeyB;

    private static boolean charTableActive;
    private static char[] charTable;
    private static int charTableKey;
    private static boolean charTableMixed;

    // counters that drive the opaque branches of this class
    private static int flowCounter;
    private static int flowState;

    private static String cachedString;

    IdentyCustomEncryption customEncryption;
    protected Action m_enum = Action.CAPTURE;
    protected Map<Hand, Map<Finger, PrintInfo>> resultsByHand = new HashMap<>();
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    private Finger[] fingerOrder;
    private boolean thumbEnrolled;
    private boolean selectionEnabled;
    private HashSet<String> errorMessages;
    private long createdAt;
    private boolean matchMultiple;
    private boolean secureCapture;
    FingerMatchSecLevel m_securityLevel;
    private int attemptLimit;
    private int m_timeout;
    private CaptureMode captureMode;
    boolean debugEnabled;
    boolean skipEncodedImages;
    private QualityMode qualityMode;
    private boolean useCustomEncryption;
    private int detectionIndex;
    private boolean clickEnabled;
    private boolean emptyViewShown;
    private InlineGuideOption inlineGuideOption;
    private String transactionId;
    private FingerAS fingerAsLevel;
    boolean displayStateSet;
    private boolean surfaceCreated;
    HashMap<ArrayList<Pair<Hand, Finger>>, AttemptRecord> attemptResults;
    private boolean pauseCalled;
    private boolean firstScanDone;
    private boolean resumedWithoutPause;
    private int currentAttemptIndex;
    private HashMap<Finger, Integer> maxAttemptsPerFinger;
    private FingerDetectionMode[] detectionModes;
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizes;
    private boolean secondaryCapture;
    private boolean displayBoxes;
    WSQCompression wsqCompression;
    IdentyEncrytion identyEncryption;
    String encryptionKey;
    int base64Flags;
    private boolean showGuides;
    private String mode;
    private boolean autoCapture;
    private IdentyUser selectedUser;
    private boolean keepAttemptsOnLimit;
    private boolean allowHandChange;
    private List<Pair<Hand, Finger>> enrolledFingers;
    private boolean firstCapture;
    private boolean includeEncodedImages;
    private boolean pausedFlag;
    private boolean debugFirstScans;
    Activity activity;
    protected IdentyResponseListener listener;
    LManager lManager;

    protected boolean reportAttempt(FingerDetectionMode detectionMode, int attemptIndex,
            HashMap<Pair<Hand, Finger>, CapturedFinger> captures, VerifyResult result, long t0, long t1, long t2,
            byte[] image, long t3) {
        int unused = 2 % 2;
        try {
            String encodedImage = image != null ? Base64.encodeToString(image, base64Flags) : null;
            if (!includeEncodedImages) {
                int next = flowCounter + 53;
                flowState = next % 128;
                int parity = next % 2;
                encodedImage = null;
            }
            ArrayList<Pair<Hand, Finger>> fingers = new ArrayList<>();
            HashMap<Finger, Attempt> attempts = new HashMap<>();
            Iterator<Map.Entry<Pair<Hand, Finger>, CapturedFinger>> iterator = captures.entrySet().iterator();
            while (iterator.hasNext()) {
                int next = flowState + 21;
                flowCounter = next % 128;
                int parity = next % 2;
                Map.Entry<Pair<Hand, Finger>, CapturedFinger> entry = iterator.next();
                CapturedFinger value = entry.getValue();
                Hand hand;
                try {
                    hand = entry.getValue().detectedHand;
                } catch (Exception e) {
                    e.getMessage();
                    hand = null;
                }
                if (hand == null) {
                    hand = detectionMode.getHand();
                }
                Attempt attempt = (Attempt) invokeDispatch(new Object[]{this, hand, value.getFinger(), value, result,
                        t0, t1, t2, encodedImage, t3}, 1643431882, -1643431880,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                attempts.put(value.getFinger(), attempt);
                fingers.add(new Pair<>(value.getHand(), value.getFinger()));
            }
            if (encodedImage != null) {
                fingerTemplates.put(fingers, encodedImage);
            }
            listener.onAttempt(detectionMode.getHand(), attemptIndex, attempts);
        } catch (Exception e) {
            // failures while reporting are swallowed; the attempt still counts as handled
        }
        return true;
    }

    protected void reportError(ERRORS errEnum, Pair<Hand, Finger>[] fingers) {
        int unused = 2 % 2;
        IdentyError ex = new IdentyError(errEnum, fingers, this.m_enum, base64Flags, wsqCompression, identyEncryption,
                encryptionKey, customEncryption, activity, fingerTemplates);
        ERRORS timedOut = ERRORS.TIMED_OUT;
        if (!errEnum.equals(timedOut)) {
            int next = flowCounter + 15;
            flowState = next % 128;
            int parity = next % 2;
            if (!errEnum.equals(ERRORS.ACTIVITY_PAUSED) && !errEnum.equals(ERRORS.EXCEEDED_TRANSACTION_LIMIT)
                    && !errEnum.equals(timedOut)) {
                int next2 = flowState + 45;
                flowCounter = next2 % 128;
                int parity2 = next2 % 2;
                if (!errEnum.equals(ERRORS.ACTIVITY_PAUSED_ON_BACK_PRESSED)
                        && !errEnum.equals(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION)) {
                    listener.onErrorResponse(ex, getErrorMessages());
                    int next3 = flowCounter + 113;
                    flowState = next3 % 128;
                    int parity3 = next3 % 2;
                    return;
                }
            }
        }
        // interrupted captures return the prints gathered so far along with the error
        boolean verify;
        if (m_enum != null && m_enum.equals(Action.VERIFY)) {
            int next = flowState + 7;
            flowCounter = next % 128;
            int parity = next % 2;
            verify = true;
        } else {
            verify = false;
        }
        ex.fillPrintsInfo(resultsByHand, templateSizes, true, verify, new ArrayList<>(Arrays.asList(fingers)),
                new FillCallback() {
                    @Override
                    public final void onComplete() {
                        IdentySdk.this.listener.onErrorResponse(ex, IdentySdk.this.getErrorMessages());
                    }
                });
    }

    private void storeTemplate(byte[] data, Hand hand, Finger finger, IdentyUser user) {
        int unused = 2 % 2;
        Activity currentActivity;
        String folderName = null;
        try {
            currentActivity = this.activity;
            if (!user.isDefault()) {
                folderName = "ENROLL_U" + user.uid;
            }
        } catch (Exception e) {
            return;
        }
        if (folderName == null) {
            int next = flowCounter + 105;
            flowState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            folderName = "ENROLL";
        }
        try {
            File folder = ImageUtils.createDirectory(currentActivity, folderName);
            File file = new File(folder, hand.toString() + "_" + finger.toString() + ".isocryptv4");
            getInstance().getTemplateEncryptor().encryptTemplatev2(data, file.getAbsolutePath());
        } catch (Exception e) {
            return;
        }
        int next = flowCounter + 109;
        flowState = next % 128;
        if (next % 2 == 0) {
            int crash = 46 / 0;
        }
    }

    private void enrollEncodedTemplate(String iso, Finger finger, Hand hand, IdentyUser user, Template template) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerPositions.of(new Pair<>(hand, finger)).ordinal(), template.ordinal(),
                    FileBytesReader.readBytes(iso)), hand, finger, user);
        } catch (Exception e) {
            return;
        }
        int next = flowCounter + 113;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void enrollTemplate(byte[] iso, Finger finger, Hand hand, IdentyUser user, Template template) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerPositions.of(new Pair<>(hand, finger)).ordinal(), template.ordinal(), iso), hand, finger,
                    user);
        } catch (Exception e) {
            return;
        }
        int next = flowState + 111;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    private void enrollIsoTemplate(byte[] iso, Finger finger, Hand hand, IdentyUser user) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerPositions.of(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_2.ordinal(), iso),
                    hand, finger, user);
        } catch (Exception e) {
            return;
        }
        int next = flowCounter + 71;
        flowState = next % 128;
        int parity = next % 2;
    }

    private void enrollEncodedIsoTemplate(String iso, Finger finger, Hand hand, IdentyUser user) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerPositions.of(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_2.ordinal(),
                    FileBytesReader.readBytes(iso)), hand, finger, user);
        } catch (Exception e) {
            return;
        }
        int next = flowState + 49;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    private static Object parseFinger(Object[] args) {
        String name = (String) args[0];
        int unused = 2 % 2;
        int next = flowCounter + 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            name.toLowerCase().equals("index");
            throw null;
        }
        String lower = name.toLowerCase();
        if (lower.equals("index")) {
            Finger finger = Finger.INDEX;
            int next2 = flowCounter + 57;
            flowState = next2 % 128;
            int parity = next2 % 2;
            return finger;
        }
        if (lower.equals("middle")) {
            int next2 = flowState + 21;
            flowCounter = next2 % 128;
            if (next2 % 2 != 0) {
                Finger finger = Finger.MIDDLE;
                ((Object) null).hashCode();
                throw null;
            }
            return Finger.MIDDLE;
        }
        if (lower.equals("ring")) {
            return Finger.RING;
        }
        if (lower.equals("little")) {
            return Finger.LITTLE;
        }
        if (lower.equals("thumb")) {
            int next2 = flowState + 125;
            flowCounter = next2 % 128;
            int parity = next2 % 2;
            return Finger.THUMB;
        }
        return null;
    }

    public IdentySdk() {
        fingerOrder = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        thumbEnrolled = false;
        selectionEnabled = true;
        errorMessages = new HashSet<>();
        createdAt = Calendar.getInstance().getTimeInMillis();
        matchMultiple = false;
        secureCapture = false;
        m_securityLevel = FingerMatchSecLevel.MEDIUM;
        attemptLimit = 5;
        m_timeout = 30;
        captureMode = CaptureMode.H;
        debugEnabled = false;
        skipEncodedImages = false;
        qualityMode = QualityMode.VERIFICATION;
        useCustomEncryption = false;
        detectionIndex = 0;
        clickEnabled = false;
        emptyViewShown = false;
        inlineGuideOption = new InlineGuideOption(300, 10);
        transactionId = null;
        fingerAsLevel = FingerAS.BALANCED_VERY_HIGH;
        displayStateSet = false;
        surfaceCreated = false;
        attemptResults = new HashMap<>();
        pauseCalled = false;
        firstScanDone = false;
        resumedWithoutPause = false;
        currentAttemptIndex = -1;
        maxAttemptsPerFinger = new HashMap<>();
        detectionModes = new FingerDetectionMode[]{FingerDetectionMode.L4F};
        templateSizes = new HashMap<>();
        secondaryCapture = false;
        displayBoxes = true;
        wsqCompression = WSQCompression.WSQ_10_1;
        identyEncryption = null;
        encryptionKey = "";
        base64Flags = 0;
        showGuides = true;
        mode = "demo";
        autoCapture = true;
        selectedUser = null;
        keepAttemptsOnLimit = false;
        allowHandChange = false;
        enrolledFingers = new ArrayList<>();
        firstCapture = true;
        includeEncodedImages = false;
        pausedFlag = false;
        debugFirstScans = false;
    }

    static void initCharTable() {
        charTable = new char[]{};
        charTableActive = true;
        charTableKey = 862498418;
        charTableMixed = true;
    }

    private static Finger fingerFromName(String name) {
        return (Finger) invokeDispatch(new Object[]{name}, -2358047, 2358048, (int) System.currentTimeMillis());
    }

    private Attempt createAttempt(Hand hand, Finger finger, CapturedFinger capture, VerifyResult result, long t0,
            long t1, long t2, String encodedImage, long t3) {
        try {
            return (Attempt) invokeDispatch(new Object[]{this, hand, finger, capture, result, Long.valueOf(t0),
                    Long.valueOf(t1), Long.valueOf(t2), encodedImage, Long.valueOf(t3)}, 1643431882, -1643431880,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void checkAttemptLimits() throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        try {
            invokeDispatch(new Object[]{this}, 2037398696, -2037398696,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void showMessage(String msg) {
        int unused = 2 % 2;
        int next = flowState + 67;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    static void initStringTableA() {
        stringTableA = new byte[]{};
        stringKeyA = 204;
    }

    static void initStringTableB() {
        stringTableB = new byte[]{};
        stringKeyB = 99;
    }

    // decodes an obfuscated string from stringTableA into out[0]
    private static void decodeStringA(int seed, short start, int length, Object[] out) {
        int value = 115 - seed;
        byte[] table = stringTableA;
        int index = start + 4;
        byte[] chars = new byte[length + 4];
        int last = length + 3;
        int pos = -1;
        if (table == null) {
            value = last + -index - 6;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            value = value + -table[index] - 6;
            index++;
        }
    }

    // decodes an obfuscated string from stringTableB into out[0]
    private static void decodeStringB(int seed, short length, byte start, Object[] out) {
        int index = start + 4;
        byte[] table = stringTableB;
        int last = length * 4;
        int value = seed + 65;
        byte[] chars = new byte[last + 1];
        int pos;
        if (table == null) {
            value = last + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value += table[index];
            pos = nextPos;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
