package com.midafen.cme.ui.doctorPaitent.interfaces;

import com.midafen.cme.ui.doctorPaitent.model.adminPost.AdminPostResponse;

/**
 * Actions on an admin post card: accept, reject, or open its content by type ("TEXT", "IMAGE",
 * "VIDEO").
 */
public interface AcceptRejectInterface {

    void acceptListener(int id, AdminPostResponse adminPostResponse);

    void rejectListener(int id, AdminPostResponse adminPostResponse);

    void setAdminPostOpeningType(String type, AdminPostResponse adminPostResponse);
}
