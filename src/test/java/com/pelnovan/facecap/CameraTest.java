/*
 * Checks how CameraActivity hands back a picture in each launch mode. Each shot starts the
 * activity for a result, takes a named picture and reads the GlobalConst bitmap slot for that
 * mode.
 */
package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.activities.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CameraTest extends FaceJobs {

    private Bitmap shoot(Activity caller, String mode, String image) throws Exception {
        Intent intent = new Intent(caller, CameraActivity.class);
        // A mode is sent as a boolean extra set to true, and null sends no extra.
        caller.startActivityForResult(mode == null ? intent : intent.putExtra(mode, true), 1);
        takePicture(caller, image);
        // Only IS_SCAN_ID reads the ID slot; every other mode, null included, reads IMAGE_BITMAP.
        return "IS_SCAN_ID".equals(mode) ? GlobalConst.ID_IMAGE_BITMAP : GlobalConst.IMAGE_BITMAP;
    }

    @Test
    public void eachModeHandsBackThePictureResizedInItsSlot() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        Bitmap face = shoot(caller, null, "face_a");
        assertEquals(512, face.getWidth());
        assertEquals(683, face.getHeight());
        Bitmap registered = shoot(caller, "register", "id_card");
        assertEquals(320, registered.getHeight());
        Bitmap id = shoot(caller, "IS_SCAN_ID", "face_b");
        assertEquals(512, id.getWidth());
        assertEquals(683, id.getHeight());
        // This checks by identity that the scan-ID shot left IMAGE_BITMAP holding the register
        // result.
        assertSame(registered, GlobalConst.IMAGE_BITMAP);
    }
}
