/*
 * Contract that the registration screen fulfils for RegistrationPresenter. It covers navigation to
 * OTP, email error state, and filling pickers with server data, where most setters receive the
 * model objects together with a matching list of display names.
 */
package com.midafen.cme.ui.activity.registration;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.States.State;
import com.midafen.cme.model.city.City;
import com.midafen.cme.model.country.Country;
import com.midafen.cme.model.registrationQualification.Qualification;
import com.midafen.cme.model.speciality.SpecialitiesItem;

import java.util.ArrayList;
import java.util.List;

public interface RegistrationView extends BaseView {
    void goToOTPActivity();

    boolean validationCheck();

    /**
     * Argument order differs between the two setters: this one takes objects then names, while
     * setSpecialityAdapter takes names then objects.
     */
    void setQualificationsAdapter(List<Qualification> qualification, List<String> qualif);

    void setSpecialityAdapter(List<String> stringSpeciality, List<SpecialitiesItem> speciality);

    void setCityAdapter(ArrayList<City> cities);

    /**
     * statesList begins with the placeholder entry added by the presenter, and statesName is
     * aligned with it index by index.
     */
    void setSpinnerAdapter(List<String> statesName, List<State> statesList);

    void setCountrySpinnerAdapter(List<Country> countries);

    void setEmailErrorFalse();

    /**
     * Receives the message to show when the email check reports the address as taken.
     */
    void setEmailErrorTrue(String msg);
}
