/*
 * Sets the presenter's injected preference manager field from a Dagger provider. Each
 * injectMembers call takes a new value from the provider, and the static injectMPref sets the
 * field directly, as the factory does.
 */
package com.midafen.cme.ui.activity.courseResult;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseResultPresenter_MembersInjector implements MembersInjector<CourseResultPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public CourseResultPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<CourseResultPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new CourseResultPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(CourseResultPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(CourseResultPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
