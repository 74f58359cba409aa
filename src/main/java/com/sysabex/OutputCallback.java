package com.sysabex;

/**
 * Receives the outputs of the post-capture check.
 */
interface OutputCallback {
    void onOutput(Object output, Object postOutput);
}
