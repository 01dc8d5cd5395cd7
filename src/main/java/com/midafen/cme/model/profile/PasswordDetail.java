/*
 * Write-only request body: five string fields, each with a setter and no getter, all null until
 * they are set.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the password and email-confirmation calls; each caller fills only the fields it
 * needs.
 */
public class PasswordDetail {

    @SerializedName("userName")
    private String userName;

    @SerializedName("token")
    private String token;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
