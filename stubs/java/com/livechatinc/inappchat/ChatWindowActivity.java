// Stand-in for the LiveChat in-app chat library (not served here): an activity that opens the
// LiveChat chat window of the licence it is started with, for the visitor named in the extras.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ChatWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri.Builder address = Uri.parse("https://secure.livechatinc.com/licence/").buildUpon()
                .appendPath(String.valueOf(getIntent().getStringExtra("KEY_LICENCE_NUMBER")))
                .appendPath("open_chat.cgi");
        if (getIntent().getStringExtra("KEY_VISITOR_NAME") != null) {
            address.appendQueryParameter("name", getIntent().getStringExtra("KEY_VISITOR_NAME"));
        }
        if (getIntent().getStringExtra("KEY_VISITOR_EMAIL") != null) {
            address.appendQueryParameter("email", getIntent().getStringExtra("KEY_VISITOR_EMAIL"));
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(address.build().toString());
    }
}
