/*
 * Sets the activity's two injected fields, the preference manager and the presenter, from Dagger
 * providers. injectMembers takes one value from each provider per call, the preference manager
 * first and then the presenter. The static inject methods let each field be set on its own.
 */
package com.midafen.cme.ui.activity.courseResult;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseResultActivity_MembersInjector implements MembersInjector<CourseResultActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<CourseResultPresenter> presenterProvider;

  public CourseResultActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<CourseResultPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseResultActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<CourseResultPresenter> presenterProvider) {
    return new CourseResultActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseResultActivity instance) {
    // Each provider's get() is called on every injection, so the provider decides whether an
    // instance is shared or new.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(CourseResultActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(CourseResultActivity instance, CourseResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
