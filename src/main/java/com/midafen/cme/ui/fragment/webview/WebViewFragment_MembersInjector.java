/*
 * Sets the presenter field of a WebViewFragment from a provider of AboutUsPresenter, so the
 * fragment gets that presenter type rather than one of its own.
 */
package com.midafen.cme.ui.fragment.webview;

import com.midafen.cme.ui.fragment.aboutUs.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<AboutUsPresenter> presenterProvider;

  public WebViewFragment_MembersInjector(Provider<AboutUsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<AboutUsPresenter> presenterProvider) {
    return new WebViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The provider is asked at each injection, so the fragment holds whatever instance the
    // provider yields for this call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebViewFragment instance, AboutUsPresenter presenter) {
    instance.presenter = presenter;
  }
}
