/*
 * Contract for a walkthrough screen that adds nothing beyond BaseView.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import com.midafen.cme.base.BaseView;

public interface WalkThroughView extends BaseView {
}
