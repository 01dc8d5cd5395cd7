/*
 * Carries two strings from a profile image reply, under the keys profilePic and
 * registrationCertificate, with plain getters and setters.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    /**
     * Either key may be missing from a reply, which leaves that field null, so callers should
     * check each one separately.
     */
    @SerializedName("registrationCertificate")
    @Expose
    private String registrationCertificate;

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getRegistrationCertificate() {
        return registrationCertificate;
    }

    public void setRegistrationCertificate(String registrationCertificate) {
        this.registrationCertificate = registrationCertificate;
    }

}
