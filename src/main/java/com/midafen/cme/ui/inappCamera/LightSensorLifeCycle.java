/*
 * A lifecycle observer that keeps the context passed to its constructor. The lifecycle argument is
 * not stored.
 */
package com.midafen.cme.ui.inappCamera;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class LightSensorLifeCycle implements LifecycleObserver {
    private LightSensor lightSensor;
    private Context context;

    public LightSensorLifeCycle(Lifecycle lifecycle, Context ctx) {
        context = ctx;
    }

}
