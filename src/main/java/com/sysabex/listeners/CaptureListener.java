/*
 * Declares the events a finger capture flow reports: preview frames, final source and output
 * images, finger count with quality, selected fingers, and error, cancel and reset signals.
 */
package com.sysabex.listeners;

import android.graphics.Bitmap;
import android.util.Pair;

import com.sysabex.FingerImage;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;
import java.util.List;

/**
 * Callbacks for the finger capture flow.
 */
public interface CaptureListener {
    /**
     * Each preview map and the size metrics use the same keys, pairing a hand with a finger.
     */
    public void onPreviewReady(List<HashMap<Pair<Hand, Finger>, FingerImage>> previewImages, boolean stop, boolean sizeAccuracy, HashMap<Pair<Hand, Finger>, Float> sizeMetrics);

    public void onImagesReady(HashMap<Pair<Hand, Finger>, FingerImage> srcImg, HashMap<Pair<Hand, Finger>, FingerImage> outImg, Bitmap outPug, boolean b, boolean error);

    public void onFingerStatus(int numOfFingers, boolean isQuality);

    public void onError();

    public void onCancel();

    void onFingersSelected(Pair<Hand, Finger>[] fingers);

    void onReset();
}
