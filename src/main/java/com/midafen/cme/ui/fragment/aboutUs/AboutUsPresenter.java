/*
 * Presenter for the about page that tells its view to render as soon as the view attaches.
 */
package com.midafen.cme.ui.fragment.aboutUs;

import com.midafen.cme.base.BasePresenter;

import javax.inject.Inject;

public class AboutUsPresenter extends BasePresenter<AboutUsView> {
    @Inject
    public AboutUsPresenter() { }

    @Override
    public void attachView(AboutUsView view) {
        super.attachView(view);
      // Skips setUp if getView still returns null after attaching.
      if(getView()!=null){
          getView().setUp();
      }
    }
}
