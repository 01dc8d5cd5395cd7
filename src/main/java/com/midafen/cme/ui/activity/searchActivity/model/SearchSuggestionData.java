/*
 * Maps the suggestions JSON that Gson parses: a response code, a map from string keys to Content
 * values read from the SUGGESTION_MAP key, and a list of experts read from EXPERTS.
 * SearchViewModel passes the whole parsed object on unchanged, so callers must cope with either
 * collection being null.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SearchSuggestionData {

    /**
     * An int, so it reads 0 when the JSON has no responseCode key.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    @SerializedName("SUGGESTION_MAP")
    @Expose
    private Map<String, Content> suggestionmapList;

    /**
     * Stays null when the EXPERTS key is absent, so getExperts can return null.
     */
    @SerializedName("EXPERTS")
    @Expose
    private List<ExpertSuggestion> experts = null;


    public Map<String, Content> getSuggestionmapList() {
        return suggestionmapList;
    }

    public void setSuggestionmapList(Map<String, Content> suggestionmapList) {
        this.suggestionmapList = suggestionmapList;
    }


    public List<ExpertSuggestion> getExperts() {
        return experts;
    }

    public void setExperts(List<ExpertSuggestion> experts) {
        this.experts = experts;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
