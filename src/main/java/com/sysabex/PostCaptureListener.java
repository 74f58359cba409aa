/*
 * Receives the post-capture output for a captured frame and runs the session's post-capture
 * processing. When quality passes, it splits the result into finger regions, and each region gets
 * a processing task and template generation. All those tasks share one PostCaptureCallback, which
 * reports once the session's pendingCount drains. Otherwise capture restarts and the listener gets
 * onCaptureFailed. The frame passed in has its native memory released on both quality branches,
 * after an optional clone into the session's selection frame.
 */
package com.sysabex;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.sysabex.app.s3.PostCaptureInput;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.ex.ASResult;
import com.sysabex.ex.PostCaptureOutPut;

import java.util.HashMap;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

final class PostCaptureListener implements OutputCallback {
    final CaptureSession owner;
    private Mat captureMat;
    private long startTime;

    PostCaptureListener(CaptureSession session, long startTime, Mat mat) {
        owner = session;
        this.startTime = startTime;
        captureMat = mat;
    }

    @Override
    public final void onOutput(Object output, Object postOutput) {
        PostCaptureOutPut postCaptureOutPut = (PostCaptureOutPut) output;
        PostCaptureOutPut postCaptureOutPut_post = (PostCaptureOutPut) postOutput;
        // Nothing below runs unless both a preview listener and an output exist.
        if (owner.previewListener != null && postCaptureOutPut != null) {
            owner.postCaptureOutput = postCaptureOutPut;
            owner.postCaptureOutput.updateMetaTrack(owner.frameTrack);

            PostCaptureInput postCaptureInput = new PostCaptureInput(owner.captureParams, owner.captureOptions, owner.captureHints, new float[]{});
            owner.processPostCapture(owner.postCaptureOutput, postCaptureInput, owner.maxAttempts);
            TimeLogger.logElapsed("AFTER A POST CAPTURE ", startTime);
            try {
                // If the match animation has not already faded, it is forced to its finished
                // state, with currentStep set to the last step; for example totalDuration 3000 and
                // stepDuration 100 give 30. Any error, such as a missing overlay, is ignored.
                if(!owner.fadingDone){
                    com.sysabex.ui.MatchOverlayView overlay = owner.matchOverlay;
                    overlay.animating=false;
                    overlay.scanning=false;
                    overlay.currentStep = (int) (overlay.totalDuration / overlay.stepDuration);
                    overlay.finished = true;
                    overlay.invalidate();
                }
                } catch(Exception ignored){}
            if (owner.postCaptureOutput.isrtQualityPassed()) {
                Mat mat;
                HashMap<Pair<Hand, Finger>, FingerTask> fingerRegions;
                try {
                    // Regions depend on the SDK's current action and the session's region flags;
                    // any exception makes them null, which leads to the failure branch below.
                    fingerRegions = owner.postCaptureOutput.getFingerRegions(IdentySdk.getInstance().getAction(), owner.regionFlags);
                } catch (Exception e) {
                    e.printStackTrace();
                    fingerRegions = null;
                }
                boolean isrfQualitypassed;

                Log.d("DATA", " data ? " + owner.postCaptureOutput.toString());

                // The old selection frame's native memory is freed before it is replaced, and the
                // clone must be taken here because captureMat is released just after.
                if (owner.postCaptureOutput.isImagefromCaptured()) {
                    mat = owner.selectionFrame;
                    if (mat != null) {
                        Mat.n_release(mat.nativeObj);
                    }
                    Mat selection = captureMat;
                    owner.selectionFrame = new Mat(Mat.n_clone(selection.nativeObj));
                }


                Mat.n_release(captureMat.nativeObj);
                isrfQualitypassed = owner.postCaptureOutput.isrfQualityPassed();
                ASResult as = owner.postCaptureOutput.getAsResult();
                // The liveness and spoof scores are stored on the session so that each finger task
                // below can receive them.
                owner.spoofScore = as.spoofScore;
                owner.livenessP = as.l1P;
                owner.livenessS = as.l1S;
                owner.livenessR = as.l1R;
                boolean asFailed = (!as.isAsPass());
                IdentySdk identySdk = null;
                try {
                    identySdk = IdentySdk.getInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The template types are the keys of the SDK's template size map, in that map's
                // iteration order.
                Template[] templates = identySdk.getTemplateSizes().keySet().toArray(new Template[identySdk.getTemplateSizes().keySet().size()]);

                if (fingerRegions != null) {
                    // pendingCount is set before any task can finish, because the callback counts
                    // it down; with no regions the callback is called once here, so the outcome is
                    // still reported.
                    owner.pendingCount = fingerRegions.size();
                    PostCaptureCallback postCaptureCallback = new PostCaptureCallback(this, fingerRegions, isrfQualitypassed, asFailed);
                    if (owner.pendingCount == 0) postCaptureCallback.onTaskDone();


                    for (Object fingerRegion : fingerRegions.entrySet()) {
                        Map.Entry entry = (Map.Entry) fingerRegion;
                        FingerTask fingerTask = ((FingerTask) entry.getValue());

                        // Each region gets its own processing task on the shared AsyncTask thread
                        // pool.
                        new com.sysabex.task.FingerProcessingTask(owner.activity, owner.frameTrack).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new FingerTask[]{fingerTask});

                        fingerTask.setState(0);
                        fingerTask.setLivenessScores(owner.spoofScore, owner.livenessP, owner.livenessR, owner.livenessS);
                        fingerTask.setSpoofResult(asFailed, owner.postCaptureOutput.asResult.liveness_true_up_to_security_level);
                        try {
                            // Template generation reports to the shared callback, and the enroll
                            // flag is true only when the SDK action is ENROLL.
                            fingerTask.generateTemplates(templates, identySdk.getWSQCompression(), IdentySdk.getInstance().getAction().equals(Action.ENROLL), postCaptureCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (owner.previewListener != null) {
                    // No finger regions could be taken, so capture restarts and the failure is
                    // reported.
                    owner.restartCapture();
                    owner.previewListener.onCaptureFailed(null, false, true, owner.postCaptureOutput.getRtQuality());
                }
            } else {
                // When rt quality fails, the frame is released unused, then capture restarts and
                // the failure is reported with the rt quality value.
                Mat.n_release(captureMat.nativeObj);
                if (owner.previewListener != null) {
                    owner.restartCapture();
                    owner.previewListener.onCaptureFailed(null, false, true, owner.postCaptureOutput.getRtQuality());
                }
            }
        }
    }
}
