/*
 * Dagger members injector for UnrepliedFeedsFragment that takes a PreferenceManager from its
 * provider and writes it straight into the fragment's mPref field.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnrepliedFeedsFragment_MembersInjector implements MembersInjector<UnrepliedFeedsFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public UnrepliedFeedsFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<UnrepliedFeedsFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new UnrepliedFeedsFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(UnrepliedFeedsFragment instance) {
    // get() is called on every injection, so whether fragments share one PreferenceManager depends
    // on how the provider is bound.
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(UnrepliedFeedsFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
