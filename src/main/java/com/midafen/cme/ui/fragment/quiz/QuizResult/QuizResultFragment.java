/*
 * Shows the result of a finished quiz and sends the user on to the next step. setUp reads the
 * fragment arguments into fields and asks the injected presenter for the result; the presenter
 * calls back into quizDetails, which fills the score views from the first final attempt, picks
 * pass or fail styling, may open a rating or certificate dialog, and posts a QuizUpdateData event.
 * Click handlers open the answer review in QuizActivity, return to the module list, open the
 * dialer, or move forward. The next-module path fetches course details by the stored course slug,
 * finds the module after the quiz's module, and then shows an alert, unlocks it over the network,
 * or opens ModuleLessonActivity with the module as JSON. The slug and module id kept in
 * PreferenceManager link the quiz to its course across these steps.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.AccessLockedModule;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.model.QuizResult.QuizUpdateData;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseOrganization;
import com.midafen.cme.ui.activity.revampedModuleList.model.Module;
import com.midafen.cme.ui.activity.revampedModuleList.view.ModuleLessonActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.RateUsDialog;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizFragment;
import com.midafen.cme.utils.Utils;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultFragment extends BaseFragment implements QuizResultView {
    private static final String TAG = QuizPlayFragment.class.getSimpleName();
    @BindView(R.id.quiz_total_questions)
    TextView quizTotalQuestions;
    @BindView(R.id.quiz_title)
    TextView quizTitle;
    @BindView(R.id.quiz_week)
    TextView quizWeek;
    @BindView(R.id.percentage)
    TextView securedPercentage;
    @BindView(R.id.correct_answers)
    TextView correctAnswer;
    @BindView(R.id.message)
    TextView messageToUser;
    @BindView(R.id.total_questions)
    TextView totalQuestion;
    @BindView(R.id.emojiImgVwSad)
    LottieAnimationView emojiImgVwSad;
    @BindView(R.id.emojiImgVwHappy)
    LottieAnimationView emojiImgVwHappy;
    @BindView(R.id.call_us)
    Button call_us;
    @BindView(R.id.return_to_home)
    TextView returnToHome;
    @BindView(R.id.correct_answers1)
    TextView correctAnswers;
    @BindView(R.id.correct_answers2)
    TextView correctAnswers2;
    @BindView(R.id.total_questions1)
    TextView totalQuestions;
    @BindView(R.id.total_questions2)
    TextView totalQuestions2;
    @BindView(R.id.second_attempt)
    View secondAttempt;
    @BindView(R.id.prv_attempt_title)
    View prvAttemptTitle;
    @BindView(R.id.first_attempt)
    View firstAttempt;
    @BindView(R.id.view_correct_answers)
    TextView viewCorrectAnswers;
    @BindView(R.id.go_to_next_module)
    Button goToNext;
    @BindView(R.id.wohooTextVw)
    TextView wohooTextVw;
    @BindView(R.id.go_to_next_module_lyt)
    LinearLayout goToNextLyt;
    @BindView(R.id.go_to_next_module_txtVw)
    TextView goToNextModuleTxtVw;
    @BindView(R.id.startModuleTxtVw)
    TextView startModuleTxtVw;
    @BindView(R.id.callUsCardVw)
    CardView callUsCardVw;
    @BindView(R.id.next_lesson_card)
    CardView next_lesson_card;
    /**
     * Holds the full result; it stays null until quizDetails gets a response with at least one
     * final attempt.
     */
    QuizDetails.Data bundleData;
    /**
     * Set to "COMPLETED" in quizDetails and passed to the answer review screen.
     */
    String quizStatus;
    String qTitle;
    @Inject
    PreferenceManager mPref;
    /**
     * Read from the arguments in setUp; it is compared with the stored master quiz id to pick the
     * master-quiz texts and the call-us flow.
     */
    int quizId;
    /**
     * Starts at -1 but setUp overwrites it from the arguments, and Bundle.getInt returns 0 when
     * the key is absent.
     */
    int moduleId = -1;
    private Context mContext;
    @Inject
    QuizResultPresenter presenter;
    private ProgressDialog progressDialog;
    String courseName;
    /**
     * Taken from the "showReviewUs" argument and cleared by either dialog method, so each result
     * shows at most one of the two prompts.
     */
    private boolean shouldShowReviewUs;
    private Timer timer;
    private TimerTask timerTask;
    public AppConfigModel appConfigModel;
    /**
     * Sent back to listeners inside the QuizUpdateData event.
     */
    private int currentModulePosition = 0;
    private List<CourseOrganization> courseOrganizationList;
    /**
     * Together with totalLessons this decides the next-lesson card and the next-module layout; for
     * example, with totalLessons 5 the card shows for positions 0 to 3 and hides at 4.
     */
    private int lessonPosition;
    private int totalLessons = 0;
    private boolean isLastQuiz;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @OnClick(R.id.view_correct_answers)
    void showCorrectAnswers() {
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putString("qTitle", qTitle);
        bundle.putString("quizStatus", quizStatus);
        bundle.putBoolean("isLastQuiz",isLastQuiz);
        if (bundleData != null) {
            bundle.putSerializable("questionObject", (Serializable) bundleData.getFinalAttempt().get(0));
        }
        QuizActivity.showQuizFragment(new com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment(), bundle, true, QuizActivity.QUIZ_CORRECT_ANSWERS);
    }

    @OnClick(R.id.return_to_home)
    void goToHome() {
        Intent intent = new Intent(getActivity(), RevampedModuleListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick({R.id.go_to_next_module, R.id.go_to_next_module_txtVw})
    void goToNextModule() {
        callSlugAPI();
    }

    @OnClick({2131362955, 2131362956})
    void goToNextLesson() {
        Intent intent = new Intent(getActivity(), ModuleLessonActivity.class);
        intent.putExtra("gotoNextLesson", true);
        startActivity(intent);
    }

    @OnClick(R.id.call_us)
    void callUs() {
        Utils.defaultFlurryEvent("CORE_QUIZ_RESET_CALL", mPref.getUserId(), mPref.getMobileNumber(), mPref.getCourseId());
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + appConfigModel.getContactPhoneNo()));
        startActivity(intent);
    }

    //hitting course detail API on basis of course_slug
    private void callSlugAPI() {
        // Kept in a field so onDestroy can dismiss it if the fragment goes away before the
        // response arrives.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The course comes from the slug stored for the quiz, not from the fragment arguments.
        Call<CourseDetailsResponseData> call = Utils.initializeRetro().getCourseDetailsV3(Utils.getHeaderMap(getActivity()), Utils.getQueryParamCME(mPref.getSlugForQuiz(),0L));
        call.enqueue(new Callback<CourseDetailsResponseData>() {
            @Override
            public void onResponse(Call<CourseDetailsResponseData> call, Response<CourseDetailsResponseData> response) {
                // The callback can arrive after the fragment is detached; then all UI work is
                // skipped and only onDestroy dismisses the dialog.
                if (isAdded() && getActivity() != null) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getCourseDetails() != null) {
                            // Searches for the quiz's own module by the stored id and opens the
                            // one after it. For example, with module ids [11, 12, 13] and a stored
                            // id 12, i is 1 and module 13 opens at position 2. If no module
                            // matches, nothing opens and only the dialog closes.
                            for (int i = 0; i < response.body().getCourseDetails().getModules().size(); i++) {
                                if (response.body().getCourseDetails().getModules().get(i).getId() == mPref.getModuleIdForQuiz()) {
                                    // open the module that follows the one the quiz belongs to
                                    try {
                                        onModuleClicked(response.body().getCourseDetails().getModules().get(i + 1), i + 1, response.body().getCourseDetails().getId(), response.body().getCourseDetails().getIsStructured(), response.body().getCourseDetails());
                                    } catch (Exception e) {
                                        showErrorToast();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The dialog is dismissed whether or not the request succeeded or a module was
                    // found.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CourseDetailsResponseData> call, Throwable t) {
                if (isAdded() && getActivity() != null) {
                    progressDialog.dismiss();
                    showErrorToast();
                }
            }
        });
    }

    @OnClick(2131363770)
    void viewCorrectAnswers1() {
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putString("qTitle", qTitle);
        bundle.putString("quizStatus", "PREVIOUS");
        bundle.putString("courseName", courseName);
        bundle.putSerializable("questionObject", (Serializable) bundleData.getPreviousAttempts().get(0));
        bundle.putInt("currentModulePosition", getArguments().getInt("currentModulePosition"));
        moduleId = getArguments().getInt("moduleId");
        bundle.putBoolean("getCanGoNext", getArguments().getBoolean("getCanGoNext", false));
        bundle.putInt("moduleId", moduleId);
        bundle.putBoolean("isLastQuiz",isLastQuiz);
        Utils.defaultFlurryEvent("QUIZ_PRE_1_VIEW_ANS", mPref.getMobileNumber(), mPref.getCourseId(), moduleId, 0, quizId);
        QuizActivity.showQuizFragment(new QuizFragment(), bundle, true, QuizActivity.QUIZ_CORRECT_ANSWERS);
        // Resets the app-wide question-answer counter once the review fragment has been requested.
        MidafenApplication.NumberOfQuestionAnswer = 0;
    }

    @OnClick(2131363771)
    void viewCorrectAnswers2() {
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putString("qTitle", qTitle);
        bundle.putString("quizStatus", "PREVIOUS");
        bundle.putString("courseName", courseName);
        bundle.putSerializable("questionObject", (Serializable) bundleData.getPreviousAttempts().get(1));
        bundle.putInt("currentModulePosition", getArguments().getInt("currentModulePosition"));
        moduleId = getArguments().getInt("moduleId");
        bundle.putBoolean("getCanGoNext", getArguments().getBoolean("getCanGoNext", false));
        bundle.putInt("moduleId", moduleId);
        bundle.putBoolean("isLastQuiz",isLastQuiz);
        Utils.defaultFlurryEvent("QUIZ_PRE_2_VIEW_ANS", mPref.getMobileNumber(), mPref.getCourseId(), moduleId, 0, quizId);
        QuizActivity.showQuizFragment(new QuizPlayFragment(), bundle, true, QuizActivity.QUIZ_CORRECT_ANSWERS);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_quiz_result;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerTask != null && timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @Override
    public void setUp() {
        appConfigModel = MidafenApplication.get(mContext).getAppApiModel();
        if (getArguments() != null && getArguments().containsKey("quizId")) {
            quizId = getArguments().getInt("quizId");
        }
        if(getArguments()!=null){
            isLastQuiz = getArguments().getBoolean("isLastQuiz",false);
            lessonPosition = getArguments().getInt("currentLessonPosition",0);
            totalLessons = getArguments().getInt("totalLessons",0);
            // Shows the next-lesson card only when a later lesson exists; with no lesson arguments
            // both values are 0, so 0 < -1 fails and the card hides.
            if(lessonPosition<totalLessons-1){
                next_lesson_card.setVisibility(View.VISIBLE);
            }else {
                next_lesson_card.setVisibility(View.GONE);
            }
        }
        // Defaults to no prompt; only an explicit "showReviewUs" argument turns it on.
        shouldShowReviewUs =false;
        if (getArguments().containsKey("showReviewUs")) {
            shouldShowReviewUs = getArguments().getBoolean("showReviewUs");
        }
        courseName = getArguments().getString("courseName");
        moduleId = getArguments().getInt("moduleId");
        currentModulePosition = getArguments().getInt("currentModulePosition");
        // Without permission to go on, the next-module text stays hidden even if a later branch
        // shows its layout.
        if (!getArguments().getBoolean("getCanGoNext", false)) {
            goToNextModuleTxtVw.setVisibility(View.GONE);
        }
        // The result is only requested when online; otherwise a toast appears and the result views
        // stay unfilled.
        if (Utils.checkInternetConnection(getContext())) {
            presenter.callQuizResultAPI(quizId);
        } else {
            showToast(R.string.check_internet);
        }
    }

    private void showRateUsDialog() {
        // Both a launch-count threshold and a waiting period must be met. With a 7-day setting the
        // wait is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms after the last review date. The 24L
        // keeps this in long math so large day counts do not overflow int.
        shouldShowReviewUs = false;
        if (mPref.getLaunchCount() >= MidafenApplication.flavourConfigModel.getRatingLaunchCount() && System.currentTimeMillis() >= mPref.getLastReviewDate() + (MidafenApplication.flavourConfigModel.getRatingReviewAfterDays() * 24L * 60 * 60 * 1000)) {
            shouldShowReviewUs = false;
            // Resets the launch count and stamps the current time, so the next prompt must wait
            // for both conditions again.
            mPref.setLaunchCount(1);
            mPref.setLastReviewDate(System.currentTimeMillis());
            RateUsDialog dialog = new RateUsDialog(getActivity());
            // Not cancelable, so the user must close it through the dialog's own controls.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void showProgress() {
        // Assumes the host activity is a QuizActivity; the cast fails for any other host.
        if (getActivity() != null) {
            ((QuizActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            ((QuizActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void quizDetails(QuizDetails.Data data) {
        // Everything below reads the first final attempt; a missing or empty list ends in an error
        // toast.
        if (data != null && data.getFinalAttempt() != null && data.getFinalAttempt().size() > 0) {
            qTitle = data.getFinalAttempt().get(0).getQuizTitle();
            quizStatus = "COMPLETED";
            bundleData = data;
            // The configured format gets the result word as {0} and the week name as {1}. For
            // example, "You have {0} the Quiz on {1}" with result "pass" and week "Week 2" gives
            // "You have passed the Quiz on Week 2". The result check ignores case, and any value
            // other than "Pass" reads "not cleared".
            String formatted = appConfigModel.getQuizResultTextFormat();
            String str = formatted != null ? MessageFormat.format(formatted, ("Pass".equalsIgnoreCase(data.getFinalAttempt().get(0).getResult()) ? "passed" : "not cleared"), data.getFinalAttempt().get(0).getWeekName()) : null;
            // The master quiz adds a sentence on completing the CME to the same result text.
            if (quizId == mPref.getMasterQuizID()) {
                quizWeek.setText(appConfigModel.getQuizResultTextFormat() != null ? str + " and successfully completed your CME!" : String.format("You have %s the Quiz on %s and successfully completed your CME!", ("Pass".equalsIgnoreCase(data.getFinalAttempt().get(0).getResult()) ? "passed" : "not cleared"), data.getFinalAttempt().get(0).getWeekName()));
            } else {
                quizWeek.setText(appConfigModel.getQuizResultTextFormat() == null ? String.format("You have %s the Quiz on %s", ("Pass".equalsIgnoreCase(data.getFinalAttempt().get(0).getResult()) ? "passed" : "not cleared"), data.getFinalAttempt().get(0).getWeekName()) : str);
            }

            quizTitle.setText(data.getFinalAttempt().get(0).getQuizTitle());
            // The configured count format takes its number from the first quiz entry, while the
            // built-in fallback uses the final attempt's count.
            String str3 = appConfigModel.getTotalQuizQuestionsFormat() != null ? MessageFormat.format(appConfigModel.getTotalQuizQuestionsFormat(), data.getQuiz().get(0).getTotalQuestion()) : null;
            quizTotalQuestions.setText(appConfigModel.getTotalQuizQuestionsFormat() != null ? str3 : String.format(Locale.US, "Total Questions : %d", data.getFinalAttempt().get(0).getTotalQuestion()));
            totalQuestion.setText(appConfigModel.getTotalQuizQuestionsFormat() == null ? String.format(Locale.US, "Total Questions : %d", data.getFinalAttempt().get(0).getTotalQuestion()) : str3);
            // Rounds to a whole percent with no decimals, so 66.67 shows as "67%".
            securedPercentage.setText(String.format(Locale.US, "%.0f%%", data.getFinalAttempt().get(0).getScorePercent()));
            String str4 = appConfigModel.getTotalQuizCorrectAnswersFormat() != null ? MessageFormat.format(appConfigModel.getTotalQuizCorrectAnswersFormat(), data.getQuiz().get(0).getTotalCorrect()) : null;
            correctAnswer.setText(appConfigModel.getTotalQuizCorrectAnswersFormat() == null ? String.format(Locale.US, "Total Correct Answers : %d", data.getFinalAttempt().get(0).getTotalCorrect()) : str4);
            if ("Pass".equalsIgnoreCase(data.getFinalAttempt().get(0).getResult())) {
                emojiImgVwSad.setVisibility(View.INVISIBLE);
                emojiImgVwHappy.setVisibility(View.VISIBLE);
                wohooTextVw.setText(appConfigModel.getQuizResultPassedHeaderExpression() != null ? appConfigModel.getQuizResultPassedHeaderExpression() : "Wohoo!");
                wohooTextVw.setTextColor(getResources().getColor(R.color.greenResult));
                securedPercentage.setTextColor(getResources().getColor(R.color.quizCorrectColor));
                messageToUser.setText(mContext.getResources().getString(R.string.congrats));
                messageToUser.setTextColor(getResources().getColor(R.color.quizCorrectColor));
                messageToUser.setVisibility(View.VISIBLE);
                callUsCardVw.setVisibility(View.GONE);
                returnToHome.setVisibility(View.VISIBLE);
                // On a pass, the next-module layout appears only when going on is allowed and this
                // is the last lesson, for example position 4 of 5.
                if (getArguments() != null && getArguments().getBoolean("getCanGoNext", false)) {
                    if(lessonPosition==totalLessons-1) {
                        goToNextLyt.setVisibility(View.VISIBLE);
                        startModuleTxtVw.setVisibility(View.GONE);
                    }
                }
                // The rating prompt is only for passes of a quiz that is not the last one.
                if (shouldShowReviewUs && !isLastQuiz) {
                    showRateUsDialog();
                }
            } else {
                emojiImgVwSad.setVisibility(View.VISIBLE);
                emojiImgVwHappy.setVisibility(View.INVISIBLE);
                wohooTextVw.setText(appConfigModel.getQuizResultFailedHeaderExpression() != null ? appConfigModel.getQuizResultFailedHeaderExpression() : "OOPS!");
                wohooTextVw.setTextColor(getResources().getColor(R.color.quizWrongColor));
                securedPercentage.setTextColor(getResources().getColor(R.color.quizWrongColor));

                // A failed master quiz can only be retried by calling, so the call card appears;
                // other failed quizzes let the user move on with a no-worries message.
                if (quizId == mPref.getMasterQuizID()) {
                    messageToUser.setText(appConfigModel.getCallUsForReAttemptText() != null ? appConfigModel.getCallUsForReAttemptText() : mContext.getResources().getString(R.string.call_us_for_reattempt));
                    messageToUser.setVisibility(View.VISIBLE);
                    callUsCardVw.setVisibility(View.VISIBLE);
                    returnToHome.setVisibility(View.VISIBLE);
                } else {
                    goToNextLyt.setVisibility(View.VISIBLE);
                    startModuleTxtVw.setText(appConfigModel.getNoWorriesNotMasterQuiz() != null ? appConfigModel.getNoWorriesNotMasterQuiz() : mContext.getResources().getString(R.string.no_worries_not_masterquiz));
                    returnToHome.setVisibility(View.VISIBLE);
                    goToNextModuleTxtVw.setVisibility(View.GONE);
                }
            }
            // The certificate prompt follows the last quiz whether it was passed or failed; the
            // rating branch above never clears the flag first, since it requires a quiz that is
            // not the last.
            if(shouldShowReviewUs && isLastQuiz)
            {
                showUploadCertificateDialog();
            }
            // Announces the outcome only after the views are filled; the error path posts nothing.
            onQuizSubmittedSuccessfully(data.getFinalAttempt().get(0).getTotalCorrect(),data.getFinalAttempt().get(0).getResult());

        } else {
            showErrorToast();
        }
    }

    private void showUploadCertificateDialog() {
        // Cleared first, so the prompt is offered at most once for this result, even when a
        // certificate is already on file.
        shouldShowReviewUs=false;
        // Shown only while no registration certificate is stored; it resets the upload-prompt
        // count and stamps the time.
        if(getActivity()!=null && TextUtils.isEmpty(mPref.getRegCertificate()))
        {
            mPref.setUploadCertLaunchCount(0);
            mPref.setLastUploadCertDate(System.currentTimeMillis());
            QuizResultDialog.newInstance("", appConfigModel.getUploadCertificateMsg())
                    .setQuizResultDialogListener(() -> {
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        intent.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.PROFILE_FRAGMENT);
                        startActivity(intent);
                        getActivity().finish();
                    }).show(getChildFragmentManager(), QuizResultDialog.class.getSimpleName());

        }
    }

    public void onQuizSubmittedSuccessfully(int correctAns,String result) {
        // Posts to the default EventBus; any subscriber receives the correct-answer count, the
        // module position and the result string.
        QuizUpdateData quizUpdateData=new QuizUpdateData( correctAns,currentModulePosition,result);
        EventBus.getDefault().post(quizUpdateData);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timerTask != null && timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the course-lookup dialog so it does not outlive the fragment's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (timerTask != null && timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resource and app-config access in setUp, quizDetails and the alert dialogs.
        mContext = context;
    }
    /**
     * Chooses one of three outcomes for the chosen module: a coming-soon alert, an unlock request
     * for a locked module in an unstructured course, or an order check before opening it.
     */
    public void onModuleClicked(Module module, int position, int courseID, boolean isStructuredCourse, CourseDetails courseDetails) {
        if (getActivity()!=null) {
            if (module.getModuleStatus().equalsIgnoreCase("COMING_SOON")) {

                // Without a launch date the generic message is used; otherwise the $DATE$
                // placeholder is replaced with the module's formatted date.
                if(TextUtils.isEmpty(module.getModuleLaunchDate())) {
                    Utils.showAlertDialog(mContext, module.getTitle(),
                            ((MidafenApplication) getActivity().getApplication())
                                    .getAppApiModel().getModuleListComingSoonMsg());
                }else{
                    Utils.showAlertDialog(mContext, module.getTitle(),
                            ((MidafenApplication) getActivity().getApplication())
                                    .getAppApiModel().getModuleListComingSoonDateMsg().replace("$DATE$",module.getFormattedDate()));
                }

            } else if (module.getAccessStatus().equalsIgnoreCase("LOCKED") && !isStructuredCourse) {
                AccessLockedModule accessLockedModule = new AccessLockedModule();
                accessLockedModule.setAccessToken(mPref.getAccessToken());
                accessLockedModule.setModuleId(String.valueOf(module.getId()));
                unlockModule(accessLockedModule, module, position, courseID, isStructuredCourse, courseDetails);
            } else {
                // A structured course opens a module only after the previous one is COMPLETED;
                // position > 0 keeps the index from going to -1. For example, position 2 checks
                // the module at index 1.
                if (isStructuredCourse && position > 0 &&
                        !courseDetails.getModules().get(position - 1).getUserModuleStatus().equalsIgnoreCase("COMPLETED")) {
                    Utils.showAlertDialog(mContext, getString(R.string.warning),
                            ((MidafenApplication) getActivity().getApplication())
                                    .getAppApiModel().getModuleListStructureCourseMsg());
                } else {
                    goToModuleDetailActivity(module, position, courseID, isStructuredCourse, courseDetails);
                }
            }
        }
    }

    private void unlockModule(AccessLockedModule accessLockedModule, Module module, int position, int courseID, boolean isStructuredCourse, CourseDetails courseDetails) {
        // Only HTTP 200 counts as unlocked and continues to the module; any other code or a
        // network failure shows the error toast.
        Call<Void> call = Utils.initializeRetro().accessLockedModule("application/json", accessLockedModule);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (isAdded() && getActivity() != null) {
                    if (response.code() == 200) {
                        goToModuleDetailActivity(module, position, courseID, isStructuredCourse, courseDetails);
                    } else {
                        showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (isAdded() && getActivity() != null) {
                    showErrorToast();
                }
            }
        });
    }

    private void goToModuleDetailActivity(Module module, int position, int courseId, boolean isStructuredCourse, CourseDetails courseDetails) {
        // Adds the course context to the module before it is passed on, since the lesson screen
        // receives only the module JSON and the certificate URL.
        module.setStructured(isStructuredCourse);
        module.setCourseSlug(mPref.getSlugForQuiz());
        module.setCourseId(courseId);
        module.setCourseName(courseName);
        module.setModulePos(position);
        // Saves the opened module's id, so a later next-module lookup starts from this module.
        mPref.setModuleIdForQuiz(module.getId());
        if(courseDetails.getModules().size()>0)
            module.setTotalModules(courseDetails.getModules().size());
        else
            module.setTotalModules(0);
        try {
            Intent intent = new Intent(getActivity(), ModuleLessonActivity.class);
            intent.putExtra("reload", true);
            Gson gson = new Gson();
            // The module travels as a Gson JSON string rather than as a Parcelable; any exception
            // while building or starting the intent becomes an error toast.
            String json = gson.toJson(module);
            intent.putExtra("module", json);
            intent.putExtra("certificateUrl", courseDetails.getCertificateImage());
            startActivity(intent);
        } catch (Exception e) {
            if (getActivity() != null) {
                showErrorToast();
            }
        }
    }
}
