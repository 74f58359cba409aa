/*
 * Turns per-hand, per-finger results into a prints table of Base64 templates, keyed by template
 * and size, and then into JSON. The data only goes one way: toJson reads nothing but prints, which
 * starts empty, so fillPrintsInfo has to run before it. The encoding and encryption settings are
 * kept from the constructor.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The result of one transaction: the prints of each hand and finger with the templates that were
 * asked for, handed to IdentyResponseListener.onResponse.
 */
public class IdentyResponse {
    /**
     * Replaced on each fillPrintsInfo call; toJson does not read it.
     */
    Map<Hand, Map<Finger, FingerResult>> results;
    final Action action;
    final int base64Flags;
    final WSQCompression compression;
    final IdentyEncrytion encryption;
    final String encryptionKey;
    final IdentyCustomEncryption customEncryption;
    final Activity activity;
    final Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates;
    /**
     * Keyed by hand-finger pair and never cleared, so a second fillPrintsInfo overwrites the pairs
     * it visits and keeps the others.
     */
    final Map<Pair<Hand, Finger>, Map<Template, Map<TemplateSize, String>>> prints = new HashMap<>();
    boolean verify;

    IdentyResponse(Map<Hand, Map<Finger, FingerResult>> results, Action action, int base64Flags, WSQCompression compression,
            IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption, Activity activity,
            Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates) {
        this.results = results;
        this.action = action;
        this.base64Flags = base64Flags;
        this.compression = compression;
        this.encryption = encryption;
        this.encryptionKey = encryptionKey;
        this.customEncryption = customEncryption;
        this.activity = activity;
        this.fingerTemplates = fingerTemplates;
    }

    /**
     * Takes the results and, for each finger, the templates of the sizes asked for in
     * templateSizes, Base64-encoded with base64Flags. A non-empty fingers list limits the prints to
     * those fingers. The callback runs once the prints are in place.
     */
    void fillPrintsInfo(Map<Hand, Map<Finger, FingerResult>> results, HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templateSizes,
            boolean error, boolean verify, ArrayList<Pair<Hand, Finger>> fingers, PrintsInfoCallback callback) {
        this.results = results;
        this.verify = verify;
        for (Map.Entry<Hand, Map<Finger, FingerResult>> hand : results.entrySet()) {
            for (Map.Entry<Finger, FingerResult> finger : hand.getValue().entrySet()) {
                // Pair compares by its two members, so contains below matches pairs by value, not
                // by identity.
                Pair<Hand, Finger> pair = new Pair<>(hand.getKey(), finger.getKey());
                // The fingers list must be non-null. For example, with a list holding only (RIGHT,
                // INDEX), every other finger is skipped; an empty list keeps all of them.
                if (!fingers.isEmpty() && !fingers.contains(pair)) {
                    continue;
                }
                // A finger that passes the filter always gets an entry, even when no template
                // matched, in which case the entry is an empty map.
                Map<Template, Map<TemplateSize, String>> templates = new HashMap<>();
                if (templateSizes != null) {
                    for (Map.Entry<Template, HashMap<Finger, ArrayList<TemplateSize>>> template : templateSizes.entrySet()) {
                        byte[] bytes = finger.getValue().templates == null ? null : finger.getValue().templates.get(template.getKey());
                        ArrayList<TemplateSize> sizes = template.getValue() == null ? null : template.getValue().get(finger.getKey());
                        // A template is skipped when the result lacks its bytes or when no sizes
                        // are listed for this finger under that template.
                        if (bytes == null || sizes == null) {
                            continue;
                        }
                        Map<TemplateSize, String> bySize = new HashMap<>();
                        for (TemplateSize size : sizes) {
                            // The bytes are not resized, so every size gets the same Base64
                            // string; two sizes give two equal entries.
                            bySize.put(size, Base64.encodeToString(bytes, base64Flags));
                        }
                        templates.put(template.getKey(), bySize);
                    }
                }
                prints.put(pair, templates);
            }
        }
        // Called synchronously on the caller's thread once every pair has been processed.
        callback.onComplete();
    }

    /**
     * The response as JSON: "data" holds one object per hand and finger (key such as
     * "rightindex") with its "templates" by template name and size.
     */
    public JSONObject toJson(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        // A null action is written as the text "null" instead of dropping the key.
        json.put("action", String.valueOf(action));
        JSONObject data = new JSONObject();
        for (Map.Entry<Pair<Hand, Finger>, Map<Template, Map<TemplateSize, String>>> print : prints.entrySet()) {
            JSONObject templates = new JSONObject();
            for (Map.Entry<Template, Map<TemplateSize, String>> template : print.getValue().entrySet()) {
                JSONObject bySize = new JSONObject();
                for (Map.Entry<TemplateSize, String> size : template.getValue().entrySet()) {
                    // Uses the enum name, so keys are the constant names whatever toString
                    // returns.
                    bySize.put(size.getKey().name(), size.getValue());
                }
                templates.put(template.getKey().name(), bySize);
            }
            JSONObject finger = new JSONObject();
            finger.put("templates", templates);
            // Hand and finger strings are joined with no separator.
            data.put(print.getKey().first.toString() + print.getKey().second.toString(), finger);
        }
        json.put("data", data);
        return json;
    }
}
