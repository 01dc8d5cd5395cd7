/*
 * Injects the two fields of a CourseVideoActivity from providers. injectMembers takes one
 * PreferenceManager and one CourseVideoPresenter from their providers and passes each to a static
 * setter, which writes the activity's field directly. The static setters can also be called on
 * their own with ready values.
 */
package com.midafen.cme.ui.activity.courseVideo;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVideoActivity_MembersInjector implements MembersInjector<CourseVideoActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<CourseVideoPresenter> presenterProvider;

  public CourseVideoActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<CourseVideoPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseVideoActivity> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<CourseVideoPresenter> presenterProvider) {
    return new CourseVideoActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseVideoActivity instance) {
    // Each provider is asked once per call, so whether repeated injections share an instance
    // depends on the provider. mPref is set before presenter.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(CourseVideoActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(CourseVideoActivity instance, CourseVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
