/*
 * Counts completed per-finger match tasks on the activity and acts only when their number equals
 * the size of the finger map. With capture enabled it runs the native match against the enrolled
 * template, copies the outcome into templates and session scores, stores and reports the attempt,
 * then counts it against the SDK's allowed attempts. A passed first result key leads to a retry or
 * finish, optionally behind an alert whose listeners call back into the activity; otherwise a
 * ResultHint picks the dialog or step shown next.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.match.MatchTask;
import com.sysabex.ui.dialogs.AlertBuilder;
import com.sysabex.ui.dialogs.PrintsDialog;
import com.sysabex.ui.dialogs.RetakeDialog;
import com.sysabex.ui.dialogs.SuccessDialog;
import com.sysabex.ui.dialogs.UnsuccessDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class VerifyThumbMatchCallback implements MatchTask.MatchListener {

    /**
     * Left package-private so the retake and finish listeners can reach the activity.
     */
    final VerifyThumbActivity activity;
    /**
     * Keys are Pair entries of hand and finger, and values are FingerTemplate objects.
     */
    private HashMap fingerMap;
    private FingerMatchSecLevel securityLevel;
    /**
     * Epoch milliseconds at which matching began, used to report the elapsed time.
     */
    private long startTime;

    VerifyThumbMatchCallback(VerifyThumbActivity activity, HashMap fingerMap, FingerMatchSecLevel securityLevel, long startTime) {
        this.activity = activity;
        this.fingerMap = fingerMap;
        this.securityLevel = securityLevel;
        this.startTime = startTime;
    }

    @Override
    public final void onComplete() {
        VerifyResult result = null;

        // Every completion raises the counter, but only the one that makes it equal the map size
        // goes on; the counter is not reset here.
        this.activity.pendingCount++;
        if (this.activity.pendingCount == this.fingerMap.size()) {
            // With capture disabled, the last completion does nothing further.
            if (FingerActivity.captureEnabled) {
                try {
                    HashMap templatesByFinger = new HashMap();
                    Iterator fingerIterator = this.fingerMap.entrySet().iterator();

                    while (fingerIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) fingerIterator.next();
                        // The native matcher gets templates keyed by finger index ordinal. A key
                        // missing from activity.templates throws inside this try, so nothing is
                        // matched or reported, and the result below stays null.
                        templatesByFinger.put(FingerIndex.toIndex((Pair) entry.getKey()).ordinal(), this.activity.templates.get(entry.getKey()).getTemplate());
                    }

                    // The security level goes to the native matcher as its enum ordinal.
                    result = Fpnative.matchCaptured(CaptureState.enrolledTemplate, templatesByFinger, this.securityLevel.ordinal());
                    if (result == null) {
                        // A null result returns before the attempt counter is raised, so no
                        // attempt is counted or reported.
                        return;
                    }

                    Iterator resultIterator = this.fingerMap.entrySet().iterator();
                    VerifyResult lastResult = null;

                    while (resultIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) resultIterator.next();
                        // Every per-finger VerifyResult receives the same copied values, so
                        // lastResult is the same whichever entry the HashMap iterates last.
                        VerifyResult fingerResult = new VerifyResult(result.getEnrollmentTs());
                        fingerResult.setMatched(result.isMatched());
                        fingerResult.positionMismatched = result.positionMismatched;
                        fingerResult.setMatched_true_up_to_security_level(result.matched_true_up_to_security_level);
                        // The combined score is rounded to the nearest whole number, so 72.5
                        // becomes 73.
                        fingerResult.setScore((int) Math.round(result.getScore()));
                        FingerTemplate template = (FingerTemplate) entry.getValue();
                        template.setMatched(result.isMatched());
                        // Only the template score is per finger; the matched flag is the combined
                        // one.
                        template.score = Math.round(result.getFingerScore((Pair) entry.getKey()));
                        SessionResult sessionResult = this.activity.state.results;
                        Pair key = (Pair) entry.getKey();
                        int score = template.score;
                        sessionResult.scores.put(key, score);
                        lastResult = fingerResult;
                    }

                    // Outcome 1 records a match and 2 records no match.
                    this.activity.state.results.outcome = result.isMatched() ? 1 : 2;

                    try {
                        // A failure while storing results is ignored so the capture is still
                        // recorded and reported.
                        this.activity.state.storeResults();
                    } catch (Exception e) {
                    }

                    this.activity.state.recordCapture();
                    IdentySdk sdk = IdentySdk.getInstance();
                    FingerDetectionMode detectionMode = this.activity.detectionMode;
                    int attempts = this.activity.state.attempts;
                    HashMap fingers = this.fingerMap;
                    long resumeTime = this.activity.state.resumeTime;
                    long timestamp = this.activity.state.timestamp;
                    long elapsed = Calendar.getInstance().getTimeInMillis() - this.startTime;
                    Object[] hashArgs = new Object[1];
                    Object[] encodeArgs = new Object[1];
                    hashArgs[0] = encodeArgs[0] = this.activity.state;
                    // The state object goes into one array for CaptureState.encodeState and into
                    // another for System.identityHashCode, called by reflection, whose result
                    // becomes the last argument; the encoded bytes are passed to reportAttempt.
                    byte[] encoded = (byte[]) CaptureState.encodeState(encodeArgs, 1300725155, -1300725152, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, hashArgs)).intValue());
                    CaptureState state = this.activity.state;
                    sdk.reportAttempt(detectionMode, attempts, fingers, lastResult, resumeTime, timestamp, elapsed, encoded, state.bytesOffset + state.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int allowedAttempts;
                try {
                    // If the SDK lookup fails, zero allowed attempts means the passed branch
                    // finishes at once and the hint logic turns any retake into UNSUCCESS.
                    allowedAttempts = IdentySdk.getInstance().getAllowedAttempts();
                } catch (Exception e) {
                    e.printStackTrace();
                    allowedAttempts = 0;
                }

                this.activity.state.attempts++;
                // When the template for the first result key reports passed, the flow only retries
                // or finishes and skips the result dialogs below. Without a result there are no
                // result keys, and the attempt goes on below as not matched.
                if (result != null && ((FingerTemplate) this.fingerMap.get(this.activity.state.getResultKeys()[0])).isPassed()) {
                    // Attempts was just raised, so with three allowed, the first and second passed
                    // attempts retry and the third finishes.
                    if (this.activity.state.attempts < allowedAttempts) {
                        try {
                            if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                                AlertBuilder builder = new AlertBuilder(this.activity);
                                builder.message = R.string.id_location_error_1;
                                builder.positiveButton = R.string.id_try_again;
                                builder.withDismissListener(new VerifyThumbRetakeListener(this)).show();
                                return;
                            }

                            this.activity.retakeCapture();
                            this.activity.finishCapture();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }

                    try {
                        if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                            AlertBuilder builder = new AlertBuilder(this.activity);
                            builder.message = R.string.id_spoof_final_message;
                            builder.positiveButton = R.string.id_done;
                            builder.withDismissListener(new VerifyThumbFinishListener(this)).show();
                            return;
                        }

                        this.activity.finishWithResult(this.activity.state.getResultKeys());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                try {
                    // A match gives SUCCESS; anything else becomes RETAKE, or UNSUCCESS once
                    // attempts reach the allowance, so with three allowed, an unmatched third
                    // attempt ends as UNSUCCESS.
                    ResultHint hint = ResultHint.UNSUCCESS;
                    if (result != null && result.isMatched()) {
                        hint = ResultHint.SUCCESS;
                    }

                    if (hint.equals(ResultHint.UNSUCCESS)) {
                        hint = ResultHint.RETAKE;
                    }

                    if (this.activity.state.attempts >= allowedAttempts && hint.equals(ResultHint.RETAKE)) {
                        hint = ResultHint.UNSUCCESS;
                    }

                    if (!hint.equals(ResultHint.RETAKE)) {
                        try {
                            // The matcher is kept only for RETAKE; any error while releasing it is
                            // ignored.
                            this.activity.matcher.release();
                        } catch (Exception e) {
                        }
                    }

                    // The prints dialog has priority over the result dialog, which has priority
                    // over the move-next dialog; with none enabled the activity moves straight on.
                    if (IdentySdk.getInstance().isDisplayPrints()) {
                        // The prints dialog shows the thumb template for the detection mode's
                        // hand, and every dialog receives the activity's moveNextCallback.
                        this.activity.currentDialog = new PrintsDialog(this.activity, (FingerTemplate) this.fingerMap.get(new Pair(this.activity.detectionMode.getHand(), Finger.THUMB)), hint, this.activity.moveNextCallback);
                        this.activity.currentDialog.show();
                        return;
                    }

                    if (IdentySdk.getInstance().isDisplayResultDialog()) {
                        if (hint.equals(ResultHint.RETAKE)) {
                            this.activity.currentDialog = new RetakeDialog(this.activity, this.activity.moveNextCallback);
                        } else {
                            if (hint.equals(ResultHint.UNSUCCESS)) {
                                this.activity.currentDialog = new UnsuccessDialog(this.activity, this.activity.moveNextCallback);
                            } else {
                                this.activity.currentDialog = new SuccessDialog(this.activity, this.activity.moveNextCallback);
                                this.activity.currentDialog.show();
                                return;
                            }
                        }

                        this.activity.currentDialog.show();
                        return;
                    }

                    if (IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                        this.activity.showMoveNext();
                        return;
                    }

                    this.activity.moveToNext();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
