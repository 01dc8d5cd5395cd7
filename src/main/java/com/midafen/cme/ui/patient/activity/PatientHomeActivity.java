package com.midafen.cme.ui.patient.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The patient-side home screen. Only the injection entries and the manifest name it, and the
 * injection sets nothing; nothing in this app opens it.
 */
public class PatientHomeActivity extends AppCompatActivity {
}
