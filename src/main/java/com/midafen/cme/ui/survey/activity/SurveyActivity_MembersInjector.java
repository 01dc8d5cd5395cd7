/*
 * Fills SurveyActivity's injected fields, the preference manager and the survey presenter, from
 * Dagger providers. injectMembers asks each provider once per call, so whether the activity gets a
 * shared or a new instance depends on how the providers are scoped. The static setters let either
 * field be assigned directly, without a provider.
 */
package com.midafen.cme.ui.survey.activity;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.fragment.survey.SurveyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyActivity_MembersInjector implements MembersInjector<SurveyActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<SurveyPresenter> presenterProvider;

  public SurveyActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<SurveyPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SurveyActivity> create(Provider<PreferenceManager> mPrefProvider,
      Provider<SurveyPresenter> presenterProvider) {
    return new SurveyActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    // The preference manager is set before the presenter.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(SurveyActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(SurveyActivity instance, SurveyPresenter presenter) {
    instance.presenter = presenter;
  }
}
