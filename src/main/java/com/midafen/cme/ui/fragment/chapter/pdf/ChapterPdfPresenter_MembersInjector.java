/*
 * Sets the PreferenceManager field of an existing ChapterPdfPresenter. injectMembers takes the
 * value from the stored provider, while the static injectMPref takes it directly and is also
 * called by the factory.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterPdfPresenter_MembersInjector
    implements MembersInjector<ChapterPdfPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public ChapterPdfPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<ChapterPdfPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new ChapterPdfPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(ChapterPdfPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(ChapterPdfPresenter instance, PreferenceManager mPref) {
    // This writes the field directly, so mPref must stay visible within this package.
    instance.mPref = mPref;
  }
}
