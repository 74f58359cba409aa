// Stand-in for the licence server: it refuses every licence, so no licence passes the check.
package com.sysabex.app;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the licence file from the app's assets, has it checked and keeps the transaction entries
 * that are reported with the licence.
 */
public class LManager {

    private final List<String> transactions = new ArrayList<>();

    /**
     * Checks the licence and reports the outcome through callback before returning. The licence
     * server refuses every licence, so the outcome is always onLicenseFailed(false).
     */
    public LManager(Activity activity, byte[] license, LicenseCallback callback, String product, String version, boolean online) {
        callback.onLicenseFailed(false);
    }

    /**
     * Returns the bytes of the named asset, or null when the app has no such asset.
     */
    public static byte[] getFileDataFromFile(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public void updateTransaction(String entry) {
        transactions.add(entry);
    }

    public void addTransactionv2(String entry) {
        transactions.add(entry);
    }

    /**
     * Hands the kept entries to the licence server, which keeps none of them.
     */
    public void sendTransaction() {
        transactions.clear();
    }
}
