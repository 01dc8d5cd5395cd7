/*
 * A Dagger members injector that fills MyNewSurvey.mPref from a PreferenceManager provider.
 * injectMembers pulls a value from the provider on each call, and injectMPref assigns the field
 * directly. For this to compile, mPref must be reachable from this package.
 */
package com.midafen.cme.ui.survey.newUI;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewSurvey_MembersInjector implements MembersInjector<MyNewSurvey> {
  private final Provider<PreferenceManager> mPrefProvider;

  public MyNewSurvey_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<MyNewSurvey> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new MyNewSurvey_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(MyNewSurvey instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(MyNewSurvey instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
