package com.sysabex;

import android.app.Activity;
import android.util.Base64;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import com.sysabex.statusupdate.FingerStatusUpdator;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IdentySdk {

    private static int flowCounter;
    private static int flowState;
    private IdentyUser currentUser;
    LManager manager;
    Activity activity;
    /**
     * A new instance starts in CAPTURE.
     */
    protected Action action = Action.CAPTURE;
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    private boolean inlineGuideEnabled;
    private List<Pair<Hand, Finger>> selectedFingers;
    private InlineGuideOption inlineGuideOption;
    private int maxRetries;
    private int attemptLimit;
    private int timeLimit;
    private int outputHeight;
    private String locale;
    private QualityMode qualityMode;
    private boolean qualityModeSet;
    private FingerStatusUpdator statusUpdator;
    HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> requiredTemplates;
    FingerMatchSecLevel matchSecLevel;
    WSQCompression wsqCompression;
    int base64Flags;
    private String mode;
    private boolean active;
    private boolean logEnabled;

    public IdentySdk setInlineGuide(boolean enable, InlineGuideOption inlineGuideOption) {
        this.inlineGuideEnabled = enable;
        this.inlineGuideOption = inlineGuideOption;
        return this;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMatchSecLevel(FingerMatchSecLevel matchSecLevel) {
        this.matchSecLevel = matchSecLevel;
    }

    public IdentySdk setMode(String mode) throws Exception {
        // Matching ignores case, but the string is stored exactly as given, e.g. "demo" stays
        // "demo". Null or any other value throws and leaves the earlier mode unchanged.
        if (mode != null && (mode.equalsIgnoreCase("COMMERCIAL") || mode.equalsIgnoreCase("DEMO")))
            this.mode = mode;
        else
            throw new Exception(" Invalid mode option");

        return this;
    }

    public void setOutputSize(int maxRetries, int outputHeight) {
        this.maxRetries = maxRetries;
        this.outputHeight = outputHeight;
    }

    /**
     * qualityModeSet records that a mode was chosen explicitly, including null.
     */
    public IdentySdk setQualityMode(QualityMode qualityMode) {
        this.qualityMode = qualityMode;
        this.qualityModeSet = true;
        return this;
    }

    public IdentySdk setRequiredTemplates(HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> requiredTemplates) {
        this.requiredTemplates = requiredTemplates;
        return this;
    }

    public void setSelectedFingers(List<Pair<Hand, Finger>> selectedFingers) {
        // A null or empty list is ignored and the earlier selection stays.
        if (selectedFingers != null && selectedFingers.size() != 0)
            this.selectedFingers = selectedFingers;
    }

    public void setStatusUpdator(FingerStatusUpdator statusUpdator) {
        this.statusUpdator = statusUpdator;
    }

    public IdentySdk setWSQCompression(WSQCompression wsqCompression) {
        this.wsqCompression = wsqCompression;
        return this;
    }

    protected IdentyUser getUser() {
        return currentUser;
    }

    /**
     * Resolves name against directory and throws IOException if the canonical result is not inside
     * it, so a zip entry such as "../x" cannot be written outside the target directory.
     */
    private static File resolveInDirectory(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String directoryPath = directory.getCanonicalPath();
        // The trailing separator stops a sibling sharing the prefix from passing: for directory
        // "/a/tmp", "/a/tmpOther/f" starts with "/a/tmp" but not with "/a/tmp/".
        if (!directoryPath.endsWith(File.separator)) directoryPath += File.separator;
        if (!file.getCanonicalPath().startsWith(directoryPath)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return file;
    }

    public boolean verify() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        // Uses the default user with the stored attemptLimit and timeLimit.
        return verify(getDefaultUser(),attemptLimit,timeLimit);
    }

    public boolean verifyWithCustomTemplates(Template templateType, HashMap<Hand, String> templateMap) throws Exception {
        if(templateType == null) throw new Exception(activity.getString(R.string.template_type_is_unknown));
        // Each call replaces currentUser with a temporary user, so getUser returns that user
        // afterwards rather than any earlier one.
        this.currentUser = getTempUser();
        File tmpUserDirectory = ImageUtils.createDirectory(activity,"TEMP_IDENTY");
        for(Map.Entry<Hand, String> templateItem:templateMap.entrySet()){
            Hand hand = templateItem.getKey();
            String templates = templateItem.getValue();
            // Each value is a file path: the file is read first, then Base64 with base64Flags, and only
            // then is read as a zip; the base64 variant below takes the Base64 text itself.
            final String template = new String(com.sysabex.e.FileBytesReader.readBytes(templates));
            byte[] zippedBytes = Base64.decode(template.getBytes(), base64Flags);
            ByteArrayInputStream baoufis = new ByteArrayInputStream(zippedBytes);
            ZipInputStream zis = new ZipInputStream(baoufis);
            byte[] buffer = new byte[1024];
            ZipEntry zipEntry;
            while ((zipEntry = zis.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                if (!zipEntry.isDirectory()) {
                    // Every entry is first written encrypted as name + "crypt", then decrypted
                    // into a file with the bare entry name in the same directory.
                    File outputFile = resolveInDirectory(tmpUserDirectory, fileName + "crypt");
                    // Entry names must contain "_" followed by the position and an optional
                    // extension, e.g. "x_3.wsq" gives "3"; a name without "_" throws
                    // ArrayIndexOutOfBoundsException.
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
                    // Only FF_ISO_19794_4 and FF_WSQ add a template to the user; other types still
                    // unpack and decrypt files but add nothing before verification starts.
                    if(templateType.equals(Template.FF_ISO_19794_4)) {
                        addImageTemplate(decodedFile.getAbsolutePath(), (Finger) getFingerByPosition(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }else if(templateType.equals(Template.FF_WSQ)){
                        addWsqTemplate(decodedFile.getAbsolutePath(), (Finger) getFingerByPosition(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }
                    zis.closeEntry();
                }
            }
        }
        return startVerification(currentUser,attemptLimit,timeLimit,templateType);
    }

    /**
     * Same flow as verifyWithCustomTemplates, except the values are taken as plain Base64 of the
     * zip, and a null type throws UnSupportedTemplateException.
     */
    public boolean verifyWithCustomTemplatesbase64(Template templateType, HashMap<Hand, String> templateMap) throws Exception {
        if(templateType == null) throw new UnSupportedTemplateException();
        this.currentUser = getTempUser();
        File tmpUserDirectory = ImageUtils.createDirectory(activity,"TEMP_IDENTY");
        for(Map.Entry<Hand, String> templateItem:templateMap.entrySet()){
            Hand hand = templateItem.getKey();
            String templates = templateItem.getValue();
            final String template = templates;
            byte[] zippedBytes = Base64.decode(template.getBytes(), base64Flags);
            ByteArrayInputStream baoufis = new ByteArrayInputStream(zippedBytes);
            ZipInputStream zis = new ZipInputStream(baoufis);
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
                        addImageTemplate(decodedFile.getAbsolutePath(), (Finger) getFingerByPosition(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }else if(templateType.equals(Template.FF_WSQ)){
                        addWsqTemplate(decodedFile.getAbsolutePath(), (Finger) getFingerByPosition(new Object[]{fingerPosition}, -2358047, 2358048, (int) System.currentTimeMillis()), hand, currentUser);
                    }
                    zis.closeEntry();
                }
            }
        }
        return startVerification(currentUser,attemptLimit,timeLimit,templateType);
    }

    public boolean verifyWithTemplates(Template type, HashMap<Pair<Hand, Finger>, String> templates) throws Exception {
        if(type == null) throw new Exception(activity.getString(R.string.template_type_is_unknown));
        // The NIST record types are rejected here before any user state changes.
        if(type.equals(Template.NIST_ITL_1_2015_RECORD_9) || type.equals(Template.NIST_ITL_1_2015_RECORD_14)) throw new Exception("Template type is not valid " + type);
        this.currentUser = getTempUser();
        ImageUtils.createDirectory(activity,"TEMP_IDENTY");
        for(Map.Entry<Pair<Hand, Finger>, String> templateItem:templates.entrySet()){
            Hand hand = templateItem.getKey().first;
            Finger finger = templateItem.getKey().second;
            String templateBytes = templateItem.getValue();
            // PNG and ANSI_378_2004 values are turned into an ID by Fpnative and stored through
            // addGeneratedTemplate. If anything in that block throws, the exception is swallowed
            // and that finger gets no template while the loop moves on.
            if(type.equals(Template.PNG)){
                try {
                    long pngEiv = (long) ContextKeys.invoke(
                            new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis()
                    );
                    // The finger position passed to generateID is the ordinal of the (hand,
                    // finger) pair in FingerPositions, so reordering that enum changes the
                    // generated IDs.
                    int pngFingerPosition = FingerPositions.of(new Pair<>(hand, finger)).ordinal();
                    byte[] pngChecksum = Fpnative.generateID(pngEiv, pngFingerPosition, Template.PNG.ordinal(), com.sysabex.e.FileBytesReader.
                            readBytes((templateBytes)));
                    IdentyUser u = currentUser;
                    addGeneratedTemplate(pngChecksum, hand, finger, u);
                    continue;
                }
                catch (Exception e) {
                }
            }else if(type.equals(Template.WSQ)){
                addWsqTemplate(templateBytes, finger, hand, currentUser);
            }else if(type.equals(Template.ISO_19794_2)){
                addMinutiaeTemplate(templateBytes, finger, hand, currentUser);
            }else if(type.equals(Template.ISO_19794_4)){
                addImageTemplate(templateBytes, finger, hand, currentUser);
            }else if(type.equals(Template.ANSI_378_2004)){
                try {
                    long pngEiv = (long) ContextKeys.invoke(
                            new Object[]{activity}, -1773193247, 1773193248, (int) System.currentTimeMillis()
                    );
                    int pngFingerPosition = FingerPositions.of(new Pair<>(hand, finger)).ordinal();
                    byte[] pngChecksum = Fpnative.generateID(pngEiv, pngFingerPosition, Template.ANSI_378_2004.ordinal(), com.sysabex.e.FileBytesReader.
                            readBytes((templateBytes)));
                    IdentyUser u = currentUser;
                    addGeneratedTemplate(pngChecksum, hand, finger, u);
                    continue;
                }
                catch (Exception e) {
                }
            }else{
                // Any type not handled above is passed to addTemplate together with its type.
                addTemplate(templateBytes, finger, hand, currentUser, type);
            }
        }

        return verify(currentUser,attemptLimit, timeLimit);
    }
}
