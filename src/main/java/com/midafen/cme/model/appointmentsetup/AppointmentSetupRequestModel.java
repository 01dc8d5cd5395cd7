/*
 * Write-only request model: each of its seven fields has a setter and none has a getter, so its
 * content is seen only in the JSON that Gson produces from it.
 */
package com.midafen.cme.model.appointmentsetup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Consultation set-up sent to the server. The slot screen fills slots, fee and clinic, hands the
 * model on as JSON, and the payment screen adds the bank details.
 */
public class AppointmentSetupRequestModel {

    /**
     * Stores the caller's list reference, so items added to that list before serialization are
     * sent too.
     */
    @SerializedName("slots")
    @Expose
    private List<Slot> slots;
    /**
     * Boxed Long, so a fee never set stays null rather than 0; with Gson's default settings a null
     * field is left out of the JSON.
     */
    @SerializedName("fee")
    @Expose
    private Long fee;
    @SerializedName("clinicName")
    @Expose
    private String clinicName;
    @SerializedName("clinicNumber")
    @Expose
    private String clinicNumber;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setClinicNumber(String clinicNumber) {
        this.clinicNumber = clinicNumber;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

}
