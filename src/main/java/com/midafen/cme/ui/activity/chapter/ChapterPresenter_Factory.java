/*
 * Builds ChapterPresenter for Dagger in two steps: it constructs the presenter with the
 * no-argument constructor, then sets mPref through ChapterPresenter_MembersInjector. Each get
 * returns a new presenter. Because mPref is null until the second step, the constructor cannot use
 * it.
 */
package com.midafen.cme.ui.activity.chapter;

import com.midafen.cme.data.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterPresenter_Factory implements Factory<ChapterPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public ChapterPresenter_Factory(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public ChapterPresenter get() {
    ChapterPresenter instance = newInstance();
    ChapterPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static ChapterPresenter_Factory create(Provider<PreferenceManager> mPrefProvider) {
    return new ChapterPresenter_Factory(mPrefProvider);
  }

  public static ChapterPresenter newInstance() {
    return new ChapterPresenter();
  }
}
