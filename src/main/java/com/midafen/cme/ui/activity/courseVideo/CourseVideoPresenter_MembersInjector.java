/*
 * Sets the mPref field of a CourseVideoPresenter from a provider. injectMembers takes one value
 * per call and passes it to the static injectMPref. The presenter's factory also calls injectMPref
 * directly after construction.
 */
package com.midafen.cme.ui.activity.courseVideo;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVideoPresenter_MembersInjector implements MembersInjector<CourseVideoPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public CourseVideoPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<CourseVideoPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new CourseVideoPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(CourseVideoPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(CourseVideoPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
