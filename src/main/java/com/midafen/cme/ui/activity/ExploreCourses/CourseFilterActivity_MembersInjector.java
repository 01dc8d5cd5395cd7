/*
 * Sets CourseFilterActivity's mPref from a Provider: create wraps the provider, and injectMembers
 * fetches one instance per call and hands it to the static injectMPref, which writes the
 * package-visible field directly.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFilterActivity_MembersInjector implements MembersInjector<CourseFilterActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  public CourseFilterActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<CourseFilterActivity> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new CourseFilterActivity_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(CourseFilterActivity instance) {
    // Calls the provider on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(CourseFilterActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
