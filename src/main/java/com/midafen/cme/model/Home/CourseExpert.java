/*
 * Read-only Gson model of a course expert with name, profilePic and qualification. Unlike the
 * explore package's CourseExpert, it is not Parcelable.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseExpert {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("qualification")
    @Expose
    private String qualification;

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }

}
