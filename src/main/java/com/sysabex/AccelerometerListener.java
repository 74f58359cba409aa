/*
 * Collects accelerometer readings into an in-memory list, storing each event after the first as x,
 * y, z (boxed as Double), accuracy and event timestamp. The class never registers itself, so a
 * caller must register it with sensorManager before any samples arrive.
 */
package com.sysabex;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AccelerometerListener implements SensorEventListener {
    final Sensor accelerometer;
    /**
     * Each entry is {x, y, z, accuracy, timestamp}, and the list grows without bound until a
     * caller clears or replaces it.
     */
    List<Object[]> samples = new ArrayList();
    final SensorManager sensorManager;
    boolean ready;
    long lastTimestamp;

    public AccelerometerListener(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // getDefaultSensor returns null on devices without an accelerometer, so accelerometer must
        // be checked before it is registered.
        if (this.accelerometer == null) {
            Log.d("GyroSensor", "AccelerometerSensor not available");
        }
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void onSensorChanged(SensorEvent sensorEvent) {
        // lastTimestamp starts at 0, so the first event only sets it and is dropped; for example,
        // three events yield two samples.
        if (this.lastTimestamp != 0) {
            List<Object[]> list = this.samples;
            float[] fArr = sensorEvent.values;
            list.add(new Object[]{Double.valueOf(fArr[0]), Double.valueOf(fArr[1]), Double.valueOf(fArr[2]), Integer.valueOf(sensorEvent.accuracy), Long.valueOf(sensorEvent.timestamp)});
        }
        this.lastTimestamp = sensorEvent.timestamp;
    }
}
