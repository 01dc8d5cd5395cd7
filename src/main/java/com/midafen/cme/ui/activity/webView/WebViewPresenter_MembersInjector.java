/*
 * Sets the web view presenter's preference field from a provider. The factory calls the static
 * injectMPref right after it constructs the presenter.
 */
package com.midafen.cme.ui.activity.webView;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewPresenter_MembersInjector implements MembersInjector<WebViewPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public WebViewPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<WebViewPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new WebViewPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(WebViewPresenter instance) {
    // Asks the provider again each time injectMembers is called.
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(WebViewPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
