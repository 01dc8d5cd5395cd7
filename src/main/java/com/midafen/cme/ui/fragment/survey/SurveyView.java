/*
 * Contract for the survey screen that adds nothing beyond BaseView.
 */
package com.midafen.cme.ui.fragment.survey;

import com.midafen.cme.base.BaseView;

public interface SurveyView extends BaseView {
}
