/*
 * Callback that NfiqCalculateTask invokes once template processing finishes.
 */
package com.sysabex.c;

public interface CompletionListener {
    /**
     * Called from onPostExecute, so it runs on the UI thread.
     */
    void onComplete();
}
