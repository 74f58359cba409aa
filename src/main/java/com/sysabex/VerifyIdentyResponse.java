/*
 * Extends the parent's JSON with a "verify_result" object built from the per-finger results.
 * toJson first takes the JSON from IdentyResponse, then walks every hand and each of its fingers.
 * It keeps only FingerVerifyResult entries and writes one "true" or "false" string per hand or per
 * thumb.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * A match result: besides the prints, "verify_result" tells per hand ("right", "left") and per
 * thumb ("right_thumb", "left_thumb") whether it matched, as "true" or "false".
 */
public class VerifyIdentyResponse extends IdentyResponse {
    final boolean multiple;

    VerifyIdentyResponse(Map<Hand, Map<Finger, FingerResult>> results, Action action, int base64Flags, WSQCompression compression,
            IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption, Activity activity,
            Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates) {
        // Builds the same response with multiple set to false.
        this(results, action, base64Flags, compression, encryption, encryptionKey, customEncryption, activity, fingerTemplates, false);
    }

    VerifyIdentyResponse(Map<Hand, Map<Finger, FingerResult>> results, Action action, int base64Flags, WSQCompression compression,
            IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption, Activity activity,
            Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates, boolean multiple) {
        super(results, action, base64Flags, compression, encryption, encryptionKey, customEncryption, activity, fingerTemplates);
        this.multiple = multiple;
    }

    @Override
    public JSONObject toJson(Context context) throws JSONException {
        JSONObject json = super.toJson(context);
        JSONObject verifyResult = new JSONObject();
        for (Map.Entry<Hand, Map<Finger, FingerResult>> hand : results.entrySet()) {
            for (Map.Entry<Finger, FingerResult> finger : hand.getValue().entrySet()) {
                // Entries of any other FingerResult type add nothing to verify_result.
                if (!(finger.getValue() instanceof FingerVerifyResult)) {
                    continue;
                }
                VerifyResult result = ((FingerVerifyResult) finger.getValue()).verifyResult;
                // A thumb gets its own key: the hand's text, then "_", then Finger.THUMB's text.
                // Every other finger of that hand writes to the bare hand key, so when there are
                // several, the one iterated last overwrites the rest.
                String key = finger.getKey() == Finger.THUMB ? hand.getKey() + "_" + Finger.THUMB : hand.getKey().toString();
                // A missing verifyResult is written as "false". The value is a string, not a JSON
                // boolean.
                verifyResult.put(key, String.valueOf(result != null && result.isMatched()));
            }
        }
        json.put("verify_result", verifyResult);
        return json;
    }
}
