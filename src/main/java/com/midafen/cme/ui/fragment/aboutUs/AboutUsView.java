/*
 * View contract for the about page that adds nothing beyond BaseView.
 */
package com.midafen.cme.ui.fragment.aboutUs;

import com.midafen.cme.base.BaseView;

public interface AboutUsView extends BaseView {
}
