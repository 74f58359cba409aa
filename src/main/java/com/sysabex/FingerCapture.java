package com.sysabex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.sysabex.opencv.core.Mat;
import org.vision.camera.Detector;

/**
 * Capture of one finger: each preview frame is checked on a worker thread by a FingerCaptureTask, the
 * boxes found are drawn by the overlay renderer, and a good frame is kept as the finger's image
 * with its scores.
 */
public class FingerCapture extends BaseCapture {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    final Activity activity;
    final Handler handler = new Handler(Looper.getMainLooper());
    final org.vision.camera.CameraView.DrawListener drawListener = new FingerOverlayDrawer(this);
    Hand hand;
    Finger finger;
    IdentyUser user;
    FingerDetectionMode detectionMode;
    View previewView;
    com.sysabex.ui.overlay.OverlayRenderer overlayRenderer;
    com.sysabex.ui.ScannerOverlay scannerOverlay;
    Mat frame;
    Mat image;
    Date date;
    List<Detector.Box> boxes = new ArrayList<>();
    List<Detector.Box> errors = new ArrayList<>();
    final Map<Template, byte[]> dataMap = new HashMap<>();
    String templateText = "";
    String path;
    double filterScore;
    int resultCode;
    int templateCode;
    int level;
    int maxEms;
    int inlineGuideMode = 1;
    int countdown;
    float quality;
    float cr;
    float ci;
    float cl;
    float ct;
    float countS;
    long lastTime;
    long timeoutStart;
    boolean busy;
    boolean capturePending;
    boolean overlayActive;
    boolean lifted;
    boolean valid;
    FingerAS antispoof = FingerAS.NONE;
    private Mat pendingFrame;

    public FingerCapture(Activity activity, Hand hand, Finger finger, IdentyUser user) {
        this.activity = activity;
        this.hand = hand;
        this.finger = finger;
        this.user = user;
    }

    public FingerCapture(int maxEms, Hand hand, Finger finger, FingerDetectionMode detectionMode) {
        this.activity = null;
        this.maxEms = maxEms;
        this.hand = hand;
        this.finger = finger;
        this.detectionMode = detectionMode;
    }

    /**
     * Sizes the preview layers, shows the guide and looks up the scanner overlay.
     */
    void start() {
        handler.post(new FingerStartPreview(this));
        handler.post(new FingerOverlayLookup(this));
    }

    /**
     * Hands a preview frame to the worker unless the previous one is still being checked.
     */
    void onFrame(Mat mat) {
        if (busy) {
            return;
        }
        busy = true;
        pendingFrame = mat;
        worker.execute(new FingerCaptureTask(this));
    }

    void refreshFrame() {
        frame = pendingFrame;
        lastTime = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Keeps a copy of the current frame as the finger's image.
     */
    void beginCapture() {
        if (frame != null) {
            image = new Mat(Mat.n_clone(frame.nativeObj));
        }
        date = new Date();
        valid = image != null;
    }

    void setCountdown(int count) {
        countdown = count;
        if (previewView != null) {
            previewView.postInvalidate();
        }
    }

    void onScannerOverlayReady() {
        overlayActive = scannerOverlay != null;
    }

    public FingerAS getAntispoof() {
        return antispoof;
    }

    public float getCi() {
        return ci;
    }

    public float getCl() {
        return cl;
    }

    public float getCr() {
        return cr;
    }

    public float getCt() {
        return ct;
    }

    public float getCountS() {
        return countS;
    }

    public Map<Template, byte[]> getDataMap() {
        return dataMap;
    }

    public int getLevel() {
        return level;
    }

    public float getQuality() {
        return quality;
    }

    public int getTemplateCode() {
        return templateCode;
    }

    public boolean isLifted() {
        return lifted;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * The enrolled template of this finger of the user, in the folder the SDK stores enrolments in:
     * ENROLL for the default user, ENROLL_U&lt;uid&gt; for others.
     */
    private File enrolledFile(Activity activity, IdentyUser user) {
        String folderName = user == null || user.isDefault() ? "ENROLL" : "ENROLL_U" + user.uid;
        File file = new File(new File(activity.getFilesDir(), folderName), hand + "_" + finger + ".isocryptv4");
        path = file.getAbsolutePath();
        return file;
    }

    public boolean exists(Activity activity, IdentyUser user) {
        return enrolledFile(activity, user).exists();
    }

    public boolean verify(Activity activity, IdentyUser user) {
        File file = enrolledFile(activity, user);
        return file.isFile() && file.length() > 0;
    }

    public void delete(Activity activity, IdentyUser user) {
        enrolledFile(activity, user).delete();
    }
}
