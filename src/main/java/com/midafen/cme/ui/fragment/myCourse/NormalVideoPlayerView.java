/*
 * View contract whose only call asks the screen to close itself.
 */
package com.midafen.cme.ui.fragment.myCourse;

import com.midafen.cme.base.BaseView;

public interface NormalVideoPlayerView extends BaseView {
    void closeActivity();
}
