/*
 * Wraps the list of doctor records found under the JSON key users. The field stays null, not
 * empty, when that key is missing, so callers must check for null before iterating.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorDetailsResponse {

    @SerializedName("users")
    @Expose
    public List<DoctorResponseModel> users = null;


    public List<DoctorResponseModel> getUsers() {
        return users;
    }

    public void setUsers(List<DoctorResponseModel> users) {
        this.users = users;
    }

}
