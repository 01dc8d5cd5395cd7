/*
 * Fills ChapterVideoFragment's two injected fields, mPref and presenter, from Dagger Providers.
 * create wraps the providers. injectMembers takes one instance from each provider per call and
 * passes it to the static setters, which write the package-private fields directly.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterVideoFragment_MembersInjector implements MembersInjector<ChapterVideoFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ChapterVideoPresenter> presenterProvider;

  public ChapterVideoFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ChapterVideoPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterVideoFragment> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<ChapterVideoPresenter> presenterProvider) {
    return new ChapterVideoFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  /**
   * Sets mPref before presenter; each call asks the Provider again, so whether instances are
   * shared depends on that binding's scope.
   */
  @Override
  public void injectMembers(ChapterVideoFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(ChapterVideoFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(ChapterVideoFragment instance,
      ChapterVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
