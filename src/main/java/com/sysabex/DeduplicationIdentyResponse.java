/*
 * Wraps the matcher's deduplication output in an IdentyResponse with empty maps and the DEDUP
 * action, and adds the values to the parent's JSON form under the "dedup" key.
 */
package com.sysabex;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The result of a deduplication: what the matcher returned for the given templates.
 */
public class DeduplicationIdentyResponse extends IdentyResponse {
    final Integer[] result;

    DeduplicationIdentyResponse(Integer[] result) {
        super(new HashMap<>(), Action.DEDUP, 0, null, null, "", null, null, new HashMap<>());
        this.result = result;
    }

    @Override
    public JSONObject toJson(Context context) throws JSONException {
        JSONObject json = super.toJson(context);
        JSONArray values = new JSONArray();
        // A null result still writes an empty "dedup" array, so the key is always present.
        if (result != null) {
            for (Integer value : result) {
                values.put(value);
            }
        }
        json.put("dedup", values);
        return json;
    }
}
