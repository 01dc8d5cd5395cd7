/*
 * Declares nothing itself, so setUp(), which the presenter calls, comes from BaseView.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import com.midafen.cme.base.BaseView;

public interface WeeklyCourseView extends BaseView {
}
