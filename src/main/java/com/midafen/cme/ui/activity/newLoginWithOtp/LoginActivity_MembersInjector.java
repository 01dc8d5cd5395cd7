/*
 * Sets LoginActivity's mPref field from a PreferenceManager provider. injectMembers takes a value
 * from the provider on each call and passes it to the static injectMPref, which assigns the field
 * directly through package access.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  public LoginActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new LoginActivity_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(LoginActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
