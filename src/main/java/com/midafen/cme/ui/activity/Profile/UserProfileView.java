/*
 * Profile screen contract: BaseView plus a call to fill in the user details.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.base.BaseView;

public interface UserProfileView extends BaseView{
    void setUserDetails();
}
