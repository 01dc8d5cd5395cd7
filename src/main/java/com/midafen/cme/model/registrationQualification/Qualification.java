/*
 * Holds one qualification record (id, name and status) that Gson fills from the JSON keys named in
 * the annotations. Only getters are exposed, so application code builds instances through the
 * nested Builder, while Gson writes the private fields directly.
 */
package com.midafen.cme.model.registrationQualification;

import com.google.gson.annotations.SerializedName;

public class Qualification {

    @SerializedName("id")
    private Long mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("status")
    private String mStatus;

    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "Qualification{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mStatus='" + mStatus + '\'' +
                '}';
    }

    /**
     * Collects values through chained with* calls, each of which returns the same builder. Any
     * value never set stays null in the built object.
     */
    public static class Builder {

        private Long mId;
        private String mName;
        private String mStatus;


        public Builder withId(Long id) {
            mId = id;
            return this;
        }

        public Builder withName(String name) {
            mName = name;
            return this;
        }

        public Builder withStatus(String status) {
            mStatus = status;
            return this;
        }

        /**
         * Copies the builder's current values into a new Qualification. Calling build again yields
         * a separate object, and later with* calls do not change objects built earlier.
         */
        public Qualification build() {
            Qualification qualification = new Qualification();
            qualification.mId = mId;
            qualification.mName = mName;
            qualification.mStatus = mStatus;
            return qualification;
        }

    }

}
