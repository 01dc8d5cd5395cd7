package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorResponseModel;

/**
 * The patient of an appointment, as the user service describes a user.
 */
public class UserDetails extends DoctorResponseModel {
}
