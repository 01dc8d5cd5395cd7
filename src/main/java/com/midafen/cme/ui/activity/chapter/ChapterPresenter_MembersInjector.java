/*
 * Sets ChapterPresenter's injected mPref field. injectMembers takes a value from the stored
 * provider. The static injectMPref lets ChapterPresenter_Factory set the field on an instance it
 * has just built, without creating an injector.
 */
package com.midafen.cme.ui.activity.chapter;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterPresenter_MembersInjector implements MembersInjector<ChapterPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public ChapterPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<ChapterPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new ChapterPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(ChapterPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(ChapterPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
