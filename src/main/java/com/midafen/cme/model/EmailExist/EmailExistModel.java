/*
 * Carries one email address that Gson writes under the key "email"; it is set only through the
 * constructor, and no getter is declared.
 */
package com.midafen.cme.model.EmailExist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailExistModel {


    @SerializedName("email")
    @Expose
    private String email;

    public EmailExistModel(String email) {
        this.email = email;
    }
}
