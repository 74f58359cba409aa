package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.activities.CameraActivity;
import com.pelnovan.facecap.camera.ShadowCameraDevice;
import com.pelnovan.facecap.server.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/** What the job tests (face and fingerprint) share: the server stand-in, the camera device stand-in, waiting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraDevice.class)
public abstract class FaceJobs {
    /**
     * Replaced in startServer before every test; subclasses use it to seed records, read them back
     * and make calls fail.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Started with the user name and password held in GlobalConst, which are the credentials
        // the app's calls carry.
        server = StandInServer.start(GlobalConst.USER_NAME, GlobalConst.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both bitmaps are static and outlive any activity, so a picture left by an earlier test
        // would otherwise count as already taken.
        GlobalConst.IMAGE_BITMAP = GlobalConst.ID_IMAGE_BITMAP = null;
    }

    /**
     * The path is relative to the working directory the tests run in, and name carries no
     * extension: "face_a" becomes src/test/resources/images/face_a.jpg.
     */
    static File image(String name) {
        return new File("src/test/resources/images/" + name + ".jpg");
    }

    /**
     * The file's raw bytes as standard Base64, the form in which tests store faces on the server.
     */
    static String base64(String name) throws Exception {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(image(name).toPath()));
    }

    /** Runs the main looper until done holds, while the app's threads and the server work (20 s at most). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // done is checked before each pass, so a condition that already holds returns at once; the
        // 10 ms sleep gives worker threads time between looper passes.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the 20 s ran out before done held.
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start, resume and visible, so its views exist and
        // their listeners are attached before any click.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the app to start the screen, and opens it as Android would. */
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must store the match.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Each poll drains every intent queued so far and drops the ones for other screens; if
            // the wanted screen was started more than once, the last intent wins.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        // Robolectric only records started activities, so the screen is built here from the
        // matched intent, extras included.
        return open(screen, started[0]);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The camera screen caller started takes the image file as its picture and hands back its result. */
    static void takePicture(Activity caller, String image) throws Exception {
        // Installed before the camera screen is built, so that screen's camera delivers this
        // image.
        ShadowCameraDevice.install(image(image));
        // The caller must already have asked for the camera with startActivityForResult; otherwise
        // there is no pending intent here and the line fails.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, started).setup();
        CameraActivity camera = controller.get();
        ShadowCameraDevice.showPreview(camera);
        click(camera, R.id.findFaceBtn);
        // The camera screen finishes itself once its work is done, and waiting on isFinishing also
        // covers the detection running off the main thread.
        waitUntil(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Only the result code goes back, with null data, so the caller must obtain the picture
        // some way other than the result intent.
        shadowOf(caller).receiveResult(started, shadowOf(camera).getResultCode(), null);
        // Ends the camera screen's lifecycle, so a second takePicture in the same test builds a
        // fresh camera screen.
        controller.pause().stop().destroy();
    }
}
