/*
 * Callbacks a feed card sends to its host. openUp is overloaded: one form takes the card's Item,
 * the other the parts of a conversation (its id, comments, doctor and patient), so a caller
 * without an Item can still open it.
 */
package com.midafen.cme.ui.doctorPaitent.interfaces;

import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Comment;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Doctor;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Patient;

import java.util.ArrayList;

/**
 * Actions on one feed card. type is "TEXT", "IMAGE" or "VIDEO".
 */
public interface FeedSelectedListener {

    void setOpeningType(String type, Item item);

    void openUp(Item item);

    void openUp(Long conversationId, ArrayList<Comment> comments, Doctor doctor, Patient patient);

    void setFollowerListeners(boolean isUnblocked, Patient patient);

    void sharePost(Item item);

    void onFeedOptionClick(Item item, int position, int from);

    void onReactionOptionClick(Item item, int position);
}
