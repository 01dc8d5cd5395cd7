/*
 * Sets the appPrefrence field of a PollInstructionFragment from a Dagger Provider. create wraps
 * the provider in a new injector, and injectMembers takes one instance per call and assigns it
 * through injectAppPrefrence, which can also be called directly.
 */
package com.midafen.cme.ui.fragment.pollQues;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollInstructionFragment_MembersInjector implements MembersInjector<PollInstructionFragment> {
  private final Provider<PreferenceManager> appPrefrenceProvider;

  public PollInstructionFragment_MembersInjector(
      Provider<PreferenceManager> appPrefrenceProvider) {
    this.appPrefrenceProvider = appPrefrenceProvider;
  }

  public static MembersInjector<PollInstructionFragment> create(
      Provider<PreferenceManager> appPrefrenceProvider) {
    return new PollInstructionFragment_MembersInjector(appPrefrenceProvider);
  }

  @Override
  public void injectMembers(PollInstructionFragment instance) {
    injectAppPrefrence(instance, appPrefrenceProvider.get());
  }

  public static void injectAppPrefrence(PollInstructionFragment instance,
      PreferenceManager appPrefrence) {
    instance.appPrefrence = appPrefrence;
  }
}
