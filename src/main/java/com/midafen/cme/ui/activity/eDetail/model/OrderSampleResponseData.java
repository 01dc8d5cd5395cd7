/*
 * Gson model for the body returned by the order-sample calls. EDetailViewModel also uses it as the
 * response type of the store-chat call. Its fields are declared after their accessors, and each
 * maps to the JSON key named in its @SerializedName. The int fields fall back to 0 and the
 * booleans to false when their keys are absent. comment has no initializer, so it stays null
 * unless the server sends it. Nothing here checks that values are valid.
 */
package com.midafen.cme.ui.activity.eDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSampleResponseData {

    @SerializedName("repRoleId")
    @Expose
    public int repRoleId;

    @SerializedName("id")
    @Expose
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRepRoleId() {
        return repRoleId;
    }

    public void setRepRoleId(int repRoleId) {
        this.repRoleId = repRoleId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSamplePostId() {
        return samplePostId;
    }

    public void setSamplePostId(int samplePostId) {
        this.samplePostId = samplePostId;
    }

    public int getSampleProjectId() {
        return sampleProjectId;
    }

    public void setSampleProjectId(int sampleProjectId) {
        this.sampleProjectId = sampleProjectId;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public boolean isRepCall() {
        return repCall;
    }

    public void setRepCall(boolean repCall) {
        this.repCall = repCall;
    }

    @SerializedName("userId")
    @Expose
    public int userId;

    @SerializedName("comment")
    @Expose
    public String comment;

    @SerializedName("samplePostId")
    @Expose
    public int samplePostId;

    @SerializedName("sampleProjectId")
    @Expose
    public int sampleProjectId;

    /**
     * The JSON key "isArchived" maps to the field of the same name. Its accessors are isArchived()
     * and setArchived(boolean), and the setter writes the field through its bare name.
     */
    @SerializedName("isArchived")
    @Expose
    public boolean isArchived;

    @SerializedName("productType")
    @Expose
    public int productType;

    /**
     * Read through isRepCall(), since boolean accessors here use the "is" prefix.
     */
    @SerializedName("repCall")
    @Expose
    public boolean repCall;

}
