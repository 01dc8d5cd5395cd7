/*
 * Gson response wrapper for a chat-history call. It holds the list of MessageBean messages under
 * the key "chatHistoryEdetailList".
 */
package com.midafen.cme.ui.activity.eDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.realTimeMessaging.model.MessageBean;

import java.util.List;

public class ChatHistoryResponseData {

    /**
     * The list stays null when the key is absent. EDetailViewModel.loadAllChatHistory treats a
     * null list as a failed call, not as an empty history.
     */
    @SerializedName("chatHistoryEdetailList")
    @Expose
    public List<MessageBean> chatHistoryEdetailList = null;

    public List<MessageBean> getChatHistoryEdetailList() {
        return chatHistoryEdetailList;
    }

    public void setChatHistoryEdetailList(List<MessageBean> chatHistoryEdetailList) {
        this.chatHistoryEdetailList = chatHistoryEdetailList;
    }

}
