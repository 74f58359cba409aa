/*
 * Records raw gyroscope events into a list, one {x, y, z, accuracy, timestamp} entry per event,
 * with the axis values boxed as Float. Fixed-size scratch arrays for a rotation vector, 3x3
 * matrices, gravity and orientation are allocated once, and the constructor puts rotationMatrix
 * into identity form. Like the accelerometer listener it must be registered by a caller, but
 * unlike it, every event is kept, including the first.
 */
package com.sysabex;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public final class GyroscopeListener implements SensorEventListener {
    List<Object[]> samples = new ArrayList();
    private final float[] rotationVector = new float[4];
    boolean ready;
    /**
     * A 3x3 matrix is stored row-major in nine floats, so indices 0, 4 and 8 form the diagonal.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] rotation = new float[9];
    private final float[] inverseRotation = new float[9];
    private final float[] gravity = new float[3];
    private final float[] orientation = new float[3];
    private final double[] orientationDegrees = new double[3];
    final Sensor sensor;
    final SensorManager sensorManager;
    long timestamp;

    public GyroscopeListener(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // May be null on devices without a gyroscope, and the constructor does not check for that.
        this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        resetRotationMatrix();
    }

    public final void onSensorChanged(SensorEvent sensorEvent) {
        List<Object[]> list = this.samples;
        float[] fArr = sensorEvent.values;
        // Values are boxed as Float here while the accelerometer list uses Double, so readers of
        // both lists must cast each one accordingly.
        list.add(new Object[]{Float.valueOf(fArr[0]), Float.valueOf(fArr[1]), Float.valueOf(fArr[2]), Integer.valueOf(sensorEvent.accuracy), Long.valueOf(sensorEvent.timestamp)});
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Sets the rotation matrix to identity.
    final void resetRotationMatrix() {
        // Zeroing all nine entries first matters because the method can run again on a matrix that
        // still holds old values.
        for (int i = 0; i < 9; i++) {
            this.rotationMatrix[i] = 0.0f;
        }
        float[] fArr = this.rotationMatrix;
        fArr[0] = 1.0f;
        fArr[4] = 1.0f;
        fArr[8] = 1.0f;
    }
}
