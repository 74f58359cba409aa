/*
 * Adds an error value and a set of hand-finger pairs to a response. The response's results start
 * empty, and toJson writes the error next to the inherited fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * An error of a transaction, handed to IdentyResponseListener.onErrorResponse; for an
 * interrupted capture it also carries the prints taken so far.
 */
public class IdentyError extends IdentyResponse {
    public final ERRORS error;
    final Pair<Hand, Finger>[] fingers;

    IdentyError(ERRORS error, Pair<Hand, Finger>[] fingers, Action action, int base64Flags, WSQCompression compression,
            IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption, Activity activity,
            Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates) {
        // The results passed up are a new empty map, so prints stay empty and "data" in the JSON
        // is empty unless fillPrintsInfo fills them later.
        super(new HashMap<>(), action, base64Flags, compression, encryption, encryptionKey, customEncryption, activity, fingerTemplates);
        this.error = error;
        this.fingers = fingers;
    }

    @Override
    public JSONObject toJson(Context context) throws JSONException {
        JSONObject json = super.toJson(context);
        // String.valueOf writes the text "null" for a null error, so the key is always present in
        // the JSON.
        json.put("error", String.valueOf(error));
        return json;
    }
}
