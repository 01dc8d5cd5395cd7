/*
 * Web view screen contract that adds nothing to BaseView; setUp and the progress methods come from
 * BaseView.
 */
package com.midafen.cme.ui.activity.webView;

import com.midafen.cme.base.BaseView;

public interface WebViewView extends BaseView {
}
