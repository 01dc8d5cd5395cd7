/*
 * Gson model of a follower row that also moves through a Parcel. writeToParcel and the Parcel
 * constructor keep one field order (id, name, mobileNumber, location, profilePic, isBlocked), and
 * a change to one must be copied to the other. isBlocked is the only mutable state: setBlocked and
 * a direct write to the public field change the same boolean in place.
 */
package com.midafen.cme.ui.doctorPaitent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A patient who follows the doctor. Parcelable because MessageDialog gets it in its arguments;
 * id and isBlocked are also read directly.
 */
public class UserListData implements Parcelable {

    /**
     * A primitive int, so a missing id key parses as 0 and the Parcel carries it with writeInt,
     * with no null marker.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("isBlocked")
    @Expose
    public boolean isBlocked;

    public UserListData(int id, String name, String mobileNumber, String location, String profilePic, boolean isBlocked) {
        this.id = id;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.location = location;
        this.profilePic = profilePic;
        this.isBlocked = isBlocked;
    }

    protected UserListData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobileNumber = in.readString();
        location = in.readString();
        profilePic = in.readString();
        isBlocked = in.readByte() != 0;
    }

    public static final Creator<UserListData> CREATOR = new Creator<UserListData>() {
        @Override
        public UserListData createFromParcel(Parcel in) {
            return new UserListData(in);
        }

        @Override
        public UserListData[] newArray(int size) {
            return new UserListData[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    /**
     * Changes only this object; nothing is sent anywhere from here.
     */
    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobileNumber);
        dest.writeString(location);
        dest.writeString(profilePic);
        // isBlocked goes as one byte, 1 for true and 0 for false; the Parcel constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (isBlocked ? 1 : 0));
    }
}
