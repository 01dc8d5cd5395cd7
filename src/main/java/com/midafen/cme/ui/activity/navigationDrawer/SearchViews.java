/*
 * Callbacks that SearchPresenter calls to show the course list, search results or a no-course
 * state, and to open a course; goToModuleListActivity is overloaded for two course-detail types,
 * and getCourseDetail calls the CourseDetails form.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.CourseDetails.CourseDetail;
import com.midafen.cme.model.search.SearchCourseList;
import com.midafen.cme.model.search.SearchResult;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;

public interface SearchViews extends BaseView {

    void setCourseList(SearchCourseList data);

    void setCourseData(SearchResult data);

    void showNoCourseFound();

    void goToModuleListActivity(CourseDetail courseDetail);

    void goToModuleListActivity(CourseDetails data);


}
