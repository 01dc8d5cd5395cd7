package com.midafen.cme.ui.fragment.prescriptiondialog.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a prescription delete: whether it succeeded, with a message to show.
 */
public class DeletePrescriptionResponseModel {

    /**
     * False when the key is absent.
     */
    @SerializedName("successful")
    @Expose
    public boolean successful;

    @SerializedName("message")
    @Expose
    public String message;

    public boolean getSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }
}
