/*
 * Checks the app's navigation without a server: each entry on the start screen and on the face
 * menu must start its own screen. Robolectric only records started activities, so the local click
 * returns the next recorded intent and the test compares its target class. The two register
 * entries open the same screen and differ only in the IS_REG_SCAN_ID extra.
 */
package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelnovan.facecap.activities.FaceRecognitionActivity;
import com.pelnovan.facecap.activities.FaceVerificationActivity;
import com.pelnovan.facecap.activities.MainActivity;
import com.pelnovan.facecap.activities.RegisterActivity;
import com.pelnovan.facecap.activities.WelcomeActivity;
import com.pelnovan.facecap.identy.activites.IdentyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Returns null when the click started nothing, and the caller's getComponent call then throws,
     * failing the test.
     */
    private Intent click(Activity activity, int id) {
        ((TextView) activity.findViewById(id)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startScreenEntriesOpenTheirMenus() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(WelcomeActivity.class.getName(), click(activity, R.id.tvFaceCap).getComponent().getClassName());
        assertEquals(IdentyMainActivity.class.getName(), click(activity, R.id.tvIdenty).getComponent().getClassName());
    }

    @Test
    public void faceMenuEntriesOpenTheirScreens() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(FaceVerificationActivity.class.getName(), click(activity, R.id.verifyBtn).getComponent().getClassName());
        assertEquals(FaceRecognitionActivity.class.getName(), click(activity, R.id.recognizeBtn).getComponent().getClassName());
        Intent plain = click(activity, R.id.regBtn);
        assertEquals(RegisterActivity.class.getName(), plain.getComponent().getClassName());
        // Reading with default false passes whether the plain entry leaves the extra out or sets
        // it to false.
        assertEquals(false, plain.getBooleanExtra("IS_REG_SCAN_ID", false));
        assertEquals(true, click(activity, R.id.regScanBtn).getBooleanExtra("IS_REG_SCAN_ID", false));
    }
}
