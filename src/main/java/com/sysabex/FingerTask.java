package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.task.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.sysabex.opencv.core.Mat;

/**
 * The work for one finger found in a captured frame: its image, its liveness scores and the
 * templates asked for it.
 */
public class FingerTask {
    final Pair<Hand, Finger> handFinger;
    final Mat image;
    int state;
    float spoofScore;
    float livenessP;
    float livenessR;
    float livenessS;
    boolean spoofFailed;
    FingerAS spoofLevel;
    WSQCompression compression;
    boolean enroll;
    final List<Template> templates = new ArrayList<>();

    public FingerTask(Pair<Hand, Finger> handFinger, Mat image) {
        this.handFinger = handFinger;
        this.image = image;
    }

    void setState(int state) {
        this.state = state;
    }

    void setLivenessScores(float spoofScore, float livenessP, float livenessR, float livenessS) {
        this.spoofScore = spoofScore;
        this.livenessP = livenessP;
        this.livenessR = livenessR;
        this.livenessS = livenessS;
    }

    void setSpoofResult(boolean spoofFailed, FingerAS spoofLevel) {
        this.spoofFailed = spoofFailed;
        this.spoofLevel = spoofLevel;
    }

    /**
     * Notes the templates to make for this finger, then tells the callback this finger is done.
     */
    void generateTemplates(Template[] templates, WSQCompression compression, boolean enroll, TaskCallback callback) {
        this.templates.clear();
        for (Template template : templates) {
            this.templates.add(template);
        }
        this.compression = compression;
        this.enroll = enroll;
        state = 1;
        callback.onTaskDone();
    }
}
