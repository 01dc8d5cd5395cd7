/*
 * Each callback gets the row's whole DocAppointmentData rather than its position, so handlers act
 * on the item directly.
 */
package com.midafen.cme.ui.doctorPaitent.interfaces;

import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;

/**
 * Actions on one appointment row.
 */
public interface AppointmentClickListener {

    void onReschedule(DocAppointmentData item);

    void onMessage(DocAppointmentData item);

    void onCall(DocAppointmentData item);

    void onConfirm(DocAppointmentData item);

    void onPatientProfile(DocAppointmentData item);
}
