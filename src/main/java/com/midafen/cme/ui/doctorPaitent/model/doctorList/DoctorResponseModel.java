package com.midafen.cme.ui.doctorPaitent.model.doctorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the user service describes one: the id, contact details and, for a doctor, the
 * consultation settings. Each part is null when its key is absent.
 */
public class DoctorResponseModel {

    @SerializedName("userId")
    @Expose
    public Long userId;
    @SerializedName("contactInfo")
    @Expose
    public ContactInfo contactInfo;
    @SerializedName("consultationDetails")
    @Expose
    public ConsultationDetails consultationDetails;

    public Long getUserId() {
        return userId;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public ConsultationDetails getConsultationDetails() {
        return consultationDetails;
    }
}
