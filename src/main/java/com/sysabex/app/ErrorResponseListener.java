/*
 * Volley error listener that logs each failure and reports it to a RequestCallback as a single
 * flag.
 */
package com.sysabex.app;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {

    private RequestCallback callback;

    ErrorResponseListener(RequestCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        try {
            // The flag is false only for an AuthFailureError; an exception thrown by the callback
            // is logged, not propagated.
            callback.onRequestError( !(error instanceof AuthFailureError) );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
