/*
 * Checks that the SDK refuses a missing licence, an empty one and one with unrelated bytes, each
 * with its own error. check calls the SDK factory the way the app does and expects exactly one
 * error callback and no initialisation. Each check removes the error it reads, so the checks can
 * run in sequence on one activity. addAssets adds a temporary APK holding the two test licences to
 * the activity's assets before the second and third checks.
 */
package com.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The three outcomes of the licence check, through IdentySdk.newInstance as the app calls it. The
 * com.sysabex classes are instrumented (robolectric.properties) so that Robolectric turns
 * System.loadLibrary into a no-op.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {

    /**
     * Filled by the error callback; each check removes the one entry it expects.
     */
    private final List<ERRORS> errors = new ArrayList<>();
    private boolean initialized;

    private ERRORS check(Activity activity, String licenseFile) throws Exception {
        // The assertions right after the call rely on the refusal being reported before
        // newInstance returns.
        IdentySdk.newInstance(activity, licenseFile, sdk -> initialized = true, new IdentyResponseListener() {
            @Override
            public void onResponse(IdentyResponse response, HashSet<String> errorMessages) {
            }

            @Override
            public void onErrorResponse(IdentyError error, HashSet<String> errorMessages) {
                errors.add(error.error);
            }

            @Override
            public void onAttempt(Hand hand, int attemptNumber, Map<Finger, Attempt> attempts) {
            }
        }, true, true);
        assertFalse(initialized);
        assertEquals(1, errors.size());
        return errors.remove(0);
    }

    /**
     * Adds test assets to the activity's asset manager: an empty licence and one of other bytes.
     */
    private static void addAssets(Activity activity) throws Exception {
        // Entries under assets/ in an APK become assets, so the SDK can open these two as
        // empty.lic and other.lic.
        File apk = File.createTempFile("licence-assets", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/empty.lic"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/other.lic"));
            zip.write("not a licence".getBytes("UTF-8"));
            zip.closeEntry();
        }
        AssetManager assets = activity.getAssets();
        ApkAssets[] current = assets.getApkAssets();
        // The existing APK assets are kept and the new one appended, so the app's own resources
        // still resolve.
        ApkAssets[] all = Arrays.copyOf(current, current.length + 1);
        all[current.length] = ApkAssets.loadFromPath(apk.getAbsolutePath());
        assets.setApkAssets(all, true);
    }

    @Test
    public void missingEmptyAndOtherLicencesAreRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No asset of this name exists in the test app, so the licence is missing.
        assertEquals(ERRORS.LICENSE_NOT_EXIST, check(activity, "YOUR_IDENTY_LICENSE.lic"));
        addAssets(activity);
        assertEquals(ERRORS.LICENSE_EMPTY, check(activity, "empty.lic"));
        assertEquals(ERRORS.LICENSE_ERROR, check(activity, "other.lic"));
    }
}
