/*
 * Empty contract. setUp, which the presenter calls on it, therefore comes from BaseView.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import com.midafen.cme.base.BaseView;

public interface RegistrationSuccessfulView extends BaseView {
}
