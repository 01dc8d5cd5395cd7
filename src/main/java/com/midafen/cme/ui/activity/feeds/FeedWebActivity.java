package com.midafen.cme.ui.activity.feeds;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.newBase.BaseActivity;

/**
 * In-app web page for a feed link that could not open in a custom tab: loads the "OTHER_LINKS"
 * URL under the "key_source_title" title.
 */
public class FeedWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_web);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("key_source_title"));
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Keeps followed links inside this screen instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("OTHER_LINKS"));
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
