/*
 * Hosts a WebView inside the base fragment lifecycle: the inject, attach and detach hooks hand
 * this fragment to the about-us presenter, and setUp loads the page.
 */
package com.midafen.cme.ui.fragment.webview;

import android.webkit.WebView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsPresenter;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsView;

import javax.inject.Inject;

/**
 * Shows the web page whose address comes in the "url" argument.
 */
public class WebViewFragment extends BaseFragment implements AboutUsView {
    @Inject
    AboutUsPresenter presenter;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        // getArguments() is null when the fragment was created without arguments, so callers must
        // always supply a bundle carrying "url".
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected int getLayout() {
        // The layout must contain R.id.webView, since the view binding requires that view and
        // throws when it is absent.
        return R.layout.fragment_about_us;
    }
}
