/*
 * Reports that a progress dialog was dismissed, handing over a Fragment.
 */
package com.midafen.cme.ui.doctorPaitent.interfaces;

import androidx.fragment.app.Fragment;

public interface DoctorFeedProgressListener {

    void onProgressDialogDismissed(Fragment currentFragment);
}
