/*
 * Shows the quiz start screen. setUp reads the fragment arguments, fills a rotating pager of
 * certificate providers from preferences, and asks the presenter to load the quiz when a
 * connection exists. The QuizStartView callbacks drive the rest: setStartQuizDetails keeps the
 * data in bundleData and shows either a re-attempt page or the start page with instructions, and
 * showResult opens QuizResultFragment. The start and view-answer clicks copy ids, positions and
 * flags from the arguments and bundleData into a new Bundle and ask QuizActivity to show a
 * QuizPlayFragment. A Timer moves the pager every five seconds; onPause cancels it and onResume
 * restarts it.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.ExploreCourses.CertificateProvider;
import com.midafen.cme.model.Quiz.QuizData;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseOrganization;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment;
import com.midafen.cme.utils.Utils;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QuizStartFragment extends BaseFragment implements QuizStartView {
    @BindView(R.id.start_quiz_button)
    Button startQuizButton;
    @BindView(R.id.quiz_title)
    TextView quizTitle;
    @BindView(R.id.quiz_week)
    TextView weekName;
    @BindView(R.id.week_term_and_condition)
    TextView termCondition;
    @BindView(R.id.week_term_and_condition_1)
    TextView termCondition1;

    @BindView(R.id.week_term_and_condition_2)
    TextView termCondition2;
    @BindView(R.id.week_term_and_condition_3)
    TextView termCondition3;
    @BindView(R.id.week_term_and_condition_4)
    TextView termCondition4;
    @BindView(R.id.termCondition4Lyt)
    LinearLayout termCondition4Lyt;
    @BindView(R.id.courseNameTxtVw)
    TextView courseNameTxtVw;
    @BindView(R.id.total_questions1)
    TextView totalQuestions;
    @BindView(R.id.quiz_total_questions)
    TextView questionCount;
    @BindView(R.id.correct_answers1)
    TextView correctAnswers;
    @BindView(R.id.first_attempt)
    View firstAttempt;
    @BindView(R.id.prv_attempt_title)
    View prvAttemptTitle;
    @BindView(R.id.view_correct_answers1)
    View viewCorrectAnswers;

    @BindView(R.id.scoreCard)
    MaterialCardView scoreCard;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.correct_answers2)
    TextView correctAnswers2;
    @BindView(R.id.total_questions2)
    TextView totalQuestions2;
    @BindView(R.id.view_correct_answers2)
    View viewCorrectAnswers2;
    @BindView(R.id.second_attempt)
    View secondAttempt;
    /**
     * qTitle comes from the first quiz entry in setStartQuizDetails, and quizStatus is set to
     * "STARTED" at the end of that method; both stay null until then and are forwarded by
     * startQuiz.
     */
    String qTitle, quizStatus;
    @BindView(R.id.reAttemptPage)
    LinearLayout reAttemptPage;

    @BindView(R.id.noWorriesTxtVw)
    TextView noWorriesTxtVw;
    @BindView(R.id.failedTxtVw)
    TextView failedTxtVw;
    @BindView(R.id.totalQuestions)
    TextView totalQuestionsTxtVw;
    @BindView(R.id.totalCorrectAns)
    TextView totalCorrectAns;
    @BindView(R.id.reAttemptMsg)
    TextView reAttemptMsg;
    @BindView(R.id.week_min_passpercetage)
    TextView passPercentage;
    @BindView(R.id.reattempt_quiz_button)
    Button reattemptQuizButton;
    @BindView(R.id.bullet1)
    TextView bullet1;
    @BindView(R.id.bullet2)
    TextView bullet2;
    @BindView(R.id.certifierLyt)
    LinearLayout certifierLyt;
    @BindView(R.id.recycler_view_certifiers)
    ViewPager viewPagerCertificate;
    /**
     * startCarousel creates a new Timer and TimerTask on each call. timerCancelled is set only by
     * onPause, so onResume restarts only a carousel that onPause stopped; onStop and onDestroy
     * cancel without setting it.
     */
    private Timer timer;
    private TimerTask timerTask;
    private boolean timerCancelled;
    @BindView(R.id.mainStartPage)
    MaterialCardView mainStartPage;
    /**
     * The click handlers and showResult copy "moduleId" from the arguments before use.
     */
    int moduleId = -1;
    /**
     * Set in onAttach and used in setStartQuizDetails to read strings and colors.
     */
    private Context mContext;
    @Inject
    PreferenceManager mPref;
    private List<CourseOrganization> courseOrganizationList;
    @Inject
    QuizStartPresenter presenter;
    /**
     * These four values are copied from the arguments in setUp, with defaults false, false, 0 and
     * 0, and are passed on unchanged in the outgoing bundles.
     */
    private boolean isLastQuiz;
    private boolean shouldShowReviewUs;
    private int lessonPosition;
    private int totalLessons = 0;
    private String courseName;

    /**
     * On API 24 and above this uses HtmlCompat in legacy mode; on older versions it falls back to
     * Html.fromHtml, which has no flags argument there.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_quiz_start;
    }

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

    /**
     * Read from the arguments in setUp and 0 before that; it is sent in every outgoing bundle and
     * analytics event.
     */
    int quizId;

    /**
     * Opens the answers of the first previous attempt in correct-answers mode. It reads index 0 of
     * getPreviousAttempts from bundleData, so setStartQuizDetails must have run and the list must
     * not be empty.
     */
    @OnClick(R.id.view_correct_answers1)
    void viewCorrectAnswers1() {
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putString("qTitle", qTitle);
        bundle.putString("quizStatus", "PREVIOUS");
        bundle.putString("courseName", courseName);
        bundle.putSerializable("questionObject", (Serializable) bundleData.getPreviousAttempts().get(0));
        bundle.putInt("currentModulePosition", getArguments().getInt("currentModulePosition"));
        // moduleId is re-read from the arguments on each click; getInt returns 0 when the key is
        // missing.
        moduleId = getArguments().getInt("moduleId");
        bundle.putBoolean("getCanGoNext", getArguments().getBoolean("getCanGoNext", false));
        bundle.putInt("moduleId", moduleId);
        bundle.putBoolean("isLastQuiz", isLastQuiz);
        // Logs an analytics event with the stored mobile number, course id, module id, a fixed 0
        // and the quiz id.
        Utils.defaultFlurryEvent("QUIZ_PRE_1_VIEW_ANS", mPref.getMobileNumber(), mPref.getCourseId(), moduleId, 0, quizId);
        QuizActivity.showQuizFragment(new QuizPlayFragment(), bundle, true, QuizActivity.QUIZ_CORRECT_ANSWERS);
    }

    /**
     * Same as viewCorrectAnswers1 but for the second previous attempt (index 1), so
     * getPreviousAttempts needs at least two entries.
     */
    @OnClick(R.id.view_correct_answers2)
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
        bundle.putBoolean("isLastQuiz", isLastQuiz);
        Utils.defaultFlurryEvent("QUIZ_PRE_2_VIEW_ANS", mPref.getMobileNumber(), mPref.getCourseId(), moduleId, 0, quizId);
        QuizActivity.showQuizFragment(new QuizPlayFragment(), bundle, true, QuizActivity.QUIZ_CORRECT_ANSWERS);
    }

    /**
     * Both the start button and the re-attempt button lead here, so a re-attempt follows the same
     * play flow as a first attempt. Unlike the view-answer handlers, it also forwards the lesson
     * position and total, and it adds the question object only when bundleData has been loaded.
     */
    @OnClick({R.id.start_quiz_button, R.id.reattempt_quiz_button})
    void startQuiz() {
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putString("qTitle", qTitle);
        bundle.putString("quizStatus", quizStatus);
        bundle.putString("courseName", courseName);
        if (null != bundleData) {
            bundle.putSerializable("questionObject", (Serializable) bundleData.getQuiz().get(0));
        }
        bundle.putInt("currentModulePosition", getArguments().getInt("currentModulePosition"));
        moduleId = getArguments().getInt("moduleId");
        bundle.putBoolean("getCanGoNext", getArguments().getBoolean("getCanGoNext", false));
        bundle.putInt("moduleId", moduleId);
        bundle.putBoolean("isLastQuiz", isLastQuiz);
        bundle.putInt("currentLessonPosition", lessonPosition);
        bundle.putInt("totalLessons", totalLessons);
        Utils.defaultFlurryEvent("QUIZ_START_CLK", mPref.getMobileNumber(), mPref.getCourseId(), moduleId, 0, quizId);
        // QUIZ_PLAY selects the playable quiz, while the view-answer handlers pass
        // QUIZ_CORRECT_ANSWERS.
        QuizActivity.showQuizFragment(new QuizPlayFragment(), bundle, true, QuizActivity.QUIZ_PLAY);
    }

    /**
     * Posts the first final attempt on the default EventBus before it navigates, so any subscriber
     * gets it first; getFinalAttempt must not be empty. getCanGoNext and currentModulePosition
     * come from the parameters here, not from the arguments, and the whole quizDetails object goes
     * to the result screen as a Serializable.
     */
    @Override
    public void showResult(QuizDetails.Data quizDetails, boolean getCanGoNext, int currentModulePosition) {
        EventBus.getDefault().post(quizDetails.getFinalAttempt().get(0));
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putInt("currentModulePosition", currentModulePosition);
        bundle.putBoolean("getCanGoNext", getCanGoNext);
        moduleId = getArguments().getInt("moduleId");
        bundle.putInt("moduleId", moduleId);
        bundle.putString("courseName", courseName);
        bundle.putBoolean("isLastQuiz", isLastQuiz);
        bundle.putBoolean("showReviewUs", shouldShowReviewUs);
        bundle.putInt("currentLessonPosition", lessonPosition);
        bundle.putInt("totalLessons", totalLessons);
        bundle.putSerializable("quizDetails", quizDetails);
        QuizActivity.showQuizFragment(new QuizResultFragment(), bundle, true, QuizActivity.QUIZ_RESULT);
    }

    /**
     * Does nothing unless the arguments contain "quizId". The certificate block is wrapped in try
     * so that a failure, such as getCourseOrganizations returning null and size() throwing, only
     * hides the pager and the rest of setUp still runs.
     */
    @Override
    public void setUp() {
        if (getArguments() != null && getArguments().containsKey("quizId")) {
            try {
                courseOrganizationList = mPref.getCourseOrganizations();
                if (courseOrganizationList.size() >= 1) {
                    viewPagerCertificate.setVisibility(View.VISIBLE);
                    List<CertificateProvider> certificateProviders = new ArrayList<>();
                    certificateProviders.clear();
                    // Copies the name and image of each organization into a CertificateProvider,
                    // the type that ImageAdapter shows.
                    for (int i = 0; i < courseOrganizationList.size(); i++) {
                        CertificateProvider certificateProvider = new CertificateProvider();
                        certificateProvider.setName(courseOrganizationList.get(i).getName());
                        certificateProvider.setImage(courseOrganizationList.get(i).getImage());
                        certificateProviders.add(certificateProvider);
                    }
                    ImageAdapter mAdapter = new ImageAdapter(getContext(), certificateProviders);
                    viewPagerCertificate.setAdapter(mAdapter);
                    // The count sets the wrap point: with 3 providers the pager shows index 0, 1,
                    // 2, 0 and so on.
                    startCarousel(certificateProviders.size());
                } else {
                    viewPagerCertificate.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewPagerCertificate.setVisibility(View.GONE);
            }

            // These arguments must be read before the presenter call, because the outgoing bundles
            // and the course name label use them.
            quizId = getArguments().getInt("quizId");
            courseName = getArguments().getString("courseName");

            isLastQuiz = getArguments().getBoolean("isLastQuiz", false);
            shouldShowReviewUs = getArguments().getBoolean("showReviewUs", false);
            lessonPosition = getArguments().getInt("currentLessonPosition", 0);
            totalLessons = getArguments().getInt("totalLessons", 0);

            courseNameTxtVw.setText(courseName);
            // When offline, only a toast is shown: no details load, so bundleData and quizStatus
            // stay null until setUp runs again.
            if (Utils.checkInternetConnection(getContext())) {
                int currentModulePosition = getArguments().getInt("currentModulePosition");
                // The getCanGoNext flag and the module position given here come back as the
                // parameters of showResult.
                presenter.callQuizStartAPI(quizId, getArguments().getBoolean("getCanGoNext", false), currentModulePosition);
            } else {
                showToast(R.string.check_internet);
            }
        }
    }

    /**
     * The cast means this fragment must be hosted in a QuizActivity; another host would cause a
     * ClassCastException.
     */
    @Override
    public void showProgress() {
        ((QuizActivity) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {
        ((QuizActivity) getActivity()).hideProgress();
    }

    /**
     * Holds the latest details from setStartQuizDetails; the click handlers read the quiz and
     * previous attempts from it.
     */
    QuizDetails.Data bundleData;

    /**
     * Every read uses getQuiz().get(0), so the quiz list must have at least one entry.
     */
    @Override
    public void setStartQuizDetails(QuizDetails.Data quizData) {
       bundleData = quizData;
        weekName.setText(quizData.getQuiz().get(0).getWeekName());
        qTitle = quizData.getQuiz().get(0).getQuizTitle();
        quizTitle.setText(quizData.getQuiz().get(0).getQuizTitle());
        /**
         *  Check result with FAIL and attempt NOT ZERO and canAttemp TRUE
         */
        if (quizData.getQuiz().get(0).getResult() != null && "fail".equalsIgnoreCase(quizData.getQuiz().get(0).getResult()) && quizData.getQuiz().get(0).getAttemptNo() > 0 && quizData.getQuiz().get(0).getCanAttempt() != null && quizData.getQuiz().get(0).getCanAttempt()) {
            reAttemptPage.setVisibility(View.VISIBLE);
            scoreCard.setVisibility(View.VISIBLE);
            // Each text comes from the remote app config when it is set, otherwise from a string
            // resource or a fixed English text.
            noWorriesTxtVw.setText(MidafenApplication.appConfigModel.getNoWorriesQuizTxt() != null ? MidafenApplication.appConfigModel.getNoWorriesQuizTxt() : mContext.getResources().getString(R.string.no_worries_you_can_re_attempt_the_quiz_again_to_complete_the_module));
            // The config format goes through MessageFormat, which expects placeholders such as
            // {0}. The fallback uses printf-style %s, which MessageFormat would not fill, so the
            // next line uses String.format when the config value is null; for example, "Week 2"
            // gives "You have not cleared the Quiz on Week 2".
            String s1 = MessageFormat.format(MidafenApplication.appConfigModel.getFailedQuizWithReAttemptTxt() != null ? MidafenApplication.appConfigModel.getFailedQuizWithReAttemptTxt() : "You have not cleared the Quiz on %s", quizData.getQuiz().get(0).getWeekName());
            failedTxtVw.setText(MidafenApplication.appConfigModel.getFailedQuizWithReAttemptTxt() == null ? String.format("You have not cleared the Quiz on %s", quizData.getQuiz().get(0).getWeekName()) : s1);
            // %.0f rounds to a whole number, so a score of 66.7 is shown as "67%".
            percentage.setText(String.format(Locale.US, "%.0f%%", quizData.getQuiz().get(0).getScorePercent()));
            percentage.setTextColor(mContext.getResources().getColor(R.color.quizWrongColor));
            // Same pattern as s1: s2 is used only when a config format exists, and otherwise
            // String.format fills %d with the question count.
            String s2 = MessageFormat.format(MidafenApplication.appConfigModel.getTotalQuizQuestionsFormat() != null ? MidafenApplication.appConfigModel.getTotalQuizQuestionsFormat() : "Total Questions : %d", quizData.getQuiz().get(0).getTotalQuestion());
            totalQuestionsTxtVw.setText(MidafenApplication.appConfigModel.getTotalQuizQuestionsFormat() == null ? String.format(Locale.US, "Total Questions : %d", quizData.getQuiz().get(0).getTotalQuestion()) : s2);
            String s3 = MessageFormat.format(MidafenApplication.appConfigModel.getTotalQuizCorrectAnswersFormat() != null ? MidafenApplication.appConfigModel.getTotalQuizCorrectAnswersFormat() : "Total Correct Answers : %d", quizData.getQuiz().get(0).getTotalCorrect());
            totalCorrectAns.setText(MidafenApplication.appConfigModel.getTotalQuizCorrectAnswersFormat() == null ? String.format(Locale.US, "Total Correct Answers : %d", quizData.getQuiz().get(0).getTotalCorrect()) : s3);

            // Hides the start card and the certificate layout so that only the re-attempt page and
            // score card are visible.
            mainStartPage.setVisibility(View.GONE);
            certifierLyt.setVisibility(View.GONE);
            reattemptQuizButton.setText(MidafenApplication.appConfigModel.getReAttemptButtonText() != null ?
                    MidafenApplication.appConfigModel.getReAttemptButtonText() : mContext.getResources().getString(R.string.re_attempt_quiz));
            // Remaining attempts equal the configured re-attempt count minus attemptNo: a count of
            // 3 after 1 attempt shows 2. No lower bound is applied, so the result goes negative
            // when attemptNo exceeds the count.
            String s4 = MessageFormat.format(MidafenApplication.appConfigModel.getReAttemptLeftTxtFormat() != null ? MidafenApplication.appConfigModel.getReAttemptLeftTxtFormat() : "Re-attempts remaining : %d", (MidafenApplication.appConfigModel.getQuizReAttemptCount() - quizData.getQuiz().get(0).getAttemptNo()));
            reAttemptMsg.setText(MidafenApplication.appConfigModel.getReAttemptLeftTxtFormat() == null ? String.format(Locale.US, "Re-attempts remaining : %d", (MidafenApplication.appConfigModel.getQuizReAttemptCount() - quizData.getQuiz().get(0).getAttemptNo())) : s4);
            // %d needs an integer minimum percentage; a value of 60 shows "Minimum pass
            // percentage: 60%".
            passPercentage.setText(String.format(Locale.US, "Minimum pass percentage: %d%%", quizData.getQuiz().get(0).getMinimumPassPercentage()));

        } else {
            /**
             * Quiz failed page visibility off & quiz start page visibility on.
             * */
            reAttemptPage.setVisibility(View.GONE);
            // The score card belongs only to the re-attempt page, and the bullets mark the
            // instruction rows shown below.
            scoreCard.setVisibility(View.GONE);
            mainStartPage.setVisibility(View.VISIBLE);
            bullet1.setVisibility(View.VISIBLE);
            bullet2.setVisibility(View.VISIBLE);

            // The passing criteria take two arguments, the minimum correct answers and the total:
            // 6 and 10 give "Passing criteria: 6/10" through the fallback format.
            String s1 = MessageFormat.format(MidafenApplication.appConfigModel.getQuizV2Instruction1() != null ? MidafenApplication.appConfigModel.getQuizV2Instruction1() : "Passing criteria: %d/%d", quizData.getQuiz().get(0).getMinimumCorrectAnswer(), quizData.getQuiz().get(0).getTotalQuestion());
            String s2 = MessageFormat.format(MidafenApplication.appConfigModel.getQuizV2Instruction2() != null ? MidafenApplication.appConfigModel.getQuizV2Instruction2() : "No. of attempts: %d", MidafenApplication.appConfigModel.getQuizReAttemptCount());

            termCondition1.setText(MidafenApplication.appConfigModel.getQuizV2Instruction1() == null ? String.format(Locale.US, "Passing criteria: %d/%d", quizData.getQuiz().get(0).getMinimumCorrectAnswer(), quizData.getQuiz().get(0).getTotalQuestion()) : s1);
            termCondition2.setText(MidafenApplication.appConfigModel.getQuizV2Instruction2() == null ? String.format(Locale.US, "No. of attempts: %d", MidafenApplication.appConfigModel.getQuizReAttemptCount()) : s2);
            termCondition3.setText(MidafenApplication.appConfigModel.getQuizV2Instruction3() != null ? MidafenApplication.appConfigModel.getQuizV2Instruction3() : "Please watch the Modules before attempting the Quiz");
            // The fourth instruction appears only for the quiz whose id equals the master quiz id
            // in preferences; for any other quiz its whole row is hidden.
            if (quizData.getQuiz().get(0).getQuizId() == mPref.getMasterQuizID()) {
                termCondition4.setText(MidafenApplication.appConfigModel.getQuizV2Instruction4() != null ? MidafenApplication.appConfigModel.getQuizV2Instruction4() : "The CME Certificate will be shared via email upon completion of this Quiz");
            } else {
                termCondition4Lyt.setVisibility(View.GONE);
            }

            startQuizButton.setText(mContext.getResources().getString(R.string.start_quiz));
        }
        // Set after both branches, so startQuiz sends "STARTED" once details have loaded,
        // whichever page was shown.
        quizStatus = "STARTED";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel that onPause cancelled.
        if (timerCancelled && null != viewPagerCertificate && null != viewPagerCertificate.getAdapter()) {
            startCarousel(viewPagerCertificate.getAdapter().getCount());
        }
    }

    /**
     * TimerTask runs on the timer's own thread, so the page change is posted to the pager's UI
     * thread. It first fires after 5000 ms and then every 5000 ms, and the modulo wraps from the
     * last page back to page 0. count must be greater than 0; setUp passes only lists with at
     * least one entry.
     */
    private void startCarousel(int count) {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                viewPagerCertificate.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPagerCertificate != null) {
                            viewPagerCertificate.setCurrentItem((viewPagerCertificate.getCurrentItem() + 1) % count);
                        }
                    }
                });
            }
        };
        timerCancelled = false;
        timer = new Timer();
        timer.schedule(timerTask, 5000, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling both the task and the Timer ends the Timer's thread; a later start has to
        // build new ones, which startCarousel does.
        if (null != timerTask && null != timer) {
            timerTask.cancel();
            timer.cancel();
            timerCancelled = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop and onDestroy cancel again; repeat cancel calls on a Timer or TimerTask have no
        // effect.
        if (null != timerTask && null != timer) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timerTask && null != timer) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context for resource lookups in setStartQuizDetails.
        this.mContext = context;
    }

    /**
     * Builds one page per certificate provider, with the logo loaded through Glide and the
     * provider name below it.
     */
    class ImageAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        List<CertificateProvider> certificateProviders;

        public ImageAdapter(Context context, List<CertificateProvider> certificateProviders) {
            this.mContext = context;
            this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.certificateProviders = certificateProviders;
        }

        @Override
        public int getCount() {
            return certificateProviders.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // matches a view to its key.
            return (view == object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view is inflated without attaching and then added by hand, as PagerAdapter
            // expects from instantiateItem.
            View itemView = mLayoutInflater.inflate(R.layout.scrollable_certifier_without_card, container, false);
            ImageView imageView = itemView.findViewById(R.id.certificate_image);
            TextView textView = itemView.findViewById(R.id.certificateProviderTV);
            // Tying the Glide request to the fragment links the load to its lifecycle;
            // thumbnail(0.05f) first shows a preview at 5 percent of full size.
            Glide
                    .with(QuizStartFragment.this)
                    .load(certificateProviders.get(position).getImage())
                    .thumbnail(0.05f)
                    .into(imageView);
            textView.setText(certificateProviders.get(position).getName());
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of scrollable_certifier_without_card to be a FrameLayout,
            // otherwise this throws a ClassCastException.
            container.removeView((FrameLayout) object);
        }
    }
}
