package com.sysabex.app;

import org.json.JSONObject;

/**
 * Receives the outcome of a server request.
 */
public interface RequestCallback {
    /**
     * Gets the response, or null when it could not be handled.
     */
    void handleJson(JSONObject response);

    /**
     * retry is false when the server refused the credentials.
     */
    void onRequestError(boolean retry);
}
