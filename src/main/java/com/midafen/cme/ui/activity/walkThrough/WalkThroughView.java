/*
 * Walkthrough screen contract that adds nothing to BaseView; the setUp the presenter calls comes
 * from BaseView.
 */
package com.midafen.cme.ui.activity.walkThrough;

import com.midafen.cme.base.BaseView;

public interface WalkThroughView extends BaseView {

}
