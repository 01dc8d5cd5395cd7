/*
 * Groups one conversation as Gson reads it: the doctor, the patient, the post it belongs to, its
 * list of comments and a patient reaction string. Because the class is Serializable, every nested
 * object must also be Serializable for the whole object to serialise. Post and CommentsItem both
 * are.
 */
package com.midafen.cme.ui.doctorPaitent.model.commentsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemsItem implements Serializable {

	@SerializedName("doctor")
	private Doctor doctor;

	@SerializedName("comments")
	private List<CommentsItem> comments;

	@SerializedName("post")
	private Post post;

	@SerializedName("conversationId")
	private int conversationId;

	@SerializedName("patient")
	private Patient patient;

	@Expose
	@SerializedName("patientReaction")
	private String patientReaction;

	/**
	 * Null becomes empty, so a missing reaction can be compared with equals or shown without a
	 * check.
	 */
	public String getPatientReaction() {
		return patientReaction == null ? "" : patientReaction;
	}

	public void setPatientReaction(String patientReaction) {
		this.patientReaction = patientReaction;
	}

	public void setDoctor(Doctor doctor){
		this.doctor = doctor;
	}

	public Doctor getDoctor(){
		return doctor;
	}

	public void setComments(List<CommentsItem> comments){
		this.comments = comments;
	}

	/**
	 * Returns the held list itself rather than a copy; it is null when the JSON lacks the comments
	 * key.
	 */
	public List<CommentsItem> getComments(){
		return comments;
	}

	public void setPost(Post post){
		this.post = post;
	}

	public Post getPost(){
		return post;
	}

	public void setConversationId(int conversationId){
		this.conversationId = conversationId;
	}

	public int getConversationId(){
		return conversationId;
	}

	public void setPatient(Patient patient){
		this.patient = patient;
	}

	public Patient getPatient(){
		return patient;
	}

	@Override
 	public String toString(){
		return 
			"ItemsItem{" + 
			"doctor = '" + doctor + '\'' + 
			",comments = '" + comments + '\'' + 
			",post = '" + post + '\'' + 
			",conversationId = '" + conversationId + '\'' + 
			",patient = '" + patient + '\'' + 
			"}";
		}
}
