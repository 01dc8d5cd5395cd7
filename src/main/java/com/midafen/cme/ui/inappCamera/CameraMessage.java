/*
 * A dialog fragment that takes a light reading through its argument bundle, inflates a warning
 * layout, and closes itself as soon as its view is built if the reading is at or below the
 * configured minimum. Create it with newInstance so that onCreate can read the value back from the
 * arguments. The host assigns a listener through the setter.
 */
package com.midafen.cme.ui.inappCamera;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.model.AppConfigModel;

import pl.droidsonroids.gif.GifImageView;

public class CameraMessage extends DialogFragment {

    private static final String TAG = "CameraMessage";

    private TextView headingBody, headingMessage;
    private GifImageView gifImageView;
    private float lightSensorData;
    private static final String LIGHTSENSORDATA = "lightSensorData";
    /**
     * Read from the application-wide config when the fragment object is constructed. onViewCreated
     * parses its minimum light value as a float.
     */
    private AppConfigModel appConfigModel = MidafenApplication.appConfigModel;
    public interface CameraMessageListener {
        void cameraMessageListener();
    }

    public void setCameraMessageListener(CameraMessageListener listener) {
        cameraMessageListener = listener;
    }

    public CameraMessageListener cameraMessageListener;

    /**
     * Putting the reading in the arguments bundle lets it survive when the framework recreates the
     * fragment. A constructor parameter would be lost.
     */
    public static CameraMessage newInstance(float lightSensorValue) {
        Bundle args = new Bundle();
        args.putFloat(LIGHTSENSORDATA, lightSensorValue);
        CameraMessage cameraMessageDialogFragment = new CameraMessage();
        cameraMessageDialogFragment.setArguments(args);
        return cameraMessageDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the reading stays at 0.0f.
        if (getArguments() != null) {
            lightSensorData = getArguments().getFloat(LIGHTSENSORDATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_error_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headingBody = view.findViewById(R.id.warningHeading);
        headingMessage = view.findViewById(R.id.headingMessage);
        gifImageView = view.findViewById(R.id.warningGif);
        // Example: with a minimum of "10", a reading of 8.5 gives 8.5 <= 10, so the dialog
        // dismisses. A reading of 12 keeps it shown. A non-numeric config value makes parseFloat
        // throw NumberFormatException.
        if (lightSensorData <= Float.parseFloat(appConfigModel.getMinimumLightSensor())) {
            dismiss();
        }
    }
}
