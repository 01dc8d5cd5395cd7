/*
 * Gson model for one doctor feed entry. It ties a post to its doctor, patient, patient reaction
 * and comment list under a conversation id, and it adds a card animation flag that has no
 * serialized name.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Item {

    /**
     * Stays null when the JSON has no comments key, so check it before iterating.
     */
    @SerializedName("comments")
    @Expose
    private ArrayList<Comment> comments = null;
    @SerializedName("conversationId")
    @Expose
    private Long conversationId;
    @SerializedName("doctor")
    @Expose
    private Doctor doctor;
    @SerializedName("patient")
    @Expose
    private Patient patient;
    @SerializedName("patientReaction")
    @Expose
    private String patientReaction;
    @SerializedName("patientReactionText")
    @Expose
    private String patientReactionText;
    @SerializedName("post")
    @Expose
    private Post post;

    /**
     * Carries no Gson annotation. getMakeCardAnim maps null to false, so an item that was never
     * flagged reads as no animation.
     */
    private Boolean makeCardAnim;

    public Boolean getMakeCardAnim() {
        return makeCardAnim == null ? false : makeCardAnim;
    }

    public void setMakeCardAnim(Boolean makeCardAnim) {
        this.makeCardAnim = makeCardAnim;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    public Long getConversationId() {
        return conversationId;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or display it directly.
     * getPatientReactionText has no such default and can return null.
     */
    public String getPatientReaction() {
        return patientReaction == null ? "" : patientReaction;
    }

    public void setPatientReaction(String patientReaction) {
        this.patientReaction = patientReaction;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public String getPatientReactionText() {
        return patientReactionText;
    }

    public void setPatientReactionText(String patientReactionText) {
        this.patientReactionText = patientReactionText;
    }
}
