/*
 * Abstract camera controller shared by the camera implementations. It declares preview, focus,
 * zoom, flash, exposure, capture and recording operations, along with the callback interfaces
 * through which results return. Capture results reach a PhotoListener set through setCallbacks,
 * and a ReconnectCallback lets the caller reset the camera after an access failure. Small value
 * types carry the option lists (Selection), a snapshot of parameters (Settings), focus regions and
 * integer pairs. The helper select chooses one entry from an option list using two fallback
 * preferences.
 */
package org.zalranex;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.util.List;

public abstract class CameraApi {
    int quality;
    public boolean recording;
    /**
     * These fields are volatile so that a write on one thread is seen by readers on other threads.
     */
    public volatile int rotation, orientation;
    public int stateCode;
    public volatile int frameCount, width, height;
    private final int cameraId;

    CameraApi(final int cameraId) {
        this.cameraId = cameraId;
    }


    /**
     * Returns null when the list is null or holds at most one entry. Otherwise it keeps preferred1
     * if listed, else preferred2 if listed, else the first entry. For example, with options [auto,
     * fluorescent], preferred1 "daylight" and preferred2 "auto", it selects "auto".
     */
    static CameraApi.Selection select(List<String> options, String preferred1, String preferred2) {
        if (options != null && options.size() > 1) {
            if (!options.contains(preferred1)) {
                if (options.contains(preferred2)) {
                    preferred1 = preferred2;
                } else {
                    preferred1 = options.get(0);
                }
            }
            return new Selection(options, preferred1);
        }
        return null;
    }

    public abstract List<int[]> getPreviewFpsRanges();

    public abstract void setFpsRange(int min, int max);

    public abstract void setPreviewDisplay(final SurfaceHolder holder) throws CameraControllerException; //Sets the holder used for displaying the preview image

    public abstract void setPreviewTexture(final SurfaceTexture surfaceTexture) throws CameraControllerException;//Sets the texture used for displaying the preview image

    public abstract void setPreviewSize(final int width, final int height);

    public abstract boolean supportsFormat(final int format);

    public abstract boolean applyMode(final int mode);

    public abstract void setCallbacks(final PhotoListener listener, final ReconnectCallback reconnect);

    public abstract boolean isZoomSupported();//Retrieves if the zooming of images is supported.

    public abstract int getMaxZoom();

    public abstract int getZoom();

    public abstract void setZoom(double val);

    public abstract void setZoom(int val);

    public abstract void setVideoStabilization(boolean enabled);

    public abstract String getColorEffect();

    public abstract void setColorEffect(String effect);

    public abstract Selection pickColorEffect(final String effect);

    public abstract boolean setExposureCompensation(final float exposure);

    public abstract void takePicture();

    public abstract void setFlashAuto(boolean flash_auto, int mode);

    public abstract void setJpegQuality(final int quality);

    public abstract boolean isAutoFocusSupported();

    public abstract void setFocusCallback(final FocusCallback cb);

    public abstract void startFocus();

    public abstract void unlock();

    public abstract void setLocked(boolean locked);

    public abstract void stopPreview();

    public abstract void prepare() throws CameraControllerException;

    public abstract void reconnect();

    public abstract void setRecordingHint(boolean hint);

    public abstract boolean awaitFrame(long timeout);

    public abstract String getFlashMode();

    public abstract void setFlashMode(final int flashMode);

    public abstract void prepareRecording();

    public abstract boolean isSmoothZoomSupported();

    public abstract void release();

    public abstract Selection pickSceneMode(final String scene);

    public abstract void setSceneMode(final String scene);

    public abstract void setVideoMode(final boolean enabled);

    public abstract void setPictureFormat(final int format);

    public abstract void setPictureSize(final int width, final int height);

    public abstract void setCameraSource(final ResultCallback callback, final boolean enabled);

    public abstract void setAutoFocus(boolean focus);

    public abstract Selection pickFocusMode(final String mode);

    public abstract int getPreviewFormat();

    public abstract void setAutoExposureLock(boolean enabled);

    public abstract Settings getSettings();


    /**
     * Returns false by default; a subclass can override it to report a second kind of autofocus
     * support.
     */
    public boolean isAutoFocusSupported2() {
        return false;
    }

    public abstract boolean setFocusAreas(List<FocusArea> focus_areas);

    public abstract Selection pickWhiteBalance(final String balance);

    /**
     * In burst mode onBurstCaptured is called once with all images; in single mode onImageCaptured
     * is called once per image. In both cases onComplete follows after the last image.
     */
    public interface PhotoListener {
        void onStart();

        void onComplete();

        void onAbort();

        void onImageCaptured(final byte[] data, final Long timestamp);

        void onBurstCaptured(final List<byte[]> bitmaps);
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public interface ReconnectCallback {
        void onReconnect();
    }

    public interface FocusCallback {
        void onFocus(boolean hasFocused);
    }

    /**
     * Pairs an option list with the chosen entry; the list reference is stored exactly as passed
     * in.
     */
    public static final class Selection {

        public final List<String> options;
        public final String selected;

        Selection(final List<String> options, final String selected) {
            this.options = options;
            this.selected = selected;
        }
    }

    /**
     * Plain mutable holder of camera parameters, filled by getSettings. Its fields carry no
     * checks, so their meaning depends on the implementation that fills them.
     */
    public static final class Settings {
        public boolean locked;
        public int maxZoom, zoom, jpegQuality, maxFaces;
        public List<IntPair> previewSizes, pictureSizes, thumbnailSizes, focusAreas;
        public List<Integer> zoomRatios;
        public boolean hdr, autoExposureLock, videoStabilization, autoFocus,
                smoothZoom, faceDetection, showGrid, flashSupported, tapToFocus;
        public int pictureFormat, previewFormat;
        public int rotation, orientation;
        public float zoomRatio, aspectRatio, focalLength, exposureStep;
        public boolean recording;
        public List<String> supportedColorEffects, supportedFocusModes;
        public long exposureTime, frameDuration;
        public int exposureCompensation;
    }

    public static final class FocusArea {
        final int weight;
        final Rect rect;

        public FocusArea(final Rect rect) {
            this.rect = rect;
            // Every area gets the same fixed weight of 1000.
            this.weight = 1000;
        }
    }

    /**
     * Immutable pair of ints, used for preview, picture and thumbnail sizes in Settings, and
     * comparable by value.
     */
    public static final class IntPair {
        public final int first, second;

        public IntPair(final int first, final int second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public final boolean equals(final Object other) {
            if (!(other instanceof IntPair)) {
                return false;
            } else {
                final IntPair other_pair = (IntPair) other;
                // A non-IntPair or null argument fails the instanceof check above, so equals
                // returns false.
                return this.first == other_pair.first && this.second == other_pair.second;
            }
        }

        @Override
        public final int hashCode() {
            // For (640, 480) the hash is 640 * 31 + 480 = 20320; distinct pairs can share a hash.
            return this.first * 31 + this.second;
        }
    }

}
