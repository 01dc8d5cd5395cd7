/*
 * Presenter for the web view screen: attaching a view immediately calls its setUp, so all page
 * setup happens within attachView.
 */
package com.midafen.cme.ui.activity.webView;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;

import javax.inject.Inject;

public class WebViewPresenter extends BasePresenter<WebViewView> {

    @Inject
    PreferenceManager mPref;

    @Inject
    WebViewPresenter() {

    }

    @Override
    public void attachView(WebViewView webViewView) {
        super.attachView(webViewView);
        // setUp runs only when getView returns a view after the base class has handled the attach.
        if (getView() != null)
            getView().setUp();
    }

}
