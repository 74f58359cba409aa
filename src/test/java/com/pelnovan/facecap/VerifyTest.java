package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelnovan.facecap.activities.FaceVerificationActivity;
import com.pelnovan.facecap.activities.FaceVerificationSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VerifyTest extends FaceJobs {

    private FaceVerificationActivity verify(String account, String face) throws Exception {
        FaceVerificationActivity verify = open(FaceVerificationActivity.class, new Intent());
        type(verify, R.id.accountNumberET, account);
        click(verify, R.id.startVerificationBtn);
        takePicture(verify, face);
        return verify;
    }

    @Test
    public void verifiesFaceOfAccount() throws Exception {
        // The account exceeds the int range (2147483647), so it has to travel as a long through
        // the app and the server for the result to match.
        server.save(3000008001L, "Ann Lee", base64("face_a"), "");
        verify("3000008001", "face_a2");
        TextView result = next(FaceVerificationSuccessActivity.class).findViewById(R.id.resultTitle);
        assertTrue(result.getText().toString().startsWith("Result: Found 1 matching faces\nAccount: 3000008001\nName: Ann Lee\n"));
        verify("3000008001", "face_b");
        waitUntil(() -> "No Matches".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedCallClosesProgress() throws Exception {
        server.save(8002, "Bo Chan", base64("face_b"), "");
        // Only the verification call fails; the stored face would otherwise match the picture.
        server.drop("verifybase64");
        verify("8002", "face_b");
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
