/*
 * Fills SurveyFragment's presenter and preference manager fields from two Dagger providers.
 * injectMembers asks each provider for a value on every call and writes it straight into the
 * fragment's package-private fields, which is why this class lives in the same package. The static
 * per-field setters let a single field be set without going through a provider.
 */
package com.midafen.cme.ui.fragment.survey;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyFragment_MembersInjector implements MembersInjector<SurveyFragment> {
  private final Provider<SurveyPresenter> presenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public SurveyFragment_MembersInjector(Provider<SurveyPresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.presenterProvider = presenterProvider;
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<SurveyFragment> create(
      Provider<SurveyPresenter> presenterProvider, Provider<PreferenceManager> mPrefProvider) {
    return new SurveyFragment_MembersInjector(presenterProvider, mPrefProvider);
  }

  @Override
  public void injectMembers(SurveyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectPresenter(SurveyFragment instance, SurveyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMPref(SurveyFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
