/*
 * Sets ExploreCoursePresenter's injected preference manager field from a provider, one provider
 * call per injection.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreCoursePresenter_MembersInjector implements MembersInjector<ExploreCoursePresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public ExploreCoursePresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<ExploreCoursePresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new ExploreCoursePresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(ExploreCoursePresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  /**
   * Assigns the field directly, so it must remain visible from this package.
   */
  public static void injectMPref(ExploreCoursePresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
