/*
 * Declares an empty class with no fields and no methods.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

public class FilterCoursePresenter {
}
