/*
 * View contract adding delivery of loaded course data to BaseView.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.ExploreCourses.CourseData;

public interface ExploreCourseView extends BaseView {
   void attachList(CourseData courseData);
}
