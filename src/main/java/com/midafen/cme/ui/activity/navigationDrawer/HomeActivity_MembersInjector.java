/*
 * Dagger MembersInjector that fills HomeActivity's injected fields. injectMembers takes one
 * instance from each provider and assigns it directly to the field, so the fields must be
 * non-private. Injection must run before the activity reads mPref or presenter.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<HomePresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<PreferenceManager> mPrefProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() is called on each injectMembers call. Whether the same instance comes back depends on
    // the provider's scope.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(HomeActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
