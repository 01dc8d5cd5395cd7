/*
 * Runs a quiz as a pager of single-question pages and turns each page's answer into progress, a
 * submission payload and a confirm dialog. onCreate reads the quiz data and counts from the
 * arguments, and onViewCreated creates the answer map and the submission list. setUp builds the
 * QuizStatePagerAdapter and listens for answer events, which move the pager, record the answer
 * under its question id and refresh the progress bar from the application-wide answered counter. A
 * "submit" event rebuilds the answer list and opens showDialog, whose confirm button sends the
 * submission through the presenter or leaves the quiz; on success the presenter calls back to
 * start UpdateApiService.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.midafen.cme.Custom.CustomViewPager;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.Quiz.QuizData;
import com.midafen.cme.model.Quiz.QuizQuestionsModel;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.QuizSubmission.QuizSubmissionAns;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayPresenter;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayView;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Implements QuizPlayView so the injected presenter can call back; of those callbacks only
 * onQuizSubmittedSuccessfully has a body.
 */
public class QuizFragment extends BaseFragment implements QuizPlayView {
    @BindView(R.id.nonScrollingViewPager)
    CustomViewPager nonScrollingViewPager;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.progressTxt)
    TextView progressTxt;

    String qTitle, quizStatus, courseName;
    /**
     * Both flags come from the arguments and are handed unchanged to the presenter on submission.
     */
    boolean getCanGoNext,isLastQuiz;
    /**
     * numberOfQues is the size of the question list in the argument data and is the divisor for
     * progress and the half-answered threshold; minQues is only shown in the confirm message.
     */
    int moduleId, quizId, currentModulePosition, numberOfQues, minQues;
    QuizData bundleData;
    QuizStatePagerAdapter pagerAdapter;
    QuizPlayFragment.QuizQuestionsAdapter quizQuestionsAdapter;
 /**
  * Maps question id to chosen option id, so answering the same question again overwrites its entry
  * and each question appears once.
  */
 private    HashMap<Integer, Integer> answers;
    private int answerCount = 0;

    ArrayList<QuizQuestionsModel> questions = new ArrayList<>();
    boolean isResult = false;
    boolean isPrvResult = false;
    private int noofAnswers = 0;
    private boolean isFinalQuestion = false;
    /**
     * Holds the type string of the latest answer event, which is the text of the page's button.
     */
    private String TYPE;
    @Inject
    QuizPlayPresenter presenter;
    /**
     * Rebuilt from answers on each submit event and handed to the submission built in showDialog.
     */
    private ArrayList<QuizSubmissionAns> quizSubmissionAnsArrayList;
    @Inject
    PreferenceManager mPref;
    private int lessonPosition;
    private int totalLessons = 0;
    @Override
    protected int getLayout() {
        return R.layout.fragment_new_quiz_start;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    /**
     * Answer events pass the 1-based number of the answered page, which as a 0-based pager index
     * is the next page: answering the first page passes 1 and shows the second.
     */
    public void onClick(int position) {
        nonScrollingViewPager.setCurrentItem(position);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they must carry "questionObject", since its question list is read
        // right away and a missing entry leaves bundleData null.
        if (getArguments() != null) {
            moduleId = getArguments().getInt("moduleId");
            quizId = getArguments().getInt("quizId");
            qTitle = getArguments().getString("qTitle");
            quizStatus = getArguments().getString("quizStatus");
            isLastQuiz = getArguments().getBoolean("isLastQuiz", false);
            bundleData = (QuizData) getArguments().getSerializable("questionObject");
            getCanGoNext = getArguments().getBoolean("getCanGoNext");
            currentModulePosition = getArguments().getInt("currentModulePosition");
            // Lesson position and total lessons fall back to 0 when the caller leaves them out.
            lessonPosition=getArguments().getInt("currentLessonPosition",0);
            totalLessons=getArguments().getInt("totalLessons",0);
            numberOfQues = bundleData.getQuestions().size();
            minQues = bundleData.getMinimumCorrectAnswer();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener from setUp writes into both, so they must exist before the first answer
        // event arrives.
        answers = new HashMap<>();
        quizSubmissionAnsArrayList = new ArrayList<>();
        progressTxt.setText("0/" + numberOfQues + " Questions Left");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setQuizDetails(String qTitle, int numberOfQues, ArrayList<QuizQuestionsModel> questionList) {

    }

    /**
     * Marks the quiz complete through UpdateApiService; when the fragment is no longer attached to
     * an activity nothing is started.
     */
    @Override
    public void onQuizSubmittedSuccessfully() {
        if (getActivity() != null) {
            // The service intent uses the application context and carries the quiz id as the
            // chapter id with a fixed COMPLETED status and QUIZ type.
            Intent studyProgressIntent = new Intent(getActivity().getApplicationContext(), UpdateApiService.class);
            studyProgressIntent.putExtra("courseId", mPref.getCourseId());
            studyProgressIntent.putExtra("chapterId", quizId);
            studyProgressIntent.putExtra("status", "COMPLETED");
            studyProgressIntent.putExtra("type", "QUIZ");
            studyProgressIntent.putExtra("lastViewPoint", "");
            studyProgressIntent.putExtra("isCompleted", true);
            studyProgressIntent.putExtra("duration", "");
            studyProgressIntent.putExtra("accessToken", mPref.getAccessToken());
            getActivity().startService(studyProgressIntent);
        }
    }

    @Override
    public void setUp() {
        // The adapter pages over the same question list whose size was stored in numberOfQues.
        pagerAdapter = new QuizStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, bundleData.getQuestions());
        nonScrollingViewPager.setAdapter(pagerAdapter);
        nonScrollingViewPager.setOffscreenPageLimit(0);
        // Each event carries the 1-based page number, chosen option id, question id, shared
        // answered count and the page's button text as type.
        pagerAdapter.setSetQuizAdapterListener((int NumberOfquestions, int AnswerId, int TheQuestionId, int answeredCount, String type) -> {
            TYPE = type;
            onClick(NumberOfquestions);
            // The final page is the one whose number equals the question count, such as page 5 of
            // 5.
            if (NumberOfquestions == bundleData.getQuestions().size())
                isFinalQuestion = true;
            else isFinalQuestion = false;
            answers.put(TheQuestionId, AnswerId);

            if (answers != null) {
                // Integer percent from the shared counter: 3 answered of 7 gives 300 / 7 = 42; a
                // question count of 0 would throw on this division.
                int progressPercent = (MidafenApplication.NumberOfQuestionAnswer * 100) / numberOfQues;
                progressBar.setProgress(progressPercent);
                progressTxt.setText(MidafenApplication.NumberOfQuestionAnswer + "/" + numberOfQues + " Questions Completed");

                // Compared without case, so button text such as "Submit" matches.
                if (type.equalsIgnoreCase("submit")) {
                    quizSubmissionAnsArrayList.clear();
                    // HashMap order is unspecified, so the submission order may differ from page
                    // order; entries whose option id is 0 mean no choice and are skipped.
                    for (Integer quiestionId : answers.keySet()) {
                        int answerId = answers.get(quiestionId);
                        if (answerId != 0) {
                            QuizSubmissionAns quizSubmissionAns = new QuizSubmissionAns(quiestionId, answerId);
                            quizSubmissionAnsArrayList.add(quizSubmissionAns);
                            // The list is rebuilt on each submit tap. This check keeps it at most
                            // numberOfQues entries by dropping the newest extra one.
                            if (quizSubmissionAnsArrayList.size() > numberOfQues)
                                quizSubmissionAnsArrayList.remove(quizSubmissionAnsArrayList.size() - 1);
                        }
                    }
                }
            }
            // Any submit event opens the SUBMIT dialog, and showDialog decides between the confirm
            // and the warning text.
            if (TYPE.equalsIgnoreCase("submit")) {
                if (answers != null && MidafenApplication.NumberOfQuestionAnswer >= (numberOfQues / 2)) {
                    showDialog(QuizActivity.SUBMIT);
                } else
                showDialog(QuizActivity.SUBMIT);
            }
        });

    }

    /**
     * Builds the custom quiz dialog; SUBMIT shows either a confirm or a warning, and any other
     * choice shows a save-and-leave prompt.
     */
    public  void showDialog(String choice) {

        View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_submit_quiz, null);

        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();

        // The window animation is set on the created dialog before it is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dialog.setView(customLayout);

        TextView titleTxt = customLayout.findViewById(R.id.dialog_title);
        TextView descTxt = customLayout.findViewById(R.id.dialog_desc);
        TextView trueBtn = customLayout.findViewById(R.id.dialog_true_button);
        TextView falseBtn = customLayout.findViewById(R.id.dialog_false_button);
        // falseBtn carries the action (submit, or yes to leaving) and trueBtn only dismisses, so
        // the action button is made visible here and hidden only in the warning case.
        falseBtn.setVisibility(View.VISIBLE);
        if (choice.equals(QuizActivity.SUBMIT)) {
            // The threshold is half the question count with integer division: with 5 questions, 2
            // answered pages are enough.
            if (MidafenApplication.NumberOfQuestionAnswer >= (numberOfQues / 2)) {
                titleTxt.setText(R.string.submit_quiz);
                titleTxt.setTextColor(getResources().getColor(R.color.quizWrongColor));
                descTxt.setText(String.format(getString(R.string.submit_quiz_confirm_msg), minQues));
                falseBtn.setText(R.string.submit);
                trueBtn.setText(R.string.go_back);
            } else {
                titleTxt.setText(R.string.warning);
                titleTxt.setTextColor(getResources().getColor(R.color.quizWrongColor));
                // The warning names the same halved count used in the check, so the text and the
                // rule agree.
                descTxt.setText(String.format(getString(R.string.min_ques_to_attempt_txt), (numberOfQues / 2)));
                falseBtn.setVisibility(View.GONE);
                trueBtn.setText(R.string.go_back);
            }

        } else {
            // A non-submit choice asks about finishing later; confirming calls finishActivity
            // without sending anything.
            titleTxt.setText(R.string.save_quiz);
            titleTxt.setTextColor(getResources().getColor(R.color.quizCorrectColor));
            descTxt.setText(R.string.complete_later);
            falseBtn.setText(R.string.yes);
            trueBtn.setText(R.string.no);
        }

        // The payload takes the answer list as it stood after the last submit event, plus course
        // id and access token from preferences.
        falseBtn.setOnClickListener(v -> {
                    QuizSubmission quizSubmission = new QuizSubmission();
                    quizSubmission.setQuizId(quizId);
                    quizSubmission.setCourseId(mPref.getCourseId());
                    quizSubmission.setAccessToken(mPref.getAccessToken());
                    quizSubmission.setAnswers(quizSubmissionAnsArrayList);
                    if (choice.equals(QuizActivity.SUBMIT)){
                        Utils.defaultFlurryEvent("QUIZ_SUBMIT_CLK", mPref.getMobileNumber(), mPref.getCourseId(), moduleId, 0, quizId);
                        if (questions.size() / 2 <= answerCount) {
                        // The submission goes out only when the connectivity check passes;
                        // otherwise a toast is shown and the dialog still closes.
                        if (Utils.checkInternetConnection(getContext())) {
                            presenter.callQuizSubmissionAPI(quizSubmission, quizId,getCanGoNext,currentModulePosition,moduleId,courseName,isLastQuiz,lessonPosition,totalLessons);
                        } else {
                            showToast(R.string.check_internet);
                        }
                    } else {
                        showToast("Minimum " + (questions.size()/2) + " questions to be answered to submit");
                    }
                }
                else{
                        finishActivity();
                    }
                    // Runs after every branch, so the dialog closes even when a toast explains why
                    // nothing was sent.
                    dialog.dismiss();
                }
        );

        trueBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
