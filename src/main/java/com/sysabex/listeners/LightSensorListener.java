package com.sysabex.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Tracks the ambient light level and flags too dark or too bright conditions.
 */
public final class LightSensorListener implements SensorEventListener {

	/**
	 * Starts at 0, so it counts as too dark until a light reading arrives.
	 */
	public float lightLevel = 0f;//current ambient light level
	/**
	 * Readings at or below 15 lux count as too dark.
	 */
	private final float lowThreshold = 1500 / 100f; //15
	/**
	 * Readings at or above 800 lux count as too bright.
	 */
	private final float highThreshold = 80000 / 100f;//800

	private boolean tooBright = false;//represents a flag for excess brightness
	private boolean tooDark = false;//represents a flag for excess darkness
	private Context mContext;//represents an interface to global information/activity details about the application environment

    //Constructor initializes the context
    public LightSensorListener(Context context) {
        this.mContext = context;
    }

 //Called when there is a new sensor event.
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Events from other sensor types keep the previous reading but are still classified below.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            lightLevel = event.values[0];//store the latest light reading
        }

        // At most one flag is set; a level strictly between 15 and 800 clears both.
        boolean tooBrightLocal = false, tooDarkLocal = false;//represents a flag for the excess darkness/brightness or representing normality

        //Classify the light level against the thresholds
        if (lightLevel <= lowThreshold) {
            tooDarkLocal = true;
        } else if (lightLevel >= highThreshold) {
            tooBrightLocal = true;
        }

        if (this.tooBright != tooBrightLocal || this.tooDark != tooDarkLocal) {
            this.tooBright = tooBrightLocal;//light strength identity set to bright
            this.tooDark = tooDarkLocal;//light strength identity set to dark
        }
    }

//called when the accuracy of the registered sensor has changed.
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
