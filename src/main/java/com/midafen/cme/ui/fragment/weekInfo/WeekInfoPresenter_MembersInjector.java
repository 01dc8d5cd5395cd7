/*
 * Sets the PreferenceManager field of an existing WeekInfoPresenter. The factory uses the static
 * method to finish each new presenter.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekInfoPresenter_MembersInjector implements MembersInjector<WeekInfoPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public WeekInfoPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<WeekInfoPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new WeekInfoPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(WeekInfoPresenter instance) {
    // The provider is asked once per call, and its result replaces any value the field held.
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(WeekInfoPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
