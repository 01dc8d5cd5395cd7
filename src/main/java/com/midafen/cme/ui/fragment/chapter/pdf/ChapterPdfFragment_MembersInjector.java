/*
 * Fills the PDF chapter fragment's two @Inject fields from Dagger providers. injectMembers calls
 * get on each provider in turn, mPref first and then presenter, and assigns the results. The
 * static inject methods each set one field and can be called without an instance of this class.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterPdfFragment_MembersInjector implements MembersInjector<ChapterPdfFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ChapterPdfPresenter> presenterProvider;

  public ChapterPdfFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ChapterPdfPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterPdfFragment> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<ChapterPdfPresenter> presenterProvider) {
    return new ChapterPdfFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChapterPdfFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(ChapterPdfFragment instance, PreferenceManager mPref) {
    // This writes the package-private field directly, which works only because this class is in
    // the same package as the fragment.
    instance.mPref = mPref;
  }

  public static void injectPresenter(ChapterPdfFragment instance, ChapterPdfPresenter presenter) {
    // The presenter is assigned here, after construction, so it is null until injection runs.
    instance.presenter = presenter;
  }
}
