/*
 * Drives the registration screen by calling the backend through ApiService with Retrofit's
 * asynchronous enqueue, then passing each result to the attached RegistrationView as list data, a
 * toast, an error toast, navigation or a logout. The lookup methods load qualifications,
 * specialities, countries, states and cities for the screen's pickers. userData chains two
 * requests: it first checks the mobile number, and only when that check succeeds does it submit
 * the registration, save the returned user details into PreferenceManager and open the OTP step.
 * Every view call is checked against getView() != null, since a callback may run when no view is
 * attached. countryList and statesList hold the last lists loaded.
 */
package com.midafen.cme.ui.activity.registration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.EmailExist.EmailExistVerify;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.model.MobileCheckExist.MobileNumber;
import com.midafen.cme.model.Registeration.CheckEmailOrMobile;
import com.midafen.cme.model.Registeration.CheckMobileNumberResponse;
import com.midafen.cme.model.Registeration.RegistrationResponse;
import com.midafen.cme.model.Registeration.UserModel;
import com.midafen.cme.model.States.Data;
import com.midafen.cme.model.States.State;
import com.midafen.cme.model.Verification.EmailVerification;
import com.midafen.cme.model.city.City;
import com.midafen.cme.model.city.CityResponse;
import com.midafen.cme.model.country.Country;
import com.midafen.cme.model.country.CountryResponseData;
import com.midafen.cme.model.registrationQualification.Qualification;
import com.midafen.cme.model.registrationQualification.QualificationRegistration;
import com.midafen.cme.model.speciality.SpecialitiesItem;
import com.midafen.cme.model.speciality.SpecialityResponse;
import com.midafen.cme.services.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mPref is set by field injection after the constructor has returned, so it cannot be used in the
 * constructor. Only code that runs later reads it: the registration callback and
 * sendEmailActivationLink.
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {
    private final ApiService apiService;
    /**
     * Set from preferences after a successful registration.
     */
    private String accessToken;
    @Inject
    PreferenceManager mPref;

    /**
     * Display names kept in the same order as statesList, so spinner position i maps back to
     * statesList.get(i). It is filled only by callStatesApi.
     */
    private List<String> statesName = new ArrayList<>();
    private List<State> statesList;
    private List<Country> countryList;

    @Inject
    RegistrationPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * setUp runs after super.attachView so that getView() already returns the view just attached.
     */
    @Override
    public void attachView(RegistrationView mvpView) {
        super.attachView(mvpView);
        if (getView() != null)
            getView().setUp();
    }

    /**
     * Checks the mobile number on its own. A 200 means it is free and moves on to OTP, and a 403
     * means it is taken. Any other code only hides the progress indicator.
     */
    void mobileCheckApi(final MobileNumber model) {
        // Only the mobile number is sent; the first constructor argument is left null.
        CheckEmailOrMobile mobileNumber = new CheckEmailOrMobile(null, model.getMobileNum());
        apiService.checkMobileNumber(mobileNumber).enqueue(new Callback<CheckMobileNumberResponse>() {
            @Override
            public void onResponse(Call<CheckMobileNumberResponse> call, Response<CheckMobileNumberResponse> response) {
                if (getView() != null)
                    getView().hideProgress();
                if (response.code() == 200) {
                    if (getView() != null)
                        getView().goToOTPActivity();
                } else if (response.code() == 403) {
                    if (getView() != null)
                        getView().showToast("User with this Mobile Number already exists. Please enter a new mobile number");
                }
            }

            @Override
            public void onFailure(Call<CheckMobileNumberResponse> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

    /**
     * Registration flow: progress is shown, the mobile check runs, and only a 200 from it triggers
     * getUserDetails with the full model. A taken number (403) therefore never reaches the
     * registration endpoint.
     */
    void userData(final UserModel userModel) {
        if (getView() != null)
            getView().showProgress();
        CheckEmailOrMobile mobileNumber = new CheckEmailOrMobile(null, userModel.getMobileNumber());
        apiService.checkMobileNumber(mobileNumber).enqueue(new Callback<CheckMobileNumberResponse>() {
            @Override
            public void onResponse(Call<CheckMobileNumberResponse> call, Response<CheckMobileNumberResponse> response) {
                if (getView() != null)
                    getView().hideProgress();
                if (response.code() == 200) {
                    apiService.getUserDetails(userModel).enqueue(new Callback<RegistrationResponse>() {
                        @Override
                        public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                            // Outcomes of the registration call: 200 stores the user and opens
                            // OTP, 401 logs out, 400 shows the server's message, and any other
                            // code shows a generic error toast.
                            if (getView() != null)
                                getView().hideProgress();
                            if (response.code() == 200) {
                                // Name, email and token come from the response and are trimmed
                                // before saving. Mobile number, registration number and last name
                                // come from the submitted model instead.
                                UserDetails userDetails = response.body().getUserDetails();
                                mPref.setCurrentAppVersion(91);
                                mPref.setUserName(userDetails.getName().trim());
                                mPref.setUserEmail(userDetails.getEmail().trim());
                                mPref.setAccessToken(userDetails.getAccessToken().trim());
                                mPref.setEmailVerified(userDetails.getEmailVerified());
                                mPref.setMobileNumber(userModel.getMobileNumber());
                                mPref.setRegNo(userModel.getMedicalRegistrationNnumber());
                                mPref.setLastName(userModel.getLastname());
                                // Read back from preferences so the field holds the same trimmed
                                // token that was stored.
                                accessToken = mPref.getAccessToken();
                                MobileNumber mobileNumber = new MobileNumber(userModel.getMobileNumber());
                                if (getView() != null)
                                    getView().goToOTPActivity();
                            } else if (response.code() == 401) {
                                if (getView() != null)
                                    getView().logOut();
                            } else if (response.code() == 400) {
                                // A 400 body is parsed as a RegistrationResponse and its
                                // description is shown. With no error body, a fixed
                                // duplicate-email message is shown instead. An IOException while
                                // reading the body is caught and ends the branch without showing
                                // anything.
                                RegistrationResponse errorResponse;
                                Gson gson = new GsonBuilder().create();
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the OkHttp error body, so it is read
                                        // exactly once, here.
                                        errorResponse = gson.fromJson(response.errorBody().string(), RegistrationResponse.class);
                                        if (getView() != null && errorResponse != null)
                                            getView().showToast(errorResponse.getResponseDesc());
                                    } else {
                                        if (getView() != null)
                                            getView().showToast("A user with this email exists. If you used Facebook or Google for login earlier, please do the same.");
                                    }

                                } catch (IOException ignored) {
                                }
                            } else {
                                if (getView() != null)
                                    getView().showErrorToast();
                            }
                        }

                        @Override
                        public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                            if (getView() != null)
                                getView().hideProgress();
                            if (getView() != null)
                                getView().showErrorToast();
                        }
                    });
                } else if (response.code() == 403) { // user already exist
                    // Same message as mobileCheckApi gives for a 403, so both entry points report
                    // a taken number the same way.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showToast("User with this Mobile Number already exists. Please enter a new mobile number");
                    }
                } else {
                    if (getView() != null)
                        getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<CheckMobileNumberResponse> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                if (getView() != null)
                    getView().showErrorToast();
            }
        });

    }

    /**
     * Loads qualifications for the picker. Unlike the other lookups, any non-200 response logs the
     * user out rather than showing an error toast.
     */
    void callQualificationApi() {
        if (getView() != null)
            getView().showProgress();
        apiService.getListOfQualification("application/json").enqueue(new Callback<QualificationRegistration>() {
            @Override
            public void onResponse(Call<QualificationRegistration> call, Response<QualificationRegistration> response) {
                if (getView() != null)
                    getView().hideProgress();
                if (response.code() == 200) {
                    if (response.body().getQualifications() != null) {
                        // Names are built index by index from the same list passed alongside them,
                        // so a chosen name's position identifies its Qualification object.
                        List<String> qualifiation = new ArrayList<>();
                        for (int i = 0; i < response.body().getQualifications().size(); i++) {
                            qualifiation.add(response.body().getQualifications().get(i).getName());
                        }
                        if (getView() != null)
                            getView().setQualificationsAdapter(response.body().getQualifications(), qualifiation);
                    }

                } else {
                    if (getView() != null)
                        getView().logOut();
                }
            }

            @Override
            public void onFailure(Call<QualificationRegistration> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

    /**
     * Loads specialities. A non-200 shows an error toast, and a network failure shows the same
     * toast.
     */
    void callSpecialityApi() {
        if (getView() != null)
            getView().showProgress();
        apiService.getSpecialities("application/json").enqueue(new Callback<SpecialityResponse>() {
            @Override
            public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {
                if (getView() != null)
                    getView().hideProgress();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Same index-aligned pairing as the qualifications list: position i in the
                        // names matches getSpecialities().get(i).
                        List<String> speciality = new ArrayList<>();
                        for (int i = 0; i < response.body().getSpecialities().size(); i++) {
                            speciality.add(response.body().getSpecialities().get(i).getName());
                        }
                        if (getView() != null)
                            getView().setSpecialityAdapter(speciality, response.body().getSpecialities());
                    }
                } else {
                    if (getView() != null)
                        getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<SpecialityResponse> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

    /**
     * Loads countries into countryList for the country spinner. A 200 with a null or empty list is
     * handled like a server error and shows the error toast.
     */
    void callCountryApi() {
        if (getView() != null)
            getView().showProgress();
        apiService.getCountryList().enqueue(new Callback<CountryResponseData>() {
            @Override
            public void onResponse(Call<CountryResponseData> call, Response<CountryResponseData> response) {
                // All response handling, including error toasts and logout, is skipped when no
                // view is attached.
                if (getView() != null) {
                    getView().hideProgress();
                    if (response.code() == 200 && response.body() != null && response.body().getCountries()
                            != null && response.body().getCountries().size() > 0) {

                        countryList = response.body().getCountries();
                        if (getView() != null)
                            getView().setCountrySpinnerAdapter(countryList);
                    } else if (response.code() == 401) {
                        if (getView() != null)
                            getView().logOut();
                    } else {
                        if (getView() != null)
                            getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponseData> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

    /**
     * Loads medical councils into statesList and statesName for the spinner.
     */
    void callStatesApi() {
        if (getView() != null)
            getView().showProgress();

        apiService.getData().enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    // Both the HTTP status and the responseCode inside the body must be 200 before
                    // the list is used.
                    if (response.code() == 200 &&
                            response.body().getResponseCode() == 200) {
                        statesList = response.body().getStates();

                        // placeholder entry shown first in the spinner
                        State statesObj = new State(2302, "Select Medical Council", "", "");
                        // The placeholder is inserted at index 0 before the names are copied, so
                        // every real entry sits one position later in both lists. For example, 3
                        // states from the server give a list of 4, with "Select Medical Council"
                        // at position 0 and the first state at position 1.
                        statesList.add(0, statesObj);
                        for (int i = 0; i < statesList.size(); i++) {
                            statesName.add(statesList.get(i).getName());
                        }
                        if (getView() != null)
                            getView().setSpinnerAdapter(statesName, statesList);

                    } else if (response.code() == 401) {
                        if (getView() != null)
                            getView().logOut();
                    } else {
                        if (getView() != null)
                            getView().showErrorToast();
                    }

                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                if (getView() != null)
                    getView().showErrorToast();
            }
        });

    }

    /**
     * Loads cities by state code through getCity. Java chooses between the two overloads by the
     * argument's static type: callPracticeCityApi(Integer.valueOf(5)) calls this one, while
     * callPracticeCityApi(5) calls the int overload, which looks up cities by country.
     */
    void callPracticeCityApi(Integer stateCode) {
        if (getView() != null) {
            getView().showProgress();
        }
        apiService.getCity(stateCode).enqueue(new Callback<ArrayList<City>>() {
            @Override
            public void onResponse(Call<ArrayList<City>> call, Response<ArrayList<City>> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    if (response.code() == 200) {
                        // The response body is already the city list and goes to the view as
                        // received.
                        ArrayList<City> cities = response.body();
                        if (getView() != null)
                            getView().setCityAdapter(cities);
                    } else if (response.code() == 401) {
                        if (getView() != null)
                            getView().logOut();
                    } else {
                        if (getView() != null)
                            getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<City>> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (getView() != null) {
                    getView().showErrorToast();
                }
            }
        });
    }

    /**
     * Loads cities by country id. The list is unwrapped from CityResponse.getCities() and goes to
     * the same setCityAdapter as the state-based lookup.
     */
    void callPracticeCityApi(int countryId) {
        if (getView() != null) {
            getView().showProgress();
        }
        apiService.getCityByCountryId(countryId).enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    if (response.code() == 200 && response.body() != null) {
                        ArrayList<City> mCities = response.body().getCities();
                        if (getView() != null)
                            getView().setCityAdapter(mCities);

                    } else if (response.code() == 401) {
                        if (getView() != null) getView().logOut();
                    } else {
                        if (getView() != null)
                            getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (getView() != null) {
                    getView().showErrorToast();
                }
            }
        });
    }

    /**
     * Checks whether the email is already registered, with no progress indicator. A 200 clears the
     * email error, a 401 logs out, and every other status is reported as "Email already exists".
     */
    void emailExist(UserModel userModel) {
        apiService.getEmailExist(userModel.getEmail()).enqueue(new Callback<EmailExistVerify>() {
            @Override
            public void onResponse(Call<EmailExistVerify> call, Response<EmailExistVerify> response) {
                if (response.code() == 200) {
                    if (getView() != null)
                        getView().setEmailErrorFalse();
                } else if (response.code() == 401) {
                    if (getView() != null)
                        getView().logOut();
                } else {
                    if (getView() != null)
                        getView().setEmailErrorTrue("Email already exists");
                }
            }

            @Override
            public void onFailure(Call<EmailExistVerify> call, Throwable t) {
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

    /**
     * Requests a verification email using the access token and email stored in preferences, which
     * userData writes after a successful registration. A 200 confirms with a toast, a 401 logs
     * out, and any other result shows the error toast.
     */
    private void sendEmailActivationLink() {
        apiService.getUserEmailverified(mPref.getAccessToken(), "application/json; charset=utf-8", mPref.getUserEmail()).enqueue(new Callback<EmailVerification>() {
            @Override
            public void onResponse(Call<EmailVerification> call, Response<EmailVerification> response) {
                if (response.code() == 200) {
                    if (getView() != null) getView().showToast("Verification email sent");
                } else if (response.code() == 401) {
                    if (getView() != null) getView().logOut();
                } else {
                    if (getView() != null)
                        getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<EmailVerification> call, Throwable t) {
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

}
