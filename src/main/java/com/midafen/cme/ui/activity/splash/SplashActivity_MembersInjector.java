/*
 * Sets SplashActivity's two injected fields, mPref and presenter, from providers. injectMembers
 * asks each provider for a value and assigns it, mPref first. The static inject methods allow the
 * same assignment without an instance of this class. The fields are package-private, so this class
 * must stay in the same package as SplashActivity.
 */
package com.midafen.cme.ui.activity.splash;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PreferenceManager> mPrefProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call takes new values from the providers. Whether these are shared instances depends on
    // how the providers are bound.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(SplashActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
