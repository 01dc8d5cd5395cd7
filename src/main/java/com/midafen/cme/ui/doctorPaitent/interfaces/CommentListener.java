package com.midafen.cme.ui.doctorPaitent.interfaces;

import com.midafen.cme.ui.doctorPaitent.model.commentsModel.ItemsItem;

/**
 * Has a single abstract method, so a lambda can implement it. type is "text", "image" or "video".
 */
public interface CommentListener {

    void setOpeningType(String type, ItemsItem item);
}
