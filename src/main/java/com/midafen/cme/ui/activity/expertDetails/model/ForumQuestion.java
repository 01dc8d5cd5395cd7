/*
 * Holds one forum question as Gson reads it from JSON: the question text, its chapter name, the
 * answering doctor's name, qualification and address, and an archive flag. Each field's
 * @SerializedName gives its JSON key, and the getters and setters only read and write the fields.
 */
package com.midafen.cme.ui.activity.expertDetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumQuestion {

    /**
     * A missing "queId" key leaves the Java default of 0.
     */
    @SerializedName("queId")
    @Expose
    private long queId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("chapterName")
    @Expose
    private String chapterName;
    @SerializedName("docName")
    @Expose
    private String docName;
    @SerializedName("docQualification")
    @Expose
    private String docQualification;
    @SerializedName("docAddress")
    @Expose
    private String docAddress;
    /**
     * A missing "isArchive" key leaves this false.
     */
    @SerializedName("isArchive")
    @Expose
    private boolean isArchive;

    public long getQueId() {
        return queId;
    }

    public void setQueId(long queId) {
        this.queId = queId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocQualification() {
        return docQualification;
    }

    public void setDocQualification(String docQualification) {
        this.docQualification = docQualification;
    }

    public String getDocAddress() {
        return docAddress;
    }

    public void setDocAddress(String docAddress) {
        this.docAddress = docAddress;
    }

    /**
     * The getter is named isIsArchive because it adds the "is" prefix to a field whose name
     * already starts with "is"; callers must use this exact name.
     */
    public boolean isIsArchive() {
        return isArchive;
    }

    public void setIsArchive(boolean isArchive) {
        this.isArchive = isArchive;
    }

}
