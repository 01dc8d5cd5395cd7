/*
 * Adds to BaseView the callback through which the presenter delivers a loaded course result.
 */
package com.midafen.cme.ui.activity.courseResult;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.CourseResult.NewData;

public interface CourseResultView extends BaseView {
    void setCourseResultData(NewData data);
}
