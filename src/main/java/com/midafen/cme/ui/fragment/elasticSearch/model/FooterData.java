/*
 * Holds the text, kind and count for a footer row placed among search results, built entirely by
 * its constructor because no JSON annotations are present, and reports 117 through SearchType.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

public class FooterData implements SearchType {

    String footerText;
    int footerType;
    int displayCount;

    public FooterData(String footerText, int footerType, int displayCount) {
        this.footerText = footerText;
        this.footerType = footerType;
        this.displayCount = displayCount;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public int getFooterType() {
        return footerType;
    }

    public void setFooterType(int footerType) {
        this.footerType = footerType;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    /**
     * Constant tag for footer rows, kept distinct from the 105 of Expert and the 116 of
     * HeaderData.
     */
    @Override
    public int getType() {
        return 117;
    }
}
