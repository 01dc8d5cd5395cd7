/*
 * Lets the presenter tell its view to render the week's lists.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import com.midafen.cme.base.BaseView;

public interface WeekInfoView extends BaseView {

    void setWeekDetails();
}
