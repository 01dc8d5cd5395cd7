/*
 * Holds one search-suggestion row: the text shown, an int type, and a long id kept in expertId.
 * type and expertId are public, so callers can read them directly as well as through the
 * accessors.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

public class SUGGESTIONMAP {
    private String suggestionText;
    public int type;

    public long getExpertId() {
        return expertId;
    }

    /**
     * The argument is named specialityId, but it is stored in expertId.
     */
    public void setExpertId(long specialityId) {
        this.expertId = specialityId;
    }

    public long expertId;

    /**
     * The third argument is stored in expertId, in the same way as the setter above.
     */
    public SUGGESTIONMAP(String suggestionText, int type, long specialityId) {
        this.suggestionText = suggestionText;
        this.type = type;
        this.expertId = specialityId;
    }

    public String getSuggestionText() {
        return suggestionText;
    }

    public void setSuggestionText(String suggestionText) {
        this.suggestionText = suggestionText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
