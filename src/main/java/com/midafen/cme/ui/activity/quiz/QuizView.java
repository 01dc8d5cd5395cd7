/*
 * Quiz screen view contract; it declares no members beyond those of BaseView.
 */
package com.midafen.cme.ui.activity.quiz;

import com.midafen.cme.base.BaseView;

public interface QuizView extends BaseView {
}
