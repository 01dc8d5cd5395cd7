/*
 * Sets the presenter's PreferenceManager field, the one dependency not passed through its
 * constructor. injectMembers pulls the value from the provider, while the static injectMPref takes
 * it directly and is the method the factory calls.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterVideoPresenter_MembersInjector implements MembersInjector<ChapterVideoPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public ChapterVideoPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<ChapterVideoPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new ChapterVideoPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(ChapterVideoPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * presenter's package.
   */
  public static void injectMPref(ChapterVideoPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
