package com.sysabex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.LicenseCallback;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.codec.FileCodec;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.record.AttemptRecord;
import com.sysabex.statusupdate.FingerStatusUpdator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds one capture session's settings, results and license state. An instance becomes reachable
 * through getInstance() only after its license has been validated.
 */
public class IdentySdk {

    protected Action action = Action.CAPTURE;
    protected boolean cancelled = false;
    protected Map<Hand, Map<Finger, FingerResult>> resultsByHand = new HashMap<>();
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    private boolean enrollThumb;
    private Finger[] fingers;
    private boolean selectedChildEnabled;
    private HashSet<String> errorMessages;
    private long startTimeMs;
    private boolean matchMultiple;
    private boolean secure;
    FingerMatchSecLevel matchSecLevel;
    LManager lManager;
    private int attemptsLimit;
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
    private FingerDetectionMode[] detectionModes;
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizeMap;
    private boolean displayImages;
    protected IdentyResponseListener responseListener;
    ProgressDialog progressDialog;
    private boolean autoRetry;
    WSQCompression compression;
    IdentyEncrytion encryption;
    String matcherName;
    int errorCode;
    private boolean verbose;
    private String mode;
    private boolean displayBoxes;
    private IdentyUser user;
    private boolean busy;
    private boolean allowHandChange;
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
    private int maxRetries;
    private String sessionId;
    private Bitmap.CompressFormat imageFormat;
    IdentyCustomEncryption customEncryption;
    private int outputHeight;
    private FingerStatusUpdator statusUpdator;
    private static final byte[] encryptedStrings = null;
    private static final int keyOffset = 0;
    private static final byte[] ivBytes = null;
    private static final int keyMask;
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
    private static String selectedOption;
    private static String optionsName;

    static {
        keyMask = 0;
        initTables1();
        callIndex = 0;
        callCounter = 1;
        initTables0();
        stepCounterA = 0;
        stepCounterB = 1;
        initCharTable();
        // Both native libraries load while the class initializes. If either is missing, the class
        // fails to initialize and cannot be used at all.
        System.loadLibrary("finger-native-lib");
        System.loadLibrary("support-native-lib");
        selectedOption = "option_selected";
        optionsName = "options";
        int step = stepCounterA + 73;
        stepCounterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets every default first and then checks the license. Failures go to responseListener and
     * never to initListener, so responseListener must not be null. initListener is called only
     * from the validation callback.
     */
    private IdentySdk(Activity activity, byte[] licenseBytes, InitializationListener<IdentySdk> initListener, IdentyResponseListener responseListener, boolean showProgress) throws Exception {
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
        this.templateSizeMap = new HashMap<>();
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
        // Taken before LManager is built, so initDurationMs covers the whole license check up to
        // the validation callback.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The default selection is all ten fingers, left hand first, each hand ordered index,
        // middle, ring, little, thumb.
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
        // PNG is present as a key but maps to null, so readers must handle a null size list for a
        // key that exists.
        this.templateSizeMap.put(Template.PNG, null);
        // Dialog failures are ignored. Afterwards progressDialog may be null, or set but not
        // showing, so every later dismiss checks it first.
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
        // A null license and an empty one are reported with different codes. In both cases
        // lManager stays null and no instance is published.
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
            // "finger" and getVersion() go to the license manager together with the license bytes.
            // The result arrives through one of the two callbacks below.
            this.lManager = new LManager(activity, licenseBytes, new LicenseCallback() {
                @Override
                public final void onLicenseValidated(LManager manager) {
                    IdentySdk.this.initDurationMs = Calendar.getInstance().getTimeInMillis() - timeInMillis;
                    long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                    IdentySdk.this.lManager = manager;
                    // Publishing happens here and nowhere else, so getInstance() throws until a
                    // license validates. A later validated instance replaces the earlier one.
                    IdentySdk.activeInstance = IdentySdk.this;
                    // The object is not kept. createDurationMs times only its construction.
                    new DetectorInitializer(activity, false, FingerDetectionMode.R4F, false);
                    IdentySdk.this.createDurationMs = Calendar.getInstance().getTimeInMillis() - timeInMillis2;
                    // The dialog is left alone when the activity is already finishing.
                    if (!activity.isFinishing() && IdentySdk.this.progressDialog != null && IdentySdk.this.progressDialog.isShowing()) {
                        IdentySdk.this.progressDialog.dismiss();
                    }
                    initListener.onInit(IdentySdk.this);
                }

                @Override
                public final void onLicenseFailed(boolean isOnline) {
                    if (IdentySdk.this.progressDialog != null && IdentySdk.this.progressDialog.isShowing()) {
                        IdentySdk.this.progressDialog.dismiss();
                    }
                    // An online failure is split by connectivity. With no active network
                    // (getActiveNetworkInfo() returns null) or no connection, the code is
                    // NETWORK_ERROR. When connected, it is LICENSE_SERVER_NOT_CONNECTED. Any other
                    // failure is LICENSE_ERROR.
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
    private void transformFile(String encodedPath, String decodedPath) {
        stepCounterA = (stepCounterB + 1) % 128;
        if (stepCounterA % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // encryption takes priority over customEncryption. A plain copy happens only when neither
        // is set.
        if (this.encryption != null) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                FileCodec codec = new FileCodec(this.matcherName);
                try {
                    inputStream = new BufferedInputStream(new FileInputStream(encodedPath));
                    "Opened for reading: ".concat(String.valueOf(encodedPath));
                    boolean verboseReading = codec.verbose;
                    outputStream = new BufferedOutputStream(new FileOutputStream(decodedPath));
                    "Opened for writing: ".concat(String.valueOf(decodedPath));
                    boolean verboseWriting = codec.verbose;
                    // The encoded file's byte length, read from the file system, is passed along
                    // with the streams.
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
                inputStream.close();
                outputStream.close();
            } catch (Exception ignored) {
            }
        } else if (this.customEncryption != null) {
            try {
                InputStream fileStream = new FileInputStream(new File(encodedPath));
                // The whole encoded file is buffered in memory because decrypt takes a single byte
                // array. Memory use grows with file size.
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
                        // A failure while closing is attached to the read error instead of
                        // replacing it.
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                fileStream.close();
                // Any failure here, including in decrypt or while writing, is dropped without
                // notice and leaves the output file missing or partial.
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
            try {
                FileInputStream fileInputStream = new FileInputStream(encodedPath);
                FileOutputStream fileOutputStream = new FileOutputStream(decodedPath);
                byte[] copyBuffer = new byte[4096];
                stepCounterB = (stepCounterA + 99) % 128;
                int parity = stepCounterB % 2;
                while (true) {
                    int read = fileInputStream.read(copyBuffer);
                    // read returns 0 only for an empty buffer, so with a 4096-byte buffer this
                    // stops exactly at end of stream.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(copyBuffer, 0, read);
                }
                fileOutputStream.close();
                fileInputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and returns every byte read. An empty stream
     * gives an empty array. The stream is not closed here, so the caller still owns it.
     */
    public static byte[] getBytesFromInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        while (true) {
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
     * Returns the instance from the latest successful license validation. Before any validation it
     * throws a checked Exception.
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
        throw new Exception("No Active instance");
    }

    /**
     * Returns a fixed identifier that is separate from the release string given by getVersion().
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
     * The same string is passed to LManager during construction.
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
     * Delegates to the six-argument overload with false as the last argument.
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
     * resource raises an IOException that names it. The stream is read to its end but not closed
     * here.
     */
    public static byte[] readFileResource(String fileName, Context context) throws IOException {
        InputStream resourceAsStream = context.getClassLoader().getResourceAsStream(fileName);
        if (resourceAsStream != null) {
            stepCounterA = (stepCounterB + 19) % 128;
            int i = stepCounterA % 2;
            byte[] bytesFromInputStream = getBytesFromInputStream(resourceAsStream);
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
        // Attempts are checked before the timeout, so when both are out of range only
        // AttemptsExceededLimitException is raised. Examples: attempts 7 fails whatever the
        // timeout is; attempts 5 with timeout 45 fails on the timeout; the defaults 5 and 30 pass
        // and the method returns null.
        try {
            // args[0] must be an instance of this class. A ClassCastException, like the limit
            // exceptions, goes through rethrowUnchecked.
            IdentySdk identySdk = (IdentySdk) args[0];
            int attempts = identySdk.attemptsLimit;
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
            throw rethrowUnchecked(error);
        }
    }
}
