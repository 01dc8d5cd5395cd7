/*
 * Shows one quiz question as a pager page: its title, a video area or image, and its options as
 * radio buttons whose ids are the option ids. The checked option id is kept in answerId, and the
 * submit button either warns when nothing is chosen or reports the page number, option id,
 * question id, shared answered count and its own text to the listener set by the adapter. The
 * answers flag, kept across state saves, lets the application-wide answered counter rise only once
 * per question.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.Quiz.QuizQuestionsModel;

import javax.inject.Inject;

@SuppressWarnings("FieldCanBeLocal")
public class QuizIndividualQuestion extends BaseFragment {
    /**
     * Keys of the argument and saved-state bundles.
     */
    private static final String question ="QUESTION";
    private static final String TAG = QuizIndividualQuestion.class.getName();
    private static final String TOTALQUESTION = "TOTAL_QUESTION";
    private static final String CURRENTQUESTION = "currentQuestion";
    private static final String ANSWERS = "answers";

    /**
     * currentQuestion is 1-based, since newInstance adds 1 to the pager position.
     */
    private int currentQuestion;
    private int totalQuestion;
    private int questionId;
    /**
     * 0 until this question's first accepted tap, then 1; saved so a recreated page does not bump
     * the shared counter again.
     */
    private int answers =0;
    private int answerId = 0; // 0 means no option has been selected
    private QuizIndividualListener quizIndividualListener;

    private QuizQuestionsModel quizQuestionsModel;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @BindView(R.id.videoContent)
    PlayerView simpleExoPlayer;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.listOfOptions)
    RadioGroup listOfOptions;

    @BindView(R.id.imageContent)
    ImageView imageContent;

    @Inject
    PreferenceManager mPref;

    public interface QuizIndividualListener {
        void onIndividualSelectedListener(int NumberOfquestions, int AnswerId, int TheQuestionId,  int answeredCount, String type);
    }
    /**
     * For position 0 in a list of 5 the page stores total 5 and current 1.
     */
    public static QuizIndividualQuestion newInstance(QuizQuestionsModel quizQuestionsModel, int totalQuestion, int currentQuestion){
        Bundle args = new Bundle();
        args.putSerializable(question, quizQuestionsModel);
        args.putInt(TOTALQUESTION,totalQuestion);
        args.putInt(CURRENTQUESTION,currentQuestion+1);
        QuizIndividualQuestion quizIndividualQuestion= new QuizIndividualQuestion();
        quizIndividualQuestion.setArguments(args);
        return quizIndividualQuestion;
    }

    public void setOnQuizIndividualListener(QuizIndividualListener quizIndividualListener) {
        this.quizIndividualListener = quizIndividualListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_invidual_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            quizQuestionsModel = (QuizQuestionsModel) getArguments().getSerializable(question);
            totalQuestion=getArguments().getInt(TOTALQUESTION);
            currentQuestion=getArguments().getInt(CURRENTQUESTION);
        }
        // Restoring the flag keeps a recreated page from counting its question a second time.
        if (savedInstanceState != null) {
            answers = savedInstanceState.getInt(ANSWERS);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ANSWERS, answers);
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(quizQuestionsModel!=null) {
            initView(quizQuestionsModel);
            initRadioButton(quizQuestionsModel);
        }
        // Only the page whose number equals the total shows Submit; the host reads this text as
        // the event type, so it decides whether a submit dialog follows.
        if(totalQuestion!=currentQuestion){
            submit.setText(getActivity().getResources().getString(R.string.next));
        }else {
            submit.setText(getActivity().getResources().getString(R.string.submit));
        }
    }
    private void initView(QuizQuestionsModel quizQuestionsModel) {

        tvQuestion.setText(quizQuestionsModel.getQuizQuestions().getTitle());
        // Questions of type 2 show the player view and hide the image, type 3 shows the image
        // loaded with a 5% thumbnail first; other types keep the layout's default visibility.
        if (quizQuestionsModel.getQuizQuestions() != null && quizQuestionsModel.getQuizQuestions().getType() == 2) {
            simpleExoPlayer.setVisibility(View.VISIBLE);
            imageContent.setVisibility(View.GONE);
        }
        if (quizQuestionsModel.getQuizQuestions() != null && quizQuestionsModel.getQuizQuestions().getType() == 3) {
            simpleExoPlayer.setVisibility(View.GONE);
            imageContent.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(quizQuestionsModel.getQuizQuestions().getUploadContent())
                    .thumbnail(0.05f)
                    .into(imageContent);
        }
    }
    /**
     * Adds one radio button per option, each with the option's id as its view id, so the group's
     * checked id is the chosen option id with no lookup.
     */
    private void initRadioButton(QuizQuestionsModel quizQuestionsModel) {
         int numberOfCheckBox=quizQuestionsModel.getQuizQuestions().getOptions().size();
         for (int i = 0; i < numberOfCheckBox; i++) {
             RadioButton radioButton =new RadioButton(getActivity());
             RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
             layoutParams.setMargins(15,15,15,15);
             radioButton.setLayoutParams(layoutParams);
             radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
             radioButton.setCompoundDrawablePadding(16);
             // Removing the radio circle leaves the background selector to show the checked state.
             radioButton.setButtonDrawable(null);
             radioButton.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_for_quiz));
             radioButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_quiz_text));
             radioButton.setTypeface(radioButton.getTypeface(), Typeface.NORMAL);
             radioButton.setId(quizQuestionsModel.getQuizQuestions().getOptions().get(i).getId());
             radioButton.setText(quizQuestionsModel.getQuizQuestions().getOptions().get(i).getOption());
             radioButton.setTextSize(12);
             // setButtonTintList exists only from API 21, hence the version check.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                 radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
             radioButton.setPadding(getActivity().getResources().getDimensionPixelOffset(R.dimen.size_16dp),
                     getActivity().getResources().getDimensionPixelSize(R.dimen.size_16dp), 0, getActivity().getResources().getDimensionPixelSize(R.dimen.size_12dp));
             listOfOptions.addView(radioButton);
             // Set again on each pass with the same lambda, so the last one stays and behaves the
             // same.
             listOfOptions.setOnCheckedChangeListener((group, checkedId) -> answerId = checkedId);
         }
        questionId=quizQuestionsModel.getQuizQuestions().getId();
    }

    @OnClick(R.id.submit)
    void submit() {
        // The shared counter rises only on the first accepted tap for this question.
        if (answerId != 0) {
            if (answers == 0) {
                answers = 1;
                MidafenApplication.NumberOfQuestionAnswer++;
            }
            // The button's own text is passed as type, so the host tells Next from Submit by the
            // label.
            quizIndividualListener.onIndividualSelectedListener(currentQuestion,answerId, questionId,MidafenApplication.NumberOfQuestionAnswer, submit.getText().toString());
        } else
            showDialog();
    }
    /**
     * Warns that no option is chosen; the go-back button only dismisses the dialog.
     */
    void showDialog() {
        View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_submit_quiz, null);

        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();

        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dialog.setView(customLayout);

        TextView titleTxt = customLayout.findViewById(R.id.dialog_title);
        TextView descTxt = customLayout.findViewById(R.id.dialog_desc);
        TextView trueBtn = customLayout.findViewById(R.id.dialog_true_button);
        TextView falseBtn = customLayout.findViewById(R.id.dialog_false_button);
        falseBtn.setVisibility(View.VISIBLE);

            titleTxt.setText(getResources().getString(R.string.warning));
            descTxt.setText(getResources().getString(R.string.please_select_answer));
            trueBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }
}
