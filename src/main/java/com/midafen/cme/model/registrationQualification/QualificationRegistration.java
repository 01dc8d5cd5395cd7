/*
 * Wraps a list of Qualification records with a numeric response code, as one JSON payload. @Expose
 * matters only when Gson is configured to skip fields without it; both fields carry it, so either
 * setup reads them. A Builder creates instances in code, since the class has no setters.
 */
package com.midafen.cme.model.registrationQualification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QualificationRegistration {

    @SerializedName("qualifications")
    @Expose
    private List<Qualification> mQualifications;

    @SerializedName("responseCode")
    @Expose
    private Long mResponseCode;

    public List<Qualification> getQualifications() {
        return mQualifications;
    }

    public Long getResponseCode() {
        return mResponseCode;
    }


    @Override
    public String toString() {
        return "QualificationRegistration{" +
                "mQualifications=" + mQualifications +
                ", mResponseCode=" + mResponseCode +
                '}';
    }


    public static class Builder {

        private List<Qualification> mQualifications;
        private Long mResponseCode;


        /**
         * Stores the given list reference as is, so changes made to that list later also show
         * through the built object.
         */
        public Builder withQualifications(List<Qualification> qualifications) {
            mQualifications = qualifications;
            return this;
        }


        public Builder withResponseCode(Long responseCode) {
            mResponseCode = responseCode;
            return this;
        }


        /**
         * Copies the reference to the list and the code. Unset values stay null, so callers must
         * check getQualifications and getResponseCode for null.
         */
        public QualificationRegistration build() {
            QualificationRegistration qualificationRegistration = new QualificationRegistration();

            qualificationRegistration.mQualifications = mQualifications;
            qualificationRegistration.mResponseCode = mResponseCode;
            return qualificationRegistration;
        }


    }


}
