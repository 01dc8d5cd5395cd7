/*
 * Holds the single advice id that deletePrescription sends to the delete call; Gson serializes it
 * under the key adviceId.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletePrescriptionRequestModel {

    @SerializedName("adviceId")
    @Expose
    public Long adviceId;

    public Long getAdviceId() {
        return adviceId;
    }

    public void setAdviceId(Long adviceId) {
        this.adviceId = adviceId;
    }

}
