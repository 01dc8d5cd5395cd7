/*
 * Sets the mPref PreferenceManager field of a PollQuesFragment. create wraps a Provider in a new
 * injector, and injectMembers takes one instance from the provider per call and passes it to
 * injectMPref, which assigns the field and can also be used on its own.
 */
package com.midafen.cme.ui.fragment.pollQues;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollQuesFragment_MembersInjector implements MembersInjector<PollQuesFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public PollQuesFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<PollQuesFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new PollQuesFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(PollQuesFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(PollQuesFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
