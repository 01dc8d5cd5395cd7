package com.midafen.cme.ui.doctorPaitent.interfaces;

/**
 * Actions on one row of the doctor's post list.
 */
public interface DoctorPatientListInterface {

    void playVideo(String Url);

    void showImage(String url);

    void showText(String title, String text);

    void shareLink(int position);

    void deleteData(int id, int position);
}
