/*
 * Holds a doctor's consultation setup as Gson maps it to and from JSON: fee, bookable slots,
 * weekday and weekend toggles, bank payout fields and a flag for whether the setup is complete.
 * Fields are public and are also reachable through getters and setters, which read and write them
 * directly with no checks.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConsultationDetails {

    @SerializedName("fee")
    @Expose
    public long fee;

    /**
     * Starts as an empty list, and the strings below start empty, so when Gson builds the object
     * through the implicit no-arg constructor, a key missing from the JSON leaves an empty value
     * rather than null.
     */
    @SerializedName("slotsList")
    @Expose
    public List<SlotsList> slotsList = new ArrayList<>();

    @SerializedName("weekdayEnabled")
    @Expose
    public boolean weekdayEnabled;

    @SerializedName("weekendEnabled")
    @Expose
    public boolean weekendEnabled;

    @SerializedName("accountName")
    @Expose
    public String accountName = "";

    @SerializedName("accountNumber")
    @Expose
    public String accountNumber = "";

    @SerializedName("ifscCode")
    @Expose
    public String ifscCode = "";

    @SerializedName("isConsultationDetailsFilled")
    @Expose
    public boolean isConsultationDetailsFilled;

    /**
     * The fee is a long, so only whole amounts can be held.
     */
    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public List<SlotsList> getSlotsList() {
        return slotsList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here, and
     * passing null replaces the empty default.
     */
    public void setSlotsList(List<SlotsList> slotsList) {
        this.slotsList = slotsList;
    }

    public boolean isWeekdayEnabled() {
        return weekdayEnabled;
    }

    public void setWeekdayEnabled(boolean weekdayEnabled) {
        this.weekdayEnabled = weekdayEnabled;
    }

    public boolean isWeekendEnabled() {
        return weekendEnabled;
    }

    public void setWeekendEnabled(boolean weekendEnabled) {
        this.weekendEnabled = weekendEnabled;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public boolean isConsultationDetailsFilled() {
        return isConsultationDetailsFilled;
    }

    public void setConsultationDetailsFilled(boolean consultationDetailsFilled) {
        isConsultationDetailsFilled = consultationDetailsFilled;
    }
}
