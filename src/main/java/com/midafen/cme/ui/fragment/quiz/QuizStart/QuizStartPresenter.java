/*
 * Loads a week's quiz details and tells the view to show either the start page or a result from
 * earlier attempts. callQuizStartAPI shows progress and sends an asynchronous request with the
 * stored access token and the week id. In the callback it hides progress and routes the response.
 * A non-empty final attempt list leads to showResult, and none leads to setStartQuizDetails. A 401
 * logs out, while other errors and network failures show a message and finish the activity. Each
 * callback step first checks that a view is still attached, so a reply after detach is dropped.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizStartPresenter extends BasePresenter<QuizStartView> {

    /**
     * Set in the constructor. mPref is injected only after construction, so it cannot be used in
     * the constructor.
     */
    private ApiService apiService;
    @Inject
    PreferenceManager mPref;

    @Inject
    QuizStartPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(QuizStartView mvpView) {
        super.attachView(mvpView);
        // setUp runs on every attach, but only if super.attachView left a view available.
        if (getView() != null)
            getView().setUp();

    }

    /*api for Quiz details*/
    void callQuizStartAPI(int weekId, boolean getCanGoNext, int currentModule) {
        if (getView() != null)
            getView().showProgress();

        // The week id is sent as a string, and the access token comes from mPref at call time.
        Call<QuizDetails> call = apiService.getStartQuizDetails(mPref.getAccessToken(), "application/json; charset=utf-8", String.valueOf(weekId));
        call.enqueue(new Callback<QuizDetails>() {
            @Override
            public void onResponse(Call<QuizDetails> call, Response<QuizDetails> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    if (response.code() == 200 && response.body() != null && response.body().getQuizDetails() != null) {
                        //Reset the answered-question counter
                        MidafenApplication.NumberOfQuestionAnswer = 0;

                        // Only the first final attempt is examined. All three result branches call
                        // showResult the same way, so any non-empty list shows the result. For
                        // example, [{result "FAIL", canAttempt true}] fails the first two tests,
                        // passes the third, and still shows the result.
                        if (response.body().getQuizDetails().getFinalAttempt() != null &&
                                response.body().getQuizDetails().getFinalAttempt().size() > 0 &&
                                response.body().getQuizDetails().getFinalAttempt().get(0).getResult() != null
                                && "PASS".equalsIgnoreCase(
                                response.body().getQuizDetails().getFinalAttempt().get(0).getResult())) {
                            getView().showResult(response.body().getQuizDetails(), getCanGoNext, currentModule);
                        } else if (response.body().getQuizDetails().getFinalAttempt() != null &&
                                response.body().getQuizDetails().getFinalAttempt().size() > 0 &&
                                response.body().getQuizDetails().getFinalAttempt().get(0).getCanAttempt() != null
                                && !response.body().getQuizDetails().getFinalAttempt().get(0).getCanAttempt()) {
                            getView().showResult(response.body().getQuizDetails(), getCanGoNext, currentModule);
                        } else if (response.body().getQuizDetails().getFinalAttempt() != null &&
                                response.body().getQuizDetails().getFinalAttempt().size() > 0) {
                            getView().showResult(response.body().getQuizDetails(), getCanGoNext, currentModule);
                        } else {
                            // Reached when the final attempt list is null or empty, meaning the
                            // quiz has not been attempted, so the start page is shown.
                            getView().setStartQuizDetails(response.body().getQuizDetails());
                        }

                    } else if (response.code() == 401) {
                        getView().logOut();
                    } else {
                        // Also reached on a 200 reply whose body or details is null.
                        getView().showErrorToast();
                        getView().finishActivity();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuizDetails> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showToast(R.string.connection_fail);
                    getView().finishActivity();
                }
            }
        });
    }
}
