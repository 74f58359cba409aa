/*
 * Covers customer registration. The photo can come from the gallery or from the camera; with the
 * IS_REG_SCAN_ID extra an ID picture is taken through the camera as well. fill opens the register
 * screen and types in the name and account, and submit presses the button and returns the message
 * of the final alert. A server refusal must show both the failure alert and the server's own text,
 * and a failed save on the save screen must leave that screen open. The input checks must stop
 * each screen with its own message before anything reaches the server.
 */
package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.activities.FaceSaveImageRecognitionActivity;
import com.pelnovan.facecap.activities.FaceVerificationActivity;
import com.pelnovan.facecap.activities.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends FaceJobs {

    private RegisterActivity fill(boolean scanId, String name, String account) {
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("IS_REG_SCAN_ID", scanId));
        type(register, R.id.customerNameET, name);
        type(register, R.id.accountNumberET, account);
        return register;
    }

    /**
     * ProgressDialog is itself an AlertDialog, so without the instanceof test the wait would end
     * on the progress indicator and return its message.
     */
    private String submit(RegisterActivity register) throws InterruptedException {
        click(register, R.id.submitBtn);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void registersWithPhotoFromGallery() throws Exception {
        RegisterActivity register = fill(false, "Ann Lee", "7001");
        click(register, R.id.uploadBtn);
        // On a plain registration, upload asks for a pick intent; the test answers it as a gallery
        // would, with a file URI for a test image.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("face_a"))));
        assertEquals("Customer registered successfully.", submit(register));
        assertEquals("Ann Lee", server.customer(7001).name);
    }

    @Test
    public void registersWithPhotoFromCamera() throws Exception {
        RegisterActivity register = fill(false, "Bo Chan", "7002");
        click(register, R.id.captureBtn);
        takePicture(register, "face_b");
        assertEquals("Customer registered successfully.", submit(register));
        assertEquals("Bo Chan", server.customer(7002).name);
    }

    @Test
    public void registersWithScannedId() throws Exception {
        RegisterActivity register = fill(true, "Cy Diaz", "7003");
        // With the scan-ID extra, upload takes the ID picture through the camera screen, and
        // capture then takes the face.
        click(register, R.id.uploadBtn);
        takePicture(register, "id_card");
        click(register, R.id.captureBtn);
        takePicture(register, "face_a");
        assertEquals("Customer registered successfully.", submit(register));
        // Both pictures must be stored, and as different images, which shows the second picture
        // did not replace the first.
        assertNotEquals("", server.customer(7003).idImage);
        assertNotEquals(server.customer(7003).face, server.customer(7003).idImage);
    }

    @Test
    public void failedSaveIsReportedAsFailed() throws Exception {
        // An account with a dash is typed in as it is; the server refuses it as non-numeric, and
        // the screen shows both the failure alert and the server's message.
        RegisterActivity register = fill(false, "Di Eze", "70-04");
        click(register, R.id.captureBtn);
        takePicture(register, "face_a");
        assertEquals("Unable to register customer.", submit(register));
        assertEquals("account_number must be a number", ShadowToast.getTextOfLatestToast());

        GlobalConst.IMAGE_BITMAP = BitmapFactory.decodeFile(image("face_a").getPath());
        FaceSaveImageRecognitionActivity save = open(FaceSaveImageRecognitionActivity.class, new Intent());
        type(save, R.id.accountNumberET, "70-05");
        type(save, R.id.customerNameET, "Di Eze");
        // The count is taken first so the wait ends on a new toast, not on the identical one left
        // over from the registration above.
        int toasts = ShadowToast.shownToastCount();
        click(save, R.id.saveImageBtn);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("account_number must be a number", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
    }

    @Test
    public void inputChecksGiveTheirMessages() throws Exception {
        // Each row is name, account and expected toast; every row fills the fields the earlier
        // rows left empty, so each check is reached only once the checks before it pass.
        String[][] cases = {{"", "7006", "Please enter customer name"}, {"Ed Fox", "", "Please enter account number"},
                {"Ed Fox", "7006", "Please upload photo"}};
        for (String[] c : cases) {
            click(fill(false, c[0], c[1]), R.id.submitBtn);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // With name, account and photo all missing pictures, a scan-ID registration reports the
        // missing ID picture.
        click(fill(true, "Ed Fox", "7006"), R.id.submitBtn);
        assertEquals("Please capture scan id", ShadowToast.getTextOfLatestToast());
        // The save screen checks the account number before the customer name.
        FaceSaveImageRecognitionActivity save = open(FaceSaveImageRecognitionActivity.class, new Intent());
        click(save, R.id.saveImageBtn);
        assertEquals("Please enter Account number", ShadowToast.getTextOfLatestToast());
        type(save, R.id.accountNumberET, "7006");
        click(save, R.id.saveImageBtn);
        assertEquals("Please enter Customer name", ShadowToast.getTextOfLatestToast());
        // Verification with no account is refused at once, before any picture is asked for.
        click(open(FaceVerificationActivity.class, new Intent()), R.id.startVerificationBtn);
        assertEquals("Please enter Account number", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs created a record on the server.
        assertNull(server.customer(7006));
    }
}
