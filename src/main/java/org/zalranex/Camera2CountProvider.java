/*
 * Reports the camera count and decides whether the camera2 API should be used, based on the first
 * camera's hardware level, the device maker and the SDK version. Any exception makes the answer
 * false or a count of zero.
 */
package org.zalranex;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.Locale;

public final class Camera2CountProvider extends CameraCountProvider {
    private final Context context;

    public Camera2CountProvider(final Context context) {
        this.context = context;
    }

    public final boolean isCamera2Usable() {
        CameraManager manager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE); // Gets the CameraManager
        try {
            // Only the first camera is checked; an empty id list throws and is caught below,
            // giving false.
            String cameraId = manager.getCameraIdList()[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            
            boolean imagereader_ok = true;
                                            
            // Samsung devices on SDK P or lower are marked as not fit for the ImageReader path.
            if( Build.MANUFACTURER.toLowerCase(Locale.US).contains("samsung") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ) {
                imagereader_ok = false;
            }
            // A FULL or higher camera passes regardless of the other checks. Below FULL, the
            // device must not be flagged above, must run SDK O or later, and must report LEGACY or
            // LIMITED.
            if( !isHardwareLevelSupported(characteristics, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) ) {
                if( !imagereader_ok ) {
                    return false;
                }
                if( Build.VERSION.SDK_INT < Build.VERSION_CODES.O ) {
                    return false;
                }
                if( !isHardwareLevelSupported(characteristics, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) && !isHardwareLevelSupported(characteristics, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) ) {
                    return false;
                }
            }

            return true;
        }
        catch(Throwable t) {
            return false;
        }
    }

    static boolean isHardwareLevelSupported(CameraCharacteristics characteristics, int requiredLevel) {
        // EXTERNAL is ranked as LIMITED before the comparison.
        int deviceLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL) {
            deviceLevel = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED;
        }
        // The framework constants are not in rank order (LIMITED 0, FULL 1, LEGACY 2, LEVEL_3 3).
        // A LEGACY device therefore matches only a LEGACY requirement, and all other levels
        // compare numerically.
        if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {//LEGACY is the lowest level
            return requiredLevel == deviceLevel;
        }
        //LIMITED is higher than LEGACY, EXTERNAL has same features as LIMITED
        //FULL is higher than LIMITED, LEVEL_3 is higher than FULL
        return requiredLevel <= deviceLevel;
    }

    @Override
    public final int getCameraCount() {
        CameraManager manager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE); // Gets the CameraManager
        try {
            String[] apis = manager.getCameraIdList();
            return apis.length;
        }
        catch (Throwable e) {
            // Any failure, including a missing camera service, counts as zero cameras.
            return 0;
        }
    }

}
