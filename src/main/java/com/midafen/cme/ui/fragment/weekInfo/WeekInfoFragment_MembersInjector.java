/*
 * Fills the two injected fields of WeekInfoFragment, the preferences and the presenter, from their
 * providers. It can be used through injectMembers or through the static per-field methods.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekInfoFragment_MembersInjector implements MembersInjector<WeekInfoFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<WeekInfoPresenter> presenterProvider;

  public WeekInfoFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<WeekInfoPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeekInfoFragment> create(
      Provider<PreferenceManager> mPrefProvider, Provider<WeekInfoPresenter> presenterProvider) {
    return new WeekInfoFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WeekInfoFragment instance) {
    // The preferences are set before the presenter. Each provider is asked once per injection.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written directly, so it must not be private in WeekInfoFragment.
   */
  public static void injectMPref(WeekInfoFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(WeekInfoFragment instance, WeekInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
