package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.sysabex.FingerData;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Popup listing the fingers of a multi-finger result, one row per (hand, finger) of the first
 * map. Dismissing it calls the listener's onDialogDismissed().
 */
public class MultiFingerPopup extends SdkPopup {
    private final HashMap<Pair<Hand, Finger>, FingerData> fingers;

    public MultiFingerPopup(Activity activity, boolean showScores, HashMap<Pair<Hand, Finger>, FingerData> oldMap,
                            HashMap<Pair<Hand, Finger>, FingerData> newMap, DialogCallback listener) {
        super(activity, 0, () -> listener.onDialogDismissed());
        this.fingers = oldMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_prints_title);
        for (Pair<Hand, Finger> key : fingers.keySet()) {
            addRow(key.first + " " + key.second, null, null, null);
        }
        setButtons(true);
    }
}
