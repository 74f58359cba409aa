package com.sysabex;

/**
 * Work run on a background thread once an SDK action has completed.
 */
final class CompletionTask implements Runnable {
    private final IdentySdk sdk;

    CompletionTask(IdentySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.logMemoryUsage("after complete");
    }
}
