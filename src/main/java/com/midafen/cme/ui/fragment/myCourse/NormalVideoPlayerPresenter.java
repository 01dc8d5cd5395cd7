/*
 * Presenter for NormalVideoPlayerView, with no behaviour beyond what BasePresenter provides.
 */
package com.midafen.cme.ui.fragment.myCourse;

import com.midafen.cme.base.BasePresenter;

public class NormalVideoPlayerPresenter extends BasePresenter<NormalVideoPlayerView> {
}
