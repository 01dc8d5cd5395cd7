package com.midafen.cme.ui.patient.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The patient-side home screen. Only the injection entry in ActivityComponent names it, and that
 * injects nothing; nothing in this app opens it.
 */
public class PatientHomeActivity extends AppCompatActivity {
}
