/*
 * Holds one finger capture result: hand, finger, templates, scores, timing values, anti-spoof data
 * and a native image. The constructor clones the given matrix, so the result owns its own copy.
 * dispose frees that copy, and the size getters return 0 once image is null. The quality fields
 * further down are not set by the constructor.
 */
package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

public class FingerResult
{
    public Hand hand;
    public Finger finger;
    private String info;
    List<Attempt> attempts;
    final int code;
    double ratio;
    private boolean accepted;
    float confidence;
    Map<Template, byte[]> templates;
    private int streamIndex;
    private long captureEnd;
    private long processingTime;
    private CaptureExtra extra;
    protected Mat image;
    protected int status;
    Date captureDate;
    final FingerDetectionMode detectionMode;
    final FingerAS fingerAs;
    public int score;
    private long captureStart;

    /**
     * A null info leaves the empty string in place, and a null mat leaves image null. The passed
     * templates map replaces the empty default, even when it is null.
     */
    protected FingerResult(Hand hand, Finger finger, Date captureDate, Map<Template, byte[]> templates, double ratio, int score, 
            int status, float confidence, boolean accepted, Mat mat, String info, long captureStart, long captureEnd, long processingTime, 
            CaptureExtra extra, int streamIndex, int code, FingerDetectionMode detectionMode, FingerAS fingerAs)
    {
        this.hand = Hand.LEFT;
        this.finger = Finger.INDEX;
        
        this.info = "";
        this.captureStart = 0L;
        this.captureEnd = 0L;
        this.processingTime = 0L;
        this.templates = new HashMap<>();
        this.attempts = new ArrayList<>();
        this.hand = hand;
        this.finger = finger;
        this.detectionMode = detectionMode;
        this.accepted = accepted;
        this.fingerAs = fingerAs;
        this.captureDate = captureDate;
        this.code = code;
        this.templates = templates;
        this.ratio = ratio;
        this.score = score;
        this.status = status;
        this.confidence = confidence;
        this.extra = extra;
        this.streamIndex = streamIndex;
        // A clone, so the caller can release its own matrix without affecting this result.
        if(mat != null)
            image = new Mat(Mat.n_clone(mat.nativeObj));
        if(info != null)
            this.info = info;
        this.captureStart = captureStart;
        this.captureEnd = captureEnd;
        this.processingTime = processingTime;
    }

    /**
     * Releases the native memory and nulls the field, so a second call does nothing.
     */
    public final void dispose()
    {
        if(image != null)
        {
            Mat.n_release(image.nativeObj);
            image = null;
        }
    }

    /**
     * Returns null for a null or empty list, otherwise the most recently added attempt.
     */
    public final Attempt getLastAttempt()
    {
        if(attempts == null || attempts.size() <= 0)
            return null;
        else
            return attempts.get(attempts.size() - 1);
    }

    /**
     * Only DEFAULT yields the image; any other size gives null, and a null argument throws
     * NullPointerException.
     */
    public final Mat getImage(TemplateSize template)
    {
        if(template.equals(TemplateSize.DEFAULT))
            return image;
        else
            return null;
    }

    public final Mat getImage()
    {
        return image;
    }

    /**
     * The image's row count, or 0 without an image or after dispose.
     */
    public final int getHeight()
    {
        if(image == null)
            return 0;
        else
            return Mat.n_rows(image.nativeObj);
    }

    /**
     * Releases the native matrix but, unlike dispose, does not clear image.
     */
    final void releaseImage()
    {
        if(image != null)
            Mat.n_release(image.nativeObj);
    }

    public final int getWidth()
    {
        if(image == null)
            return 0;
        else
            return Mat.n_cols(image.nativeObj);
    }

    /**
     * These quality values are not set by the constructor, so they stay 0 or false until package
     * code assigns them.
     */
    int livenessLevel;
    float coverage;
    float spoofScore;
    float brightness;
    float contrast;
    float sharpness;
    boolean qualityPassed;

    final Hand getHand()
    {
        return hand;
    }

    final Finger getFinger()
    {
        return finger;
    }

    final Map<Template, byte[]> getMetadata()
    {
        return templates;
    }

    final FingerAS getAntiSpoofResult()
    {
        return fingerAs;
    }

    final String getInfo()
    {
        return info;
    }

    /**
     * The NFIQ value, which this result keeps as its status.
     */
    final int getNfiq()
    {
        return status;
    }

    /**
     * The focus value is kept in the confidence field passed to the constructor.
     */
    final float getFocus()
    {
        return confidence;
    }

    /**
     * Liveness is the accepted flag passed to the constructor.
     */
    final boolean isLive()
    {
        return accepted;
    }

    final int getLivenessLevel()
    {
        return livenessLevel;
    }

    final float getCoverage()
    {
        return coverage;
    }

    final float getSpoofScore()
    {
        return spoofScore;
    }

    final float getBrightness()
    {
        return brightness;
    }

    final float getContrast()
    {
        return contrast;
    }

    final float getSharpness()
    {
        return sharpness;
    }
}
