package com.sysabex.app;

/**
 * Tells the outcome of a licence check.
 */
public interface LicenseCallback {

    void onLicenseValidated(LManager manager);

    /**
     * @param isOnline true when the check failed while reaching the licence server
     */
    void onLicenseFailed(boolean isOnline);
}
