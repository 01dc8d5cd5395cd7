package com.midafen.cme.ui.doctorPaitent.interfaces;

import com.midafen.cme.ui.doctorPaitent.model.UserListData;

/**
 * Has a single abstract method, so a lambda can implement it. Arguments are the row's block flag,
 * its user id and the row data.
 */
public interface FollowerListeners {

    void setFollowerListeners(boolean isBlocked, int userId, UserListData userListData);
}
