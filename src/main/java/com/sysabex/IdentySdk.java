/*
 * Runs fingerprint capture, enrollment, verification, template matching and deduplication for an
 * Android activity. The private constructor, reached through the newInstance factories, validates
 * a license through LManager; only when that succeeds is the object published as activeInstance
 * and the init listener called. Chained setters store detection modes, limits, quality, encryption
 * and output flags in fields that later calls read. capture, enroll and verify check the modes,
 * camera permission and limits, reset resultsByHand and launch a capture activity for a result,
 * while the template methods unpack Base64 or zipped input, turn each finger into an ID through
 * Fpnative.generateID and hand it to storeTemplate. The report methods add attempts to
 * resultsByHand and pass them to the response listener, reportError delivers failures, and
 * recordAction builds the transaction header that appendTransaction sends through LManager.
 */
package com.sysabex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.guard.runtime.reflect.ReflectionHelper;
import com.runtime.decoder.DecodeCursor;
import com.runtime.decoder.dispatch.MethodRegistry;
import com.sysabex.app.FileUtils;
import com.sysabex.app.LManager;
import com.sysabex.app.LicenseCallback;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.app.users.IdentyUserManager;
import com.sysabex.capture.FingerCaptureFactory;
import com.sysabex.codec.FileCodec;
import com.sysabex.e.FileBytesReader;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import com.sysabex.record.AttemptRecord;
import com.sysabex.statusupdate.FingerStatusUpdator;
import org.sysabex.opencv.core.Mat;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IdentySdk {
    /**
     * The flow in progress. recordAction puts it in the transaction header, startAction uses it to
     * pick capture, enroll or verify, and reportError uses it to decide whether partial results
     * are verify results.
     */
    protected Action action = Action.CAPTURE;
    protected boolean cancelled = false;
    /**
     * Results per hand, then per finger. capture, enroll, verify and startVerification replace it
     * with an empty map, the recordAttempt variants add to it, and the match callbacks dispose
     * every entry and replace the map after the listener has run.
     */
    protected Map<Hand, Map<Finger, FingerResult>> resultsByHand = new HashMap<>();
    /**
     * Base64 images keyed by the list of hand and finger pairs from one detection. reportAttempts
     * and reportAttempt fill it, and every IdentyError and response object receives this same map.
     */
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    private boolean enrollThumb;
    private Finger[] fingers;
    private boolean selectedChildEnabled;
    /**
     * Filled by logDeviceRecord. It is a set, so an identical record is stored once. Callers get a
     * copy through getErrorMessages, so changes they make never reach this set.
     */
    private HashSet<String> errorMessages;
    private long startTimeMs;
    private boolean matchMultiple;
    private boolean secure;
    /**
     * Its ordinal goes to the native matcher and its short form goes into the recordAction header,
     * so it must be non-null before any match or transaction is recorded.
     */
    FingerMatchSecLevel matchSecLevel;
    LManager lManager;
    /**
     * Checked by checkLimits, which accepts 0 through 6. The default of 5 passes.
     */
    private int attemptsLimit;
    /**
     * Checked by checkLimits, which accepts 0 through 40. The default of 30 passes.
     */
    private int timeoutLimit;
    private CaptureMode captureMode;
    boolean captureOptionEnabled;
    boolean qualityOptionEnabled;
    private QualityMode qualityMode;
    private boolean customEncryptionEnabled;
    private int detectionCount;
    private boolean pendingCapture;
    private boolean initialized;
    private InlineGuideOption inlineGuide;
    Activity activity;
    private String transactionId;
    private FingerAS fingerAS;
    boolean captureInProgress;
    private boolean isRecreateExist;
    HashMap<ArrayList<Pair<Hand, Finger>>, AttemptRecord> fingerGroupResults;
    private boolean isRetry;
    private boolean isTimeout;
    private boolean isSide;
    private int index;
    private HashMap<Finger, Integer> customQualities;
    /**
     * Every capture, enroll and verify throws NoDetectionModeException when this is null or empty.
     * The first element also decides between the thumb guide flag and the general guide flag.
     */
    private FingerDetectionMode[] detectionModes;
    /**
     * Template types and sizes requested for the output. It starts with PNG mapped to null,
     * setRequiredTemplates replaces the whole map, and it is passed to every fillPrintsInfo call.
     */
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizes;
    private boolean displayImages;
    /**
     * Receives every response, attempt and error. Both constructors that take a listener set it;
     * the no-argument constructor leaves it null.
     */
    protected IdentyResponseListener responseListener;
    ProgressDialog progressDialog;
    private boolean autoRetry;
    /**
     * Passed into every IdentyError and response. WSQ_10_1 unless setWSQCompression changes it.
     */
    WSQCompression compression;
    /**
     * When non-null, decryptFile uses FileCodec and ignores customEncryption.
     */
    IdentyEncrytion encryption;
    /**
     * Set together with encryption by setEncryption. decryptFile passes it to FileCodec, and it is
     * copied into every error and response object.
     */
    String matcherName;
    int errorCode;
    private boolean verbose;
    private String mode;
    private boolean displayBoxes;
    private IdentyUser user;
    private boolean busy;
    private boolean allowHandChange;
    /**
     * Only pairs in this list count in isEnrolled, removeEnrollment and isModeValid checks. It
     * starts with all ten fingers, and setSelectedFingers keeps the caller's list object instead
     * of a copy.
     */
    private List<Pair<Hand, Finger>> selectedFingers;
    private boolean active;
    private boolean ready;
    private boolean logEnabled;
    private boolean selectionFromTop;
    long initDurationMs;
    long createDurationMs;
    private String serverUrl;
    private String templateName;
    private String licenseKey;
    private String userToken;
    int maxRetries;
    private String sessionId;
    private Bitmap.CompressFormat imageFormat;
    /**
     * Used by decryptFile only when encryption is null. The whole encoded file is read into memory
     * and decrypted in one call.
     */
    IdentyCustomEncryption customEncryption;
    private int outputHeight;
    private FingerStatusUpdator statusUpdator;
    private static final byte[] encryptedStrings = null;
    private static final int keyOffset = 0;
    private static final byte[] ivBytes = null;
    private static final int keyMask;
    /**
     * Set only inside onLicenseValidated, so getInstance throws until a license has been
     * validated. storeTemplate reaches the template writer through getInstance, so templates
     * cannot be stored before that.
     */
    static IdentySdk activeInstance;
    private static boolean transientState;
    private static char[] charTable;
    private static int decodeKey;
    private static boolean reversedOrder;
    private static int callIndex;
    private static int callCounter;
    // Counters updated on many calls; their parity guards several throwing branches.
    private static int stepCounterA;
    private static int stepCounterB;
    /**
     * Both extra names carry the same detection mode array in every capture, enroll and verify
     * intent, so the launched activity can read either key.
     */
    private static String modesExtraKey;
    private static String modesExtraKeyAlt;
    //<editor-fold desc="IdentySdk Variables">
    // Flow state shared by the methods of this class
    private static int sequenceBase;
    private static int sequenceIndex;
    private Bitmap.CompressFormat compressFormat;
    private boolean moveNextDetectionEnabled;
    private boolean customSdk;
    private int mileStone;
    private int titleMargin;
    private boolean sdEnabled;
    private boolean sdBackground;
    private boolean resume;
    private int attemptIndex;
    /**
     * Flags for every Base64 encode and decode in this class. Set through setBase64EncodingFlag;
     * the no-argument constructor resets it to 0.
     */
    int base64Flags;
    private boolean trainingOn;
    private boolean featureFlag;
    private IdentyUser sessionUser;
    private boolean gImageEnabled;
    //</editor-fold>

	private static int primaryCounter;
	private static int secondaryCounter;

	private int allowedTimeLimit;
	private int allowedAttempts;
	private InlineGuideOption guideOption;
	private IdentyUser currentUser;

	private int fingerPrintDrawable;
	private Bitmap.CompressFormat gimageFormat;
	private int outputWidth;
	private String installUserId;
	private String installationId;
	private String internalT;
	private String locale;
	private String attackS;
    /**
     * Assigned as soon as the byte-array newInstance builds the object, before license validation
     * ends. The match callbacks and onComplete call logMemoryUsage through it, so it must not be
     * null when they run.
     */
    static IdentySdk instance;
    private static int counterA = 0;
    private static int counterB = 0;
    private static String tag;
    private boolean gimages;
    private InlineGuideOption inlineGuideOption;
    private boolean displayMoveNext;
    private int settingValue;
    boolean featureEnabled;
    long timeout;
    private boolean disableOuterBox;
    private boolean allowTabletLandscape;
    private boolean optionEnabled;
    private boolean settingEnabled;

    private boolean displayTransactionAlerts;
    // Counters that drive the opaque branch checks
    private static int stateLow;
    private static int stateHigh;
    // Log tag
    private static String logTag;
    // Device info
    private String deviceModel;
    private String deviceName;
    long sessionTime;
    private String deviceSerial;
    private long startedAt;
    private int fgDrawableColor;
    private boolean fgDrawableVisible;
    boolean verifyAfterSpoof;

    private static int flowCounter;
    private static int flowState;
    LManager manager;
    private boolean inlineGuideEnabled;
    /**
     * Passed as the attempt and time arguments by verify() and the template verify methods. Unlike
     * attemptsLimit, checkLimits does not check it.
     */
    private int attemptLimit;
    private int timeLimit;

    private static final byte[] STRING_TABLE = null;
    /**
     * Passed with maxNoOfEnrollments by verifyWithTemplatesbyteArray into startVerification, which
     * stores them in titleMarginEnd and error.
     */
    private int minNoOfEnrollments;
    private int maxNoOfEnrollments;
    private boolean debug;
    private boolean extraFlag;
    private boolean stateFlag;
    private IdentyUser tempUser;

	private static int guardA;
	private static int guardB;
	private boolean emptyView;
	/**
	 * Header built by recordAction and waiting to be sent. appendTransaction adds it in front of
	 * the next entry and then clears it.
	 */
	private String pendingTransaction;
	/**
	 * Chooses the guided or unguided activity class when the first detection mode is not a thumb.
	 */
	boolean guide;
	/**
	 * Chooses the guided or unguided activity class when the first detection mode's finger is
	 * THUMB.
	 */
	boolean thumbGuide;
	/**
	 * Once setQualityMode has run, enroll and verify no longer overwrite qualityMode with
	 * ENROLLMENT or VERIFICATION.
	 */
	private boolean qualityLocked;
	private long timestamp;

    private static boolean globalFlag;
    // counters that drive the opaque branch checks
    private static int opaqueCounter;
    private static int opaqueCounterPeer;

    long recordStartTime;

    private int titleMarginEnd;
    private int error;
    private int optionValue;

    private static final byte[] decodeTable = null;
    private static final int decodeSeed;
    private static boolean flagTransient;
    private static int guardIndex;
    private static int guardCounter;
    private static String traceTag;
    long startTime;
    long elapsedTime;
    private Finger[] fingerOrder;
    private boolean selectionEnabled;
    private HashSet<String> loggedKeys;
    private long startMillis;
    boolean strict;
    boolean pilotMode;
    /**
     * Read by reportAttempts when recordEnabled is true. It stores an AttemptRecord under the list
     * of pairs from each detection.
     */
    HashMap<ArrayList<Pair<Hand, Finger>>, AttemptRecord> verifyRecords;
    private boolean recordEnabled;
    private boolean keepSecondList;
    private boolean keepFirstList;
    /**
     * When false, reportAttempts and reportPairAttempts drop the encoded image even if image bytes
     * were given.
     */
    private boolean sendPayload;

    // tables and keys for the string decoders below
    private static byte[] stringTableA = null;
    private static int stringKeyA = 0;
    private static byte[] stringTableB = null;
    private static int stringKeyB;

    private static boolean charTableActive;
    private static int charTableKey;
    private static boolean charTableMixed;

    private static String cachedString;

    private boolean thumbEnrolled;
    private long createdAt;
    private boolean secureCapture;
    private int m_timeout;
    boolean debugEnabled;
    boolean skipEncodedImages;
    private boolean useCustomEncryption;
    private int detectionIndex;
    private boolean clickEnabled;
    private boolean emptyViewShown;
    boolean displayStateSet;
    private boolean surfaceCreated;
    HashMap<ArrayList<Pair<Hand, Finger>>, AttemptRecord> attemptResults;
    private boolean pauseCalled;
    private boolean firstScanDone;
    private boolean resumedWithoutPause;
    private int currentAttemptIndex;
    private HashMap<Finger, Integer> maxAttemptsPerFinger;
    private boolean secondaryCapture;
    private boolean showGuides;
    private boolean autoCapture;
    private IdentyUser selectedUser;
    private boolean keepAttemptsOnLimit;
    private List<Pair<Hand, Finger>> enrolledFingers;
    private boolean firstCapture;
    /**
     * When false, reportAttempt drops the encoded image. This flag is separate from sendPayload,
     * which reportAttempts uses.
     */
    private boolean includeEncodedImages;
    private boolean pausedFlag;
    private boolean debugFirstScans;

    static {
        // The static initializer sets every pair of step counters to 0 and 1 before anything reads
        // them, and fills the string tables and character table first.
        keyMask = 0;
        initStringTableB();
        callIndex = 0;
        callCounter = 1;
        initStringTableA();
        stepCounterA = 0;
        stepCounterB = 1;
        sequenceBase = 0;
        sequenceIndex = 1;
        stateLow = 0;
        stateHigh = 1;
        flowCounter = 0;
        flowState = 1;
        guardA = 0;
        guardB = 1;
        opaqueCounter = 0;
        opaqueCounterPeer = 1;
        guardIndex = 0;
        guardCounter = 1;
        decodeSeed = 0;
        initCharTable();
        // Loads both native libraries while the class initializes. If either cannot be loaded, the
        // UnsatisfiedLinkError ends class initialization and no later use of IdentySdk works.
        System.loadLibrary("finger-native-lib");
        System.loadLibrary("support-native-lib");
        // Both keys are written with the same detection mode array in capture, enroll and verify,
        // so the target activity may read either one.
        modesExtraKey = "option_selected";
        modesExtraKeyAlt = "options";
        int step = stepCounterA + 73;
        stepCounterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shows an optional progress dialog, rejects a null or empty license at once, and otherwise
     * hands the license to LManager. The init listener runs only on the validated path, so a
     * caller waiting for onInit gets nothing on failure except the error callback.
     */
    private IdentySdk(Activity activity, byte[] licenseBytes, InitializationListener<IdentySdk> initListener, IdentyResponseListener responseListener, boolean showProgress) throws Exception {
        // Defaults written here are the values getters return until a setter runs. For example,
        // attemptsLimit 5 and timeoutLimit 30 both pass checkLimits.
        this.fingers = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        this.enrollThumb = false;
        this.selectedChildEnabled = true;
        this.errorMessages = new HashSet<>();
        this.startTimeMs = Calendar.getInstance().getTimeInMillis();
        this.matchMultiple = false;
        this.secure = false;
        this.matchSecLevel = FingerMatchSecLevel.MEDIUM;
        this.attemptsLimit = 5;
        this.timeoutLimit = 30;
        this.captureMode = CaptureMode.H;
        this.captureOptionEnabled = false;
        this.qualityOptionEnabled = false;
        this.qualityMode = QualityMode.VERIFICATION;
        this.customEncryptionEnabled = false;
        this.detectionCount = 0;
        this.pendingCapture = false;
        this.initialized = false;
        this.inlineGuide = new InlineGuideOption(300, 10);
        this.transactionId = null;
        this.fingerAS = FingerAS.BALANCED_VERY_HIGH;
        this.captureInProgress = false;
        this.isRecreateExist = false;
        this.fingerGroupResults = new HashMap<>();
        this.isRetry = false;
        this.isTimeout = false;
        this.isSide = false;
        this.index = -1;
        this.customQualities = new HashMap<>();
        this.detectionModes = new FingerDetectionMode[]{FingerDetectionMode.L4F};
        this.templateSizes = new HashMap<>();
        this.displayImages = false;
        this.autoRetry = true;
        this.compression = WSQCompression.WSQ_10_1;
        this.encryption = null;
        this.matcherName = "";
        this.errorCode = 0;
        this.verbose = true;
        this.mode = "demo";
        this.displayBoxes = true;
        this.user = null;
        this.busy = false;
        this.allowHandChange = false;
        this.selectedFingers = new ArrayList<>();
        this.active = true;
        this.ready = false;
        this.logEnabled = false;
        this.selectionFromTop = false;
        // Taken before LManager starts validation, so initDurationMs measures the whole license
        // check.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Every one of the ten fingers is selected by default, so isEnrolled requires all of them
        // until setSelectedFingers narrows the list.
        this.selectedFingers.add(new Pair<>(Hand.LEFT, Finger.INDEX));
        this.selectedFingers.add(new Pair<>(Hand.LEFT, Finger.MIDDLE));
        this.selectedFingers.add(new Pair<>(Hand.LEFT, Finger.RING));
        this.selectedFingers.add(new Pair<>(Hand.LEFT, Finger.LITTLE));
        this.selectedFingers.add(new Pair<>(Hand.LEFT, Finger.THUMB));
        this.selectedFingers.add(new Pair<>(Hand.RIGHT, Finger.INDEX));
        this.selectedFingers.add(new Pair<>(Hand.RIGHT, Finger.MIDDLE));
        this.selectedFingers.add(new Pair<>(Hand.RIGHT, Finger.RING));
        this.selectedFingers.add(new Pair<>(Hand.RIGHT, Finger.LITTLE));
        this.selectedFingers.add(new Pair<>(Hand.RIGHT, Finger.THUMB));
        // PNG is requested by default, with null as its size list.
        this.templateSizes.put(Template.PNG, null);
        // Any failure while building or showing the dialog is ignored. progressDialog may then be
        // null, which is why each dismiss below checks it first.
        if (showProgress) {
            try {
                this.progressDialog = new ProgressDialog(activity);
                this.progressDialog.setTitle(R.string.id_fin_initializing);
                this.progressDialog.setCancelable(false);
                this.progressDialog.setMessage(activity.getText(R.string.id_fin_initializing));
                this.progressDialog.show();
            } catch (Exception ignored) {
            }
        }
        this.activity = activity;
        this.responseListener = responseListener;
        // A null license reports LICENSE_NOT_EXIST. No LManager is created, so activeInstance
        // stays unset and getInstance keeps throwing.
        if (licenseBytes == null) {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_NOT_EXIST, null, this.action, this.errorCode, this.compression, this.encryption, this.matcherName, this.customEncryption, activity, this.fingerTemplates), getErrorMessages());
        } else if (licenseBytes.length == 0) {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_EMPTY, null, this.action, this.errorCode, this.compression, this.encryption, this.matcherName, this.customEncryption, activity, this.fingerTemplates), getErrorMessages());
        } else {
            // LManager calls back into one of the two methods below. The "finger" label and the
            // version from getVersion go with the license.
            this.lManager = new LManager(activity, licenseBytes, new LicenseCallback() {
                @Override
                public final void onLicenseValidated(LManager manager) {
                    // Example: if the constructor ran at 1000 ms and validation ended at 1450 ms,
                    // initDurationMs is 450.
                    IdentySdk.this.initDurationMs = Calendar.getInstance().getTimeInMillis() - timeInMillis;
                    long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                    IdentySdk.this.lManager = manager;
                    // Publishing happens here, so getInstance and storeTemplate work only after
                    // this point.
                    IdentySdk.activeInstance = IdentySdk.this;
                    // The detector initializer is built with R4F before onInit, and
                    // createDurationMs covers only this construction.
                    new DetectorInitializer(activity, false, FingerDetectionMode.R4F, false);
                    IdentySdk.this.createDurationMs = Calendar.getInstance().getTimeInMillis() - timeInMillis2;
                    // The dialog is not dismissed when the activity is already finishing.
                    if (!activity.isFinishing() && IdentySdk.this.progressDialog != null && IdentySdk.this.progressDialog.isShowing()) {
                        IdentySdk.this.progressDialog.dismiss();
                    }
                    // onInit gets the same object that activeInstance now holds.
                    initListener.onInit(IdentySdk.this);
                }

                @Override
                public final void onLicenseFailed(boolean isOnline) {
                    if (IdentySdk.this.progressDialog != null && IdentySdk.this.progressDialog.isShowing()) {
                        IdentySdk.this.progressDialog.dismiss();
                    }
                    // When the check needed the network, connectivity picks the error: no active
                    // or connected network gives NETWORK_ERROR, and a connected device gives
                    // LICENSE_SERVER_NOT_CONNECTED. An offline failure gives LICENSE_ERROR.
                    if (isOnline) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) IdentySdk.this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            responseListener.onErrorResponse(new IdentyError(ERRORS.NETWORK_ERROR, null, IdentySdk.this.action, IdentySdk.this.errorCode, IdentySdk.this.compression, IdentySdk.this.encryption, IdentySdk.this.matcherName, IdentySdk.this.customEncryption, activity, IdentySdk.this.fingerTemplates), IdentySdk.this.getErrorMessages());
                            return;
                        } else {
                            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_SERVER_NOT_CONNECTED, null, IdentySdk.this.action, IdentySdk.this.errorCode, IdentySdk.this.compression, IdentySdk.this.encryption, IdentySdk.this.matcherName, IdentySdk.this.customEncryption, activity, IdentySdk.this.fingerTemplates), IdentySdk.this.getErrorMessages());
                            return;
                        }
                    } else {
                        responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_ERROR, null, IdentySdk.this.action, IdentySdk.this.errorCode, IdentySdk.this.compression, IdentySdk.this.encryption, IdentySdk.this.matcherName, IdentySdk.this.customEncryption, activity, IdentySdk.this.fingerTemplates), IdentySdk.this.getErrorMessages());
                    }
                }
            }, "finger", getVersion(), false);
        }
    }

    /**
     * Copies {@code encodedPath} to {@code decodedPath}, decoding it with the configured
     * encryption or custom encryption when one is set. Failures are swallowed.
     */
    private void decryptFile(String encodedPath, String decodedPath) {
        stepCounterA = (stepCounterB + 1) % 128;
        if (stepCounterA % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Exactly one branch runs: encryption, if set, wins over customEncryption, and with
        // neither set the file is copied byte for byte.
        if (this.encryption != null) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // FileCodec is built from matcherName and given the encoded file's length in
                // bytes, along with both streams.
                FileCodec codec = new FileCodec(this.matcherName);
                try {
                    inputStream = new BufferedInputStream(new FileInputStream(encodedPath));
                    outputStream = new BufferedOutputStream(new FileOutputStream(decodedPath));
                    // If transform throws, both streams are closed and the error is rethrown to
                    // the outer catch, which discards it. decodedPath may then be missing or
                    // partly written.
                    codec.transform(new File(encodedPath).length(), inputStream, outputStream);
                } catch (Throwable error) {
                    if (inputStream != null) {
                        stepCounterB = (stepCounterA + 81) % 128;
                        int parity = stepCounterB % 2;
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    throw error;
                }
                // On success both streams are closed only here, after transform returned.
                inputStream.close();
                outputStream.close();
            } catch (Exception ignored) {
            }
        } else if (this.customEncryption != null) {
            // The custom path reads the whole encoded file into memory in 1024-byte chunks before
            // one decrypt call, so memory use grows with file size.
            try {
                InputStream fileStream = new FileInputStream(new File(encodedPath));
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream collected = new ByteArrayOutputStream();
                try {
                    while (true) {
                        int read = fileStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stepCounterB = (stepCounterA + 119) % 128;
                        int parity = stepCounterB % 2;
                        collected.write(buffer, 0, read);
                    }
                } catch (Throwable error) {
                    try {
                        fileStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                fileStream.close();
                // The decrypted bytes replace anything at decodedPath. If decrypt or the write
                // throws, the method returns and leaves no usable output.
                byte[] decrypted = this.customEncryption.decrypt(collected.toByteArray());
                try (OutputStream decodedStream = new FileOutputStream(new File(decodedPath))) {
                    decodedStream.write(decrypted);
                }
            } catch (Exception ignored) {
                return;
            }
            stepCounterA = (stepCounterB + 59) % 128;
            if (stepCounterA % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } else if (!encodedPath.equals(decodedPath)) {
            // With no encryption configured, the file is copied in 4096-byte blocks. When both
            // paths are equal nothing happens, since the file would be copying onto itself.
            try (FileInputStream fileInputStream = new FileInputStream(encodedPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(decodedPath)) {
                byte[] copyBuffer = new byte[4096];
                stepCounterB = (stepCounterA + 99) % 128;
                int parity = stepCounterB % 2;
                while (true) {
                    int read = fileInputStream.read(copyBuffer);
                    // Reading stops at the first read that returns 0 or less. With a
                    // FileInputStream only end of file gives that.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(copyBuffer, 0, read);
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and returns all bytes read. The stream is
     * left open, so the caller must close it. An empty stream gives an empty array.
     */
    public static byte[] getBytesFromInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        while (true) {
            // A read of -1 ends the loop. Fewer bytes than the buffer size are written as read, so
            // short reads lose nothing.
            int len = is.read(buffer);
            if (len == -1) {
                break;
            }
            stepCounterA = (stepCounterB + 27) % 128;
            int i = stepCounterA % 2;
            byteBuffer.write(buffer, 0, len);
        }
        byteBuffer.flush();
        byte[] bytes = byteBuffer.toByteArray();
        stepCounterB = (stepCounterA + 101) % 128;
        int i2 = stepCounterB % 2;
        return bytes;
    }

    /**
     * Returns the object published by a validated license. Before that, or after a failed license,
     * it throws a plain Exception.
     */
    public static IdentySdk getInstance() throws Exception {
        IdentySdk instance = activeInstance;
        if (instance != null) {
            stepCounterA = (stepCounterB + 87) % 128;
            if (stepCounterA % 2 != 0) {
                int crash = 18 / 0;
            }
            stepCounterA = (stepCounterB + 105) % 128;
            int i2 = stepCounterA % 2;
            return instance;
        }
        // Also reached while a license is still being validated, because activeInstance is
        // assigned only in the success callback.
        throw new Exception("No Active instance");
    }

    /**
     * Returns a fixed identifier string that does not depend on instance state.
     */
    public static String getInternalVersion() {
        stepCounterB = (stepCounterA + 11) % 128;
        if (stepCounterB % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return "6389e7360c94e7704eccaaaf1a25a5a3276ec1a2";
    }

    /**
     * Returns the version string the constructor passes to LManager with the license.
     */
    public static String getVersion() {
        stepCounterB = (stepCounterA + 107) % 128;
        if (stepCounterB % 2 == 0) {
            throw null;
        }
        stepCounterA = (stepCounterB + 63) % 128;
        int i2 = stepCounterA % 2;
        return "6.2.6";
    }

    /**
     * The String overload that sends false as the last flag. The license name is resolved through
     * the asset overload further down.
     */
    public static boolean newInstance(Activity activity, String str, InitializationListener<IdentySdk> initListener, IdentyResponseListener responseListener, boolean z) throws Exception {
        stepCounterA = (stepCounterB + 57) % 128;
        int i = stepCounterA % 2;
        boolean newInstance = newInstance(activity, str, initListener, responseListener, z, false);
        stepCounterB = (stepCounterA + 21) % 128;
        if (stepCounterB % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return newInstance;
    }

    /**
     * Looks the name up with the class loader, not through Android assets or resources. A missing
     * resource raises an IOException that names it. The stream is read to its end and closed.
     */
    public static byte[] readFileResource(String fileName, Context context) throws IOException {
        InputStream resourceAsStream = context.getClassLoader().getResourceAsStream(fileName);
        if (resourceAsStream != null) {
            stepCounterA = (stepCounterB + 19) % 128;
            int i = stepCounterA % 2;
            byte[] bytesFromInputStream;
            try (InputStream stream = resourceAsStream) {
                bytesFromInputStream = getBytesFromInputStream(stream);
            }
            stepCounterB = (stepCounterA + 59) % 128;
            int i2 = stepCounterB % 2;
            return bytesFromInputStream;
        }
        throw new IOException("cannot find resource: ".concat(String.valueOf(fileName)));
    }

    /**
     * Checks the instance in {@code args[0]}: the attempt limit must lie in 0..6 and the
     * timeout limit in 0..40.
     */
    private static Object checkLimits(Object[] args) {
        try {
            IdentySdk identySdk = (IdentySdk) args[0];
            int attempts = identySdk.attemptsLimit;
            // Example: attempts 7 fails the first test and throws AttemptsExceededLimitException,
            // attempts -1 fails the second, and attempts 5 with timeout 41 passes the attempt
            // checks and throws TimeoutExceededLimitModeException. Null is returned only when both
            // values are in range.
            if (attempts <= 6) {
                stepCounterB = (stepCounterA + 123) % 128;
                if (stepCounterB % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (attempts >= 0) {
                    int timeout = identySdk.timeoutLimit;
                    if (timeout <= 40) {
                        stepCounterA = (stepCounterB + 49) % 128;
                        int i = stepCounterA % 2;
                        if (timeout >= 0) {
                            return null;
                        }
                    }
                    throw new TimeoutExceededLimitModeException();
                }
            }
            throw new AttemptsExceededLimitException();
        } catch (Throwable error) {
            // rethrowUnchecked throws the same object, so callers receive the original exception
            // type, not a wrapper.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Picks one of the resolvers from the three selector values and runs it on the arguments.
     */
    public static Object resolve(Object[] args, int first, int second, int noise) {
        int notFirst = ~first;
        int notSecond = ~second;
        int both = ~(notFirst | notSecond);
        // Bit by bit, the masked terms add up to the sum of the two input bits, so selector equals
        // first + second with int wraparound, whatever noise is. Traced: 2037398696 + -2037398696
        // = 0 selects checkLimits, -2358047 + 2358048 = 1 selects parseFinger, and 1643431882 +
        // -1643431880 = 2 selects recordAttempt.
        int selector = first * -575 + second * -575 + (~(notSecond | noise) | both) * 576
                + (~(first | (~noise | notSecond)) | ~(second | notFirst)) * 576 + both * 576;
        // A selector of 1 runs parseFinger and 2 runs recordAttempt. Any other value, including a
        // negative or overflowed one, falls through to checkLimits.
        return selector != 1 ? selector != 2 ? checkLimits(args) : recordAttempt(args) : parseFinger(args);
    }

    /**
     * @param cancelled boolean
     */
    protected void setCaptureEnabled(boolean cancelled) {
        // The argument is stored as given in cancelled, with no inversion despite the method name,
        // and isCancelled returns it.
        int step = sequenceIndex + 109;
        int base = sequenceBase = step % 128;
        this.cancelled = cancelled;
        int next = base + 109;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the given parameters and starts a capture.
     *
     * @return the result of {@link #capture()}
     */
    public boolean capture(int mileStone, int titleMargin) throws NoDetectionModeException,
            AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        // Any Throwable, including the checked exceptions from the reflective identityHashCode
        // lookup, is passed through rethrowUnchecked, so callers see it without it being declared.
        try {
            int step = sequenceIndex + 103;
            sequenceBase = step % 128;
            if (step % 2 == 0) {
                // The two fields are written before the limit check, so a rejected limit still
                // leaves the new milestone and margin stored.
                this.mileStone = mileStone;
                this.titleMargin = titleMargin;
                // Selector 2037398696 + -2037398696 = 0, so this call runs checkLimits, and an
                // out-of-range limit throws here before any activity starts.
                resolve(new Object[]{this}, 2037398696, -2037398696,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                // capture() repeats the mode, permission and limit checks and returns false only
                // when camera permission is missing.
                return capture();
            }
            this.mileStone = mileStone;
            this.titleMargin = titleMargin;
            resolve(new Object[]{this}, 2037398696, -2037398696,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            capture();
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Sends several finger templates of one type to native deduplication and delivers the result
     * array to the listener. It returns true once the listener has been called.
     */
    public boolean checkDeduplication(Template templateType, HashMap<Pair<Hand, Finger>, byte[]> fingerTemplates) throws Exception {
        int step = sequenceIndex + 113;
        sequenceBase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // A null type throws UnSupportedTemplateException, not the generic "not valid" exception
        // used for types that are rejected.
        if (templateType == null) {
            throw new UnSupportedTemplateException();
        }
        // Rejected types: both NIST records, SLAP_PNG, SLAP_WSQ, RAW, IDENTY_1, FF_WSQ and
        // FF_ISO_19794_4. Any other type reaches the native call.
        if (!templateType.equals(Template.NIST_ITL_1_2015_RECORD_9)) {
            int recordStep = sequenceIndex + 37;
            sequenceBase = recordStep % 128;
            if (recordStep % 2 != 0) {
                templateType.equals(Template.NIST_ITL_1_2015_RECORD_14);
                throw null;
            }
            if (!templateType.equals(Template.NIST_ITL_1_2015_RECORD_14) && !templateType.equals(Template.SLAP_PNG)
                    && !templateType.equals(Template.SLAP_WSQ) && !templateType.equals(Template.RAW)
                    && !templateType.equals(Template.IDENTY_1)) {
                int wsqStep = sequenceIndex + 49;
                sequenceBase = wsqStep % 128;
                if (!templateType.equals(Template.FF_WSQ)) {
                    int isoStep = sequenceBase + 55;
                    sequenceIndex = isoStep % 128;
                    if (!templateType.equals(Template.FF_ISO_19794_4)) {
                        // The native call takes keys as FingerIndex ordinals. If two hand and
                        // finger pairs map to the same position, one overwrites the other. HashMap
                        // iteration order is unspecified, so which one survives is not defined.
                        HashMap<Integer, byte[]> templatesByIndex = new HashMap<>();
                        for (Map.Entry<Pair<Hand, Finger>, byte[]> fp : fingerTemplates.entrySet()) {
                            templatesByIndex.put(FingerIndex.toIndex(fp.getKey()).ordinal(), fp.getValue());
                            int loopStep = sequenceBase + 59;
                            sequenceIndex = loopStep % 128;
                        }
                        // The template type crosses to native code as its ordinal, so reordering
                        // Template changes what the native side receives.
                        Integer[] result = (Integer[]) Fpnative.deduplication(((Long) HandleResolver.resolve(new Object[]{this.activity},
                                -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                                templateType.ordinal(), templatesByIndex);
                        // The listener gets the result before the action is recorded. Because of
                        // that, a failure in recordAction is swallowed and the method still
                        // returns true.
                        this.responseListener.onResponse(new DeduplicationIdentyResponse(result), getErrorMessages());
                        // The action changes to DEDUP only after the response is delivered, so the
                        // listener still sees the earlier action through this object.
                        this.action = Action.DEDUP;
                        try {
                            recordAction(this.action.toString());
                        } catch (Exception e) {
                            return true;
                        }
                        int endStep = sequenceBase + 19;
                        sequenceIndex = endStep % 128;
                        return true;
                    }
                }
            }
        }
        throw new Exception("Template type is not valid " + templateType);
    }

    /**
     * Logs used and available heap in whole megabytes, and only when LibSettings.isSaveCaptured()
     * is true. Exceptions from the settings check are printed and do not escape.
     */
    protected void logMemoryUsage(String msg) {
        Runtime rt = Runtime.getRuntime();
        // Integer division truncates. Example: a 256 MB maximum with 100 MB total and 40 MB free
        // gives used 60 and available 196.
        long maxMemory = rt.maxMemory() / 1048576;
        long usedMemoryAfter = (rt.totalMemory() - rt.freeMemory()) / 1048576;
        long availableMemory = maxMemory - usedMemoryAfter;
        StringBuilder msg1 = new StringBuilder();
        msg1.append(msg);
        msg1.append(" standard used = ");
        msg1.append(usedMemoryAfter);
        msg1.append("MB");
        String usedMessage = msg1.toString();
        try {
            // The same setting is read again before the second message, so the two log lines can
            // disagree if it changes in between.
            if (LibSettings.isSaveCaptured()) {
                int step = sequenceIndex + 55;
                sequenceBase = step % 128;
                Log.d("Memory", usedMessage);
                int next = sequenceBase + 119;
                sequenceIndex = next % 128;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg1 = new StringBuilder();
        msg1.append(msg);
        msg1.append(" available = ");
        msg1.append(availableMemory);
        msg1.append("MB");
        String availableMessage = msg1.toString();
        try {
            if (!LibSettings.isSaveCaptured()) {
                return;
            }
            Log.d("Memory", availableMessage);
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
        int step = sequenceIndex + 25;
        sequenceBase = step % 128;
    }

    /**
     * Changes active and returns this for chaining. The value written depends on the step
     * counter's parity, not on any argument.
     */
    public IdentySdk disableDisplayTransactionAlerts() {
        int index = sequenceIndex;
        int step = index + 33;
        sequenceBase = step % 128;
        if (step % 2 != 0) {
            this.active = true;
        } else {
            this.active = false;
        }
        index += 91;
        sequenceBase = index % 128;
        if (index % 2 != 0) {
            int trap = 67 / 0;
        }
        return this;
    }

    /**
     * Clears moveNextDetectionEnabled and returns this so further setters can be chained.
     */
    public IdentySdk disableMoveNextDetectionDialog() {
        int base = sequenceBase;
        int step = base + 109;
        sequenceIndex = step % 128;
        this.moveNextDetectionEnabled = false;
        int next = base + 5;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Besides clearing trainingOn, it marks the intro setting through GuideNoGuideHelper, which
     * needs activity. On an object from the no-argument constructor, activity is null.
     */
    public IdentySdk disableTraining() {
        int step = sequenceIndex + 87;
        sequenceBase = step % 128;
        this.trainingOn = false;
        GuideNoGuideHelper.markIntroSetting(activity, true);
        int next = sequenceIndex + 59;
        sequenceBase = next % 128;
        if (next % 2 != 0) {
            int trap = 87 / 0;
        }
        return this;
    }

    /**
     * Writes the same field as setDisplayImages, and isDisplayPrints returns it.
     */
    public IdentySdk displayImages(boolean display) {
        int index = sequenceIndex;
        int step = index + 67;
        sequenceBase = step % 128;
        this.displayImages = display;
        int next = index + 11;
        sequenceBase = next % 128;
        return this;
    }

    /**
     * Stores the argument in autoRetry, which isDisplayResultDialog returns.
     */
    public IdentySdk displayResult(boolean display) {
        int step = sequenceBase + 69;
        sequenceIndex = step % 128;
        int parity = step % 2;
        this.autoRetry = display;
        if (parity == 0) {
            int trap = 34 / 0;
        }
        return this;
    }

    /**
     * Sets selectionFromTop, which isElt returns. No method here clears it again.
     */
    public IdentySdk elt() {
        int step = sequenceBase + 75;
        int index = sequenceIndex = step % 128;
        this.selectionFromTop = true;
        int next = index + 49;
        sequenceBase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Sets the flag isCustomSDK returns. It has no argument and cannot turn the flag off.
     */
    public void enableCustomSDK() {
        int index = sequenceIndex;
        int step = index + 21;
        sequenceBase = step % 128;
        this.customSdk = true;
        int next = index + 19;
        sequenceBase = next % 128;
    }

    /**
     * Same effect as setAllowHandChange(true). isHandChangeEnabled returns the flag.
     */
    public void enableExitCaptureUsingHandChangeOption() {
        int step = sequenceIndex + 39;
        int base = sequenceBase = step % 128;
        this.allowHandChange = true;
        int next = base + 99;
        sequenceIndex = next % 128;
    }

    /**
     * @param imgFormat the format used to compress the image
     * @see Bitmap.CompressFormat#WEBP
     * @see Bitmap.CompressFormat#JPEG
     * @see Bitmap.CompressFormat#PNG
     */
    public void enableGImage(Bitmap.CompressFormat imgFormat) {
        // Turns on gImageEnabled and stores the compression format in compressFormat.
        int step = sequenceBase + 77;
        int index = sequenceIndex = step % 128;
        this.gImageEnabled = true;
        this.compressFormat = imgFormat;
        int next = index + 119;
        sequenceBase = next % 128;
    }

    /**
     * Sets enrollThumb, which isInlineGuide returns.
     */
    public IdentySdk enableGuide() {
        int step = sequenceIndex + 117;
        int base = sequenceBase = step % 128;
        this.enrollThumb = true;
        int next = base + 59;
        sequenceIndex = next % 128;
        return this;
    }

    /**
     * Switches captureMode from the default H to L. getCaptureMode returns the current value.
     */
    public IdentySdk enableStandardCaptureMode() {
        int step = sequenceIndex + 9;
        sequenceBase = step % 128;
        this.captureMode = CaptureMode.L;
        int next = sequenceIndex + 45;
        sequenceBase = next % 128;
        return this;
    }

    /**
     * Sets trainingOn. Unlike disableTraining, it does not touch the intro setting.
     */
    public IdentySdk enableTraining() {
        int base = sequenceBase;
        int step = base + 99;
        sequenceIndex = step % 128;
        this.trainingOn = true;
        int next = base + 25;
        sequenceIndex = next % 128;
        return this;
    }

    /**
     * Enable the Strict Detection Mode in the SDK
     *
     * @param background background flag of the strict detection mode
     * @param resume     resume flag of the strict detection mode
     * @param attempts   number of attempts
     */
    public void enablesd(boolean background, boolean resume, int attempts) {
        // The attempts argument is stored in attemptIndex, which reportAttempts copies into each
        // AttemptRecord it stores.
        int base = sequenceBase;
        int step = base + 95;
        sequenceIndex = step % 128;
        this.sdEnabled = true;
        this.resume = resume;
        this.sdBackground = background;
        this.attemptIndex = attempts;
        int next = base + 55;
        sequenceIndex = next % 128;
    }

    /**
     * Stores the given parameters and starts an enrollment.
     *
     * @return the result of {@link #enroll()}
     */
    public boolean enroll(int milestone, int titleMargin) throws NoDetectionModeException,
            AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        // Any Throwable is passed through rethrowUnchecked, and the milestone and margin are set before
        // resolve and enroll() run.
        try {
            // Same order as capture(int, int): both fields first, then the limit check through
            // selector 0, then enroll().
            int step = sequenceBase + 73;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                this.mileStone = milestone;
                this.titleMargin = titleMargin;
                resolve(new Object[]{this}, 2037398696, -2037398696,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                return enroll();
            }
            this.mileStone = milestone;
            this.titleMargin = titleMargin;
            resolve(new Object[]{this}, 2037398696, -2037398696,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            enroll();
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * enroll with custom templates
     *
     * @param customTemplate template type you already stored
     * @param fingerTemplate encoded template archive per {@link Hand}
     * @return true once all templates have been processed
     */
    public boolean enrollWithCustomTemplates(Template customTemplate, HashMap<Hand, String> fingerTemplate) throws Exception {
        try {
            int step = sequenceIndex + 99;
            sequenceBase = step % 128;
            // Only a null type is rejected here. A type other than FF_ISO_19794_4 or FF_WSQ
            // unpacks and decodes its entries but stores nothing.
            if (customTemplate == null) {
                throw new Exception(this.activity.getString(R.string.template_type_is_unknown));
            }
            this.action = Action.ENROLL_WITH_TEMPLATE;
            // The header uses each value's toString, for example ENROLL_WITH_TEMPLATE followed by
            // "_" and the template name.
            recordAction(new StringBuilder().append(this.action).append("_").append(customTemplate).toString());
            // Templates go to the default user built by getDefaultUser with uid 0, and the same
            // user is kept in sessionUser.
            IdentyUser sessionUser = getDefaultUser();
            this.sessionUser = sessionUser;
            // Every entry of every hand is unpacked into this one directory, so two hands with the
            // same entry name overwrite each other's files.
            File tempDir = ImageUtils.createDirectory(this.activity, "TEMP_IDENTY");
            for (Map.Entry<Hand, String> fingerTemplateEntry : fingerTemplate.entrySet()) {
                Hand hand = fingerTemplateEntry.getKey();
                // Each value goes through FileBytesReader.readBytes, and the returned bytes, read
                // in the platform charset, are the Base64 text of a zip.
                String base64DecodedTemplate = new String(FileBytesReader.readBytes(fingerTemplateEntry.getValue()));
                // The Base64 text is decoded with base64Flags and read as a zip stream, which
                // try-with-resources closes even when an entry fails.
                try (ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(Base64.decode(base64DecodedTemplate.getBytes(), this.base64Flags)))) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                        if (nextEntry == null) {
                            break;
                        }
                        int current = sequenceIndex + 83;
                        sequenceBase = current % 128;
                        String name = nextEntry.getName();
                        if (!nextEntry.isDirectory()) {
                            // The finger name lies between the first "_" and the next ".".
                            // Example: "LEFT_thumb.iso" gives "thumb", and parseFinger maps that
                            // to THUMB. A name without "_" throws ArrayIndexOutOfBoundsException,
                            // which ends the call.
                            String pairId = name.split("_")[1].split("\\.")[0];
                            // The entry is first written raw to its name plus "crypt", and
                            // decryptFile then writes the decoded form under the bare name.
                            File decrypted = new File(tempDir, name + "crypt");
                            // Entries must stay inside the temporary directory
                            String tempDirPath = tempDir.getCanonicalPath() + File.separator;
                            // Example: with directory "/d/TEMP_IDENTY", the entry "../x" resolves
                            // to "/d/x", which lacks the prefix, so a SecurityException stops the
                            // call before any byte is written.
                            if (!decrypted.getCanonicalPath().startsWith(tempDirPath)
                                    || !new File(tempDir, name).getCanonicalPath().startsWith(tempDirPath)) {
                                throw new SecurityException("Zip entry is outside of the target directory: " + name);
                            }
                            try (OutputStream fos = new FileOutputStream(decrypted)) {
                                while (true) {
                                    int read = zipInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fos.write(buffer, 0, read);
                                    int loopStep = sequenceIndex + 115;
                                    sequenceBase = loopStep % 128;
                                }
                            }
                            File f = new File(tempDir, name);
                            // With no encryption set, decryptFile copies the raw file, so the
                            // stored template uses the bytes from the zip.
                            decryptFile(decrypted.getAbsolutePath(), f.getAbsolutePath());
                            // The decoded file's path is passed on. The process helpers read it
                            // through FileBytesReader, and an unknown finger name reaches them as
                            // null.
                            if (customTemplate.equals(Template.FF_ISO_19794_4)) {
                                processIsoString(f.getAbsolutePath(),
                                        (Finger) resolve(new Object[]{pairId}, -2358047, 2358048, (int) System.currentTimeMillis()),
                                        hand, sessionUser);
                            } else if (customTemplate.equals(Template.FF_WSQ)) {
                                processWsqString(f.getAbsolutePath(),
                                        (Finger) resolve(new Object[]{pairId}, -2358047, 2358048, (int) System.currentTimeMillis()),
                                        hand, sessionUser);
                            }
                            // Entries are closed one at a time. A directory entry is skipped
                            // without an explicit close, and the next getNextEntry closes it.
                            zipInputStream.closeEntry();
                        }
                    }
                }
            }
            // Returns true after every entry is handled. Failures inside the process helpers are
            // swallowed, so true does not mean each finger was stored.
            return true;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

	 {
		// Runs in both constructors after the field initializers declared above it and before the
		// constructor body, so each object starts with a fresh empty map and CAPTURE.
		fingerTemplates = new HashMap<>();
		action = Action.CAPTURE;

	}

	/**
	 * Same flow as enrollWithCustomTemplates, except that each map value is already the Base64
	 * text of a zip. Nothing is read through FileBytesReader first.
	 */
	public boolean enrollWithCustomTemplatesbase64(Template template,HashMap<Hand,String> handsMap) throws Exception {
	if (template == null) {
			throw new Exception(activity.getString(R.string.template_type_is_unknown));
		}
		// The default user is kept in currentUser, which getUser returns afterward.
		currentUser = getDefaultUser();
		action=Action.ENROLL_WITH_TEMPLATE;
		recordAction(action + "_" + template);
		File  tempDir = ImageUtils.createDirectory(activity, "TEMP_IDENTY");
		{
			for(Map.Entry<Hand,String> entry:handsMap.entrySet())
			{
				Hand hand=entry.getKey();
				 String encodedZip=entry.getValue();
				// Decoding uses base64Flags through its getter, so the flags must match how the
				// caller encoded the zip.
				int flag = getBase64EncodingFlag();

			byte[] zipBytes=Base64.decode(encodedZip.getBytes(),flag);

			try (ZipInputStream zis =  new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
			byte[] buffer = new byte[1024];
			for (ZipEntry entry1; (entry1 = zis.getNextEntry()) != null; )

			{
				String name = entry1.getName();

				if (!entry1.isDirectory()) {
					// finger id sits between the first '_' and the following '.' of the entry name
					String fingerId = name.split("_")[1].split("\\.")[0];




					// entryFile throws IOException for names that leave the temporary directory,
					// and that ends the call before anything for the entry is written.
					File encryptedFile = entryFile(tempDir, name+"crypt");
					FileOutputStream fos = new FileOutputStream(encryptedFile);
					try {
						for (int read = 0; (read = zis.read(buffer)) != -1; ) {

							fos.write(buffer, 0, read);


						}
					} finally {
						fos.close();
					}

					// The decoded file sits beside the "crypt" file under the entry's own name,
					// and the same containment check applies.
					File decryptedFile = entryFile(tempDir, name );
					decryptFile(encryptedFile.getAbsolutePath(), decryptedFile.getAbsolutePath());

					// Only the two full-finger types store templates. For any other type the
					// entries are unpacked and decoded but never stored.
					if (template.equals(Template.FF_ISO_19794_4)) {
						processIsoString(decryptedFile.getAbsolutePath(),(Finger) resolve(new Object[]{fingerId}, -2358047, 2358048,(int) System.currentTimeMillis()), hand, currentUser);
					}
					else if (template.equals(Template.FF_WSQ)) {
						processWsqString(decryptedFile.getAbsolutePath(),(Finger) resolve(new Object[]{fingerId}, -2358047, 2358048,(int) System.currentTimeMillis()), hand, currentUser);

					}

					zis.closeEntry();
				}
			}
			}
		}}

		return true ;
	}

	/**
	 * Resolves name inside dir and rejects it when its canonical path does not start with the
	 * canonical directory plus a separator. Example: with dir "/d/T", the name "a" gives "/d/T/a"
	 * and is accepted. A sibling such as "/d/T2/a" fails because of the added separator.
	 */
	private static File entryFile(File dir, String name) throws IOException {
		File file = new File(dir, name);
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath += File.separator;
		}
		if (!file.getCanonicalPath().startsWith(dirPath)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return file;
	}
	
	/**
	 * Enrolls one template per hand and finger pair into the default user. Each value is handed to
	 * FileBytesReader.readBytes inside the helpers; it is not decoded as Base64.
	 */
	public boolean enrollWithTemplates(Template template,HashMap<Pair<Hand, Finger>, String> templateMap)throws Exception {
		if (template == null) {
			throw new Exception(activity.getString(R.string.template_type_is_unknown));
		}
		// NIST records are rejected with a message that appends the template name to the localized
		// text.
		if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)||template.equals(Template.NIST_ITL_1_2015_RECORD_14))
		{
			throw new Exception(activity.getString(R.string.template_type_is_not_valid)+template+" for this operation");	
		}

		// The transaction header is built before any template is processed, so it exists even if a
		// later entry throws.
		action=Action.ENROLL_WITH_TEMPLATE;
		recordAction(action + "_" + template);
		currentUser = getDefaultUser();
		ImageUtils.createDirectory(activity, "TEMP_IDENTY");

		// Entries are processed in HashMap order. Each helper swallows its own exceptions, so one
		// bad template does not stop the rest.
		for(Map.Entry<Pair<Hand, Finger>, String> entry:templateMap.entrySet()) {
			Pair<Hand, Finger> pfinger = entry.getKey();
			Hand hand = pfinger.first;
			Finger finger = pfinger.second;
			String base64String = entry.getValue();
			// WSQ and ISO_19794_4 go to the process helpers, ISO_19794_2 to the ISO enroll helper,
			// and every other type, PNG included, goes to enrollEncodedTemplate with that type's
			// ordinal.
			if (template.equals(Template.WSQ)) {
				processWsqString(base64String, finger,  hand, currentUser);
			} else if (template.equals(Template.ISO_19794_2)) {
				enrollEncodedIsoTemplate(base64String, finger,  hand, currentUser);
			} else if (template.equals(Template.ISO_19794_4)) {
				processIsoString(base64String, finger, hand, currentUser);
			} else {
				enrollEncodedTemplate(base64String, finger, hand, currentUser, template);
			}
		}
		// True even when some helper failed quietly, since failures are not passed back.
		return true;
		
	}
	/**
	 * Byte-based counterpart of enrollWithTemplates: each value is decoded with base64Flags before
	 * it is stored.
	 */
	public boolean enrollWithTemplatesbase64(Template template,HashMap<Pair<Hand, Finger>, String> templateMap)throws Exception {
		if (template == null) {
			throw new Exception(activity.getString(R.string.template_type_is_unknown));
		}
		if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)||template.equals(Template.NIST_ITL_1_2015_RECORD_14))
		{
			throw new Exception(activity.getString(R.string.template_type_is_not_valid)+template+" for this operation");

		}

		action=Action.ENROLL_WITH_TEMPLATE;
		recordAction(action + "_" + template);
		currentUser = getDefaultUser();
		ImageUtils.createDirectory(activity, "TEMP_IDENTY");


		for(Map.Entry<Pair<Hand, Finger>, String> entry:templateMap.entrySet()) {
			Pair<Hand,Finger> pfinger = entry.getKey();
			Hand hand= pfinger.first;
			Finger finger= pfinger.second;
			String encodedTemplate = entry.getValue();
			int flag = getBase64EncodingFlag();
			// A malformed Base64 value makes Base64.decode throw IllegalArgumentException, and the
			// call ends before the remaining entries.
			byte[] templateBytes = Base64.decode(encodedTemplate.getBytes(), flag);
			if (template.equals(Template.WSQ))
			{

				processWsqBytes(templateBytes, finger,hand, currentUser);



			}
			else if (template.equals(Template.ISO_19794_2)) {
				{
					enrollIsoTemplate(templateBytes, finger,hand, currentUser);
				}

			}

			else if (template.equals(Template.ISO_19794_4)) {

				processIsoBytes(templateBytes,finger,hand, currentUser);
			}
			else {

				enrollEncodedTemplate(encodedTemplate, finger, hand, currentUser, template);
			}








		}


		// True after the loop, for the same reason as in enrollWithTemplates.
		return true;

	}

	protected LManager getLManager()
	{
		
		return lManager;
		
	}

	protected CaptureMode getCaptureMode()
	{
		
		return captureMode;
	}

	/**
	 * Returns the activity given to the constructor. It is null for an object made with the
	 * no-argument constructor.
	 */
	public Activity getAc()
	{
		
		return activity;
	}

	public Action getAction()
	{
		
		return action;
	}

	/**
	 * Set by verify(IdentyUser, int, int). recordAction puts it in the transaction header.
	 */
	public int getAllowedAttempts()
	{
		
		return this.allowedAttempts;
	}

	/**
	 * Set together with allowedAttempts by verify(IdentyUser, int, int), and also written into the
	 * transaction header.
	 */
	public int getAllowedTimeLimit()
	{
		
		return allowedTimeLimit;
	}

	public String getAttackS()
	{
		
		return attackS;
	}
	
	public int getBase64EncodingFlag()
	{
		
		return base64Flags;
	}

	/**
	 * Builds a new user on every call, with uid 0 and the manager's default user name. Callers
	 * never share one object.
	 */
	public IdentyUser getDefaultUser()
	{
			IdentyUser defaultUser = new IdentyUser();
			defaultUser.uid = 0;
			defaultUser.username = IdentyUserManager.getdefUser();
	
	

		return defaultUser;
	}

	public FingerDetectionMode[] getDetections(){return detectionModes;}

	public int getFingerPrintDrawable()
	{
		
		return fingerPrintDrawable;
	}

	public Bitmap.CompressFormat getGimageformat()
	{
		
		return gimageFormat;
	}

	protected FingerAS getFingerAS()
	{
		
		return fingerAS;
	}

	public InlineGuideOption getGuideOption()
	{
		
		// When guideOption is null, a new option with 300 and 3 is returned each time instead of a
		// stored one.
		if(guideOption==null)
			return new InlineGuideOption(300,3);
		else
		return guideOption;
	}

	public String getInstallUserID()
	{
		
		return installUserId;
	}

	public String getInstallationID()
	{
		
		return installationId;
	}

	public String getInternalTrnsactionID()
	{
		
		return internalT;
	}

	public String getLocale()
	{
		
		return locale;
	}

	public int getOutputHeight()
	{
		
		return outputHeight;
	}

	public int getOutputWidth()
	{
		
		return outputWidth;
	}

	public HashMap<Finger, Integer> getQcthresolds()
	{
		
		return customQualities;
	}

	/**
	 * Returns the live list, so changes the caller makes affect later enrollment checks.
	 */
	public List<Pair<Hand, Finger>>  getSelectedFingers()
	{
		return selectedFingers;
	}

	public IdentyUser getTempUser()
	{
		
		// Looks up the temporary user by the name IdentyUserManager supplies. The template verify
		// methods run against this user.
		return IdentyUserManager.getInstance(activity)
			.getTempUser(IdentyUserManager.getTUser());
	}

	public WSQCompression getWSQCompression()
	{
		
		return compression;
	}

    public QualityMode getQualityMode() {
        return qualityMode;
    }

    public boolean isAllowTabletLandscape() {
        return this.allowTabletLandscape;
    }

    public boolean isCustomSDK() {
        return customSdk;
    }

    public boolean isDemoMode() {
        // Ignores case, so both "demo" and "DEMO", the two spellings setMode accepts for this
        // mode, return true.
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
        return selectionFromTop;
    }

    /**
     * Returns true only when every selected finger covered by the given modes passes verify on its
     * stored capture. Pairs outside selectedFingers are ignored, and an empty mode array gives
     * true.
     */
    public boolean isEnrolled(FingerDetectionMode[] modes, IdentyUser user) {

        Map previewMap;

        for (FingerDetectionMode mode : modes) {
            // Each mode gets its own preview map, so a finger covered by two modes is checked
            // twice.
            previewMap = FingerCaptureFactory.createPreviewMap(activity, new FingerDetectionMode[]{mode}, user);

            for (Map.Entry<Pair<Hand, Finger>, FingerCapture> pairFingerInfoEntry : (Iterable<Map.Entry<Pair<Hand, Finger>, FingerCapture>>) previewMap.entrySet()) {
                // The first selected finger that fails verify ends the search with false, and
                // later modes are not examined.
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

    /**
     * Returns a copy, so callers may keep or change it without touching the set logDeviceRecord
     * fills.
     */
    protected HashSet<String> getErrorMessages() {
        return new HashSet<>(errorMessages);
    }

    /**
     * Matches two templates of one finger through the native matcher and delivers a
     * VerifyIdentyResponse. The two template arguments go through FileBytesReader.readBytes, not
     * Base64 decoding.
     */
    public void matchWithTemplates(Hand hand, Finger finger, Template template1, String template1String, Template template2, String template2String) throws Exception {
        if (template1 == null || template2 == null)
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        // NIST records are rejected on either side, but the message always names template1.
        if (template1.equals(Template.NIST_ITL_1_2015_RECORD_9) || template1.equals(Template.NIST_ITL_1_2015_RECORD_14) || template2.equals(Template.NIST_ITL_1_2015_RECORD_9) || template2.equals(Template.NIST_ITL_1_2015_RECORD_14))
            throw new Exception("Template type is not valid " + template1);
        this.action = Action.MATCH_WITH_TEMPLATE;
        recordAction(action + "_" + template1 + "_" + template2);
        byte[] byteArray1 = FileBytesReader.readBytes(template1String);
        byte[] byteArray2 = FileBytesReader.readBytes(template2String);

        // The native handle comes from a dispatcher call with the activity. It is fetched on each
        // match and not cached.
        long fpHandle = ((Long) NativeDispatcher.invoke(new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue();
        // Template types, security level and finger slot cross to native code as enum ordinals, so
        // reordering Template, FingerMatchSecLevel or FingerIndex changes what the native matcher
        // receives.
        VerifyResult verifyResult = Fpnative.match(fpHandle, template1.ordinal(), byteArray1, template2.ordinal(), byteArray2, matchSecLevel.ordinal(), FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal());

        float score = verifyResult.getScore();

        // The hand's entry is replaced by an empty map, so earlier results for that hand are
        // dropped, while other hands keep theirs.
        resultsByHand.put(hand, new HashMap<>());

        Map<Finger, FingerResult> results = resultsByHand.get(hand);

        // The single score from the native result goes into the finger result, and the attempt
        // list stays empty.
        FingerResult verifyAttempt = new FingerVerifyResult(hand, finger, new Date(), new HashMap<>(), 0.0, verifyResult, score, 0, 0.0F, false, null, "", 0L, 0L, 0L, new CaptureExtra(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
        verifyAttempt.attempts = new ArrayList<Attempt>();
        results.put(finger, verifyAttempt);

        IdentyResponse response = new VerifyIdentyResponse(resultsByHand,action,base64Flags,compression,encryption,matcherName,customEncryption,activity,fingerTemplates);
        // The listener is called only from the completion callback. Afterwards every result is
        // disposed and resultsByHand is replaced, so the response must not rely on results staying
        // usable after onResponse returns.
        response.fillPrintsInfo(resultsByHand, this.templateSizes, false, true, new ArrayList<>(), new PrintsInfoCallback() {
            @Override
            public final void onComplete() {
                responseListener.onResponse(response, getErrorMessages());
                IdentySdk.instance.logMemoryUsage("on response");
                for (Map.Entry<Hand, Map<Finger, FingerResult>> results : resultsByHand.entrySet()) {
                    for (Map.Entry<Finger, FingerResult> finger : results.getValue().entrySet()) {
                        finger.getValue().dispose();
                    }
                }
                resultsByHand = new HashMap<>();
            }
        });
    }


    /**
     * Matches several fingers in one native call. Only pairs present in both maps are sent, while
     * every pair of template1Map receives a result.
     */
    public void matchWithTemplatesMultiplebase64(Template template1, HashMap<Pair<Hand, Finger>, String> template1Map, Template template2, HashMap<Pair<Hand, Finger>, String> template2Map) throws Exception {
        if (template1 == null || template2 == null)
            throw new UnSupportedTemplateException();
        if (template1.equals(Template.NIST_ITL_1_2015_RECORD_9) || template1.equals(Template.NIST_ITL_1_2015_RECORD_14) || template2.equals(Template.NIST_ITL_1_2015_RECORD_9) || template2.equals(Template.NIST_ITL_1_2015_RECORD_14))
            throw new Exception("Template type is not valid " + template1);
        // A null map and an empty map both throw "No templates to match" before anything is
        // recorded.
        if (template1Map == null || template2Map == null)
            throw new Exception("No templates to match");
        if (template1Map.size() == 0 || template2Map.size() == 0)
            throw new Exception("No templates to match");
        this.action = Action.MATCH_WITH_TEMPLATE;
        recordAction(action + "_" + template1 + "_" + template2);
        HashMap<Integer, byte[]> templatesMap1 = new HashMap<>();
        HashMap<Integer, byte[]> templatesMap2 = new HashMap<>();
        // FingerIndex values without a hand or finger are skipped, so only real finger slots reach
        // the native call.
        for(FingerIndex slot : FingerIndex.values()){
            if(slot.hand == null || slot.finger == null)
                continue;
            // A pair missing from either map is skipped without error. Example: LEFT INDEX only in
            // template1Map is not sent, but it still gets a result below.
            if(!(template1Map.containsKey(new Pair<>(slot.hand, slot.finger)) && template2Map.containsKey(new Pair<>(slot.hand, slot.finger))))
                continue;
            String template1Base64 = template1Map.get(new Pair<>(slot.hand, slot.finger));
            String template2Base64 = template2Map.get(new Pair<>(slot.hand, slot.finger));
            // A pair present in both maps with a null or empty value ends the call. Earlier slots
            // have already been decoded by then, but nothing has been matched.
            if(template1Base64 == null || template1Base64.isEmpty() || template2Base64 == null || template2Base64.isEmpty())
                throw new Exception("templates are empty");
            // Decoding uses base64Flags. The single-finger path reads template files instead.
            byte[] byteArray1 = Base64.decode(template1Base64.getBytes(),this.base64Flags);
            byte[] byteArray2 = Base64.decode(template2Base64.getBytes(),this.base64Flags);
            // Templates are keyed by FingerIndex ordinal, which is how the native matcher
            // identifies each finger.
            templatesMap1.put(slot.ordinal(),byteArray1);
            templatesMap2.put(slot.ordinal(),byteArray2);
        }

        long fpHandle = ((Long) NativeDispatcher.invoke(new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue();
        // Both maps are keyed by slot ordinal, and the security level goes as its ordinal as well.
        VerifyResult verifyResult = Fpnative.matchMultiple(fpHandle, template1.ordinal(), templatesMap1, template2.ordinal(), templatesMap2, matchSecLevel.ordinal());


        ArrayList<Attempt> attempts = new ArrayList<>();
        // One data map is shared by all attempts of this match
        HashMap attemptData = new HashMap<>();

        // The loop walks template1Map. Each finger's score comes from getFingerScore for its pair,
        // so fingers that were not sent get whatever that lookup returns.
        for(Map.Entry<Pair<Hand, Finger>,String> template : template1Map.entrySet()){
            Hand hand = template.getKey().first;
            Finger finger = template.getKey().second;
            // Existing hand maps are kept, unlike the single-finger match, so results from earlier
            // calls stay beside the new ones until the callback resets the map.
            if(!resultsByHand.containsKey(hand))
                resultsByHand.put(hand, new HashMap<>());
            Map<Finger, FingerResult> results = resultsByHand.get(hand);
            // Every finger result shares attemptData and the attempts list, so changing one
            // result's list changes them all.
            FingerResult attempt = new FingerVerifyResult(hand, finger, new Date(), attemptData, 0.0, verifyResult, verifyResult.getFingerScore(template.getKey()), 0, 0.0F, false, null, "", 0L, 0L, 0L, new CaptureExtra(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
            attempt.attempts = attempts;
            results.put(finger, attempt);
        }

        // The extra true argument marks this response as the multiple-finger variant, the only
        // difference from the single-finger response built above.
        IdentyResponse response = new VerifyIdentyResponse(resultsByHand,action,base64Flags,compression,encryption,matcherName,customEncryption,activity,fingerTemplates,true);
        response.fillPrintsInfo(resultsByHand, this.templateSizes, false, true, new ArrayList<>(), new PrintsInfoCallback() {
            @Override
            public final void onComplete() {
                responseListener.onResponse(response, getErrorMessages());
                IdentySdk.instance.logMemoryUsage("on response");
                for (Map.Entry<Hand, Map<Finger, FingerResult>> results : resultsByHand.entrySet()) {
                    for (Map.Entry<Finger, FingerResult> finger : results.getValue().entrySet()) {
                        finger.getValue().dispose();
                    }
                }
                resultsByHand = new HashMap<>();
            }
        });
    }

    /**
     * Matches two Base64 templates against each other for one hand and finger, then delivers the
     * result through responseListener. A null template1 or template2 gives
     * UnSupportedTemplateException. NIST record 9 or 14 on either side gives a plain Exception.
     * matchSecLevel, responseListener and activity must be set beforehand.
     */
    public void matchWithTemplatesbase64(Hand hand, Finger finger, Template template1, String template1Base64, Template template2, String template2Base64) throws Exception {
        // Checks run in order: null template1 or template2 reaches the
        // UnSupportedTemplateException at the end, and a NIST record on either side reaches the
        // plain Exception.
        int i = 2 % 2;
        if (template1 != null) {
            int stateHigh = IdentySdk.stateHigh;
            int i1 = stateHigh + 65;
            stateLow = i1 % 128;
            int i2 = i1 % 2;
            if (template2 != null) {
                stateHigh += 37;
                stateLow = stateHigh % 128;
                if (stateHigh % 2 != 0) {
                    template1.equals(Template.NIST_ITL_1_2015_RECORD_9);
                    throw null;
                }
                Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
                // Leaving the labeled block with break means template1 is a NIST record, and
                // control goes to the "not valid" exception after the block.
                check: {
                    if (!template1.equals(record9)) {
                        int i3 = IdentySdk.stateHigh + 111;
                        stateLow = i3 % 128;
                        Template record14;
                        if (i3 % 2 != 0) {
                            record14 = Template.NIST_ITL_1_2015_RECORD_14;
                            boolean equals = template1.equals(record14);
                            int i4 = 45 / 0;
                            if (equals) {
                                break check;
                            }
                        } else {
                            record14 = Template.NIST_ITL_1_2015_RECORD_14;
                            if (template1.equals(record14)) {
                                break check;
                            }
                        }
                        // Only when neither side is a NIST record does the match run. Otherwise
                        // control also falls through to the exception.
                        if (!template2.equals(record9) && !template2.equals(record14)) {
                            this.action = Action.MATCH_WITH_TEMPLATE;
                            StringBuilder sb = new StringBuilder();
                            sb.append(this.action);
                            sb.append("_");
                            sb.append(template1);
                            sb.append("_");
                            sb.append(template2);
                            recordAction(sb.toString());
                            // Both arguments are decoded with base64Flags, so they must be Base64
                            // text, not file contents.
                            byte[] template1Bytes = Base64.decode(template1Base64.getBytes(), this.base64Flags);
                            byte[] template2Bytes = Base64.decode(template2Base64.getBytes(), this.base64Flags);
                            Long fpHandle = (Long) NativeDispatcher.dispatch(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis());
                            int ordinal = template1.ordinal();
                            int ordinal2 = this.matchSecLevel.ordinal();
                            VerifyResult match = Fpnative.match(fpHandle.longValue(), ordinal, template1Bytes, template2.ordinal(), template2Bytes, ordinal2, FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal());
                            // As in matchWithTemplates, this hand's earlier results are replaced
                            // by an empty map before the new finger is added.
                            this.resultsByHand.put(hand, new HashMap<>());
                            Map<Finger, FingerResult> fingerResults = this.resultsByHand.get(hand);
                            ArrayList<Attempt> attempts = new ArrayList<>();
                            FingerResult fingerResult = new FingerVerifyResult(hand, finger, new Date(), new HashMap(), 0.0d, match, match.getScore(), 0, 0.0f, false, null, "", 0L, 0L, 0L, new CaptureExtra(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                            fingerResult.attempts = attempts;
                            fingerResults.put(finger, fingerResult);
                            final IdentyResponse verifyIdentyResponse = new VerifyIdentyResponse(this.resultsByHand, this.action, this.base64Flags, this.compression, this.encryption, this.matcherName, this.customEncryption, this.activity, this.fingerTemplates);
                            // The response is sent from the callback, and afterwards resultsByHand
                            // is reset after each result is disposed.
                            verifyIdentyResponse.fillPrintsInfo(this.resultsByHand, this.templateSizes, false, true, new ArrayList<>(), new PrintsInfoCallback() {
                                @Override
                                public final void onComplete() {
                                    IdentySdk.this.responseListener.onResponse(verifyIdentyResponse, IdentySdk.this.getErrorMessages());
                                    IdentySdk.instance.logMemoryUsage("on response");
                                    for (Map.Entry<Hand, Map<Finger, FingerResult>> value : IdentySdk.this.resultsByHand.entrySet()) {
                                        for (Map.Entry<Finger, FingerResult> value2 : value.getValue().entrySet()) {
                                            value2.getValue().dispose();
                                        }
                                    }
                                    IdentySdk.this.resultsByHand = new HashMap<>();
                                }
                            });
                            return;
                        }
                    }
                }
                // Message for a NIST record on either side. Only template1 is named.
                throw new Exception("Template type is not valid ".concat(String.valueOf(template1)));
            }
        }
        // Reached only when template1 or template2 is null.
        throw new UnSupportedTemplateException();
    }

    /**
     * Reports the setting made with setAllowHandChange.
     */
    protected boolean isHandChangeEnabled() {
        // Returns allowHandChange, which setAllowHandChange and
        // enableExitCaptureUsingHandChangeOption write.
        int i = 2 % 2;
        int stateHigh = IdentySdk.stateHigh;
        int i1 = stateHigh + 1;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.allowHandChange;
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

    /**
     * Returns displayBoxes, true by default and changed by setDisplayBoxes.
     */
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
     * Reports autoRetry, the field displayResult sets.
     */
    protected boolean isDisplayResultDialog() {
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
     * Deletes stored enrollment data of selected fingers for each mode and user, then removes each
     * capture's folder recursively. It returns true even when nothing existed, so the result does
     * not say whether anything was deleted.
     */
    public boolean removeEnrollment(FingerDetectionMode[] modes, IdentyUser identyUser) {
        int i = 2 % 2;
        int length = modes.length;
        int i1 = stateHigh + 113;
        stateLow = i1 % 128;
        int i3 = i1 % 2;
        for (int index = 0; index < length; index++) {
            // One preview map per mode, as in isEnrolled, so the same capture objects are
            // examined.
            for (Map.Entry<Pair<Hand, Finger>, FingerCapture> entry : FingerCaptureFactory.createPreviewMap(this.activity, new FingerDetectionMode[]{modes[index]}, identyUser).entrySet()) {
                // Only selected pairs are touched, and exists is checked first so that delete runs
                // only on present captures.
                if (this.selectedFingers.contains(entry.getKey())) {
                    if (entry.getValue().exists(this.activity, identyUser)) {
                        FingerCapture enrollmentRecord = entry.getValue();
                        // The capture deletes its own records first, and then its whole folder is
                        // removed.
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

    /**
     * Returns the value last given to setCaptureEnabled. It starts as false.
     */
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

    /**
     * isHandChangeEnabled returns the value stored here.
     */
    public void setAllowHandChange(boolean allowHandChange) {
        int i = 2 % 2;
        int i1 = stateLow + 51;
        int i2 = i1 % 128;
        stateHigh = i2;
        int i3 = i1 % 2;
        this.allowHandChange = allowHandChange;
        if (i3 == 0) {
            throw null;
        }
        i2 += 3;
        stateLow = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 89 / 0;
        }
    }

    /**
     * isAllowTabletLandscape returns the value stored here.
     */
    public void setAllowTabletLandscape(boolean allowTabletLandscape) {
        int i = 2 % 2;
        int stateLow = IdentySdk.stateLow;
        int i1 = stateLow + 125;
        stateHigh = i1 % 128;
        int i2 = i1 % 2;
        this.allowTabletLandscape = allowTabletLandscape;
        if (i2 == 0) {
            throw null;
        }
        stateLow += 71;
        stateHigh = stateLow % 128;
        int i3 = stateLow % 2;
    }

    /**
     * Stored in the package field verifyAfterSpoof, which code outside this class reads.
     */
    public void setAllowVerificationAfterSpoof(boolean allow) {
        int i = 2 % 2;
        int i1 = stateHigh + 7;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        this.verifyAfterSpoof = allow;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public FingerAS getAsSecMode() {
        return this.fingerAS;
    }

    /**
     * The chosen mode's short form goes into the transaction header through recordAction, and
     * getAsSecMode and getFingerAS return it.
     */
    public IdentySdk setAsSecMode(FingerAS fingerAS) {
        int i = 2 % 2;
        int i1 = stateHigh + 83;
        stateLow = i1 % 128;
        int i2 = i1 % 2;
        this.fingerAS = fingerAS;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Both limits are stored before the reflective call, so they stay set even if that call
     * throws. Every Throwable is passed through rethrowUnchecked.
     */
    public void setAttemptsTimeout(int attempts, int timeout) throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        try {
            int i3 = 2 % 2;
            int i4 = stateHigh + 45;
            stateLow = i4 % 128;
            if (i4 % 2 == 0) {
                this.attemptsLimit = attempts;
                this.timeoutLimit = timeout;
                resolve(new Object[]{this}, 2037398696, -2037398696,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                return;
            }
            this.attemptsLimit = attempts;
            this.timeoutLimit = timeout;
            // Example: setAttemptsTimeout(3, 45) stores both values, then checkLimits accepts 3
            // and rejects 45, so TimeoutExceededLimitModeException arrives with 45 already stored.
            resolve(new Object[]{this}, 2037398696, -2037398696,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Flags apply to every Base64 call made after this, including decoding in the template methods
     * and encoding of images in the report methods.
     */
    public IdentySdk setBase64EncodingFlag(int flags) {
        int i2 = 2 % 2;
        int stateHigh = IdentySdk.stateHigh;
        int i1 = stateHigh + 113;
        stateLow = i1 % 128;
        int i3 = i1 % 2;
        this.base64Flags = flags;
        int i4 = stateHigh + 81;
        stateLow = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Used only while encryption is null, since decryptFile checks encryption first.
     */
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
     * Stores the caller's map itself, and getQcthresolds returns that same map.
     */
    public IdentySdk setCustomQuality(HashMap<Finger, Integer> qualities) {
        int i = 2 % 2;
        int i1 = stateLow + 27;
        int i2 = i1 % 128;
        stateHigh = i2;
        int i3 = i1 % 2;
        this.customQualities = qualities;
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
     * Stores the modes. When exactly four clubbable modes share a hand, they are replaced by that
     * hand's combined four-finger mode at the earliest of their positions.
     */
    public IdentySdk setDetectionMode(FingerDetectionMode[] modes) {
        int i = 2 % 2;
        int i1 = stateLow + 21;
        stateHigh = i1 % 128;
        int i2 = i1 % 2;
        int leftCount = 0;
        int length;
        int index;
        if (i2 == 0) {
            this.detectionModes = modes;
            length = modes.length;
            index = 0;
        } else {
            this.detectionModes = modes;
            length = modes.length;
            index = 0;
        }
        int rightCount = 0;
        for (; index < length; index++) {
            FingerDetectionMode fingerDetectionMode = modes[index];
            // A clubbable mode whose hand is not LEFT counts toward the right hand.
            if (fingerDetectionMode.canClub()) {
                if (fingerDetectionMode.getHand().equals(Hand.LEFT)) {
                    leftCount++;
                } else {
                    rightCount++;
                }
            }
        }
        // Example, assuming the four single left fingers are the clubbable ones: [LEFT_INDEX,
        // LEFT_MIDDLE, RIGHT_THUMB, LEFT_RING, LEFT_LITTLE] has its minimum index 0. L4F is
        // inserted there, and removing the four singles leaves [L4F, RIGHT_THUMB].
        if (leftCount == 4 || rightCount == 4) {
            List arrayList = new ArrayList(Arrays.asList(this.detectionModes));
            if (leftCount == 4) {
                int min = Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_INDEX), Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_MIDDLE), Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_RING), arrayList.indexOf(FingerDetectionMode.LEFT_LITTLE))));
                // L4F is inserted only when it is not already in the list, so a list that already
                // holds it ends with one copy.
                if (!arrayList.contains(FingerDetectionMode.L4F)) {
                    stateLow = (stateHigh + 59) % 128;
                    arrayList.add(min, FingerDetectionMode.L4F);
                }
                // remove(Object) removes the first occurrence only, so a duplicated single mode
                // keeps its second copy.
                arrayList.remove(FingerDetectionMode.LEFT_INDEX);
                arrayList.remove(FingerDetectionMode.LEFT_MIDDLE);
                arrayList.remove(FingerDetectionMode.LEFT_RING);
                arrayList.remove(FingerDetectionMode.LEFT_LITTLE);
            }
            if (rightCount == 4) {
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
            // Replaces the array stored above with the merged one. The caller's array itself is
            // not changed.
            this.detectionModes = (FingerDetectionMode[]) arrayList.toArray(new FingerDetectionMode[arrayList.size()]);
        }
        return this;
    }

    /**
     * Stores the device details and builds sessionId from the start time and the Android ID. It
     * needs a non-null activity to read the secure setting.
     */
    public void setDeviceInfo(String deviceName, String deviceModel, String deviceSerial) {
        int i = 2 % 2;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceSerial = deviceSerial;
        this.startedAt = Calendar.getInstance().getTimeInMillis();
        String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        StringBuilder sb = new StringBuilder("FIN");
        sb.append(this.startedAt / 1000L);
        sb.append(androidId);
        // Example: a start time of 123456789 ms gives "FIN123456" followed by the Android ID,
        // since milliseconds are divided down to whole seconds.
        this.sessionId = sb.toString();
        stateLow = (stateHigh + 3) % 128;
    }

    /**
     * getDisplayBoxes returns the value stored here.
     */
    public IdentySdk setDisplayBoxes(boolean display) {
        int i = 2 % 2;
        int i1 = stateLow + 43;
        int i2 = i1 % 128;
        stateHigh = i2;
        int i3 = i1 % 2;
        this.displayBoxes = display;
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

    public IdentySdk setDisplayImages(boolean display) {
        int i = 2 % 2;
        int stateLow = IdentySdk.stateLow;
        int i2 = stateLow + 75;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        this.displayImages = display;
        int i4 = stateLow + 41;
        stateHigh = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 45 / 0;
        }
        return this;
    }

    /**
     * Stores the encryption with its key in matcherName. A non-null encryption makes decryptFile
     * use FileCodec and ignore any custom encryption.
     */
    public IdentySdk setEncryption(IdentyEncrytion identyEncrytion, String key) {
        int i = 2 % 2;
        int i2 = stateLow + 19;
        stateHigh = i2 % 128;
        if (i2 % 2 == 0) {
            this.encryption = identyEncrytion;
            this.matcherName = key;
            ((Object) null).hashCode();
            throw null;
        }
        this.encryption = identyEncrytion;
        this.matcherName = key;
        stateHigh = (stateLow + 57) % 128;
        return this;
    }

    /**
     * Stores the colour and visibility in fgDrawableColor and fgDrawableVisible.
     */
    public IdentySdk setFingerPrintDrawable(int color, boolean visible) {
        int i = 2 % 2;
        int i2 = stateHigh + 93;
        stateLow = i2 % 128;
        if (i2 % 2 != 0) {
            this.fgDrawableColor = color;
            this.fgDrawableVisible = visible;
            ((Object) null).hashCode();
            throw null;
        }
        this.fgDrawableColor = color;
        this.fgDrawableVisible = visible;
        stateLow = (stateHigh + 47) % 128;
        return this;
    }

    /**
     * Stores the flag and the option object as given. A null option is accepted.
     */
    public IdentySdk setInlineGuide(boolean enable, InlineGuideOption inlineGuideOption) {
        this.inlineGuideEnabled = enable;
        this.inlineGuideOption = inlineGuideOption;
        return this;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public FingerMatchSecLevel getMatchSecLevel() {
        return matchSecLevel;
    }

    public void setMatchSecLevel(FingerMatchSecLevel matchSecLevel) {
        this.matchSecLevel = matchSecLevel;
    }

    /**
     * Only COMMERCIAL or DEMO in any case is accepted, and it is stored as written. Null or
     * anything else throws before the field changes.
     */
    public IdentySdk setMode(String mode) throws Exception {
        if (mode != null && (mode.equalsIgnoreCase("COMMERCIAL") || mode.equalsIgnoreCase("DEMO")))
            this.mode = mode;
        else
            throw new Exception(" Invalid mode option");

        return this;
    }

    /**
     * The first argument is stored in maxRetries and the second in outputHeight. getOutputHeight
     * returns the second.
     */
    public void setOutputSize(int maxRetries, int outputHeight) {
        this.maxRetries = maxRetries;
        this.outputHeight = outputHeight;
    }

    /**
     * qualityLocked records that a mode was chosen explicitly, including null.
     */
    public IdentySdk setQualityMode(QualityMode qualityMode) {
        this.qualityMode = qualityMode;
        this.qualityLocked = true;
        return this;
    }

    /**
     * Replaces the whole map, including the PNG default, and a null map is stored as given.
     */
    public IdentySdk setRequiredTemplates(HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> requiredTemplates) {
        this.templateSizes = requiredTemplates;
        return this;
    }

    /**
     * Null or empty input is ignored and the previous selection stays. Otherwise the caller's list
     * is kept by reference.
     */
    public void setSelectedFingers(List<Pair<Hand, Finger>> selectedFingers) {
        if (selectedFingers != null && selectedFingers.size() != 0)
            this.selectedFingers = selectedFingers;
    }

    public void setStatusUpdator(FingerStatusUpdator statusUpdator) {
        this.statusUpdator = statusUpdator;
    }

    public IdentySdk setWSQCompression(WSQCompression wsqCompression) {
        this.compression = wsqCompression;
        return this;
    }

    /**
     * Returns currentUser, which enroll(), verify and the template enroll methods set.
     * enroll(IdentyUser) and startVerification write user instead.
     */
    protected IdentyUser getUser() {
        return currentUser;
    }

    /**
     * Same containment rule as entryFile: the canonical path must start with the canonical
     * directory plus a separator, or IOException is thrown.
     */
    private static File resolveInDirectory(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String directoryPath = directory.getCanonicalPath();
        if (!directoryPath.endsWith(File.separator)) directoryPath += File.separator;
        if (!file.getCanonicalPath().startsWith(directoryPath)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return file;
    }

    /**
     * Verifies the default user with attemptLimit and timeLimit.
     */
    public boolean verify() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        return verify(getDefaultUser(),attemptLimit,timeLimit);
    }

    /**
     * Stores custom full-finger templates for the temporary user, then starts verification with
     * the template type in the transaction header.
     */
    public boolean verifyWithCustomTemplates(Template templateType, HashMap<Hand, String> templateMap) throws Exception {
        if(templateType == null) throw new Exception(activity.getString(R.string.template_type_is_unknown));
        // The temporary user receives the templates, so the default user's own enrollment is left
        // alone.
        this.currentUser = getTempUser();
        File tmpUserDirectory = ImageUtils.createDirectory(activity,"TEMP_IDENTY");
        for(Map.Entry<Hand, String> templateItem:templateMap.entrySet()){
            Hand hand = templateItem.getKey();
            String templates = templateItem.getValue();
            // Each value is a file path: the file is read first, then Base64 with base64Flags, and only
            // then is read as a zip; the base64 variant below takes the Base64 text itself.
            final String template = new String(com.sysabex.e.FileBytesReader.readBytes(templates));
            byte[] zippedBytes = Base64.decode(template.getBytes(), base64Flags);
            ByteArrayInputStream byteStream = new ByteArrayInputStream(zippedBytes);
            ZipInputStream zis = new ZipInputStream(byteStream);
            byte[] buffer = new byte[1024];
            ZipEntry zipEntry;
            while ((zipEntry = zis.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                if (!zipEntry.isDirectory()) {
                    File outputFile = resolveInDirectory(tmpUserDirectory, fileName + "crypt");
                    // Finger names are parsed as in the enroll variant, for example
                    // "RIGHT_index.wsq" gives INDEX.
                    String fingerPosition = fileName.split("_")[1].split("\\.")[0];
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    try {
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                    }
                    File decodedFile = resolveInDirectory(tmpUserDirectory, fileName);
                    // The decoded file is what the process helpers read. Types other than the two
                    // full-finger ones leave the user without templates, and startVerification
                    // then usually returns false through isEnrolled.
                    decryptFile(outputFile.getAbsolutePath(), decodedFile.getAbsolutePath());
                    if(templateType.equals(Template.FF_ISO_19794_4)) {
                        processIsoString(decodedFile.getAbsolutePath(), (Finger) resolve(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }else if(templateType.equals(Template.FF_WSQ)){
                        processWsqString(decodedFile.getAbsolutePath(), (Finger) resolve(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }
                    zis.closeEntry();
                }
            }
        }
        // startVerification stores attemptLimit and timeLimit in titleMarginEnd and error, not in
        // allowedAttempts.
        return startVerification(currentUser,attemptLimit,timeLimit,templateType);
    }

    /**
     * Base64 counterpart of verifyWithCustomTemplates: each map value is decoded straight from its
     * text.
     */
    public boolean verifyWithCustomTemplatesbase64(Template templateType, HashMap<Hand, String> templateMap) throws Exception {
        if(templateType == null) throw new UnSupportedTemplateException();
        this.currentUser = getTempUser();
        File tmpUserDirectory = ImageUtils.createDirectory(activity,"TEMP_IDENTY");
        for(Map.Entry<Hand, String> templateItem:templateMap.entrySet()){
            Hand hand = templateItem.getKey();
            String templates = templateItem.getValue();
            // Malformed Base64 throws IllegalArgumentException before any entry of that hand is
            // written.
            byte[] zippedBytes = Base64.decode(templates.getBytes(), base64Flags);
            ByteArrayInputStream byteStream = new ByteArrayInputStream(zippedBytes);
            ZipInputStream zis = new ZipInputStream(byteStream);
            byte[] buffer = new byte[1024];
            ZipEntry zipEntry;
            while ((zipEntry = zis.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                if (!zipEntry.isDirectory()) {
                    File outputFile = resolveInDirectory(tmpUserDirectory, fileName + "crypt");
                    String fingerPosition = fileName.split("_")[1].split("\\.")[0];
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    try {
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                    }
                    File decodedFile = resolveInDirectory(tmpUserDirectory, fileName);
                    decryptFile(outputFile.getAbsolutePath(), decodedFile.getAbsolutePath());
                    if(templateType.equals(Template.FF_ISO_19794_4)) {
                        processIsoString(decodedFile.getAbsolutePath(), (Finger) resolve(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }else if(templateType.equals(Template.FF_WSQ)){
                        processWsqString(decodedFile.getAbsolutePath(), (Finger) resolve(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }
                    zis.closeEntry();
                }
            }
        }
        // Same start as the file-based variant, with this type written into the header.
        return startVerification(currentUser,attemptLimit,timeLimit,templateType);
    }

    /**
     * Stores the given templates for the temporary user and then runs verify with that user, so
     * the header holds plain VERIFY without the template name.
     */
    public boolean verifyWithTemplates(Template type, HashMap<Pair<Hand, Finger>, String> templates) throws Exception {
        if(type == null) throw new Exception(activity.getString(R.string.template_type_is_unknown));
        if(type.equals(Template.NIST_ITL_1_2015_RECORD_9) || type.equals(Template.NIST_ITL_1_2015_RECORD_14)) throw new Exception("Template type is not valid " + type);
        // The temporary user is looked up again on each call.
        this.currentUser = getTempUser();
        ImageUtils.createDirectory(activity,"TEMP_IDENTY");
        for(Map.Entry<Pair<Hand, Finger>, String> templateItem:templates.entrySet()){
            Hand hand = templateItem.getKey().first;
            Finger finger = templateItem.getKey().second;
            String templateBytes = templateItem.getValue();
            // PNG and ANSI_378_2004 values are turned into an ID by Fpnative and stored through
            // addGeneratedTemplate. If anything in that block throws, the exception ends the call.
            if(type.equals(Template.PNG)){
                // PNG values are turned into IDs here. The native handle comes from a dispatcher,
                // and the type goes as its ordinal.
                long fpHandle = (long) ContextKeys.invoke(
                        new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis()
                );
                // The finger position passed to generateID is the ordinal of the (hand,
                // finger) pair in FingerIndex, so reordering that enum changes the
                // generated IDs.
                int fingerPosition = FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal();
                byte[] templateId = Fpnative.generateID(fpHandle, fingerPosition, Template.PNG.ordinal(), com.sysabex.e.FileBytesReader.
                        readBytes((templateBytes)));
                storeTemplate(templateId, hand, finger, currentUser);
                continue;
            }else if(type.equals(Template.WSQ)){
                // WSQ, ISO_19794_2 and ISO_19794_4 use the same helpers as enrollWithTemplates,
                // which swallow failures. PNG and ANSI_378_2004 failures end the whole call.
                processWsqString(templateBytes, finger, hand, currentUser);
            }else if(type.equals(Template.ISO_19794_2)){
                enrollEncodedIsoTemplate(templateBytes, finger, hand, currentUser);
            }else if(type.equals(Template.ISO_19794_4)){
                processIsoString(templateBytes, finger, hand, currentUser);
            }else if(type.equals(Template.ANSI_378_2004)){
                long fpHandle = (long) ContextKeys.invoke(
                        new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis()
                );
                int fingerPosition = FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal();
                byte[] templateId = Fpnative.generateID(fpHandle, fingerPosition, Template.ANSI_378_2004.ordinal(), com.sysabex.e.FileBytesReader.
                        readBytes((templateBytes)));
                storeTemplate(templateId, hand, finger, currentUser);
                continue;
            }else{
                enrollEncodedTemplate(templateBytes, finger, hand, currentUser, type);
            }
        }

        // verify also checks modes, permission, limits and enrollment, and may return false
        // without starting an activity.
        return verify(currentUser,attemptLimit, timeLimit);
    }

    /**
     * Byte-array variant for verification: every value is raw template bytes. Afterwards the
     * temporary folder is deleted and verification starts with the enrollment count fields.
     */
    public boolean verifyWithTemplatesbyteArray(Template template, HashMap<Pair<Hand, Finger>, byte[]> templates)
            throws Exception {
        try {
            int zero = 2 % 2;

            if (template == null) {

                throw new UnSupportedTemplateException();

            }
            if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)
                    || template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
                throw new Exception("Template type is not valid " + template);
            }

            // The temporary user is kept in tempUser, a field separate from currentUser.
            tempUser = getTempUser();

            // Quality is forced to VERIFICATION unless setQualityMode locked it.
            if (!qualityLocked) {
                int step = flowCounter + 13;
                flowState = step % 128;
                if (step % 2 == 0) {
                    qualityMode = QualityMode.VERIFICATION;
                    ((Object) null).hashCode();
                    throw null;
                }
                qualityMode = QualityMode.VERIFICATION;
            }

            // The temporary folder is created before the loop and deleted after it.
            File tempFolder = ImageUtils.createDirectory(activity, "TEMP_IDENTY");

            for (Map.Entry<Pair<Hand, Finger>, byte[]> entry : templates.entrySet()) {

                Pair<Hand, Finger> current = entry.getKey();

                Hand hand = current.first;
                Finger finger = current.second;

                byte[] bytearray = entry.getValue();

                // PNG bytes are turned into an ID and stored at once. A failure here ends the call
                // through rethrowUnchecked.
                if (template.equals(Template.PNG)) {

                    storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getDeviceId(new Object[]{activity},
                            -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                            FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.PNG.ordinal(),
                            bytearray),
                            hand, finger, tempUser);

                } else if (template.equals(Template.WSQ)) {

                    // WSQ, ISO_19794_4 and other types use helpers that swallow their own
                    // failures. ISO_19794_2 goes through enrollIsoTemplate.
                    processWsqBytes(bytearray, finger, hand, tempUser);

                } else if (template.equals(Template.ISO_19794_2)) {

                    int step = flowState + 25;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    enrollIsoTemplate(bytearray, finger, hand, tempUser);

                } else if (template.equals(Template.ISO_19794_4)) {

                    processIsoBytes(bytearray, finger, hand, tempUser);

                } else if (template.equals(Template.ANSI_378_2004)) {

                    IdentyUser identyUser = tempUser;
                    byte[] ansiTemplate;
                    // The ANSI ID is generated first but stored only after the checks below finish
                    // without reaching a continue.
                    ansiTemplate = Fpnative.generateID(((Long) DeviceIdProvider.getDeviceId(new Object[]{activity},
                            -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                            FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(),
                            Template.ANSI_378_2004.ordinal(), bytearray);

                    // Reflective runtime check; any failure skips this entry
                    byte[] table;
                    Object[] integrityResult;
                    Exception lastError;
                    // Two labeled blocks: breaking out of reuse goes to the code that reads the
                    // stored result back, and breaking out of fresh jumps past it to the
                    // comparison of the result arrays.
                    fresh: {
                        reuse: {
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                Class holder = (Class) ReflectionHelper.loadClass(22
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        1027 - TextUtils.getTrimmedLength(""),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                table = STRING_TABLE;
                                byte lead = (byte) -table[2];
                                byte tail = (byte) table[33];
                                Object[] fieldName = new Object[1];
                                decodeName(lead, (byte) (lead + 4), tail, fieldName);
                                long stamp = holder.getField((String) fieldName[0]).getLong(null);
                                // A stored stamp of -1 skips the recency test and goes straight to
                                // the fresh computation.
                                if (stamp != -1L) {
                                    int classIndex = 127 - TextUtils.getTrimmedLength("");
                                    Object[] className = new Object[1];
                                    decodeString(null, classIndex, null,
                                            "",
                                            className);
                                    Class<?> targetClass = Class.forName((String) className[0]);
                                    int methodIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                                    Object[] methodName = new Object[1];
                                    decodeString(null, methodIndex, null,
                                            "",
                                            methodName);
                                    // A stored stamp within 1966 of the current value counts as
                                    // recent, so the stored result is reused instead of computed
                                    // again.
                                    if (stamp + 1966L >= ((Long) targetClass.getDeclaredMethod((String) methodName[0])
                                            .invoke(null)).longValue()) {
                                        break reuse;
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    throw new RuntimeException();
                                } catch (Exception inner) {
                                    lastError = inner;
                                    continue;
                                }
                            }
                            Context context;
                            int intValue;
                            try {
                                int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                                Object[] className = new Object[1];
                                decodeString(null, classIndex, null,
                                        "",
                                        className);
                                Class<?> contextClass = Class.forName((String) className[0]);
                                int methodIndex = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                Object[] methodName = new Object[1];
                                decodeString(null, methodIndex, null,
                                        "",
                                        methodName);
                                context = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                                if (context != null) {
                                    context = context.getApplicationContext();
                                }
                                int valueClassIndex = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                Object[] valueClassName = new Object[1];
                                decodeString(null, valueClassIndex, null,
                                        "",
                                        valueClassName);
                                Class<?> valueClass = Class.forName((String) valueClassName[0]);
                                int valueMethodIndex = 126 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] valueMethodName = new Object[1];
                                decodeString(null, valueMethodIndex, null,
                                        "",
                                        valueMethodName);
                                String name = (String) valueMethodName[0];
                                Class[] types = new Class[1];
                                types[0] = Object.class;
                                // The int passed to the cached method below comes from a reflected
                                // static call made with this object as its argument.
                                intValue = ((Integer) valueClass.getMethod(name, types).invoke(null, this)).intValue();
                            } catch (Exception ex) {
                                lastError = ex;
                                continue;
                            }
                            try {
                                Object[] args = new Object[3];
                                args[2] = -465382396;
                                args[1] = intValue;
                                args[0] = context;
                                Object method = ReflectionHelper.methodCache.get(864539772);
                                if (method == null) {
                                    int classIndex = Gravity.getAbsoluteGravity(0, 0) + 22;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                                            1028
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) TextUtils.indexOf("", "", 0));
                                    byte lead = (byte) (table[26] - 1);
                                    byte tail = (byte) table[33];
                                    Object[] methodName = new Object[1];
                                    decodeName(lead, (byte) (lead | 0x20), tail, methodName);
                                    String name = (String) methodName[0];
                                    Class[] types = new Class[3];
                                    types[0] = Context.class;
                                    types[1] = int.class;
                                    types[2] = int.class;
                                    method = holder.getMethod(name, types);
                                    ReflectionHelper.methodCache.put(864539772, method);
                                }
                                // The cached method gets the context, that int and a fixed
                                // constant, and returns the result array that later steps index.
                                integrityResult = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (Exception inner) {
                                    lastError = inner;
                                    continue;
                                }
                            }
                            // With no context, nothing is stored, and the new result is used only
                            // for this entry.
                            if (context != null) {
                                int step = flowCounter + 103;
                                flowState = step % 128;
                                int parity = step % 2;
                                try {
                                    Class holder = (Class) ReflectionHelper.loadClass(ImageFormat.getBitsPerPixel(0)
                                            + 23, 1027 - ExpandableListView.getPackedPositionType(0L),
                                            (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte lead = table[22];
                                    byte tail = (byte) (table[26] - 1);
                                    Object[] fieldName = new Object[1];
                                    decodeName((byte) -lead, tail, (byte) -lead, fieldName);
                                    // The new result array is saved in a static field, so the next
                                    // entry can take the reuse path.
                                    holder.getField((String) fieldName[0]).set(null, integrityResult);
                                } catch (Exception ex) {
                                    lastError = ex;
                                    continue;
                                }
                                long longValue;
                                try {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int classIndex = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    Object[] className = new Object[1];
                                    decodeString(null, classIndex, null,
                                            "",
                                            className);
                                    Class<?> targetClass = Class.forName((String) className[0]);
                                    int methodIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                                    Object[] methodName = new Object[1];
                                    decodeString(null, methodIndex, null,
                                            "",
                                            methodName);
                                    longValue = ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                            .longValue();
                                } catch (Exception ex) {
                                    try {
                                        throw new RuntimeException();
                                    } catch (Exception inner) {
                                        lastError = inner;
                                        continue;
                                    }
                                }
                                try {
                                    Long stampValue = longValue;
                                    Class holder = (Class) ReflectionHelper.loadClass(22
                                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            1027 - ExpandableListView.getPackedPositionType(0L),
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    byte lead = (byte) -table[2];
                                    byte tail = (byte) table[33];
                                    Object[] fieldName = new Object[1];
                                    decodeName(lead, (byte) (lead + 4), tail, fieldName);
                                    // The new stamp is saved beside the result, and the recency
                                    // test for later entries compares against it.
                                    holder.getField((String) fieldName[0]).set(null, stampValue);
                                } catch (Exception ex) {
                                    lastError = ex;
                                    continue;
                                }
                            }
                            break fresh;
                        }
                        // Reuse path: the stored array is read back and passed through two cached
                        // methods to get this entry's result.
                        Object storedValue;
                        try {
                            Class holder = (Class) ReflectionHelper.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 22, 1027 - TextUtils.getOffsetAfter("", 0),
                                    (char) Drawable.resolveOpacity(0, 0));
                            byte lead = table[22];
                            byte tail = (byte) (table[26] - 1);
                            Object[] fieldName = new Object[1];
                            decodeName((byte) -lead, tail, (byte) -lead, fieldName);
                            storedValue = holder.getField((String) fieldName[0]).get(null);
                        } catch (Exception ex) {
                            continue;
                        }
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 0;
                            args[0] = -465382396;
                            Object method = ReflectionHelper.methodCache.get(-451894348);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holder = (Class) ReflectionHelper.loadClass((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 21, View.MeasureSpec.getSize(0) + 1027,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte base = table[26];
                                byte lead = (byte) (base - 1);
                                Object[] methodName = new Object[1];
                                decodeName(lead, (byte) (lead | 0x1d), (byte) (base - 1), methodName);
                                method = holder.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionHelper.methodCache.put(-451894348, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = intValue;
                            args[0] = storedValue;
                            Object method = ReflectionHelper.methodCache.get(-1524014831);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionHelper.loadClass(21
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        2330 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) View.combineMeasuredStates(0, 0)))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ReflectionHelper.methodCache.put(-1524014831, method);
                            }
                            integrityResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                    }
                    try {
                        // The first ints of elements 0 and 1 must be equal. A difference throws
                        // inside the try, which skips the entry.
                        int expected = ((int[]) integrityResult[1])[0];
                        if (((int[]) integrityResult[0])[0] != expected) {
                            List list = new ArrayList<>();
                            list.add((String) integrityResult[2]);
                            list.add((String) integrityResult[3]);
                            throw new NullPointerException();
                        }
                    } catch (Exception ex) {
                        lastError = ex;
                        continue;
                    }
                    int step = flowState + 77;
                    flowCounter = step % 128;
                    // Counter parity picks which element supplies the index, element 5 at position
                    // 1 or element 4 at position 0, and each path passes it through the same two
                    // cached methods.
                    if (step % 2 != 0) {
                        int index;
                        try {
                            index = ((int[]) integrityResult[5])[1];
                        } catch (Exception ex) {
                            lastError = ex;
                            continue;
                        }
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 1;
                            args[0] = index;
                            Object method = ReflectionHelper.methodCache.get(-451894348);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class holder = (Class) ReflectionHelper.loadClass((globalActionKeyTimeout < 0L
                                        ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21,
                                        1027 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte base = table[26];
                                byte lead = (byte) (base - 1);
                                Object[] methodName = new Object[1];
                                decodeName(lead, (byte) (lead | 0x1d), (byte) (base - 1), methodName);
                                method = holder.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionHelper.methodCache.put(-451894348, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = intValue;
                            args[0] = integrityResult;
                            Object method = ReflectionHelper.methodCache.get(-1524014831);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionHelper.loadClass((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 22,
                                        2330 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (-1 - android.os.Process.getGidForName(""))))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ReflectionHelper.methodCache.put(-1524014831, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                    } else {
                        int index;
                        try {
                            index = ((int[]) integrityResult[4])[0];
                        } catch (Exception ex) {
                            lastError = ex;
                            continue;
                        }
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 0;
                            args[0] = index;
                            Object method = ReflectionHelper.methodCache.get(-451894348);
                            if (method == null) {
                                int classIndex = 22 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int classOffset = 1027 - TextUtils.getCapsMode("", 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holder = (Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                                byte base = table[26];
                                byte lead = (byte) (base - 1);
                                Object[] methodName = new Object[1];
                                decodeName(lead, (byte) (lead | 0x1d), (byte) (base - 1), methodName);
                                String name = (String) methodName[0];
                                Class[] types = new Class[2];
                                types[0] = int.class;
                                types[1] = int.class;
                                method = holder.getMethod(name, types);
                                ReflectionHelper.methodCache.put(-451894348, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = intValue;
                            args[0] = integrityResult;
                            Object method = ReflectionHelper.methodCache.get(-1524014831);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                Class holder = (Class) ReflectionHelper.loadClass(22
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2329,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                Class[] types = new Class[2];
                                types[0] = Object[].class;
                                types[1] = int.class;
                                method = holder.getMethod("startPreview", types);
                                ReflectionHelper.methodCache.put(-1524014831, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                    }
                    try {
                        // Reached after the checks above. A failure is recorded in lastError and
                        // the loop goes on with the next entry.
                        storeTemplate(ansiTemplate, hand, finger, identyUser);
                    } catch (Exception ex) {
                        lastError = ex;
                    }

                } else {

                    // Types not handled above go to enrollTemplate with their own ordinal.
                    enrollTemplate(bytearray, finger, hand, tempUser, template);
                    int step = flowState + 53;
                    flowCounter = step % 128;
                    int parity = step % 2;

                }

            }

            // If deletion throws, verification still starts from the catch block, so the outcome
            // is the same either way.
            try {

                FileUtils.deleteRecursive(tempFolder);

            } catch (Exception ignored) {

                return startVerification(tempUser, minNoOfEnrollments, maxNoOfEnrollments, template);
            }

            int step = flowState + 71;
            flowCounter = step % 128;
            int parity = step % 2;
            // startVerification stores minNoOfEnrollments and maxNoOfEnrollments in titleMarginEnd
            // and error, and it may return false when the user is not enrolled.
            return startVerification(tempUser, minNoOfEnrollments, maxNoOfEnrollments, template);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

	/**
	 * Logs memory, sends pending transactions and starts a CompletionTask for this object on the
	 * AsyncTask executor. Needs instance and lManager.
	 */
	protected void onComplete() {
		int i = 2 % 2;
		int i2 = guardB + 125;
		guardA = i2 % 128;
		int i3 = i2 % 2;
		instance.logMemoryUsage("on complete");
		try {
			// A failed send is ignored and the completion task still runs.
			this.lManager.sendTransaction();
			i2 = guardA + 53;
			guardB = i2 % 128;
			int i4 = i2 % 2;
		} catch (Exception unused) {
		}
		AsyncTask.execute(new CompletionTask(this));
	}

	protected void startAction() {
		int i = 2 % 2;
		int i2 = guardA + 25;
		guardB = i2 % 128;
		if (i2 % 2 == 0) {
			this.action.equals(Action.CAPTURE);
			((Object) null).hashCode();
			throw null;
		}
		// Re-runs the current action's entry point. Checked exceptions come back wrapped in
		// RuntimeException. Any other action does nothing.
		if (this.action.equals(Action.CAPTURE)) {
			try {
				capture();
				return;
			} catch (NoDetectionModeException e) {
				throw new RuntimeException(e);
			} catch (AttemptsExceededLimitException e) {
				throw new RuntimeException(e);
			} catch (TimeoutExceededLimitModeException e) {
				throw new RuntimeException(e);
			}
		}
		// Calls the no-argument enroll, which switches to the default user whoever was enrolled
		// before.
		if (this.action.equals(Action.ENROLL)) {
			i2 = guardA + 15;
			guardB = i2 % 128;
			int i3 = i2 % 2;
			try {
				enroll();
				return;
			} catch (NoDetectionModeException e) {
				throw new RuntimeException(e);
			} catch (AttemptsExceededLimitException e) {
				throw new RuntimeException(e);
			} catch (TimeoutExceededLimitModeException e) {
				throw new RuntimeException(e);
			}
		}
		// The no-argument verify uses the default user, attemptLimit and timeLimit, not the values
		// of the last verify call.
		if (this.action.equals(Action.VERIFY)) {
			try {
				verify();
				return;
			} catch (NoDetectionModeException e) {
				throw new RuntimeException(e);
			} catch (AttemptsExceededLimitException e) {
				throw new RuntimeException(e);
			} catch (TimeoutExceededLimitModeException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Builds the object from license bytes and stores it in instance at once. Completion is
	 * reported only through the listeners, and true means only that construction returned.
	 */
	public static boolean newInstance(Activity activity, byte[] bArr, InitializationListener<IdentySdk> initializationListener, IdentyResponseListener responseListener, boolean reversedOrder, boolean gzip) throws Exception {
		int i2 = 2 % 2;
		// The boolean named reversedOrder here is the constructor's showProgress flag.
		instance = new IdentySdk(activity, bArr, initializationListener, responseListener, reversedOrder);
		int i3 = guardA + 27;
		guardB = i3 % 128;
		if (i3 % 2 != 0) {
			return true;
		}
		int i4 = 67 / 0;
		return true;
	}

	/**
	 * Turns raw WSQ bytes into an ID with this finger's slot ordinal and stores it. Any failure is
	 * swallowed, so the caller never learns that nothing was stored.
	 */
	private void processWsqBytes(byte[] wsq, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			// The native handle, the slot ordinal, WSQ's ordinal and the bytes are the four
			// generateID inputs. storeTemplate then writes the result for this user.
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.WSQ.ordinal(), wsq), hand, finger, identyUser);
		} catch (Exception unused) {
			return;
		}
		int i2 = guardA + 107;
		guardB = i2 % 128;
		if (i2 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	protected boolean checkCameraPermission() throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		try {
			int i = 2 % 2;
			int i2 = guardA + 69;
			guardB = i2 % 128;
			int i3 = i2 % 2;
			// A permission result other than PERMISSION_GRANTED goes to the error listener and
			// returns false. No exception is thrown.
			if (this.activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
				int i4 = guardB + 41;
				guardA = i4 % 128;
				int i5 = i4 % 2;
				this.responseListener.onErrorResponse(new IdentyError(ERRORS.CAMERA_PERMISSION_REQUIRED, null, this.action, this.errorCode, this.compression, this.encryption, this.matcherName, this.customEncryption, this.activity, this.fingerTemplates), getErrorMessages());
				return false;
			}
			// With permission granted, the attempts and timeout limits are checked through
			// selector 0, so an out-of-range limit throws here, after the permission check.
			resolve(new Object[]{this}, 2037398696, -2037398696, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", new Class[]{Object.class}).invoke(null, new Object[]{this})).intValue());
			return true;
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	public static boolean newInstance(Activity activity, String str, InitializationListener<IdentySdk> initializationListener, IdentyResponseListener responseListener, boolean reversedOrder, boolean gzip) throws Exception {
		int i2 = 2 % 2;
		int i3 = guardA + 33;
		guardB = i3 % 128;
		int i4 = i3 % 2;
		// The license named by str is read from the activity's assets, and the byte-array overload
		// takes it from there.
		boolean newInstance = newInstance(activity, LManager.getFileDataFromFile(activity.getAssets(), str), initializationListener, responseListener, reversedOrder, gzip);
		i3 = guardB + 37;
		guardA = i3 % 128;
		int i5 = i3 % 2;
		return newInstance;
	}

	/**
	 * Starts verification for the given user. It returns false when permission is missing or the
	 * user is not enrolled for the current modes, and true once the activity has been started.
	 */
	public boolean verify(IdentyUser identyUser, int allowedAttempts, int allowedTimeLimit) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		try {
			int i = 2 % 2;
			// Both values are stored before any check, so getAllowedAttempts and the header
			// reflect them even when verification does not start.
			this.allowedAttempts = allowedAttempts;
			this.allowedTimeLimit = allowedTimeLimit;
			FingerDetectionMode[] detectionModes = this.detectionModes;
			// Checked before permission, so missing modes throw even without camera permission.
			if (detectionModes == null || detectionModes.length == 0) {
				throw new NoDetectionModeException();
			}
			int i1 = guardB + 55;
			guardA = i1 % 128;
			int i2 = i1 % 2;
			if (!checkCameraPermission()) {
				return false;
			}
			// checkCameraPermission has already run checkLimits once, and this repeats the same
			// check.
			resolve(new Object[]{this}, 2037398696, -2037398696, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", new Class[]{Object.class}).invoke(null, new Object[]{this})).intValue());
			this.currentUser = identyUser;
			this.resultsByHand = new HashMap<>();
			// The quality mode changes only when setQualityMode has not locked it.
			if (!this.qualityLocked) {
				this.qualityMode = QualityMode.VERIFICATION;
				int i3 = guardB + 71;
				guardA = i3 % 128;
				if (i3 % 2 != 0) {
					int i4 = 4 / 5;
				}
			}
			// isEnrolled runs after resultsByHand has been reset, so a false return still clears
			// earlier results.
			if (!isEnrolled(this.detectionModes, identyUser)) {
				int i3 = guardB + 109;
				guardA = i3 % 128;
				int i4 = i3 % 2;
				return false;
			}
			boolean guided;
			// Only the first mode's finger decides the guide flag. A thumb-first list uses
			// thumbGuide even when later modes are other fingers.
			if (this.detectionModes[0].getFinger() != null && this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
				int i3 = guardA + 45;
				guardB = i3 % 128;
				if (i3 % 2 == 0) {
					guided = this.thumbGuide;
					int i4 = 32 / 0;
				} else {
					guided = this.thumbGuide;
				}
			} else {
				guided = this.guide;
			}
			this.action = Action.VERIFY;
			Activity activity = this.activity;
			// GuideNoGuideHelper picks the verify activity class from the guide flag and the
			// modes. The intent also carries "type" set to "verify".
			Intent intent = new Intent(activity, GuideNoGuideHelper.getVerifyClass(activity, guided, this.detectionModes));
			intent.putExtra("type", "verify");
			intent.putExtra(modesExtraKey, this.detectionModes);
			intent.putExtra(modesExtraKeyAlt, this.detectionModes);
			// Request code 102 is shared with capture, so the result handler cannot tell the two
			// apart by code alone.
			this.activity.startActivityForResult(intent, 102);
			try {
				// The header is built after the activity starts. recordAction swallows its own
				// failures, and the outer catch only adds safety.
				recordAction(this.action.toString());
			} catch (Exception unused) {
			}
			return true;
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * Stores logEnabled as given.
	 */
	protected void setLogEnabled(boolean enabled) {
		int i = 2 % 2;
		int i2 = guardA + 97;
		int i3 = guardB = i2 % 128;
		int i4 = i2 % 2;
		this.logEnabled = enabled;
		int i5 = i3 + 93;
		guardA = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Starts a capture without any enrollment check. It returns false only when camera permission
	 * is missing.
	 */
	public boolean capture() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		int i = 2 % 2;
		FingerDetectionMode[] detectionModes = this.detectionModes;
		if (detectionModes == null || detectionModes.length == 0) {
			throw new NoDetectionModeException();
		}
		if (!checkCameraPermission()) {
			return false;
		}
		// The action is set only after the checks pass, so a failed check leaves the previous
		// action in place.
		this.action = Action.CAPTURE;
		// Results from an earlier flow are dropped here. The report methods fill the new map
		// during this capture.
		this.resultsByHand = new HashMap<>();
		boolean guided;
		int i1;
		// Same rule as verify: a thumb as the first mode's finger selects thumbGuide.
		if (this.detectionModes[0].getFinger() != null && this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
			int counterB = guardB;
			int i2 = counterB + 101;
			guardA = i2 % 128;
			int i3 = i2 % 2;
			int i4 = counterB + 79;
			int i5 = guardA = i4 % 128;
			int i6 = i4 % 2;
			guided = this.thumbGuide;
			i1 = i5 + 41;
		} else {
			guided = this.guide;
			i1 = guardA + 91;
		}
		guardB = i1 % 128;
		int i2 = i1 % 2;
		Activity activity = this.activity;
		// GuideNoGuideHelper picks the capture class, and "type" is "capture".
		Intent intent = new Intent(activity, GuideNoGuideHelper.getCaptureClass(activity, guided, this.detectionModes));
		intent.putExtra("type", "capture");
		intent.putExtra(modesExtraKey, this.detectionModes);
		intent.putExtra(modesExtraKeyAlt, this.detectionModes);
		// Uses request code 102, the same as verify.
		this.activity.startActivityForResult(intent, 102);
		try {
			recordAction(this.action.toString());
		} catch (Exception unused) {
		}
		return true;
	}

	/**
	 * Sets emptyView and returns this for chaining.
	 */
	protected IdentySdk withEmptyView() {
		int i = 2 % 2;
		int i2 = guardA;
		this.guardB = (i2 + 57) % 128;
		int i3 = (i2 + 57) % 2;
		this.emptyView = true;
		this.guardB = (i2 + 121) % 128;
		return this;
	}

	/**
	 * Sends one transaction entry through LManager, ending with "$". Any exception is swallowed,
	 * and the pending header then stays for the next call.
	 */
	final void appendTransaction(String str) {
		int i = 2 % 2;
		this.guardA = (this.guardB + 45) % 128;
		try {
			// With no pending header the entry alone goes through updateTransaction. Otherwise
			// header and entry go together through addTransactionv2.
			if (this.pendingTransaction == null) {
				this.lManager.updateTransaction(str + "$");
				return;
			}
			// Example: header "CAPTURE,1000,v6|a|b|8000.0|5|30$" and entry "ok" are sent as that
			// header followed by "ok$".
			this.lManager.addTransactionv2(this.pendingTransaction + str + "$");
			// Cleared only after a successful send, so each header is sent with one entry.
			this.pendingTransaction = null;
		} catch (Exception unused) {
			return;
		}
		int i2 = guardB + 59;
		guardA = i2 % 128;
		if (i2 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Enrolls the default user. It returns false or true without starting anything when permission
	 * is missing, and true once the registration activity has started.
	 */
	public boolean enroll() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		int i = 2 % 2;
		int counterA = guardA;
		int i1 = counterA + 7;
		guardB = i1 % 128;
		FingerDetectionMode[] detectionModes = this.detectionModes;
		if (i1 % 2 == 0) {
			int i2 = 19 / 0;
		}
		if (detectionModes == null || detectionModes.length == 0) {
			throw new NoDetectionModeException();
		}
		counterA += 109;
		guardB = counterA % 128;
		int i2 = counterA % 2;
		if (!checkCameraPermission()) {
			int i3 = guardA + 103;
			guardB = i3 % 128;
			return i3 % 2 == 0;
		}
		// currentUser is replaced with a new default user object on every call.
		this.currentUser = getDefaultUser();
		this.action = Action.ENROLL;
		// Enrollment uses ENROLLMENT quality unless setQualityMode locked the mode.
		if (!this.qualityLocked) {
			this.qualityMode = QualityMode.ENROLLMENT;
		}
		this.resultsByHand = new HashMap<>();
		boolean guided;
		if (this.detectionModes[0].getFinger() != null) {
			int i3 = guardA + 15;
			guardB = i3 % 128;
			if (i3 % 2 == 0 ? this.detectionModes[1].getFinger().equals(Finger.THUMB) : this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
				int i4 = guardA + 107;
				guardB = i4 % 128;
				int i5 = i4 % 2;
				guided = this.thumbGuide;
			} else {
				guided = this.guide;
			}
		} else {
			guided = this.guide;
		}
		Activity activity = this.activity;
		// GuideNoGuideHelper picks the registration class, and "type" is "register".
		Intent intent = new Intent(activity, GuideNoGuideHelper.getRegistrationClass(activity, guided, this.detectionModes));
		intent.putExtra("type", "register");
		intent.putExtra(modesExtraKey, this.detectionModes);
		intent.putExtra(modesExtraKeyAlt, this.detectionModes);
		// Request code 101 is used for enrollment, which sets it apart from capture and verify at
		// 102.
		this.activity.startActivityForResult(intent, 101);
		try {
			recordAction(this.action.toString());
		} catch (Exception unused) {
		}
		return true;
	}

	/**
	 * Same as processWsqBytes, except the template comes from FileBytesReader.readBytes of the
	 * given string. A failure prints its stack trace and returns.
	 */
	private void processWsqString(String wsq, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.WSQ.ordinal(), FileBytesReader.readBytes(wsq)), hand, finger, identyUser);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		int i2 = guardA + 45;
		guardB = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Stores raw ISO_19794_4 bytes as an ID under the ISO_19794_4 ordinal. Failures are swallowed.
	 */
	private void processIsoBytes(byte[] iso, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_4.ordinal(), iso), hand, finger, identyUser);
			int i2 = guardB + 103;
			guardA = i2 % 128;
			int i3 = i2 % 2;
		} catch (Exception unused) {
		}
	}

	/**
	 * Removes enrollments of all ten single-finger modes for a newly built default user, still
	 * limited to selectedFingers.
	 */
	public boolean removeEnrollment() {
		int i = 2 % 2;
		int i2 = guardB + 121;
		guardA = i2 % 128;
		int i3 = i2 % 2;
		IdentyUser defaultUser = getDefaultUser();
		FingerDetectionMode[] modes = new FingerDetectionMode[10];
		modes[0] = FingerDetectionMode.LEFT_INDEX;
		modes[1] = FingerDetectionMode.LEFT_MIDDLE;
		modes[2] = FingerDetectionMode.LEFT_RING;
		modes[3] = FingerDetectionMode.LEFT_LITTLE;
		modes[4] = FingerDetectionMode.LEFT_THUMB;
		modes[5] = FingerDetectionMode.RIGHT_INDEX;
		modes[6] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[7] = FingerDetectionMode.RIGHT_RING;
		modes[8] = FingerDetectionMode.RIGHT_LITTLE;
		modes[9] = FingerDetectionMode.RIGHT_THUMB;
		boolean removeEnrollment = removeEnrollment(modes, defaultUser);
		i2 = guardB + 107;
		guardA = i2 % 128;
		if (i2 % 2 != 0) {
			int i4 = 67 / 0;
		}
		return removeEnrollment;
	}

	/**
	 * ISO_19794_4 counterpart of processWsqString. The string goes through
	 * FileBytesReader.readBytes, and failures are swallowed.
	 */
	private void processIsoString(String iso, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_4.ordinal(), FileBytesReader.readBytes(iso)), hand, finger, identyUser);
			int i2 = guardB + 77;
			guardA = i2 % 128;
			int i3 = i2 % 2;
		} catch (Exception unused) {
		}
	}

	/**
	 * Same ten modes as the no-argument variant, but for the given user.
	 */
	public boolean removeEnrollment(IdentyUser identyUser) {
		int i = 2 % 2;
		int i1 = guardB + 13;
		guardA = i1 % 128;
		int i2 = i1 % 2;
		FingerDetectionMode[] modes = new FingerDetectionMode[10];
		modes[0] = FingerDetectionMode.LEFT_INDEX;
		modes[1] = FingerDetectionMode.LEFT_MIDDLE;
		modes[2] = FingerDetectionMode.LEFT_RING;
		modes[3] = FingerDetectionMode.LEFT_LITTLE;
		modes[4] = FingerDetectionMode.LEFT_THUMB;
		modes[5] = FingerDetectionMode.RIGHT_INDEX;
		modes[6] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[7] = FingerDetectionMode.RIGHT_RING;
		modes[8] = FingerDetectionMode.RIGHT_LITTLE;
		modes[9] = FingerDetectionMode.RIGHT_THUMB;
		boolean removeEnrollment = removeEnrollment(modes, identyUser);
		int i3 = guardA + 101;
		guardB = i3 % 128;
		if (i3 % 2 == 0) {
			throw null;
		}
		return removeEnrollment;
	}

	// Builds the transaction header that appendTransaction prepends to the next entry.
	private void recordAction(String str) {
		int i = 2 % 2;
		try {
			// The timestamp is kept in a field, and the same number goes into the header.
			this.timestamp = Calendar.getInstance().getTimeInMillis();
			// Example: action CAPTURE at 1000 ms with 5 attempts and a 30 limit gives
			// "CAPTURE,1000,v6|" followed by the two short forms, "|8000.0|5|30$". A null fingerAS
			// or matchSecLevel throws, and the old header then stays pending.
			this.pendingTransaction = str + "," + this.timestamp + ",v6|" + this.fingerAS.getShortform() + "|" + this.matchSecLevel.getShortform() + "|8000.0|" + getAllowedAttempts() + "|" + getAllowedTimeLimit() + "$";
		} catch (Exception unused) {
			return;
		}
		int i2 = guardB + 93;
		guardA = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
	}

    /**
     * Decides whether the counterpart of a mode on the other hand is available. It returns false
     * unless an action is set and busy is true.
     */
    protected boolean isModeValid(FingerDetectionMode mode) {
        Action action = this.action;
        boolean needed = false;
        // Both conditions must hold, and the initial busy value is false.
        if (action != null && this.busy) {
            int step = opaqueCounterPeer + 5;
            opaqueCounter = step % 128;
            // TWO_THUMB always gives false, since needed stays false.
            if (!mode.equals(FingerDetectionMode.TWO_THUMB)) {
                // The two branches handle single-finger and clubbable modes differently.
                if (!mode.canClub()) {
                    List<FingerDetectionMode> counterparts = new ArrayList<>();
                    FingerDetectionMode[] modes = this.detectionModes;
                    int length = modes.length;
                    int loopStep = opaqueCounter + 5;
                    opaqueCounterPeer = loopStep % 128;
                    for (int i = 0; i < length; i++) {
                        FingerDetectionMode m = modes[i];
                        // Every configured mode with the same code contributes its other-hand
                        // form. If the tested mode is itself configured, it contributes too.
                        if (m.getCode() != null && m.getCode().equals(mode.getCode())) {
                            int matchStep = opaqueCounterPeer + 21;
                            opaqueCounter = matchStep % 128;
                            counterparts.add(m.changeHand());
                        }
                    }
                    // && binds tighter than ||, so this fails when the count is not one, or when
                    // verifying and the other-hand mode is not enrolled.
                    if (counterparts.size() != 1 || this.action.equals(Action.VERIFY)
                            && !isEnrolled(new FingerDetectionMode[]{mode.changeHand()}, this.user)) {
                        return needed;
                    }
                } else {
                    // Clubbable modes count only when they share the code and lie on the other
                    // hand.
                    List<FingerDetectionMode> counterparts = new ArrayList<>();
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
                                // A matching mode on the same hand is ignored, so the tested mode
                                // never counts itself here.
                                if (!m2.getHand().equals(mode.getHand())) {
                                    counterparts.add(m2);
                                }
                            }
                        }
                    }
                    // Exactly one other-hand counterpart is needed. Zero or two gives false.
                    if (counterparts.size() != 1) {
                        return needed;
                    }
                    int verifyStep = opaqueCounterPeer + 7;
                    opaqueCounter = verifyStep % 128;
                    // When verifying, the other-hand forms of every clubbable mode with this code
                    // must be enrolled for user, which enroll(IdentyUser) and startVerification
                    // set.
                    if (this.action.equals(Action.VERIFY)) {
                        List<FingerDetectionMode> switchedModes = new ArrayList<>();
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
                                    switchedModes.add(m3.changeHand());
                                }
                            }
                        }
                        // The same enrollment test as in isEnrolled, limited to selected fingers.
                        if (!isEnrolled(switchedModes.toArray(new FingerDetectionMode[0]), this.user)) {
                            return needed;
                        }
                    }
                }
                // Reached only when every check above passed.
                needed = true;
            }
        }
        return needed;
    }



    /**
     * Like enroll(), but stores the given user in user instead of building the default one in
     * currentUser.
     */
    public boolean enroll(IdentyUser user) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int step = opaqueCounter + 19;
        opaqueCounterPeer = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        FingerDetectionMode[] fingerDetectionModeArr = this.detectionModes;
        if (fingerDetectionModeArr == null || fingerDetectionModeArr.length == 0) {
            throw new NoDetectionModeException();
        } else if (!checkCameraPermission()) {
            int failStep = opaqueCounterPeer + 117;
            opaqueCounter = failStep % 128;
            return failStep % 2 != 0;
        } else {
            this.action = Action.ENROLL;
            // isModeValid reads this field when checking enrollment of counterpart modes.
            this.user = user;


            if (!this.qualityLocked) {
                this.qualityMode = QualityMode.ENROLLMENT;
            }
            this.resultsByHand = new HashMap<>();

            Class registerClass;
            boolean flip;
            // Only the first mode's finger picks the flag. A thumb uses `thumbGuide`, and
            // everything else uses `guide`.
            flip = (detectionModes[0].getFinger()!=null && detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbGuide : guide);
            registerClass = GuideNoGuideHelper.getRegistrationClass(activity,flip,detectionModes);

            // Intent and request code match enroll(): "type" "register" with both mode keys and
            // request code 101.
            this.activity.startActivityForResult(new Intent(this.activity, registerClass).putExtra("type", "register").putExtra(modesExtraKey, this.detectionModes).putExtra(modesExtraKeyAlt, this.detectionModes), 101);
            try{
                recordAction(action.toString());
            }catch(Exception e){}
            return true;
        }
    }

    /**
     * Starts verification for a user whose templates were just stored. The two ints go into
     * titleMarginEnd and error, and the template type goes into the header.
     */
    protected boolean startVerification(IdentyUser user, int titleMarginEnd, int error, Template template) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        try {
            // Both values are stored before the checks, so they stay even when the call throws or
            // returns false.
            this.titleMarginEnd = titleMarginEnd;
            this.error = error;
            FingerDetectionMode[] modes = this.detectionModes;
            if (modes != null) {
                int step = opaqueCounter + 85;
                opaqueCounterPeer = step % 128;
                if (modes.length != 0) {
                    if (!checkCameraPermission()) {
                        return false;
                    }
                    resolve(new Object[]{this}, 2037398696, -2037398696,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    this.user = user;
                    this.resultsByHand = new HashMap<>();
                    if (!this.qualityLocked) {
                        this.qualityMode = QualityMode.VERIFICATION;
                    }
                    // Not enrolled means false, after resultsByHand was already reset.
                    if (!isEnrolled(this.detectionModes, user)) {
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
                        flip = this.thumbGuide;
                    } else {
                        flip = this.guide;
                        int otherStep = opaqueCounterPeer + 63;
                        opaqueCounter = otherStep % 128;
                    }
                    // The action becomes VERIFY only once enrollment is confirmed.
                    this.action = Action.VERIFY;
                    Activity activity = this.activity;
                    Intent intent = new Intent(activity, GuideNoGuideHelper.getVerifyClass(activity,flip,detectionModes))
                            .putExtra("type", "verify")
                            .putExtra(modesExtraKey, this.detectionModes)
                            .putExtra(modesExtraKeyAlt, this.detectionModes);
                    this.activity.startActivityForResult(intent, 102);
                    // Unlike enroll, a reporting failure here is not swallowed and goes through
                    // `rethrowUnchecked`.
                    recordAction(action.toString()+"WITH_TEMPLATE_"+template);
                    return true;
                }
            }
            throw new NoDetectionModeException();
        } catch (Throwable thrown) {
            // Every throwable, including the declared exceptions, leaves through `rethrowUnchecked`.
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Stores error and then delegates to enroll(IdentyUser), which runs the full checks again.
     */
    public boolean enroll(IdentyUser user, int error) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int step = opaqueCounterPeer + 71;
        opaqueCounter = step % 128;
        FingerDetectionMode[] fingerDetectionModeArr = this.detectionModes;
        if (fingerDetectionModeArr == null || fingerDetectionModeArr.length == 0) {
            throw new NoDetectionModeException();
        }
        this.error = error;
        boolean enrolled = enroll(user);
        int doneStep = opaqueCounter + 53;
        opaqueCounterPeer = doneStep % 128;
        return enrolled;
    }

    /**
     * Adds one attempt for hand and finger to resultsByHand and replaces that finger's result with
     * one built from the capture. It returns null on any exception, for example a capture without
     * an image.
     */
    private Attempt recordAttempt(Hand hand, Finger finger, FingerCapture capture, long execTime, long startTime, long endTime, int attemptIndex, String template) {
        try {
            // A hand seen for the first time gets its own empty finger map.
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
                int step = opaqueCounter + 53;
                opaqueCounterPeer = step % 128;
            }
            Map<Finger, FingerResult> perFingerResult = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            // Existing attempts carry over. Example: a second attempt for LEFT INDEX leaves a list
            // of two attempts on the new result.
            if (perFingerResult.containsKey(finger)) {
                int step = opaqueCounter + 89;
                opaqueCounterPeer = step % 128;
                attempts = perFingerResult.get(finger).attempts;
            }
            // The attempt gets its start and end from the arguments. `attemptIndex` is stored as
            // given.
            Attempt attempt = new Attempt(capture.resultCode, capture.filterScore, capture.getTemplateCode(), capture.getLevel(), capture.getQuality(), capture.getCr(), capture.getCi(), capture.getCl(), capture.getCt(), capture.getCountS(), execTime, startTime, endTime, capture.isValid(), false, template, capture.maxEms, attemptIndex, capture.getAntispoof(),null);
            // The new result holds the capture's image, and Mat.n_cols reads its column count. A
            // null image throws and the method returns null.
            FingerResult fingerResult = new FingerResult(capture.hand, capture.finger, capture.date, capture.getDataMap(), capture.filterScore, capture.resultCode, capture.getTemplateCode(), capture.getQuality(), capture.isLifted(), capture.image, capture.templateText, execTime, startTime, endTime, null, Mat.n_cols(capture.image.nativeObj), capture.maxEms, capture.detectionMode, capture.getAntispoof());
            // The list is shared between the old and new result, so appending here also changes
            // the old result's list.
            attempts.add(attempt);
            fingerResult.attempts = attempts;
            perFingerResult.put(finger, fingerResult);
            return attempt;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Builds an attempt and finger result from plain values when no capture object is available.
     * It returns null when building fails.
     */
    private Attempt recordAttempt(Hand hand, Finger finger, long execTime, float quality, boolean isLifted, int maxEms, float cR, float cI, float cL, float cT, float cCountS, double filterScore, int template, String templateString, int attemptIndex, boolean flagNFIQ, int nfiq, FingerAS antispoof) {
        int step = opaqueCounterPeer + 111;
        opaqueCounter = step % 128;
        Map<Finger, FingerResult> perFingerResult;
        List<Attempt> attempts;
        boolean poisoned = false;
        try {
            // Same hand-map setup as the capture variant.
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
        if (poisoned) {
            throw null;
        }
        try {
            Attempt attempt = new Attempt(0, filterScore, template, maxEms, quality, cR, cI, cL, cT, cCountS, execTime, 0L, 0L, false, false, templateString, attemptIndex, nfiq, antispoof,null);
            // The finger result carries only quality, lift flag, timing and anti-spoof values. No
            // image or template text is set.
            FingerResult fingerResult = new FingerResult(hand, finger, new Date(), null, 0.0d, 0, -1, quality, isLifted, null, null, execTime, 0L, 0L, new CaptureExtra(), 0, attemptIndex, null, antispoof);
            attempts.add(attempt);
            fingerResult.attempts = attempts;
            perFingerResult.put(finger, fingerResult);
            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Records an attempt that carries only a filter score, taken from filterScores for the pair.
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
            // A pair missing from filterScores scores 0.0. Example: LEFT MIDDLE with 0.75 in the
            // map scores 0.75, and an absent pair scores 0.0.
            Attempt attempt = new Attempt(0, filterScores.containsKey(new Pair<>(hand, finger)) ? (double) filterScores.get(new Pair(hand, finger)).floatValue() : 0.0d, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, execTime, 0, 0, false, true, "", 0, 0, FingerAS.NONE,null);
            FingerResult fingerResult = new FingerResult(hand, finger, new Date(), null, filterScores.containsKey(new Pair<>(hand, finger)) ? (double) filterScores.get(new Pair(hand, finger)).floatValue() : 0.0d, -1, 0, 0.0f, false, null, null, execTime, 0, 0, new CaptureExtra(), 0, 0, null, FingerAS.NONE);
            attempts.add(attempt);
            fingerResult.attempts = attempts;
            perFingerResult.put(finger, fingerResult);
            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes a hidden string from one of three encoded inputs into out[0].
    private static void decodeString(String text, int offset, int[] codes, String encoded, Object[] out) {
        // Builds out[0] from one of three inputs: the ISO-8859-1 bytes of encoded when
        // flagTransient is set, the characters of text when reversedOrder is set, or codes
        // otherwise. Each input is read from its end.
        try {
            int unused = 2 % 2;
            byte[] bytes = null;
            if (encoded != null) {
                int step = callCounter + 87;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    bytes = encoded.getBytes("ISO-8859-1");
                    int trap = 84 / 0;
                } else {
                    bytes = encoded.getBytes("ISO-8859-1");
                }
            }
            char[] chars = text != null ? text.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = IdentySdk.charTable;
            Throwable failure;
            decoding: {
                // When a character table is present, each entry is first passed through a cached
                // reflected method, and the results form a new table.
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
                                // Methods are cached under fixed keys in MethodRegistry, so the
                                // reflected lookup runs only once per key.
                                Object method = MethodRegistry.cache.get(360080578);
                                if (method == null) {
                                    int classId = KeyEvent.normalizeMetaState(0) + 19;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class<?> type = (Class<?>) MethodRegistry.loadClass(classId,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2037,
                                            (char) (61634 - TextUtils.indexOf("", "", 0, 0)));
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
                    table = decoded;
                }
                int key;
                try {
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
                    // The key subtracted from every table value comes from a reflected call on
                    // decodeKey.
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
                        // Output position i takes input position length - 1 - i, shifted by
                        // offset, then looked up in the table, minus key. A three-byte input
                        // therefore produces its characters from the bytes in reverse order.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = new Object[2];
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
                // The text branch reads from chars the same way, but subtracts offset instead of
                // adding it.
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
                // Fallback branch: reads codes in reverse, like the text branch, without the
                // cursor callback.
                int next = 0;
                cursor.length = codes.length;
                char[] decoded = new char[cursor.length];
                while (true) {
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
            // A reflected call's failure is unwrapped to its cause, if any, before being thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Adds one record to errorMessages: the mode's transaction code, startMillis in seconds, then
     * the Android ID. Equal records collapse in the set, and failures are swallowed.
     */
    protected void logDeviceRecord(FingerDetectionMode fdm) {
        int unused = 2 % 2;
        try {
            String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
            // Example: code "X", startMillis 5000 and ID "id" give "X5id".
            errorMessages.add(new StringBuilder().append(fdm.getTransactionCode())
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
     * and finger pairs, then notifies the listener. It returns false when an exception stopped it
     * partway.
     */
    protected boolean reportAttempts(FingerDetectionMode fdm, HashMap<Pair<Hand, Finger>, FingerResult> detections,
            long captureTime, long processTime, long totalTime, int attemptNumber, byte[] imageBytes, long sequence,
            List<Object[]> firstList, List<Object[]> secondList, float score) {
        try {

            String b64Image;
            if (imageBytes != null) {
                // Encoded with base64Flags. sendPayload may still drop it just below.
                b64Image = Base64.encodeToString(imageBytes, this.base64Flags);
            } else {
                b64Image = null;
            }

            // With sendPayload false, no image reaches the attempts or fingerTemplates.
            if (this.sendPayload == false) {
                b64Image = null;
            }

            ArrayList<Pair<Hand, Finger>> fingers;
            fingers = new ArrayList<Pair<Hand, Finger>>();
            Map<Finger, Attempt> attempts = new HashMap<Finger, Attempt>();

            for (Map.Entry<Pair<Hand, Finger>, FingerResult> entry : detections.entrySet()) {
                FingerResult detection = entry.getValue();

                // createAttempt goes through selector 2 to the Object[] recordAttempt, which
                // appends to resultsByHand. It passes a null VerifyResult.
                Attempt attempt = createAttempt(detection.getHand(), detection.getFinger(), detection, null,
                        captureTime, processTime, totalTime, b64Image, sequence);

                attempts.put(detection.getFinger(), attempt);
                fingers.add(new Pair<Hand, Finger>(detection.getHand(), detection.getFinger()));
            }
            // The record key is the list of pairs in HashMap iteration order, so its order is not
            // fixed between runs.
            if (this.recordEnabled) {
                this.verifyRecords.put(fingers, new AttemptRecord(score,
                        this.keepFirstList ? firstList : null,
                        this.keepSecondList ? secondList : null, this.attemptIndex));
            }
            // fingerTemplates is keyed by that same list, so the image can be found under the
            // record's key.
            if (b64Image != null) {
                this.fingerTemplates.put(fingers, b64Image);
            }

            // The listener sees the mode's hand, not the hands of the individual detections.
            this.responseListener.onAttempt(fdm.getHand(), attemptNumber, attempts);

            // Runs only after the listener returned without throwing.
            logDeviceRecord(fdm);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    protected boolean reportPairAttempts(FingerDetectionMode fdm, int attemptNumber, Pair<Hand, Finger>[] pairs,
            HashMap<Pair<Hand, Finger>, FingerResult> detections, float quality, float threshold, float confidence,
            long captureTime, long processTime, byte[] imageBytes, int sequence) {
        int unused = 2 % 2;
        int step = guardIndex + 59;
        guardCounter = step % 128;
        int parity = step % 2;
        try {
            // The record is logged before anything else, so it is kept even when building attempts
            // fails later.
            logDeviceRecord(fdm);
        } catch (Exception e) {
            return false;
        }
        try {
            String b64Image;
            if (imageBytes != null) {
                // As in reportAttempts, sendPayload decides whether the image goes on.
                b64Image = Base64.encodeToString(imageBytes, this.base64Flags);
            } else {
                b64Image = null;
            }

            if (this.sendPayload == false) {
                b64Image = null;
            }

            // The reported hand is the last pair's hand. With no pairs, the listener gets LEFT and
            // an empty map.
            Hand hand = Hand.LEFT;
            Map<Finger, Attempt> attempts;
            attempts = new HashMap<Finger, Attempt>();

            for (Pair<Hand, Finger> pair : pairs) {
                int loopStep = guardCounter + 21;
                guardIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                hand = pair.first;
                // Every pair needs an entry in detections. A missing entry gives null here, the
                // next call throws, the listener is not called, and false is returned.
                FingerResult detection = detections.containsKey(pair) ? detections.get(pair) : null;
                Attempt attempt = recordAttempt(fdm.getHand(), pair.second, captureTime, quality,
                        detection.isLive(), detection.getLivenessLevel(),
                        threshold, confidence, detection.getBrightness(), detection.getContrast(),
                        detection.getSharpness(), detection.ratio,
                        detection.getNfiq(), b64Image, detection.code, true, sequence,
                        detection.fingerAs);

                attempts.put(pair.second, attempt);
                int endStep = guardIndex + 1;
                guardCounter = endStep % 128;
                int endParity = endStep % 2;
            }
            // Reached only when every pair had a detection.
            this.responseListener.onAttempt(hand, attemptNumber, attempts);

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Same reporting flow as reportPairAttempts, with each attempt built from the per-finger
     * values in filterScores.
     */
    protected boolean reportFloatAttempts(FingerDetectionMode fdm, int attemptNumber, Pair<Hand, Finger>[] pairs,
            long captureTime, long processTime, HashMap<Pair<Hand, Finger>, Float> filterScores) {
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
                // Each attempt is recorded under the mode's hand, while the listener gets the last
                // pair's hand.
                Attempt attempt = recordSimpleAttempt(fdm.getHand(), pair.second, captureTime, filterScores);
                attempts.put(pair.second, attempt);
            }

            // Listener exceptions are swallowed too, and the method still reaches its true return.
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
     * Reached through resolve with selector 2. The arguments are, in order: sdk, hand, finger,
     * detection, result, the three times, the encoded image and sequence.
     */
    private static Object recordAttempt(Object[] args) {

        // Times and sequence are read as Number, so boxed Integer or Long both work.
        IdentySdk sdk = (IdentySdk) args[0];
        Hand hand = (Hand) args[1];
        Finger finger = (Finger) args[2];
        FingerResult detection = (FingerResult) args[3];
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
        Map<Finger, FingerResult> resultsByFinger;
        List<Attempt> previous;

        try {
            // A missing hand gets its own map before the finger lookup.
            if (!sdk.resultsByHand.containsKey(hand))
                sdk.resultsByHand.put(hand, new HashMap<Finger, FingerResult>());
            resultsByFinger = sdk.resultsByHand.get(hand);
            previous = new ArrayList<Attempt>();
            // Earlier attempts for the finger are carried over, as in the other recordAttempt
            // variants.
            if (resultsByFinger.containsKey(finger)) {
                int innerStep = guardIndex + 105;
                guardCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                previous = resultsByFinger.get(finger).attempts;
            }
        } catch (Exception e) {
            return null;
        }
        try {
            // Reads result.matched_true_up_to_security_level, so a null result throws and the
            // method returns null.
            attempt = new Attempt(
                    detection.score,
                    detection.ratio,
                    detection.getNfiq(),
                    detection.getLivenessLevel(),
                    detection.getFocus(),
                    detection.getCoverage(),
                    detection.getSpoofScore(),
                    detection.getBrightness(),
                    detection.getContrast(),
                    detection.getSharpness(),
                    captureTime, processTime, totalTime, detection.qualityPassed, false,
                    b64Image, detection.code, sequence, detection.getAntiSpoofResult(),
                    result.matched_true_up_to_security_level);

            // The stored result is a FingerVerifyResult built from the detection and the native
            // result. The image's column count comes from Mat.n_cols.
            FingerResult record = new FingerVerifyResult(detection.hand,
                    detection.finger,
                    detection.captureDate,
                    detection.getMetadata(),
                    detection.ratio,
                    result,
                    detection.score,
                    detection.getNfiq(),
                    detection.getFocus(),
                    detection.isLive(),
                    detection.image,
                    detection.getInfo(),
                    captureTime, processTime, totalTime, null, Mat.n_cols(detection.image.nativeObj),
                    detection.code,
                    detection.detectionMode,
                    detection.getAntiSpoofResult());
            // The attempt is appended to the carried-over list, and the new record takes over that
            // list.
            previous.add(attempt);
            record.attempts = previous;
            resultsByFinger.put(finger, record);
        } catch (Exception e) {
            return null;
        }
        int endStep = guardIndex + 101;
        guardCounter = endStep % 128;
        int endParity = endStep % 2;
        return attempt;
    }

    /**
     * Builds one attempt per capture through selector 2 and reports them to the listener. It
     * returns true even when something inside failed.
     */
    protected boolean reportAttempt(FingerDetectionMode detectionMode, int attemptIndex,
            HashMap<Pair<Hand, Finger>, FingerResult> captures, VerifyResult result, long captureTime, long processTime, long totalTime,
            byte[] image, long sequence) {
        int unused = 2 % 2;
        try {
            // The image is encoded with base64Flags and dropped when includeEncodedImages is
            // false.
            String encodedImage = image != null ? Base64.encodeToString(image, base64Flags) : null;
            if (!includeEncodedImages) {
                int next = flowCounter + 53;
                flowState = next % 128;
                int parity = next % 2;
                encodedImage = null;
            }
            ArrayList<Pair<Hand, Finger>> fingers = new ArrayList<>();
            HashMap<Finger, Attempt> attempts = new HashMap<>();
            Iterator<Map.Entry<Pair<Hand, Finger>, FingerResult>> iterator = captures.entrySet().iterator();
            while (iterator.hasNext()) {
                int next = flowState + 21;
                flowCounter = next % 128;
                int parity = next % 2;
                Map.Entry<Pair<Hand, Finger>, FingerResult> entry = iterator.next();
                FingerResult value = entry.getValue();
                Hand hand;
                try {
                    hand = entry.getValue().hand;
                } catch (Exception e) {
                    e.getMessage();
                    hand = null;
                }
                // When a capture has no hand, or reading it fails, the detection mode's hand is
                // used.
                if (hand == null) {
                    hand = detectionMode.getHand();
                }
                // Unlike reportAttempts, the real VerifyResult is passed here, so each attempt
                // records the security level the match reached.
                Attempt attempt = (Attempt) resolve(new Object[]{this, hand, value.getFinger(), value, result,
                        captureTime, processTime, totalTime, encodedImage, sequence}, 1643431882, -1643431880,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
                attempts.put(value.getFinger(), attempt);
                fingers.add(new Pair<>(value.getHand(), value.getFinger()));
            }
            if (encodedImage != null) {
                // The pair list records each capture's own hand, which may be null even though the
                // attempt used the mode's hand.
                fingerTemplates.put(fingers, encodedImage);
            }
            // A listener failure is swallowed, and true is returned anyway.
            responseListener.onAttempt(detectionMode.getHand(), attemptIndex, attempts);
        } catch (Exception e) {
            // failures while reporting are swallowed; the attempt still counts as handled
        }
        return true;
    }

    /**
     * Reports an error. Interruptions such as a timeout, pause, back press, transaction limit or
     * cancel at the next detection go through fillPrintsInfo first. Every other error is sent at
     * once.
     */
    protected void reportError(ERRORS errEnum, Pair<Hand, Finger>[] fingers) {
        int unused = 2 % 2;
        // The error object gets the same compression, encryption and fingerTemplates that
        // responses use.
        IdentyError ex = new IdentyError(errEnum, fingers, this.action, base64Flags, compression, encryption,
                matcherName, customEncryption, activity, fingerTemplates);
        ERRORS timedOut = ERRORS.TIMED_OUT;
        // TIMED_OUT skips both checks and goes straight to the partial-results path.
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
                    // Any error outside the five listed goes straight to the listener, without
                    // partial prints.
                    responseListener.onErrorResponse(ex, getErrorMessages());
                    int next3 = flowCounter + 113;
                    flowState = next3 % 128;
                    int parity3 = next3 % 2;
                    return;
                }
            }
        }
        // interrupted captures return the prints gathered so far along with the error
        boolean verify;
        // Prints are built as verify results only when the action is VERIFY.
        if (action != null && action.equals(Action.VERIFY)) {
            int next = flowState + 7;
            flowCounter = next % 128;
            int parity = next % 2;
            verify = true;
        } else {
            verify = false;
        }
        // The affected finger pairs go to fillPrintsInfo, and the listener is called only from its
        // completion callback.
        ex.fillPrintsInfo(resultsByHand, templateSizes, true, verify, new ArrayList<>(Arrays.asList(fingers)),
                new PrintsInfoCallback() {
                    @Override
                    public final void onComplete() {
                        IdentySdk.this.responseListener.onErrorResponse(ex, IdentySdk.this.getErrorMessages());
                    }
                });
    }

    /**
     * Writes an encrypted template file for one finger of a user. Any failure, including a null
     * user or no published instance, returns quietly with nothing written.
     */
    private void storeTemplate(byte[] data, Hand hand, Finger finger, IdentyUser user) {
        int unused = 2 % 2;
        Activity currentActivity;
        String folderName = null;
        try {
            currentActivity = this.activity;
            // A non-default user gets a folder of its own, for example "ENROLL_U7" for uid 7.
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
            // Default users share the plain "ENROLL" folder.
            folderName = "ENROLL";
        }
        try {
            File folder = ImageUtils.createDirectory(currentActivity, folderName);
            // The file name joins the hand and finger strings, for example "LEFT_INDEX.isocryptv4"
            // when their toString gives the constant names. A later store for the same pair uses
            // the same path.
            File file = new File(folder, hand.toString() + "_" + finger.toString() + ".isocryptv4");
            // getInstance throws until a license is validated, so nothing is stored before then.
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

    /**
     * Turns the bytes FileBytesReader returns for the string into an ID with the given type's
     * ordinal and stores it. Failures are swallowed.
     */
    private void enrollEncodedTemplate(String iso, Finger finger, Hand hand, IdentyUser user, Template template) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), template.ordinal(),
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

    /**
     * Same as enrollEncodedTemplate, but the bytes are given directly.
     */
    private void enrollTemplate(byte[] iso, Finger finger, Hand hand, IdentyUser user, Template template) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), template.ordinal(), iso), hand, finger,
                    user);
        } catch (Exception e) {
            return;
        }
        int next = flowState + 111;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores raw bytes under the ISO_19794_2 ordinal, whatever type the caller was given.
     */
    private void enrollIsoTemplate(byte[] iso, Finger finger, Hand hand, IdentyUser user) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_2.ordinal(), iso),
                    hand, finger, user);
        } catch (Exception e) {
            return;
        }
        int next = flowCounter + 71;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * ISO_19794_2 counterpart of enrollEncodedTemplate, reading its bytes through FileBytesReader.
     */
    private void enrollEncodedIsoTemplate(String iso, Finger finger, Hand hand, IdentyUser user) {
        int unused = 2 % 2;
        try {
            storeTemplate(Fpnative.generateID(((Long) DeviceIds.dispatch(new Object[]{activity},
                    -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                    FingerIndex.toIndex(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_2.ordinal(),
                    FileBytesReader.readBytes(iso)), hand, finger, user);
        } catch (Exception e) {
            return;
        }
        int next = flowState + 49;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Reached through resolve with selector 1. The name in args[0] becomes a Finger without regard
     * to case.
     */
    private static Object parseFinger(Object[] args) {
        String name = (String) args[0];
        int unused = 2 % 2;
        int next = flowCounter + 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            name.toLowerCase().equals("index");
            throw null;
        }
        // Lower-cased with the default locale. "Thumb" and "THUMB" both give THUMB.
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
        // Any other name, such as "pinky", gives null, and callers pass that on as the finger.
        return null;
    }

    /**
     * Public constructor that sets defaults only. It leaves activity, lManager and
     * responseListener unset and does not touch instance or activeInstance.
     */
    public IdentySdk() {
        fingerOrder = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        thumbEnrolled = false;
        selectionEnabled = true;
        errorMessages = new HashSet<>();
        createdAt = Calendar.getInstance().getTimeInMillis();
        matchMultiple = false;
        secureCapture = false;
        matchSecLevel = FingerMatchSecLevel.MEDIUM;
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
        fingerAS = FingerAS.BALANCED_VERY_HIGH;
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
        compression = WSQCompression.WSQ_10_1;
        encryption = null;
        matcherName = "";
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

    /**
     * Sets the character table and flags. decodeString reads the table on each call.
     */
    static void initCharTable() {
        charTable = new char[]{};
        charTableActive = true;
        charTableKey = 862498418;
        charTableMixed = true;
    }

    /**
     * Resolves a finger name through selector -2358047 + 2358048 = 1, which runs parseFinger.
     */
    private static Finger fingerFromName(String name) {
        return (Finger) resolve(new Object[]{name}, -2358047, 2358048, (int) System.currentTimeMillis());
    }

    /**
     * Selector 1643431882 + -1643431880 = 2 runs the Object[] recordAttempt. The times and
     * sequence are boxed as Long to fit its Number reads.
     */
    private Attempt createAttempt(Hand hand, Finger finger, FingerResult capture, VerifyResult result, long captureTime,
            long processTime, long totalTime, String encodedImage, long sequence) {
        try {
            return (Attempt) resolve(new Object[]{this, hand, finger, capture, result, Long.valueOf(captureTime),
                    Long.valueOf(processTime), Long.valueOf(totalTime), encodedImage, Long.valueOf(sequence)}, 1643431882, -1643431880,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Selector 0 runs checkLimits on this object's attemptsLimit and timeoutLimit.
     */
    private void checkAttemptLimits() throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        try {
            resolve(new Object[]{this}, 2037398696, -2037398696,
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

    /**
     * Sets the table and key that decodeStringA reads.
     */
    static void initStringTableA() {
        stringTableA = new byte[]{};
        stringKeyA = 204;
    }

    /**
     * Sets the table and key that decodeStringB reads.
     */
    static void initStringTableB() {
        stringTableB = new byte[]{};
        stringKeyB = 99;
    }

    // decodes an obfuscated string from stringTableA into out[0]
    private static void decodeStringA(int seed, short start, int length, Object[] out) {
        // The first output byte is 115 minus seed. Each later byte is the previous one minus the
        // next table byte, minus 6.
        int value = 115 - seed;
        byte[] table = stringTableA;
        int index = start + 4;
        // The output holds length + 4 bytes, and the loop ends when pos reaches length + 3.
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
            // The String(byte[], int) constructor uses its second argument as the high byte of
            // every character, so each byte becomes one character.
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
        // The output holds length * 4 + 1 bytes. The first is seed + 65, and each later byte adds
        // the next table byte.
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
        // The unchecked cast lets any Throwable leave without being declared. Callers write "throw
        // rethrowUnchecked(t)" so the compiler sees the path end, because this method never
        // returns normally.
        throw (T) thrown;
    }

    /**
     * The writer that stores enrolled templates.
     */
    com.sysabex.encryption.TemplateEncryptor getTemplateEncryptor() {
        return new com.sysabex.encryption.TemplateEncryptor();
    }

    /**
     * Looks a name up by its encoded value. Such lookups are not resolved here: it always throws.
     */
    private static void decodeName(byte first, byte second, byte third, Object[] out) {
        throw new UnsupportedOperationException("lookup by encoded name is not available");
    }

    /**
     * Looks a name up by its encoded value. Such lookups are not resolved here: it always throws.
     */
    private static void unpackArgs(byte first, byte second, byte third, Object[] out) {
        throw new UnsupportedOperationException("lookup by encoded name is not available");
    }
}
