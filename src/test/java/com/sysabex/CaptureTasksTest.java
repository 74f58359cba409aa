/*
 * Drives each capture class's frame handling directly with a tiny frame, without a camera. Each
 * test hands one frame to a capture object whose callback counts down the shared latch when that
 * frame is done, so the test can wait for the work off the main thread. After the frame, the test
 * checks that the capture's timeout or capture start time is not zero, whether the test set that
 * time or starting the capture did. The last test checks that beginning a detection session with
 * no preview listener still leaves its status CAPTURED.
 */
package com.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sysabex.callback.CaptureMessageListener;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.listener.CaptureListener;
import com.sysabex.statusupdate.CaptureStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sysabex.opencv.core.Mat;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The capture screens' frame tasks and callbacks, driven directly: the frame check behind them is
 * a hidden lookup that fails, so each frame ends in the task's cleanup.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureTasksTest {

    /**
     * A plain activity is enough context for the capture classes; JUnit makes a new test instance
     * per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Counts down once, so each test waits for exactly one frame.
     */
    private final CountDownLatch frameDone = new CountDownLatch(1);

    /**
     * Only onFrameProcessed matters here; the other callbacks are left empty.
     */
    private final CaptureListener listener = new CaptureListener() {
        @Override
        public void showMessage(int messageRes, boolean isError) {
        }

        @Override
        public void onFrameProcessed() {
            frameDone.countDown();
        }

        @Override
        public void onCaptureComplete(HashMap fingerRegions, HashMap otherResults, Bitmap bitmap, boolean qualityPassed, boolean spoofFailed) {
        }

        @Override
        public void onCaptureFailed(HashMap results, boolean stop, boolean retry, float quality) {
        }
    };

    private static Mat frame() {
        // The frame's contents don't matter, as the frame check fails before it produces a result.
        return new Mat(2, 2, 0);
    }

    private void awaitFrame() throws InterruptedException {
        // The 10 s bound turns a missing callback into a test failure instead of a hung test.
        assertTrue(frameDone.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void handFrameKeepsATimeoutStartedJustNow() throws Exception {
        CaptureActivityBase capture = new CaptureActivityBase(activity, Hand.RIGHT);
        // The hand capture reports to a message listener, not a CaptureListener, and signals the
        // end of a frame with onFrameDone.
        capture.messageListener = new CaptureMessageListener() {
            @Override
            public void showMessage(int messageRes, boolean isError) {
            }

            @Override
            public void onFrameDone() {
                frameDone.countDown();
            }
        };
        // startCapture sets the timeout start itself, whereas the next two tests set it by hand.
        capture.startCapture();
        capture.onFrame(frame());
        awaitFrame();
        assertNotEquals(0L, capture.timeoutStart);
    }

    @Test
    public void thumbFrameKeepsATimeoutStartedJustNow() throws Exception {
        DetectionCaptureSession session = new DetectionCaptureSession(activity);
        session.previewListener = listener;
        // Set as a running session would have it, so the check after the frame shows whether the
        // cleanup kept it.
        session.timeoutStart = Calendar.getInstance().getTimeInMillis();
        session.onFrame(frame());
        awaitFrame();
        assertNotEquals(0L, session.timeoutStart);
    }

    @Test
    public void fingerFrameKeepsATimeoutStartedJustNow() throws Exception {
        FingerCapture capture = new FingerCapture(activity, Hand.LEFT, Finger.INDEX, null);
        capture.callback = listener;
        capture.timeoutStart = Calendar.getInstance().getTimeInMillis();
        capture.onFrame(frame());
        awaitFrame();
        assertNotEquals(0L, capture.timeoutStart);
    }

    @Test
    public void twoThumbFrameKeepsACaptureStartedJustNow() throws Exception {
        CaptureView view = new CaptureView(activity);
        view.callback = listener;
        // beginCapture records the capture start time that the frame must leave in place.
        view.beginCapture();
        view.onFrame(frame());
        awaitFrame();
        assertNotEquals(0, view.lastCaptureStart);
    }

    @Test
    public void captureWithoutListenerIsMarkedCaptured() {
        DetectionCaptureSession session = new DetectionCaptureSession(activity);
        session.beginCapture();
        // Runs whatever beginCapture posted to the main looper before the status is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CaptureStatus.CAPTURED, session.status);
    }
}
