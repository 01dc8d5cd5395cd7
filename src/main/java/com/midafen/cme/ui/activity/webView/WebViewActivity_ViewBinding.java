/*
 * Connects the web view activity's progress bar, layout, WebView, title and swipe layout to views
 * in a layout tree, and sends toolbar back clicks to goBack. unbind sets every field to null and
 * removes the listener, and may be called once.
 */
package com.midafen.cme.ui.activity.webView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View toolbarBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_web, "field 'progressBar'", ProgressBar.class);
    // This one is looked up as a plain View, so no cast or type check is made.
    target.webViewLayout = Utils.findRequiredView(source, R.id.web_view_layout, "field 'webViewLayout'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.Notification_text, "field 'webViewTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_Layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back button is not stored in any activity field; it is kept only here so unbind can
    // detach its listener.
    View view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'goBack'");
    toolbarBackView = view;
    // Debouncing drops clicks that come in rapid succession, so one burst of taps runs goBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once progressBar is null, the WebViewClient callbacks skip their visibility changes.
    target.progressBar = null;
    target.webViewLayout = null;
    target.webView = null;
    target.webViewTitle = null;
    target.swipeRefreshLayout = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
