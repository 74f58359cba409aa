package com.sysabex.app;

import org.json.JSONObject;

public interface PreviewCallback {
    /**
     * On Result
     * @param result JSONObject
     */
    void onResult(JSONObject result);

    /**
     * On Preview State change
     * @param inPreview on preview
     */
    void onPreviewState(boolean inPreview);
}
