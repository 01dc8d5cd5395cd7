/*
 * Displays one quiz as a scrolling list of questions with radio-button choices, and handles
 * saving, submitting and reviewing it. setUp reads the fragment arguments, seeds
 * selectedAnswerList and selectedAnswerMap from answers the server already holds, then calls
 * setQuizDetails, which builds QuizQuestionsAdapter. Each row's choice listener sends the answer
 * to the presenter at once and records it in the same list and map that the fragment later packs
 * into a QuizSubmission. Save and submit both go through showDialog, and a successful submission
 * comes back through onQuizSubmittedSuccessfully, which starts UpdateApiService. Statuses
 * "completed" and "PREVIOUS" turn the list into a read-only result view.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.Quiz.Option;
import com.midafen.cme.model.Quiz.QuizData;
import com.midafen.cme.model.Quiz.QuizQuestionsModel;
import com.midafen.cme.model.QuizSubmission.Answer;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.QuizSubmission.QuizSubmissionAns;
import com.midafen.cme.ui.activity.Profile.ViewImageActivity;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;
import com.midafen.cme.utils.Utils;
import com.ralnebex.imagezoom.ImageZoomHelper;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class QuizPlayFragment extends BaseFragment
        implements QuizPlayView
{

    @Inject
    QuizPlayPresenter presenter;

    @BindView(R.id.quiz_title)
    TextView quizTitle;

    @BindView(R.id.number_of_questions)
    TextView numberOfQuestions;

    @BindView(R.id.submit_button)
    TextView submitButton;

    @BindView(R.id.questions_recycler)
    RecyclerView questionsRecycler;

    @BindView(R.id.bottom_buttons)
    RelativeLayout bottomButtonsLayout;

    @Inject
    PreferenceManager mPref;

    /**
     * Holds one entry per answered question, in the order each was first answered; this list is
     * sent as the submission's answers.
     */
    private ArrayList<QuizSubmissionAns> selectedAnswerList;
    /**
     * Maps a question id to the index of its entry in selectedAnswerList, so a changed answer
     * overwrites that entry instead of adding a second one.
     */
    private HashMap<Integer, Integer> selectedAnswerMap;
    QuizQuestionsAdapter quizQuestionsAdapter;
    /**
     * Counts distinct answered questions. It is reloaded from selectedAnswerMap's size when rows
     * bind and when a choice is made, and showDialog compares it with half the question count.
     */
    int answerCount = 0;
    int numberOfQues;
    /**
     * Minimum correct answers from the quiz data; it only appears in the submit confirmation text.
     */
    int minQues;
    String qTitle;
    int quizId;
    String quizStatus;
    QuizData bundleData;
    int moduleId;
    String courseName;
    ArrayList<QuizQuestionsModel> questions = new ArrayList<>();
    private boolean isLastQuiz;
    /**
     * Set by setQuizDetails from quizStatus: isResult is true for both "completed" and "PREVIOUS",
     * and isPrvResult only for "PREVIOUS".
     */
    boolean isResult = false;
    boolean isPrvResult = false;
    /**
     * This value and the next three come from the arguments and are only passed through to
     * callQuizSubmissionAPI.
     */
    private int currentModulePosition = 0;
    private boolean getCanGoNext;
    private int lessonPosition;
    private int totalLessons = 0;

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_quiz_play;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent)
    {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView()
    {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter()
    {
        presenter.detachView();
    }

    @OnClick(R.id.save_button)
    void save()
    {
        showDialog(QuizActivity.SAVE);
    }

    @OnClick(R.id.submit_button)
    void submit()
    {
        showDialog(QuizActivity.SUBMIT);
    }

    /**
     * Builds and shows the confirmation dialog for QuizActivity.SUBMIT, or for save when choice is
     * anything else. Whatever their names suggest, falseButton carries the action (Submit or Yes)
     * and trueButton only dismisses (Go back or No).
     */
    public void showDialog(final String choice)
    {
        View dialogBox = LayoutInflater.from(getContext()).inflate(R.layout.dialog_submit_quiz, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        alertDialog.setView(dialogBox);

        TextView title = dialogBox.findViewById(R.id.dialog_title);
        TextView desc = dialogBox.findViewById(R.id.dialog_desc);
        TextView trueButton = dialogBox.findViewById(R.id.dialog_true_button);
        TextView falseButton = dialogBox.findViewById(R.id.dialog_false_button);
        falseButton.setVisibility(View.VISIBLE);

        if (choice.equals(QuizActivity.SUBMIT))
        {
            // Half the question count uses integer division: with numberOfQues 5, two answers (5 /
            // 2 = 2) get the confirm text. Fewer answers get a warning that has no Submit button.
            if (answerCount >= numberOfQues / 2)
            {
                title.setText(R.string.submit_quiz);
                title.setTextColor(getResources().getColor(R.color.quizWrongColor));
                // minQues fills the placeholder here, while the warning text below takes the
                // halved question count.
                desc.setText(String.format(getString(R.string.submit_quiz_confirm_msg), minQues));
                falseButton.setText(R.string.submit);
                trueButton.setText(R.string.go_back);
            }
            else
            {
                title.setText(R.string.warning);
                title.setTextColor(getResources().getColor(R.color.quizWrongColor));
                desc.setText(String.format(getString(R.string.min_ques_to_attempt_txt), numberOfQues / 2));
                falseButton.setVisibility(View.GONE);
                trueButton.setText(R.string.go_back);
            }

        }
        else
        {
            title.setText(R.string.save_quiz);
            title.setTextColor(getResources().getColor(R.color.quizCorrectColor));
            desc.setText(R.string.complete_later);
            falseButton.setText(R.string.yes);
            trueButton.setText(R.string.no);
        }

        // Runs the chosen action. The dialog is dismissed afterwards in every branch, including
        // after a failure toast.
        falseButton.setOnClickListener(v -> {

            QuizSubmission quizSubmission = new QuizSubmission();
            quizSubmission.setQuizId(quizId);
            quizSubmission.setCourseId(mPref.getCourseId());
            quizSubmission.setAccessToken(mPref.getAccessToken());
            // The answers are the latest option id recorded for each answered question.
            quizSubmission.setAnswers(selectedAnswerList);

            if (choice.equals(QuizActivity.SUBMIT))
            {

                Utils.defaultFlurryEvent("QUIZ_SUBMIT_CLK",mPref.getMobileNumber(),mPref.getCourseId(),moduleId,0,quizId);

                // The threshold is checked again, here against the loaded list's size rather than
                // numberOfQues: with 7 questions, 3 answers pass because 7 / 2 = 3.
                if (questions.size() / 2 <= answerCount)
                {
                    if (Utils.checkInternetConnection(getContext()))
                    {
                        presenter.callQuizSubmissionAPI(quizSubmission, quizId, getCanGoNext, currentModulePosition, moduleId,
                                courseName, isLastQuiz, lessonPosition, totalLessons);
                    }
                    else
                    {
                        showToast(R.string.check_internet);
                    }

                }
                else
                {
                    showToast("Minimum " + questions.size() / 2 + " questions to be answered to submit");
                }
            }
            else
            {
                // Save sends nothing further and just closes the host activity, relying on the
                // per-choice update calls made in the adapter.
                finishActivity();

            }
            alertDialog.dismiss();
        });

        trueButton.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();
    }


    /**
     * The answer list and map are created before setQuizDetails builds the adapter, because bound
     * rows read and write them. quizStatus must be non-null for that call. Without arguments
     * nothing is set up and no adapter is created.
     */
    @Override
    public void setUp()
    {
        if (getArguments() != null)
        {
            moduleId = getArguments().getInt("moduleId");
            quizId = getArguments().getInt("quizId");
            qTitle = getArguments().getString("qTitle");
            quizStatus = getArguments().getString("quizStatus");
            isLastQuiz = getArguments().getBoolean("isLastQuiz", false);
            // If questionObject is absent, the counts stay 0 and questions keeps its empty initial
            // list, so no questions are shown.
            bundleData = (QuizData) getArguments().getSerializable("questionObject");
            selectedAnswerList = new ArrayList<>();
            selectedAnswerMap = new HashMap<>();

            if (bundleData != null)
            {

                numberOfQues = bundleData.getTotalQuestion();
                minQues = bundleData.getMinimumCorrectAnswer();
                questions = bundleData.getQuestions();
            }
            currentModulePosition = getArguments().getInt("currentModulePosition");
            getCanGoNext = getArguments().getBoolean("getCanGoNext", false);
            lessonPosition = getArguments().getInt("currentLessonPosition", 0);
            totalLessons = getArguments().getInt("totalLessons", 0);

            // Both a null list and an empty list skip the adapter and leave the answer map empty.
            if (questions != null && questions.size() > 0)
            {
                setQuizDetails(qTitle, numberOfQues, questions);
                for (QuizQuestionsModel quizQuestionsModel : questions)
                {
                    // A selected id of 0 means the question was not answered, the same convention
                    // the adapter uses for selectedAnswer.
                    if (quizQuestionsModel.getSelected() != null && quizQuestionsModel.getSelected() != 0)
                    {
                        // A repeated question id updates the earlier entry instead of adding a
                        // duplicate.
                        if (selectedAnswerMap.containsKey(quizQuestionsModel.getQuizQuestions().getId()))
                        {
                            selectedAnswerList.get(selectedAnswerMap.get(quizQuestionsModel.getQuizQuestions().getId())).setAnswerId(quizQuestionsModel.getSelected());
                        }
                        else
                        {
                            selectedAnswerList.add(new QuizSubmissionAns(quizQuestionsModel.getQuizQuestions().getId(), quizQuestionsModel.getSelected()));
                            // Stores the index of the entry just appended (size - 1), which keeps
                            // the map and the list in step.
                            selectedAnswerMap.put(quizQuestionsModel.getQuizQuestions().getId(), selectedAnswerList.size() - 1);
                        }

                    }
                }
            }

        }

    }

    @Override
    public void showProgress()
    {
        // Casts the host to QuizActivity, so this fragment may only be hosted there. A detached
        // fragment skips the call.
        if(getActivity() != null){
            ((QuizActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress()
    {
        if(getActivity() != null){
            ((QuizActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void finishActivity()
    {
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * Sets the result flags from quizStatus, fills the header and builds a new adapter over
     * questionList. Matching is case-insensitive. Any other status leaves both flags false and
     * shows the save and submit buttons.
     */
    @Override
    public void setQuizDetails(String qTitle, int numberOfQues, ArrayList<QuizQuestionsModel> questionList)
    {
        if (quizStatus.equalsIgnoreCase("completed"))
        {
            isResult = true;
        }
        else if (quizStatus.equalsIgnoreCase("PREVIOUS"))
        {
            isPrvResult = true;
            isResult = true;
        }
        quizTitle.setText(qTitle);
        // Shows, for example, "10 Questions" from the reported total, not from the list size.
        numberOfQuestions.setText(String.valueOf(numberOfQues).concat(" Questions"));
        quizQuestionsAdapter = new QuizQuestionsAdapter(getContext(), questionList, isResult, isPrvResult);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        questionsRecycler.setLayoutManager(linearLayoutManager);
        questionsRecycler.setAdapter(quizQuestionsAdapter);
        if (quizStatus.equalsIgnoreCase("completed") || quizStatus.equalsIgnoreCase("PREVIOUS"))
        {
            // Completed and previous quizzes are review-only, so save and submit are hidden.
            bottomButtonsLayout.setVisibility(View.GONE);
        }
        else
        {
            bottomButtonsLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onQuizSubmittedSuccessfully()
    {

        // to update the status of quiz to complete
        if(getActivity() != null){
            // The service receives the quiz id under the chapterId key, with type QUIZ. If the
            // fragment is detached by the time the presenter reports success, no status update is
            // sent.
            Intent intent = new Intent(getActivity().getApplicationContext(), UpdateApiService.class);
            intent.putExtra("courseId", mPref.getCourseId());
            intent.putExtra("chapterId", quizId);
            intent.putExtra("status", "COMPLETED");
            intent.putExtra("type", "QUIZ");
            intent.putExtra("lastViewPoint", "");
            intent.putExtra("isCompleted", true);
            intent.putExtra("duration", "");
            intent.putExtra("accessToken", mPref.getAccessToken());
            getActivity().startService(intent);
        }
    }

    /**
     * Binds one row per question: the question text, an optional video or image, and a RadioGroup
     * rebuilt from the question's options on each bind. It shares selectedAnswerList,
     * selectedAnswerMap and answerCount with the fragment and writes to them whenever a choice is
     * made.
     */
    public class QuizQuestionsAdapter extends RecyclerView.Adapter<QuizQuestionsAdapter.MyViewHolder>
    {

        private Context context;
        private ArrayList<QuizQuestionsModel> questionList;
        private boolean isResult;
        private boolean isPrvResult;
        /**
         * Captured once in the constructor, so getItemCount ignores later changes to questionList.
         */
        int questionsSize;

        private QuizQuestionsAdapter(Context context, ArrayList<QuizQuestionsModel> questions, boolean isResult, boolean isPrvResult)
        {
            this.context = context;
            this.questionList = questions;
            this.isResult = isResult;
            this.isPrvResult = isPrvResult;
            this.questionsSize = questions.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_question, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position)
        {
            holder.questionNumber.setText(String.valueOf(position + 1) + ".");
            holder.question.setText(questionList.get(position).getQuizQuestions().getTitle());

            // Type 2 is a video question and type 3 an image question; a null or any other type
            // shows neither frame. Both frames are set in every branch because the holder may come
            // from a row of another type.
            if (questionList.get(position).getQuizQuestions().getType() != null && questionList.get(position).getQuizQuestions().getType() == 2)
            {
                holder.questionImageFrame.setVisibility(View.GONE);
                holder.questionVideoFrame.setVisibility(View.VISIBLE);

                Uri uri = Uri.parse(questionList.get(position).getQuizQuestions().getUploadContent());
                holder.questionVideo.setVideoURI(uri);
                // VideoView.seekTo takes milliseconds, so the preview sits one second in. Playback
                // itself opens NormalVideoPlayerActivity with the same URL.
                holder.questionVideo.seekTo(1000);

                holder.videoPlay.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), NormalVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", questionList.get(position).getQuizQuestions().getUploadContent());
                    context.startActivity(intent);
                });
            }
            else if (questionList.get(position).getQuizQuestions().getType() != null && questionList.get(position).getQuizQuestions().getType() == 3)
            {
                holder.questionImageFrame.setVisibility(View.VISIBLE);
                holder.questionVideoFrame.setVisibility(View.GONE);
                // thumbnail(0.05f) makes Glide load a 5%-size copy first and show it until the
                // full image arrives.
                Glide.with(context).load(questionList.get(position).getQuizQuestions().getUploadContent()).thumbnail(0.05f).into(holder.questionImage);

                // Click listeners are set on every bind, replacing those left by the question this
                // holder showed before.
                holder.questionImageFrame.setOnClickListener(view -> {
                    Intent imgIntent = new Intent(getActivity(), ViewImageActivity.class);
                    imgIntent.putExtra("image_data", questionList.get(position).getQuizQuestions().getUploadContent());
                    context.startActivity(imgIntent);
                });
            }
            else
            {
                holder.questionImageFrame.setVisibility(View.GONE);
                holder.questionVideoFrame.setVisibility(View.GONE);
            }

            // 0 stands for no choice and -1 for an unknown correct option.
            int selectedAnswer = 0;
            int correctAnswer = -1;

            if (questionList.get(position).getSelected() != null)
            {
                selectedAnswer = questionList.get(position).getSelected();
                // Reloads answerCount from the map, which setUp already filled with server-side
                // answers, so the submit check counts them before any new choice.
                answerCount = selectedAnswerMap.size();
            }
            // a row bound again shows the answer chosen since the quiz opened
            Integer chosen = selectedAnswerMap.get(questionList.get(position).getQuizQuestions().getId());
            if (chosen != null)
                selectedAnswer = selectedAnswerList.get(chosen).getAnswerId();

            if (questionList.get(position).getQuizQuestions().getCorrect() != null)
            {
                correctAnswer = questionList.get(position).getQuizQuestions().getCorrect();
            }

            // When both fields are present, getCorrectAnswerId wins because it is read last.
            if (questionList.get(position).getQuizQuestions().getCorrectAnswerId() != null)
            {
                correctAnswer = questionList.get(position).getQuizQuestions().getCorrectAnswerId();
            }

            // The listener is detached first. Otherwise clearCheck would run the listener left
            // from the previous bind and record -1 for that earlier question, and the check call
            // in the loop would fire it too.
            holder.choiceRadioGroup.setOnCheckedChangeListener(null);
            holder.choiceRadioGroup.clearCheck();
            // Option buttons are rebuilt on each bind because the option count differs between
            // questions.
            holder.choiceRadioGroup.removeAllViews();
            holder.choiceRadioGroup.setOrientation(RadioGroup.VERTICAL);
            int choiceSize = questionList.get(position).getQuizQuestions().getOptions().size();
            Answer answer = new Answer();
            answer.setQuestionId(questionList.get(position).getQuizQuestions().getId());
            answer.setAnswerId(0);

            for (int i = 0; i < choiceSize; i++)
            {
                RadioButton radioButton = new RadioButton(context);

                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                radioButton.setCompoundDrawablePadding(16);
                radioButton.setTypeface(radioButton.getTypeface(), Typeface.NORMAL);
                // Each button's id is the option id, so getCheckedRadioButtonId in the listener
                // yields the option id that is stored and sent.
                radioButton.setId(questionList.get(position).getQuizQuestions().getOptions().get(i).getId());
                radioButton.setText(questionList.get(position).getQuizQuestions().getOptions().get(i).getOption());
                radioButton.setTextColor(context.getResources().getColor(R.color.quizQuestionColor));
                radioButton.setTextSize(12);

                // setButtonTintList exists only from API 21 (Lollipop).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                }

                radioButton.setPadding(0, 16, 16, 16);

                // In result mode the buttons cannot be tapped, and the grey tint replaces the
                // primary one.
                if (isResult)
                {
                    radioButton.setClickable(false);
                    radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabledText)));
                }

                holder.choiceRadioGroup.addView(radioButton);

                // Only the option matching selectedAnswer is checked; a selectedAnswer of 0 checks
                // none.
                if (selectedAnswer != 0 && selectedAnswer == questionList.get(position).getQuizQuestions().getOptions().get(i).getId())
                {
                    holder.choiceRadioGroup.check(questionList.get(position).getQuizQuestions().getOptions().get(i).getId());
                    answer.setAnswerId(questionList.get(position).getQuizQuestions().getOptions().get(i).getId());

                    if (isResult)
                    {
                        radioButton.setTypeface(radioButton.getTypeface(), Typeface.BOLD);

                        // The chosen option is painted as wrong first and repainted green below if
                        // it is also the correct one. For example, chosen 12 with correct 12 ends
                        // green, while with correct 15 it stays red. When the correct option is
                        // unknown, the choice is only bolded.
                        if (correctAnswer != -1)
                        {
                            radioButton.setTextColor(context.getResources().getColor(R.color.quizWrongColor));
                            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_small, 0);
                            radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.quizWrongColor)));
                        }
                        if (correctAnswer != -1 && correctAnswer == questionList.get(position).getQuizQuestions().getOptions().get(i).getId())
                        {
                            radioButton.setTextColor(context.getResources().getColor(R.color.greenResult));
                            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.approved_small, 0);
                            radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.greenResult)));
                        }
                    }
                }

                // Completed quizzes also show the correct option in bold green when it was not
                // chosen; previous results mark only the user's own choice.
                if (isResult && !isPrvResult)
                {
                    if (correctAnswer != -1 && correctAnswer == questionList.get(position).getQuizQuestions().getOptions().get(i).getId())
                    {
                        radioButton.setTypeface(radioButton.getTypeface(), Typeface.BOLD);
                        radioButton.setTextColor(context.getResources().getColor(R.color.greenResult));
                    }
                }

            }

            // Attached last, after the buttons and the initial check, so only user taps reach it.
            // With three questions answered, a first choice on a fourth question sets answerCount
            // to 4.
            holder.choiceRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {

                Answer answer1 = new Answer();
                answer1.setQuestionId(questionList.get(position).getQuizQuestions().getId());
                answer1.setAnswerId(radioGroup.getCheckedRadioButtonId());
                // answerCount counts each answered question once, however often it changes.
                answerCount = selectedAnswerMap.containsKey(questionList.get(position).getQuizQuestions().getId()) ? selectedAnswerMap.size() : selectedAnswerMap.size() + 1;
                // Each answer is saved on the server as it is chosen, so a quiz left and
                // reopened comes back with it (getSelected).
                presenter.callUpdateQuizAnswerAPI(questionList.get(position).getQuizQuestions().getId(), quizId, radioGroup.getCheckedRadioButtonId());

                // A question already in the map gets its entry overwritten; a new one is appended
                // and its index recorded, keeping one entry per question for the submission.
                if (selectedAnswerMap.containsKey(questionList.get(position).getQuizQuestions().getId()))
                {
                    selectedAnswerList.get(selectedAnswerMap.get(questionList.get(position).getQuizQuestions().getId())).setAnswerId(radioGroup.getCheckedRadioButtonId());
                }
                else
                {
                    selectedAnswerList.add(new QuizSubmissionAns(questionList.get(position).getQuizQuestions().getId(), radioGroup.getCheckedRadioButtonId()));
                    selectedAnswerMap.put(questionList.get(position).getQuizQuestions().getId(), selectedAnswerList.size() - 1);
                }

            });
        }

        @Override
        public int getItemCount()
        {
            return questionsSize;
        }

        /**
         * Holds the row's views, looked up once per inflated row.
         */
        class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView questionNumber;
            TextView question;
            ImageView questionImage;
            VideoView questionVideo;
            RadioGroup choiceRadioGroup;
            FrameLayout questionImageFrame;
            FrameLayout questionVideoFrame;
            ImageView videoPlay;
            MediaController mediaController;
            RelativeLayout quiz_question_RL;

            MyViewHolder(View itemView)
            {
                super(itemView);
                questionNumber = itemView.findViewById(R.id.question_number);
                question = itemView.findViewById(R.id.question);
                questionImage = itemView.findViewById(R.id.question_image);
                questionVideo = itemView.findViewById(R.id.question_video);
                choiceRadioGroup = itemView.findViewById(R.id.choice_rg);
                questionImageFrame = itemView.findViewById(R.id.question_image_frame);
                questionVideoFrame = itemView.findViewById(R.id.question_video_frame);
                videoPlay = itemView.findViewById(R.id.question_video_play);
                mediaController = itemView.findViewById(R.id.media_controller);
                quiz_question_RL = itemView.findViewById(R.id.quiz_question_RL);

                // Registers the image frame with ImageZoomHelper so that library can handle zoom
                // gestures on it.
                ImageZoomHelper.setViewZoomable(itemView.findViewById(R.id.question_image_frame));
            }
        }
    }
}
