/*
 * Dagger member injector for LessonDetailsFragment: injectMembers takes a PreferenceManager from
 * the provider on each call and writes it to the fragment's package-private mPref field through
 * injectMPref, which can also be called directly with a ready instance.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view.ui.main;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailsFragment_MembersInjector
    implements MembersInjector<LessonDetailsFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public LessonDetailsFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<LessonDetailsFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new LessonDetailsFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(LessonDetailsFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(LessonDetailsFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
