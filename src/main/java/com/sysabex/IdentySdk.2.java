package com.sysabex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.e.FileBytesReader;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds the capture configuration and flow state. Most setters return this so calls can be chained
 * before a capture or enroll starts.
 */
public class IdentySdk {
    //<editor-fold desc="IdentySdk Variables">
    // Flow state shared by the methods of this class
    private static int sequenceBase;
    private static int sequenceIndex;
    private Bitmap.CompressFormat compressFormat;
    protected Action action = Action.CAPTURE;
    protected boolean cancelled = false;
    /**
     * Each key is a whole list of hand and finger pairs, so a template is stored per combination
     * of fingers rather than per single finger.
     */
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    private boolean enrollThumb;
    private boolean moveNextDetectionEnabled;
    private boolean customSdk;
    FingerMatchSecLevel matchSecLevel;
    private int mileStone;
    private int titleMargin;
    private CaptureMode captureMode;
    private boolean sdEnabled;
    private boolean sdBackground;
    private boolean resume;
    private int attemptIndex;
    private boolean displayImages;
    private boolean autoRetry;
    int base64Flags;
    private boolean trainingOn;
    private boolean featureFlag;
    private IdentyUser sessionUser;
    private boolean allowHandChange;
    private boolean active;
    private boolean gImageEnabled;
    private boolean selectionFromTop;
    Activity activity;
    protected IdentyResponseListener responseListener;
    LManager lManager;
    //</editor-fold>

    /**
     * Picks one of the resolvers from the three selector values and runs it on the arguments.
     */
    public static Object resolve(Object[] args, int first, int second, int noise) {
        int notFirst = ~first;
        int notSecond = ~second;
        int both = ~(notFirst | notSecond);
        int selector = first * -575 + second * -575 + (~(notSecond | noise) | both) * 576
                + (~(first | (~noise | notSecond)) | ~(second | notFirst)) * 576 + both * 576;
        // A selector of 1 runs resolveFirst and 2 runs resolveSecond. Any other value, including a
        // negative or overflowed one, falls through to resolveThird.
        return selector != 1 ? selector != 2 ? resolveThird(args) : resolveSecond(args) : resolveFirst(args);
    }

    /**
     * @param cancelled boolean
     */
    protected void setCaptureEnabled(boolean cancelled) {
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
        // lookup, is passed through rethrow, so callers see it without it being declared.
        try {
            int step = sequenceIndex + 103;
            sequenceBase = step % 128;
            if (step % 2 == 0) {
                // The milestone and margin are stored before resolve and capture() run, so both
                // can see the new values.
                this.mileStone = mileStone;
                this.titleMargin = titleMargin;
                resolve(new Object[]{this}, 2037398696, -2037398696,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Null throws UnSupportedTemplateException. NIST_ITL_1_2015_RECORD_9, RECORD_14, SLAP_PNG,
     * SLAP_WSQ, RAW, IDENTY_1, FF_WSQ and FF_ISO_19794_4 all fall through to the "Template type is
     * not valid" exception. Every other type reaches the native deduplication.
     */
    public boolean checkDeduplication(Template templateType, HashMap<Pair<Hand, Finger>, byte[]> fingerTemplates) throws Exception {
        int step = sequenceIndex + 113;
        sequenceBase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (templateType == null) {
            throw new UnSupportedTemplateException();
        }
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
                        // The native call takes keys as FingerPositions ordinals. If two hand and
                        // finger pairs map to the same position, one overwrites the other. HashMap
                        // iteration order is unspecified, so which one survives is not defined.
                        final HashMap<Integer, byte[]> fingerTemplates_f = new HashMap<>();
                        for (Map.Entry<Pair<Hand, Finger>, byte[]> fp : fingerTemplates.entrySet()) {
                            fingerTemplates_f.put(FingerPositions.fromHandFinger((Pair) fp.getKey()).ordinal(), fp.getValue());
                            int loopStep = sequenceBase + 59;
                            sequenceIndex = loopStep % 128;
                        }
                        Integer[] result = (Integer[]) Fpnative.deduplication(((Long) HandleResolver.resolve(new Object[]{this.activity},
                                -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                                templateType.ordinal(), fingerTemplates_f);
                        // The listener gets the result before the action is recorded. Because of
                        // that, a failure in reportAction is swallowed and the method still
                        // returns true.
                        this.responseListener.onResponse(new DeduplicationIdentyResponse(result), getErrorMessages());
                        this.action = Action.DEDUP;
                        try {
                            reportAction(this.action.toString());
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
     * Memory figures are whole MiB, using integer division by 1048576 (1024 × 1024). For example,
     * a maxMemory of 268435456 bytes gives 256.
     */
    protected void logMemoryUsage(String msg) {
        Runtime rt = Runtime.getRuntime();
        long maxMemoryCba = rt.maxMemory() / 1048576;
        long usedMemoryAfter = (rt.totalMemory() - rt.freeMemory()) / 1048576;
        // This is headroom up to the heap limit, not free space within the currently allocated
        // heap. With max 256 and used 40, it reports 216.
        long availableMemory = maxMemoryCba - usedMemoryAfter;
        StringBuilder msg1 = new StringBuilder();
        msg1.append(msg);
        msg1.append(" standard used = ");
        msg1.append(usedMemoryAfter);
        msg1.append("MB");
        String usedMessage = msg1.toString();
        try {
            // Logging happens only while LibSettings.isSaveCaptured() is true. An exception from
            // that check is printed and never reaches the caller.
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
        String str = "MB";
        msg1.append(str);
        String availableMessage = msg1.toString();
        try {
            // The setting is read again here, so the two log lines can differ if it changes
            // between the checks.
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

    public IdentySdk displayImages(boolean display) {
        int index = sequenceIndex;
        int step = index + 67;
        sequenceBase = step % 128;
        this.displayImages = display;
        int next = index + 11;
        sequenceBase = next % 128;
        return this;
    }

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

    public void enableCustomSDK() {
        int index = sequenceIndex;
        int step = index + 21;
        sequenceBase = step % 128;
        this.customSdk = true;
        int next = index + 19;
        sequenceBase = next % 128;
    }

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
        int step = sequenceBase + 77;
        int index = sequenceIndex = step % 128;
        this.gImageEnabled = true;
        this.compressFormat = imgFormat;
        int next = index + 119;
        sequenceBase = next % 128;
    }

    public IdentySdk enableGuide() {
        int step = sequenceIndex + 117;
        int base = sequenceBase = step % 128;
        this.enrollThumb = true;
        int next = base + 59;
        sequenceIndex = next % 128;
        return this;
    }

    public IdentySdk enableStandardCaptureMode() {
        int step = sequenceIndex + 9;
        sequenceBase = step % 128;
        this.captureMode = CaptureMode.L;
        int next = sequenceIndex + 45;
        sequenceBase = next % 128;
        return this;
    }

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
        // Any Throwable is passed through rethrow, and the milestone and margin are set before
        // resolve and enroll() run.
        try {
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
            throw rethrow(undeclared);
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
            if (customTemplate == null) {
                throw new Exception(this.activity.getString(R.string.template_type_is_unknown));
            }
            this.action = Action.ENROLL_WITH_TEMPLATE;
            // The action tag is the action followed by "_" and the template type, built from their
            // toString values.
            beginAction(new StringBuilder().append(this.action).append("_").append(customTemplate).toString());
            // One user is fetched per call and shared by every hand in the map.
            IdentyUser sessionUser = getDefaultUser();
            this.sessionUser = sessionUser;
            File tempDir = ImageUtils.createDirectory(this.activity, "TEMP_IDENTY");
            for (Map.Entry<Hand, String> fingerTemplateEntry : fingerTemplate.entrySet()) {
                Hand hand = fingerTemplateEntry.getKey();
                // The decoder output is turned into a String with the platform default charset
                // before its bytes are Base64-decoded.
                String base64DecodedTemplate = new String(FileBytesReader.readBytes(fingerTemplateEntry.getValue()));
                ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(Base64.decode(base64DecodedTemplate.getBytes(), this.base64Flags)));
                // A single 1024-byte buffer is reused for every entry across all hands.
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
                        // Entry names must contain "_" followed by a "." somewhere after it. For
                        // "left_3.iso" the pair id is "3". A name without "_" throws
                        // ArrayIndexOutOfBoundsException, which ends the whole call through
                        // rethrow.
                        String pairId = name.split("_")[1].split("\\.")[0];
                        File decrypted = new File(tempDir, name + "crypt");
                        // Entries must stay inside the temporary directory
                        String tempDirPath = tempDir.getCanonicalPath() + File.separator;
                        // Both paths are derived from the entry name, so both are checked. A name
                        // such as "../x" resolves outside the temporary directory and is rejected
                        // before any bytes are written.
                        if (!decrypted.getCanonicalPath().startsWith(tempDirPath)
                                || !new File(tempDir, name).getCanonicalPath().startsWith(tempDirPath)) {
                            throw new SecurityException("Zip entry is outside of the target directory: " + name);
                        }
                        // The encrypted bytes go to the name plus "crypt". They are then decrypted
                        // into the plain name, which the template processors read.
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
                        decryptFile(decrypted.getAbsolutePath(), f.getAbsolutePath());
                        // Only FF_ISO_19794_4 and FF_WSQ are processed. For any other type the
                        // files are still decrypted, nothing is enrolled, and the method still
                        // returns true.
                        if (customTemplate.equals(Template.FF_ISO_19794_4)) {
                            processIsoTemplate(f.getAbsolutePath(),
                                    (Finger) resolve(new Object[]{pairId}, -2358047, 2358048, (int) System.currentTimeMillis()),
                                    hand, sessionUser);
                        } else if (customTemplate.equals(Template.FF_WSQ)) {
                            processWsqTemplate(f.getAbsolutePath(),
                                    (Finger) resolve(new Object[]{pairId}, -2358047, 2358048, (int) System.currentTimeMillis()),
                                    hand, sessionUser);
                        }
                        // closeEntry runs only for file entries. Directory entries are skipped,
                        // and the next getNextEntry call moves past them.
                        zipInputStream.closeEntry();
                    }
                }
            }
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
