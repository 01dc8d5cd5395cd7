/*
 * Fills in the preference manager of a PollResultFragment from a Dagger provider. injectMembers
 * takes a value from the provider on each call and passes it to the static injectMPref, which
 * writes the package-visible field directly.
 */
package com.midafen.cme.ui.fragment.pollQues;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollResultFragment_MembersInjector implements MembersInjector<PollResultFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public PollResultFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<PollResultFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new PollResultFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(PollResultFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(PollResultFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
