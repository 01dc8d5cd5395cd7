/*
 * Sets a PollListActivity's mPref field from a provider, taking one value per injectMembers call;
 * injectMPref writes the field directly, so it must not be private in PollListActivity.
 */
package com.midafen.cme.ui.activity.polls;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollListActivity_MembersInjector implements MembersInjector<PollListActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  public PollListActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<PollListActivity> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new PollListActivity_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(PollListActivity instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(PollListActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
