/*
 * Sends quiz answers and finished quizzes to the server and turns each reply into view actions.
 * attachView asks the view to set itself up. callUpdateQuizAnswerAPI posts one answer without
 * showing progress. callQuizSubmissionAPI shows progress, posts the whole submission, and on
 * success resets the stored answer count and opens the quiz start screen with the position data it
 * was given. Both calls authenticate with the access token from mPref and treat HTTP 401 as a
 * logout. Every callback checks getView() for null, because the view may detach before the reply
 * arrives.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import android.os.Bundle;

import com.midafen.cme.R;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.Quiz.AnswerModel;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.askExpert.AskExperts;
import com.midafen.cme.model.askExpert.UpdateProgressResponse;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizPlayPresenter extends BasePresenter<QuizPlayView> {
    private ApiService apiService;
    private Call<UpdateProgressResponse> updateProgressResponseCall;
    private Call<CurrentProgressData> getUpdateProgressCall;
    /**
     * Set by field injection after the constructor returns (see QuizPlayPresenter_Factory.get), so
     * the constructor cannot use it.
     */
    @Inject
    PreferenceManager mPref;

    @Inject
    QuizPlayPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(QuizPlayView baseView) {
        super.attachView(baseView);

        if (getView() != null) {
            getView().setUp();
        }
    }

    /**
     * The final parameters are captured by the callback and only read once a successful reply
     * arrives, so they must describe the quiz as it was when submitted.
     */
    public void callQuizSubmissionAPI(final QuizSubmission submissionModel, final int quizId, final boolean getCanGoNext,
                               final int currentModulePosition,final int moduleId,
                               final String courseName, final boolean isLastQuiz,final int lessonPosition,final int totalLessons) {
        if (getView() != null) {
            getView().showProgress();
        }
        Call<AskExperts> call = apiService.postQuizSubmissionV2(mPref.getAccessToken(), "application/json; charset=utf-8", submissionModel);
        call.enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }

                // Success needs all three checks: HTTP 200, a body, and a body response code of
                // 200. An HTTP 200 whose body code is 500 falls through to the error toast, not to
                // logout.
                if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {
                    if (getView() != null) {
                        ((QuizPlayView) getView()).onQuizSubmittedSuccessfully();
                        ((QuizPlayView) getView()).showToast(R.string.quiz_submitted);
                    }

                    // The arguments are passed on unchanged so the start screen can pick up the
                    // same module, quiz and lesson position.
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentModulePosition", currentModulePosition);
                    bundle.putInt("quizId", quizId);
                    bundle.putInt("moduleId", moduleId);
                    bundle.putBoolean("getCanGoNext", getCanGoNext);
                    bundle.putString("courseName",courseName);
                    bundle.putInt("currentLessonPosition",lessonPosition);
                    bundle.putInt("totalLessons",totalLessons);

                    // showReviewUs is only put for the last quiz, so for any other quiz the key is
                    // absent rather than false.
                    if(isLastQuiz){
                        bundle.putBoolean("showReviewUs",true);
                    }
                    bundle.putBoolean("isLastQuiz",isLastQuiz);
                    // The answer count is cleared only after the server accepts the submission; a
                    // failed submit keeps it.
                    mPref.setNumberOfAnswer(0);
                    // Navigation goes through the activity's static helper with a new start
                    // fragment, tagged QUIZ_START.
                    QuizActivity.showQuizFragment(new QuizStartFragment(), bundle, false,
                            QuizActivity.QUIZ_START);


                } else if (response.code() == 401) {
                    // A 401 on submit logs the user out instead of showing an error.
                    if (getView() != null) {
                        getView().logOut();
                    }
                } else {
                    if (getView() != null) {
                        ((QuizPlayView) getView()).showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }

                // A transport failure has no status code, so it always ends in the error toast and
                // never in logout; progress was already hidden above.
                if (getView() != null) {
                    ((QuizPlayView) getView()).showErrorToast();
                }
            }
        });
    }

    /**
     * Fire-and-forget answer save: a success changes nothing on screen, and the user only sees a
     * logout on 401 or an error toast on any other failure.
     */
    void callUpdateQuizAnswerAPI(int questionId, int quizId, int answerId) {
        // The fourth AnswerModel value is always the empty string here.
        AnswerModel answerModel = new AnswerModel(questionId, quizId, answerId, "");
        Call<AskExperts> call = apiService.getUpdateQuizAnswer(mPref.getAccessToken(), "application/json; charset=utf-8", answerModel);
        call.enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                // Uses the same three-part success test as the submission, negated, so only
                // failures reach the branches below.
                if (!(response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200)) {
                    if (response.code() == 401) {
                        if (getView() != null) {
                            getView().logOut();
                        }
                    } else {
                        if (getView() != null) {
                            ((QuizPlayView) getView()).showErrorToast();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {
                if (getView() != null) {
                    ((QuizPlayView) getView()).showErrorToast();
                }
            }
        });
    }
}
