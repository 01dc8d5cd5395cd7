/*
 * Fills the web view activity's preference and presenter fields from providers. injectMembers asks
 * each provider for a value on every call and writes mPref first. The static setters assign a
 * single package-private field on an existing instance.
 */
package com.midafen.cme.ui.activity.webView;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Kept for the life of the injector and read again on each injection.
   */
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<WebViewPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<WebViewPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<WebViewPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Each call takes fresh values from the providers; whether they are shared instances depends
    // on the providers' scope.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(WebViewActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(WebViewActivity instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
