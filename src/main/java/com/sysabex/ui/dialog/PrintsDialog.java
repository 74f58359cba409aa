/*
 * Turns two kinds of input into the (hand, finger) to FingerResult map that ProcessingDialog
 * renders, always with a null second map. A single result becomes a one-entry map. An enrolment
 * map keeps only its keys, so its rows show names without an image or a score.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.util.Pair;

import com.sysabex.FingerResult;
import com.sysabex.callback.DialogCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Prints dialog for one finger result, or for the fingers named by the keys of an enrolment's
 * result map.
 */
public final class PrintsDialog extends ProcessingDialog {

    public PrintsDialog(Activity activity, FingerResult result, DialogCallback listener) {
        super(activity, single(result), null, listener);
    }

    public PrintsDialog(Activity activity, HashMap<Pair<Hand, Finger>, ReflectiveOperationException> results,
                        HashMap otherResults, DialogCallback listener) {
        super(activity, keysOf(results), null, listener);
    }

    private static HashMap<Pair<Hand, Finger>, FingerResult> single(FingerResult result) {
        HashMap<Pair<Hand, Finger>, FingerResult> map = new HashMap<>();
        // A null result yields an empty map, so the dialog shows no rows instead of reading hand
        // and finger from null.
        if (result != null) {
            map.put(new Pair<>(result.hand, result.finger), result);
        }
        return map;
    }

    private static HashMap<Pair<Hand, Finger>, FingerResult> keysOf(HashMap<Pair<Hand, Finger>, ReflectiveOperationException> results) {
        HashMap<Pair<Hand, Finger>, FingerResult> map = new HashMap<>();
        for (Pair<Hand, Finger> key : results.keySet()) {
            // A null value makes addRows skip both imageOf and detailOf, which would otherwise
            // dereference it.
            map.put(key, null);
        }
        return map;
    }
}
