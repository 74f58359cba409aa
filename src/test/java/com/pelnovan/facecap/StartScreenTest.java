package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelnovan.facecap.activities.FaceRecognitionActivity;
import com.pelnovan.facecap.activities.FaceVerificationActivity;
import com.pelnovan.facecap.activities.RegisterActivity;
import com.pelnovan.facecap.activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private Intent click(WelcomeActivity activity, int id) {
        ((TextView) activity.findViewById(id)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void faceMenuEntriesOpenTheirScreens() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(FaceVerificationActivity.class.getName(), click(activity, R.id.verifyBtn).getComponent().getClassName());
        assertEquals(FaceRecognitionActivity.class.getName(), click(activity, R.id.recognizeBtn).getComponent().getClassName());
        Intent plain = click(activity, R.id.regBtn);
        assertEquals(RegisterActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(false, plain.getBooleanExtra("IS_REG_SCAN_ID", false));
        assertEquals(true, click(activity, R.id.regScanBtn).getBooleanExtra("IS_REG_SCAN_ID", false));
    }
}
