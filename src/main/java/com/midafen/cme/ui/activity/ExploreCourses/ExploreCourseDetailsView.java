/*
 * Declares the callbacks a course-details screen implements. The showProgress and hideProgress
 * calls the presenter makes come from BaseView.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.CourseDetails.CourseDetail;
import com.midafen.cme.model.ExploreCourses.CheckEnrollmentResponse;
import com.midafen.cme.model.ExploreCourses.ExploreCourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;

public interface ExploreCourseDetailsView extends BaseView {
    void getEnrolledInfo(CheckEnrollmentResponse body);

    void enrollUserToCourse(ExploreCourseDetails body);

    /**
     * The two attachList overloads differ only by parameter type: CourseDetail from the model
     * package and CourseDetails from revampedModuleList.
     */
    void attachList(CourseDetail details);

    void attachList(CourseDetails details);
}
