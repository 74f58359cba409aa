package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.activities.FaceRecognitionActivity;
import com.pelnovan.facecap.activities.FaceRecognitionFailureActivity;
import com.pelnovan.facecap.activities.FaceRecognitionSuccessActivity;
import com.pelnovan.facecap.activities.FaceSaveImageRecognitionActivity;
import com.pelnovan.facecap.activities.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecognizeTest extends FaceJobs {

    @Test
    public void recognisesBestFirstOrShowsFailure() throws Exception {
        FaceRecognitionActivity recognize = open(FaceRecognitionActivity.class, new Intent());
        click(recognize, R.id.startRecognitionBtn);
        // The server holds no faces yet, so any picture must end on the failure screen.
        takePicture(recognize, "face_a");
        next(FaceRecognitionFailureActivity.class);
        assertEquals("No matching face found", ShadowToast.getTextOfLatestToast());

        // Two stored pictures show the face in face_a and one shows another face; the exact copy
        // of the query image is stored last.
        server.save(9001, "Ann Lee", base64("face_a2"), "");
        server.save(9002, "Bo Chan", base64("face_b"), "");
        server.save(9003, "Ann Lee-Ng", base64("face_a"), "");
        click(recognize, R.id.startRecognitionBtn);
        takePicture(recognize, "face_a");
        TextView result = next(FaceRecognitionSuccessActivity.class).findViewById(R.id.resultTitle);
        // Two matches, not three: the other face is left out, and the exact copy (9003) heads the
        // list even though it was stored last.
        assertTrue(result.getText().toString().startsWith("Result: Found 2 matching faces\nAccount: 9003\nName: Ann Lee-Ng\n"));
        // The response stays in GlobalConst after the screen is built, so the runner-up can be
        // checked: entry 1 is the second picture of the same face.
        assertEquals(9001, GlobalConst.recognizeResponse.getResult().get(1).getAccount());
    }

    @Test
    public void savesUnknownFaceFromFailureScreen() throws Exception {
        // The picture to save is placed where the failure screen takes it from, as an earlier
        // capture would have left it.
        GlobalConst.IMAGE_BITMAP = BitmapFactory.decodeFile(image("face_b").getPath());
        click(open(FaceRecognitionFailureActivity.class, new Intent()), R.id.saveImageBtn);
        FaceSaveImageRecognitionActivity save = next(FaceSaveImageRecognitionActivity.class);
        type(save, R.id.accountNumberET, "9100");
        type(save, R.id.customerNameET, "Bo Chan");
        click(save, R.id.saveImageBtn);
        // A successful save returns to the face menu, and the toast is read there.
        next(WelcomeActivity.class);
        assertEquals("Customer details saved successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Bo Chan", server.customer(9100).name);
    }

    @Test
    public void failedSaveKeepsTheScreen() throws Exception {
        GlobalConst.IMAGE_BITMAP = BitmapFactory.decodeFile(image("face_b").getPath());
        FaceSaveImageRecognitionActivity save = open(FaceSaveImageRecognitionActivity.class, new Intent());
        type(save, R.id.accountNumberET, "9100");
        type(save, R.id.customerNameET, "Bo Chan");
        // Only the save call fails; the fields are valid, so the first toast afterwards comes from
        // the failed call.
        server.drop("savebase64");
        click(save, R.id.saveImageBtn);
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        // After the failure the screen is still open and the server holds no record for the
        // account.
        assertFalse(save.isFinishing());
        assertNull(server.customer(9100));
    }
}
