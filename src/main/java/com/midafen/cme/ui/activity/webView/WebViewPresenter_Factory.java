/*
 * Creates web view presenters. get constructs one and then sets mPref from the provider;
 * newInstance leaves mPref unset.
 */
package com.midafen.cme.ui.activity.webView;

import com.midafen.cme.data.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public WebViewPresenter_Factory(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public WebViewPresenter get() {
    WebViewPresenter instance = newInstance();
    // mPref is injected as a field, so it can only be assigned after construction; a presenter
    // from newInstance alone has mPref set to null.
    WebViewPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static WebViewPresenter_Factory create(Provider<PreferenceManager> mPrefProvider) {
    return new WebViewPresenter_Factory(mPrefProvider);
  }

  public static WebViewPresenter newInstance() {
    return new WebViewPresenter();
  }
}
