/*
 * Carries a header row's text and kind for a search result list, filled by its constructor, and
 * reports 116 through SearchType.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

public class HeaderData implements SearchType {

    String headerText;
    int headerType;

    public HeaderData(String headerText, int headerType) {
        this.headerText = headerText;
        this.headerType = headerType;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    /**
     * Constant tag for header rows, distinct from the tags of Expert and FooterData.
     */
    @Override
    public int getType() {
        return 116;
    }
}
