/*
 * Gson wrapper for the e-detail list response. EDetailViewModel.loadAllEDetails publishes it as a
 * whole.
 */
package com.midafen.cme.ui.activity.eDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdetailResponseData {

    /**
     * Null when the key "edetailEntityList" is missing, so callers must check it before iterating.
     */
    @SerializedName("edetailEntityList")
    @Expose
    public ArrayList<EdetailEntity> edetailEntityList = null;

    public ArrayList<EdetailEntity> getEdetailEntityList() {
        return edetailEntityList;
    }

    public void setEdetailEntityList(ArrayList<EdetailEntity> edetailEntityList) {
        this.edetailEntityList = edetailEntityList;
    }
}
