package com.midafen.cme.ui.doctorPaitent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.midafen.cme.TestServer;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the doctor-patient tests share: the seeded doctor's patient home, and a view's text. */
public final class PatientHome {

    private PatientHome() {
    }

    /** Signs the seeded doctor in; the dashboard's My Patients tile starts the home with a plain intent. */
    public static DoctorPatientActivity open(TestServer server) {
        Application app = RuntimeEnvironment.getApplication();
        server.signIn(app, "2015550123");
        DoctorPatientActivity home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The fragment of a type that a manager holds, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
