/*
 * Loads the stored result of one quiz and hands it to the result screen. attachView asks the view
 * to set up. callQuizResultAPI shows progress, fetches the result by quiz id with the saved access
 * token, and keeps the call in quizResult so cancelQuizResult can stop it.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import com.midafen.cme.R;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultPresenter extends BasePresenter<QuizResultView> {
    private ApiService apiService;
    private Call<QuizDetails> quizResult;
    @Inject
    PreferenceManager mPref;

    @Inject
    QuizResultPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(QuizResultView baseView) {
        super.attachView(baseView);

        if (getView() != null) {
            getView().setUp();
        }
    }

    /**
     * Relies on callQuizResultAPI having run first, since quizResult is only assigned there.
     */
    void cancelQuizResult() {
        quizResult.cancel();
    }

    void callQuizResultAPI(int quizId) {
        if (getView() != null) {
            getView().showProgress();
        }

        // The quiz id is sent as a string, so 42 goes out as "42".
        quizResult = apiService.getQuizResultData(mPref.getAccessToken(), "application/json; charset=utf-8", String.valueOf(quizId));
        quizResult.enqueue(new Callback<QuizDetails>() {
            @Override
            public void onResponse(Call<QuizDetails> call, Response<QuizDetails> response) {
                // All view work sits inside this null check, so a reply that arrives after detach
                // is dropped, including hiding progress.
                if (getView() != null) {
                    getView().hideProgress();

                    // Results are shown only when finalAttempt is non-null and non-empty. An HTTP
                    // 200 with an empty list gets the error toast, not a logout.
                    if (response.code() == 200 && response.body() != null && response.body().getQuizDetails().getFinalAttempt() != null
                      && response.body().getQuizDetails().getFinalAttempt().size() > 0) {
                        ((QuizResultView) getView()).quizDetails(response.body().getQuizDetails());
                    } else if (response.code() == 401) {
                        ((QuizResultView) getView()).logOut();
                    } else {
                        ((QuizResultView) getView()).showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuizDetails> call, Throwable t) {
                // In Retrofit a cancelled call also ends here, so cancelQuizResult shows this
                // connection toast if the view is still attached.
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showToast(R.string.connection_fail);
                }

            }
        });
    }
}
