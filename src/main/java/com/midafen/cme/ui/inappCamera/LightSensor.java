/*
 * Wraps the device's light sensor as a sensor listener. Call init before onResumeSensor or
 * onPauseSensor, because both use the SensorManager that init looks up. Resume registers at normal
 * delay and pause unregisters.
 */
package com.midafen.cme.ui.inappCamera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensor implements SensorEventListener {
    private static final String TAG = "LightSensor";
    private SensorManager sensorManager;
    private Sensor lightSensor;
    private Context context;

    public void init(Context ctx){
        context = ctx;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device with no light sensor.
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    public void onResumeSensor() {
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onPauseSensor() {
        // Removes this listener from every sensor it was registered with.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
