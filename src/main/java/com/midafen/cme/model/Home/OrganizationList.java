/*
 * Maps a reply made of a response code and an Organizations object. That object sorts
 * CourseOrganization entries into four lists, under the keys certifier, accreditor,
 * academic_partner and government. Organizations is an inner, non-static class, so each instance
 * belongs to an enclosing OrganizationList.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrganizationList {

    @SerializedName("organizations")
    @Expose
    private Organizations organizations;

    /**
     * This is a primitive int, so a missing responseCode reads as 0.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;


    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Organizations getOrganizations() {
        return organizations;
    }

    public void setOrganizations(Organizations organizations) {
        this.organizations = organizations;
    }


    /**
     * This class is non-static, so creating one by hand needs an OrganizationList instance, as in
     * outer.new Organizations().
     */
    public class Organizations  {

        /**
         * Each list stays null when its key is missing from the reply, while an empty JSON array
         * gives an empty ArrayList.
         */
        @SerializedName("certifier")
        @Expose
        private ArrayList<CourseOrganization> certifier;
        @SerializedName("accreditor")
        @Expose
        private ArrayList<CourseOrganization> accreditor;
        /**
         * The snake_case key academic_partner is mapped onto the camelCase field academicPartner.
         */
        @SerializedName("academic_partner")
        @Expose
        private ArrayList<CourseOrganization> academicPartner;
        @SerializedName("government")
        @Expose
        private ArrayList<CourseOrganization> government;

        public ArrayList<CourseOrganization> getAcademicPartner() {
            return academicPartner;
        }

        public void setAcademicPartner(ArrayList<CourseOrganization> academicPartner) {
            this.academicPartner = academicPartner;
        }

        public ArrayList<CourseOrganization> getGovernment() {
            return government;
        }

        public void setGovernment(ArrayList<CourseOrganization> government) {
            this.government = government;
        }

        public ArrayList<CourseOrganization> getCertifier() {
            return certifier;
        }

        public void setCertifier(ArrayList<CourseOrganization> certifier) {
            this.certifier = certifier;
        }

        public ArrayList<CourseOrganization> getAccreditor() {
            return accreditor;
        }

        public void setAccreditor(ArrayList<CourseOrganization> accreditor) {
            this.accreditor = accreditor;
        }
    }

}
