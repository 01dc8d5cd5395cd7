/*
 * Shows a remote page inside the app, choosing the URL and the toolbar title from intent extras.
 * When the presenter attaches, setUp chooses the URL through getIntentUrl, sets the title,
 * configures the WebView and loads the page only for http or https URLs. It then installs a client
 * that passes tel: and mailto: links to other apps and shows or hides the progress bar. URL is
 * written by getIntentUrl and read by setUp, so getIntentUrl has to run first.
 */
package com.midafen.cme.ui.activity.webView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity implements WebViewView {

    @Inject
    PreferenceManager mPref;
    @Inject
    WebViewPresenter presenter;
    @BindView(R.id.progress_bar_web)
    ProgressBar progressBar;
    @BindView(R.id.web_view_layout)
    View webViewLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.Notification_text)
    TextView webViewTitle;
    @BindView(R.id.swipe_Layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null when none of the known extras is present; isWebUrl then rejects it and nothing is
     * loaded.
     */
    String URL;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Later checks overwrite earlier ones, so when there are several extras the last key in this
     * list wins. For example, with OUTREACH_URL and FAQ both present, the FAQ value is loaded.
     */
    private void getIntentUrl() {
        if (getIntent().hasExtra("OUTREACH_URL")) {
            URL = getIntent().getStringExtra("OUTREACH_URL");
        }
        if (getIntent().hasExtra("EXPERTS_URL")) {
            URL = getIntent().getStringExtra("EXPERTS_URL");
        }
        if (getIntent().hasExtra("TERMS_URL")) {
            URL = getIntent().getStringExtra("TERMS_URL");
        }
        if (getIntent().hasExtra("PRIVACY_POLICY")) {
            URL = getIntent().getStringExtra("PRIVACY_POLICY");
        }
        if (getIntent().hasExtra("REGISTRATION_URL")) {
            URL = getIntent().getStringExtra("REGISTRATION_URL");
        }
        if (getIntent().hasExtra("FORGOT_PASSWORD_URL")) {
            URL = getIntent().getStringExtra("FORGOT_PASSWORD_URL");
        }
        if (getIntent().hasExtra("FAQ")) {
            URL = getIntent().getStringExtra("FAQ");
        }
        if (getIntent().hasExtra("ABOUT_US")) {
            URL = getIntent().getStringExtra("ABOUT_US");
        }
        if (getIntent().hasExtra("OTHER_LINKS")) {
            URL = getIntent().getStringExtra("OTHER_LINKS");
        }
        if (getIntent().hasExtra("MY_WEBINAR_LINK")) {
            URL = getIntent().getStringExtra("MY_WEBINAR_LINK");
        }

    }

    @Override
    public void setUp() {
        // Stops any refresh indicator and turns off pull-to-refresh, so swiping never reloads the
        // page.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        getIntentUrl();
        // The title is picked by the first matching key, which is a different order from the one
        // getIntentUrl uses. With both REGISTRATION_URL and FAQ present, the title is Terms of Use
        // but the FAQ page loads. Only FORGOT_PASSWORD_TITLE, not FORGOT_PASSWORD_URL, gives the
        // forgot-password title. If no key matches, the layout's own text is left in place.
        if (getIntent().hasExtra("FORGOT_PASSWORD_TITLE"))
            webViewTitle.setText("Forgot Password");
        else if (getIntent().hasExtra("REGISTRATION_URL"))
            webViewTitle.setText("Terms of Use");
        else if (getIntent().hasExtra("OUTREACH_URL"))
            webViewTitle.setText("Out Reach Partners");
        else if (getIntent().hasExtra("EXPERTS_URL"))
            webViewTitle.setText("Experts");
        else if (getIntent().hasExtra("TERMS_URL"))
            webViewTitle.setText("Terms of Use");
        else if (getIntent().hasExtra("PRIVACY_POLICY"))
            webViewTitle.setText("Privacy Policy");
        else if (getIntent().hasExtra("FAQ"))
            webViewTitle.setText("FAQ");
        else if (getIntent().hasExtra("ABOUT_US"))
            webViewTitle.setText("About Us");
        else if (getIntent().hasExtra("OTHER_LINKS"))
            webViewTitle.setText("Content");
        else if (getIntent().hasExtra("WEBINAR_TITLE"))
            webViewTitle.setText(getIntent().getStringExtra("WEBINAR_TITLE"));

        // Turns on JavaScript, DOM storage and database storage so script-driven pages work, and
        // switches off file access.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The application cache is stored in the app's private cache directory.
        webView.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
        webView.getSettings().setSupportMultipleWindows(true);
        // Together with the wide viewport, overview mode zooms out so the page's full width fits
        // on screen; zoom controls let the user zoom back in.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSaveFormData(true);
        // Load URL in your WebView
        if (isWebUrl(URL))
            webView.loadUrl(URL);
        // A plain WebChromeClient is used; the page-level behaviour here comes from the
        // WebViewClient below.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer with the number filled in through ACTION_DIAL, so no
                // call is placed automatically. The intent starts only when an exported activity
                // resolves for it; otherwise a toast is shown. Returning true means the WebView
                // never tries to load the tel: URL itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    ActivityInfo activityInfo = intent.resolveActivityInfo(
                            getPackageManager(), intent.getFlags());
                    if (activityInfo != null && activityInfo.exported) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            showToast("No application found in your device to perform this action");
                        }
                    } else {
                        showToast("No application found in your device to perform this action");
                    }
                    return true;
                }
                else if (url.startsWith("mailto:")) {
                    // mailto: links are handled in the same way, through ACTION_SENDTO with the
                    // address taken from the URL.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    ActivityInfo activityInfo = intent.resolveActivityInfo(
                            getPackageManager(), intent.getFlags());
                    if (activityInfo != null && activityInfo.exported) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            showToast("No application found in your device to perform this action");
                        }
                    } else {
                        showToast("No application found in your device to perform this action");
                    }
                    return true;
                }
                else
                    return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check matters because unbind sets progressBar to null, and WebView
                // callbacks can still arrive afterwards.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
            }
        });

    }

    private static boolean isWebUrl(String url) {
        if (url == null)
            return false;
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @OnClick(R.id.toolbar_back)
    void goBack() {
        // The toolbar back button behaves exactly like the system back button.
        onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    /**
     * Left empty: the WebViewClient callbacks in setUp control the page's progress bar instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
