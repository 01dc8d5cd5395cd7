/*
 * Adds closeActivity to the base view contract; the presenter calls it once the end-content
 * request gets a response.
 */
package com.midafen.cme.ui.activity.courseVideo;

import com.midafen.cme.base.BaseView;

public interface CourseVideoView extends BaseView {
    void closeActivity();
}
