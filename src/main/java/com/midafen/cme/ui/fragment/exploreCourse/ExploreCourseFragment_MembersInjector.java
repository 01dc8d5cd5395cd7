/*
 * Fills the field-injected dependencies of ExploreCourseFragment for Dagger, taking one provider
 * per field. injectMembers pulls a fresh value from each provider and hands it to a static setter
 * that assigns the field directly. The static setters can also be called on their own to set a
 * single field.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreCourseFragment_MembersInjector implements MembersInjector<ExploreCourseFragment> {
  private final Provider<ExploreCoursePresenter> exploreCoursePresenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public ExploreCourseFragment_MembersInjector(
      Provider<ExploreCoursePresenter> exploreCoursePresenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.exploreCoursePresenterProvider = exploreCoursePresenterProvider;
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<ExploreCourseFragment> create(
      Provider<ExploreCoursePresenter> exploreCoursePresenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new ExploreCourseFragment_MembersInjector(exploreCoursePresenterProvider, mPrefProvider);
  }

  /**
   * Calls each provider once per injection, setting the presenter first and the preference manager
   * second.
   */
  @Override
  public void injectMembers(ExploreCourseFragment instance) {
    injectExploreCoursePresenter(instance, exploreCoursePresenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field must stay visible from this package.
   */
  public static void injectExploreCoursePresenter(ExploreCourseFragment instance,
      ExploreCoursePresenter exploreCoursePresenter) {
    instance.exploreCoursePresenter = exploreCoursePresenter;
  }

  public static void injectMPref(ExploreCourseFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
