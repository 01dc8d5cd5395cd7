/*
 * Common type for every search list item: each item reports one of these integer ids through
 * getType, and SearchListAdapter uses that id as its RecyclerView view type.
 */
package com.midafen.cme.ui.activity.searchActivity.adapter;

import java.io.Serializable;

public interface SearchType extends Serializable {
    int TYPE_COURSE = 101;
    int TYPE_MODULE = 102;
    int TYPE_LESSON = 103;
    int TYPE_CHAPTER = 104;
    int TYPE_EXPERT = 105;
    int TYPE_MED_SHOT = 106;
    int TYPE_SURVEY = 107;
    int TYPE_FOOTER_COURSE = 108;
    int TYPE_FOOTER_MODULE = 109;
    int TYPE_FOOTER_LESSON = 110;
    int TYPE_FOOTER_CHAPTER = 111;
    int TYPE_FOOTER_EXPERT = 112;
    int TYPE_FOOTER_MED_SHOT = 113;
    int TYPE_FOOTER_SURVEY = 114;
    int TYPE_FOOTER_K2P = 115;
    int TYPE_HEADER = 116;
    int TYPE_FOOTER = 117;

    int getType();
}
