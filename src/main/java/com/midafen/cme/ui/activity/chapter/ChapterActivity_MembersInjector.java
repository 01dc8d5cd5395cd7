/*
 * Fills ChapterActivity's injected fields from Dagger providers. A single PreferenceManager
 * provider serves both mPref and preferenceManager, so injectMembers calls it twice. The two
 * fields hold the same instance only if that provider returns the same object each time.
 */
package com.midafen.cme.ui.activity.chapter;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterActivity_MembersInjector implements MembersInjector<ChapterActivity> {
  private final Provider<PreferenceManager> mPrefAndPreferenceManagerProvider;

  private final Provider<ChapterPresenter> presenterProvider;

  public ChapterActivity_MembersInjector(
      Provider<PreferenceManager> mPrefAndPreferenceManagerProvider,
      Provider<ChapterPresenter> presenterProvider) {
    this.mPrefAndPreferenceManagerProvider = mPrefAndPreferenceManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterActivity> create(
      Provider<PreferenceManager> mPrefAndPreferenceManagerProvider,
      Provider<ChapterPresenter> presenterProvider) {
    return new ChapterActivity_MembersInjector(mPrefAndPreferenceManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChapterActivity instance) {
    // The order is mPref, presenter, then preferenceManager. None of the inject methods reads
    // another field, so the order does not change the result.
    injectMPref(instance, mPrefAndPreferenceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceManager(instance, mPrefAndPreferenceManagerProvider.get());
  }

  /**
   * Each static inject method is a plain assignment and can be used on its own to set one field.
   */
  public static void injectMPref(ChapterActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(ChapterActivity instance, ChapterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceManager(ChapterActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
