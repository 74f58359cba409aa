package com.sysabex.app;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener<JSONObject> {

    private RequestCallback callback;

    JsonResponseListener(RequestCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // An exception thrown by the handleJson(null) fallback is not caught here and propagates
        // to the caller.
        try {
            this.callback.handleJson(response);
        } catch (Exception e) {
            // A failure while handling the response is reported as a null response.
            this.callback.handleJson(null);
        }
    }
}
