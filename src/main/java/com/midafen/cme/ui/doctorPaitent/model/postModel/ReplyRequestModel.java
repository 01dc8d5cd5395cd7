/*
 * Describes a reply posted into a conversation. Gson serializes it, and because it is Serializable
 * it can also be put into an Intent extra or a Bundle.
 */
package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReplyRequestModel implements Serializable {

    @SerializedName("conversationId")
    @Expose
    private long conversationId;

    @SerializedName("mediaType")
    @Expose
    private String mediaType;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("isQuery")
    @Expose
    private boolean isQuery;

    /**
     * Fixes mediaType to "Text" and isQuery to false, so a reply made here stays a plain,
     * non-query text message unless the setters change those fields.
     */
    public ReplyRequestModel(long conversationId, String text) {
        this.conversationId = conversationId;
        this.mediaType = "Text";
        this.text = text;
        this.isQuery = false;
    }

    public long getConversationId() {
        return conversationId;
    }

    /**
     * There are two setConversationId overloads. An int argument picks this one and widens to
     * long, while a long argument picks the one at the end; both store the same field.
     */
    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isQuery() {
        return isQuery;
    }

    public void setQuery(boolean query) {
        isQuery = query;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }
}
