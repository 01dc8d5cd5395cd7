/*
 * Holds one text string for an admin-post entry and reports the fixed type code 102 through the
 * AdminPosts interface.
 */
package com.midafen.cme.ui.doctorPaitent.model.adminPost;

import com.midafen.cme.ui.doctorPaitent.interfaces.AdminPosts;

public class AllCaughtUp implements AdminPosts {
    public String getAllCaughtUpText() {
        return allCaughtUpText;
    }

    public void setAllCaughtUpText(String allCaughtUpText) {
        this.allCaughtUpText = allCaughtUpText;
    }

    private String allCaughtUpText;

    @Override
    public int getType() {
        return 102;
    }
}
