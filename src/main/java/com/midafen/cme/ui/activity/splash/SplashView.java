/*
 * Marker view type for the splash screen, adding nothing to BaseView. The setUp method that
 * SplashPresenter calls is inherited through BaseView.
 */
package com.midafen.cme.ui.activity.splash;

import com.midafen.cme.base.BaseView;

public interface SplashView extends BaseView {
}
