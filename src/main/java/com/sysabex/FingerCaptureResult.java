/*
 * Holds one captured finger's image matrix with its hand and finger position, an assessment, five
 * quality scores and per-template byte data, and renders scores as small HTML fragments. The NFIQ
 * score is computed lazily: getNfiqScore, evaluate, onImageShown and the HTML getters all lead to
 * computeNfiq, which does nothing while mat is null. So mat, which is set only by subclasses or
 * this package, must be assigned before any score other than the initial -2 can appear. setState
 * sets the active flag and its FingerAS together; no method here ever assigns quinaryScore.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import java.util.HashMap;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

public class FingerCaptureResult {

    protected Mat mat;
    protected Hand hand = Hand.LEFT;
    protected Finger finger = Finger.INDEX;
    /**
     * Starts as a BAD grade with empty text until a caller replaces it.
     */
    protected com.sysabex.enums.Assessment status = new com.sysabex.enums.Assessment(com.sysabex.enums.Grade.BAD, "");
    protected String label = "";
    FingerAS fingerAs;
    /**
     * -2 marks "not computed"; any value of zero or below makes getNfiqScore try again.
     */
    private int nfiqScore = -2;
    private boolean active = false;
    boolean enabled = false;
    /**
     * getTemplateData returns this map itself, so changes made by callers show up here.
     */
    Map<Template, byte[]> templateData = new HashMap<>();

    private float primaryScore = 0;
    private float secondaryScore = 0;
    private float tertiaryScore = 0;
    private float quaternaryScore = 0;
    private float quinaryScore = 0;
    private int mode = 0;

    public Map<Template, byte[]> getTemplateData() {
        return templateData;
    }

    public float getQuaternaryScore() {
        return quaternaryScore;
    }

    public float getSecondaryScore() {
        return secondaryScore;
    }

    public float getQuinaryScore() {
        return quinaryScore;
    }

    public float getPrimaryScore() {
        return primaryScore;
    }

    public float getTertiaryScore() {
        return tertiaryScore;
    }

    public void setState(boolean active, FingerAS fingerAs) {
        this.active = active;
        this.fingerAs = fingerAs;
    }

    public float getSecondaryScoreValue2() {
        return secondaryScore;
    }

    public int getNfiqScore() {
        // Retries on every call while the score is zero or negative: with mat still null,
        // computeNfiq returns early, the stored -2 is returned, and the next call tries again.
        if (nfiqScore <= 0) {
            computeNfiq();
        }
        return nfiqScore;
    }

    public void computeNfiq() {
        if (mat == null)
            return;

        // The hand and finger pair is looked up in FingerPositions, and that position's ordinal
        // goes to the native call together with NfiqImage.handle; mat is only checked for null and
        // is not passed.
        Pair<Hand, Finger> handFinger = new Pair<>(hand, finger);
        nfiqScore = Fpnative.generateNFIQ(NfiqImage.handle, FingerPositions.indexOf(handFinger).ordinal());
    }

    public int getMode() {
        return mode;
    }

    public FingerAS getFingerAs() {
        return fingerAs;
    }

    public Mat getMat() {
        return mat;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    protected final String buildKey(String prefix) {
        // With prefix "p", Hand.LEFT and Finger.INDEX, and enums that keep their default names,
        // the key is "pLEFT_INDEX".
        return prefix + hand.toString() + '_' + finger.toString();
    }

    /**
     * quinaryScore is not set here, so getQuinaryScore keeps returning 0.
     */
    public void setScores(float primaryScore, float secondaryScore, float tertiaryScore, float quaternaryScore) {
        this.primaryScore = primaryScore;
        this.secondaryScore = secondaryScore;
        this.tertiaryScore = tertiaryScore;
        this.quaternaryScore = quaternaryScore;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Mat getImageMat() {
        return mat;
    }

    public Mat getImage() {
        return mat;
    }

    /**
     * The hand, which turns the image the right way up when it is drawn.
     */
    public Hand getBitmapOptions() {
        return hand;
    }

    /**
     * Computes the NFIQ score before it is shown.
     */
    public void evaluate() {
        computeNfiq();
    }

    /**
     * Computes the NFIQ score once the image is on screen, before the score is shown.
     */
    public void onImageShown() {
        computeNfiq();
    }

    public String getNfiqScoreHtml() {
        // Goes through getNfiqScore, so building this text can trigger the native NFIQ
        // computation.
        return "NFIQ: <b>" + getNfiqScore() + "</b><br/>";
    }

    public String getQualityScoreHtml() {
        return getNfiqScoreHtml();
    }

    /**
     * The primary score; detailed adds the secondary, tertiary and quaternary scores.
     */
    public String getScoreHtml(boolean detailed) {
        String html = "Score: <b>" + primaryScore + "</b>";
        if (detailed) {
            // With scores 0.9, 0.5, 0.25 and 1.0 the detailed text is "Score: <b>0.9</b><br/>0.5 /
            // 0.25 / 1.0".
            html += "<br/>" + secondaryScore + " / " + tertiaryScore + " / " + quaternaryScore;
        }
        return html;
    }

    public String getFingerScoreHtml(boolean detailed) {
        return getScoreHtml(detailed);
    }
}
