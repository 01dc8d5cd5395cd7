/*
 * Shows one poll question, lets the user answer it by choice, slider value or star rating, posts
 * that answer over Retrofit, and then turns the same screen into a result view. The question
 * arrives as a parcelable in the fragment arguments; getLayout reads it, and setUp builds the
 * views, the optional case-study sheet and the submit button around it. The answer collects in the
 * shared field answer and in the chosen option id, and a successful response replaces
 * pollQuesDetail with the server's copy. showResult then marks correct answers or shows aggregated
 * percentages, and once a question is attempted the submit button asks PollActivity for the next
 * page.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.survey.PollAnswer;
import com.midafen.cme.model.survey.PollQuesDetail;
import com.midafen.cme.model.survey.PollQuesOption;
import com.midafen.cme.model.survey.PollResultResponse;
import com.midafen.cme.model.survey.QuestionAggregatedResults;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoSemiBoldTextView;
import com.midafen.cme.utils.CustomMcq;
import com.midafen.cme.utils.MySpannable;
import com.midafen.cme.utils.Utils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields marked with BindView come from the inflated layout. The answer widgets are looked up by
 * id in setUp, and most of them are used only by the response type that needs them.
 */
public class PollQuesFragment extends BaseFragment {
    private static final String TAG = "PollQuesFragment";

    @BindView(R.id.back_btn)
    View backBtn;

    @BindView(R.id.poll_ques)
    NunitoSemiBoldTextView pollQuesTxt;

    @BindView(R.id.poll_ques_name)
    TextView poll_ques_name;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @BindView(R.id.question_image)
    ImageView questionImage;

    @BindView(R.id.task_ques_img)
    View progress;

    @BindView(R.id.name)
    NunitoBoldTextView name;
    @BindView(R.id.question)
    NunitoBoldTextView question;
    @BindView(R.id.image_container)
    View questionImageContainer;
    @BindView(2131363160)
    TextView progressTxt;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.blackoverlay)
    View blackoverlay;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.itVideo)
    ImageView itVideo;

    /**
     * The two-option choice views, shown only when a choice question has at most two options.
     */
    private CardView yesNoContainer;
    private View yesNoResultContainer;
    private RadioGroup yesNoRadioGroup;

    /**
     * The question being shown. It starts as the argument copy and is replaced by the server
     * result after a successful submit, so showResult reads the server's selected, correct and
     * response values.
     */
    PollQuesDetail pollQuesDetail;

    RatingBar ratingBar;
    TextView emoji;

    RadioButton btnYes;
    RadioButton btnNo;

    CustomMcq mcqView;

    TextView noPercent;
    TextView yesPercent;

    IndicatorSeekBar seekBar;

    @Inject
    PreferenceManager mPref;

    /**
     * Text value sent with each submission. The slider listener and setEmoji write it, and a
     * choice question resets it to empty just before sending.
     */
    private String answer;
    private String pollContentURL;

    private int totalCount;

    /**
     * Starts from the "position" argument and goes up by one after each successful submission.
     */
    int currentPosition;

    @Override
    protected int getLayout() {
        // pollQuesDetail is read here, and setUp and onResume use it without reading the arguments
        // again. If the argument is missing or the read throws, it stays null and the second
        // layout is chosen.
        try {
            pollQuesDetail = getArguments().getParcelable("pollQuesDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a choice question (response type 1) with more than two options gets
        // fragment_poll_question. For example, four options pick the first layout, while a
        // two-option choice, a slider or a rating uses fragment_poll_ques2.
        if (pollQuesDetail != null && pollQuesDetail.getResponseType() == 1 && pollQuesDetail.getPollQuestionOptions().size() > 2) {
            return R.layout.fragment_poll_question;
        } else
            return R.layout.fragment_poll_ques2;
    }

    @Override
    protected void inject(FragmentComponent mFragmentComponent) {
        mFragmentComponent.inject(this);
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
        // setUp calls getView() throughout, which returns the created view once onViewCreated is
        // running.
        setUp();
    }

    /**
     * Builds the whole screen in one pass. It finds the answer widgets, fills header text from the
     * arguments, prepares the case-study and content previews, and configures the widget for the
     * response type. It then renders the result at once if the question was already attempted, and
     * attaches the click handlers. Every getArguments() read assumes the arguments were supplied.
     */
    public void setUp() {
        yesNoContainer = getView().findViewById(R.id.yes_no_radio_container);
        yesNoRadioGroup = getView().findViewById(R.id.group_yes_no);
        yesNoResultContainer = getView().findViewById(R.id.container_yes_n_no_txt);

        View rating_containerSlider = getView().findViewById(R.id.slider_view);
        View rating_container = getView().findViewById(R.id.rating_container);

        ratingBar = getView().findViewById(R.id.rating_bar);
        emoji = getView().findViewById(R.id.emoji);
        TextView rating_result = getView().findViewById(R.id.rating_result);
        View slider_result = getView().findViewById(R.id.slider_result);
        btnYes = getView().findViewById(R.id.btn_yes);
        btnNo = getView().findViewById(R.id.btn_no);
        mcqView = getView().findViewById(R.id.mcq_view);

        yesPercent = getView().findViewById(R.id.yes_percent);
        noPercent = getView().findViewById(R.id.no_percent);

        seekBar = getView().findViewById(R.id.seek_bar);

        submitBtn = getView().findViewById(R.id.submit_btn);

        currentPosition = getArguments().getInt("position");
        totalCount = getArguments().getInt("total_count");
        name.setText(getArguments().getString("name"));


        // The case-study button appears only when the "caseStudyImage" argument is non-empty. That
        // same string is the URL opened as an image, a video or a PDF.
        if (!TextUtils.isEmpty(getArguments().getString("caseStudyImage"))) {
            View btnCaseStudy = getView().findViewById(R.id.btn_case_study);
            btnCaseStudy.setVisibility(View.VISIBLE);

            btnCaseStudy.setOnClickListener(v -> {

                // Analytics is wrapped in a try with an empty catch, so a failure there never
                // stops the case-study sheet from opening.
                try {
                    HashMap map = new HashMap();
                    map.put("USER_ID", mPref.getUserId());
                    map.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    map.put("SURVEY_ID", mPref.getLevelId());
                    map.put("LEVEL_ID", mPref.getPollId());
                    com.midafen.cme.utils.Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_SURVEY_REFER_TO_CASE", map);
                } catch (Exception e) {

                }

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                View bottomSheetDialogs = getActivity().getLayoutInflater().inflate(R.layout.view_poll_case_study, null);

                ImageView imageView = bottomSheetDialogs.findViewById(R.id.image);
                TextView tvQuestion = bottomSheetDialogs.findViewById(R.id.question);

                // The sheet shows the "contentThumbNail" image as its preview and the poll "name"
                // as its heading.
                Glide.with(getActivity()).load(getArguments().getString("contentThumbNail")).into(imageView);
                tvQuestion.setText(getArguments().getString("name"));


                // contentTypePoll picks the preview decoration: 2 shows the overlay and the
                // videoContainer icon, and 3 shows that icon as the PDF drawable. Any other value
                // leaves both hidden.
                if (getArguments().getInt("contentTypePoll") == 2) {
                    bottomSheetDialogs.findViewById(R.id.blackoverlay).setVisibility(View.VISIBLE);
                    ((ImageView) bottomSheetDialogs.findViewById(R.id.videoContainer)).setVisibility(View.VISIBLE);
                }

                if (getArguments().getInt("contentTypePoll") == 3) {

                    ((ImageView) bottomSheetDialogs.findViewById(R.id.videoContainer)).setVisibility(View.VISIBLE);
                    ((ImageView) bottomSheetDialogs.findViewById(R.id.videoContainer)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
                }

                ((ImageView) bottomSheetDialogs.findViewById(R.id.image)).setOnClickListener(v1 -> {
                    // Tapping the preview routes on the same argument: 1 opens ImageViewActivity
                    // and 2 opens VideoPlayerActivity. A value of 3 tries a PDF viewer, and other
                    // values do nothing.
                    if (getArguments().getInt("contentTypePoll") == 1) {
                        Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                        intent.putExtra("ImageURL", getArguments().getString("caseStudyImage"));
                        getActivity().startActivity(intent);
                    } else if (getArguments().getInt("contentTypePoll") == 2) {
                        Intent intent1 = new Intent(getActivity(), VideoPlayerActivity.class);
                        intent1.putExtra("VideoURL", getArguments().getString("caseStudyImage"));
                        getActivity().startActivity(intent1);
                    } else if (getArguments().getInt("contentTypePoll") == 3) {
                        Uri path = Uri.parse(getArguments().getString("caseStudyImage"));
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        pdfIntent.setDataAndType(path, "application/pdf");
                        // If no installed app accepts application/pdf, the catch opens the URL,
                        // encoded with Uri.encode, in the Docs viewer inside a Custom Tab.
                        // getActivity() is checked because it returns null once the fragment is
                        // detached.
                        try {
                            startActivity(pdfIntent);
                        } catch (ActivityNotFoundException e) {
                            if (getActivity() != null) {

                                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(getArguments().getString("caseStudyImage"))));

                            }
                        }
                    }

                });

                ((TextView) bottomSheetDialogs.findViewById(R.id.description)).setText(getArguments().getString("caseStudyDesc"));

                // The dismiss handler captures this sheet instance; a new sheet and view are built
                // on every tap of the case-study button.
                bottomSheetDialogs.findViewById(R.id.btn_close).setOnClickListener(v1 -> {
                    bottomSheetDialog.dismiss();
                });

                bottomSheetDialog.setContentView(bottomSheetDialogs);
                bottomSheetDialog.show();
            });
        }


        boolean isProgressVisible = getArguments().getBoolean("isProgressVisible");

        if (isProgressVisible) {
            int totalModules = getArguments().getInt("totalModule", 0);
            int completedModules = getArguments().getInt("completedModule", 0);
            // The percentage is an integer and is truncated: 3 of 8 completed gives 3 * 100 / 8 =
            // 37. The totalModule argument must be non-zero here.
            int progress = completedModules * 100 / totalModules;
            if (progressbar != null)
                progressbar.setProgress(progress);
            progressTxt.setText(completedModules + "/" + totalModules + " Levels Completed");
            TextView userPointTxt = getView().findViewById(R.id.user_points);
            userPointTxt.setText(getArguments().getString("userPoints"));
            if (progressbar != null)
                progressbar.setVisibility(View.GONE);
            getView().findViewById(R.id.progress_txt_cnt).setVisibility(View.GONE);
        }
        title.setText(getArguments().getString("pollName"));


        // With a content URL, the image preview and the numbered question label are shown. Without
        // one, the image container is hidden and the title goes to poll_ques_name instead of
        // pollQuesTxt.
        if (!TextUtils.isEmpty(pollQuesDetail.getContentUrl())) {
            // For a case study with no thumbnail, the content URL itself is loaded as the preview;
            // otherwise the thumbnail URL is used. Content type 2 adds the play icon and the dark
            // overlay, type 3 turns the icon into the PDF drawable, and type 1 leaves the plain
            // image.
            if (getArguments().getBoolean("isCaseStudy")) {
                if (pollQuesDetail.getThumbUrl() == null) {
                    Glide.with(getActivity()).load(pollQuesDetail.getContentUrl()).into(questionImage);
                    if (pollQuesDetail.getContentType() != 1) {
                        if (pollQuesDetail.getContentType() == 2) {
                            itVideo.setVisibility(View.VISIBLE);
                            blackoverlay.setVisibility(View.VISIBLE);
                        } else if (pollQuesDetail.getContentType() == 3) {
                            itVideo.setVisibility(View.VISIBLE);
                            itVideo.setImageResource(R.drawable.ic_picture_as_pdf_black_24dp);
                        }
                    }

                } else {

                    Glide.with(getActivity()).load(pollQuesDetail.getThumbUrl()).into(questionImage);
                    if (pollQuesDetail.getContentType() != 1) {
                        if (pollQuesDetail.getContentType() == 2) {
                            itVideo.setVisibility(View.VISIBLE);
                            blackoverlay.setVisibility(View.VISIBLE);
                        } else if (pollQuesDetail.getContentType() == 3) {
                            itVideo.setVisibility(View.VISIBLE);
                            itVideo.setImageResource(R.drawable.ic_picture_as_pdf_black_24dp);
                        }
                    }


                }
            } else {
                // Outside a case study the preview always loads the thumbnail URL, with the same
                // icon and overlay rules for types 2 and 3.
                Glide.with(getActivity()).load(pollQuesDetail.getThumbUrl()).into(questionImage);
                if (pollQuesDetail.getContentType() != 1) {
                    if (pollQuesDetail.getContentType() == 2) {
                        itVideo.setVisibility(View.VISIBLE);
                        blackoverlay.setVisibility(View.VISIBLE);
                    } else if (pollQuesDetail.getContentType() == 3) {
                        itVideo.setVisibility(View.VISIBLE);
                        itVideo.setImageResource(R.drawable.ic_picture_as_pdf_black_24dp);
                    }
                }
            }

            // The tap action routes on the "contentType" argument, while the icon above follows
            // pollQuesDetail's content type. Both use 1 for image, 2 for video and 3 for PDF.
            questionImage.setOnClickListener(v -> {
                if (getArguments().getInt("contentType") == 1) {
                    Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                    intent.putExtra("ImageURL", pollQuesDetail.getContentUrl());
                    getActivity().startActivity(intent);
                } else if (getArguments().getInt("contentType") == 2) {
                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                    intent.putExtra("VideoURL", pollQuesDetail.getContentUrl());
                    getActivity().startActivity(intent);
                } else if (getArguments().getInt("contentType") == 3) {
                    Uri path = Uri.parse(pollQuesDetail.getContentUrl());
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    pdfIntent.setDataAndType(path, "application/pdf");
                    // An installed PDF app opens it. When no app can handle it, the URL opens in a
                    // Custom Tab through the Google Docs viewer.
                    try {
                        startActivity(pdfIntent);
                    } catch (ActivityNotFoundException e) {
                        if (getActivity() != null) {

                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                            customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pollQuesDetail.getContentUrl())));

                        }
                    }
                }

            });

            getView().findViewById(R.id.image_gap).setVisibility(View.VISIBLE);
            // The label is a prefix string from the app's API model, then the display order, then
            // ": ". For example, a prefix "Q" and order 3 give "Q3: ".
            question.setText(MidafenApplication.get(getActivity()).getAppApiModel().getQuizToBeShownPoll() + pollQuesDetail.getDisplayOrder() + ": ");
            pollQuesTxt.setText(pollQuesDetail.getTitle());

        } else {

            questionImageContainer.setVisibility(View.GONE);
            poll_ques_name.setVisibility(View.VISIBLE);
            pollQuesTxt.setVisibility(View.GONE);
            poll_ques_name.setText(pollQuesDetail.getTitle());
        }
        // Cuts pollQuesTxt to two lines with a View More link when it lays out longer than that.
        addViewMoreText(pollQuesTxt, 2);


        // Response type 1 is a choice question, 2 a numeric slider and 3 a star rating. Each
        // branch reveals only the widget its type uses.
        if (pollQuesDetail.getResponseType() == 1) {

            if (pollQuesDetail.getPollQuestionOptions().size() > 2) {
                // The custom view takes the titles of the first three options and the fourth when
                // there are more than three. It also takes a flag for whether a fourth exists, a
                // single-choice flag (question type 1) and the option count. Options past the
                // fourth get no title here.
                mcqView.initialize(pollQuesDetail.getPollQuestionOptions().get(0).getTitle(),
                        pollQuesDetail.getPollQuestionOptions().get(1).getTitle(),
                        pollQuesDetail.getPollQuestionOptions().get(2).getTitle(),
                        pollQuesDetail.getPollQuestionOptions().size() > 3 ? pollQuesDetail.getPollQuestionOptions().get(3).getTitle() : null,
                        pollQuesDetail.getPollQuestionOptions().size() > 3, pollQuesDetail.getQuestionType() == 1,
                        pollQuesDetail.getPollQuestionOptions().size());
            } else {
                // Option 0 labels btnYes and option 1 labels btnNo, so at least two options are
                // required. getOptionId and showResult rely on this same mapping.
                yesNoContainer.setVisibility(View.VISIBLE);
                btnYes.setText(pollQuesDetail.getPollQuestionOptions().get(0).getTitle());
                btnNo.setText(pollQuesDetail.getPollQuestionOptions().get(1).getTitle());
            }
        } else if (pollQuesDetail.getResponseType() == 2) {
            // The tick value is the number of steps across the range. For example, min 0, max 100
            // and interval 5 give 20 steps, passed as tickCount 21 so both ends get a mark.
            float tick = (pollQuesDetail.getMaxInput() - pollQuesDetail.getMinInput()) / pollQuesDetail.getMinInterval();

            // Too many ticks would crowd the bar, so fall back to a continuous slider
            if (tick >= 100) {
                tick = 0;
            }

            IndicatorStayLayout indicatorStayLayout = getView().findViewById(R.id.indicator_layout);
            // The seek bar is built in code and attached to indicator_layout. It replaces the
            // seekBar found by id earlier, and showResult later uses this instance.
            seekBar = IndicatorSeekBar.with(getContext())
                    .max(pollQuesDetail.getMaxInput())
                    .min(pollQuesDetail.getMinInput())
                    .tickCount((int) tick + 1)
                    .showTickMarksType(0)
                    .showTickTexts(false)
                    .showIndicatorType(2)
                    .indicatorColor(getResources().getColor(R.color.colorAccent))
                    .indicatorTextColor(getResources().getColor(R.color.white))
                    .indicatorTextSize(14)
                    .thumbColor(getResources().getColor(R.color.colorAccent))
                    .thumbSize(20)
                    .trackProgressColor(getResources().getColor(R.color.colorAccent))
                    .trackProgressSize(8)
                    .trackBackgroundColor(getResources().getColor(R.color.colorAccent))
                    .trackBackgroundSize(8)
                    .onlyThumbDraggable(true)
                    .build();

            // The indicator shows the current value followed by the question's unit; ${PROGRESS}
            // is the library's placeholder for the value.
            seekBar.setIndicatorTextFormat("${PROGRESS} " + pollQuesDetail.getUnit());
            indicatorStayLayout.attachTo(seekBar);
            seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // The answer is recorded only when the finger lifts. The listener's parameter
                    // named seekBar hides the field, hence the qualified
                    // PollQuesFragment.this.seekBar.
                    answer = String.valueOf(PollQuesFragment.this.seekBar.getProgress());
                }
            });
            rating_containerSlider.setVisibility(View.VISIBLE);
        } else if (pollQuesDetail.getResponseType() == 3) {
            // The float rating is cast to int, so a half-star value such as 3.5 becomes 3.
            // setEmoji turns it into the label and the answer string.
            ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                int rate = (int) rating;
                setEmoji(rate);
            });
            rating_container.setVisibility(View.VISIBLE);
        }

        // A question that was already answered opens straight into its result view.
        if (pollQuesDetail.isHasAttempted()) {
            showResult();
        }

        backBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        title.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Once the question is attempted, submit moves PollActivity to the next page and flips two
        // application-wide flags; otherwise it collects the answer and sends it. getActivity() is
        // cast to PollActivity, so the fragment is expected to be hosted there.
        submitBtn.setOnClickListener(view -> {
            if (pollQuesDetail.isHasAttempted()) {
                if (getActivity() != null) {
                    ((PollActivity) getActivity()).nextPage(false);
                    MidafenApplication.isShow = false;
                    MidafenApplication.showPopUp = true;
                }
            } else {
                progress.setVisibility(View.VISIBLE);
                // answerOption stays 0 for slider and rating questions, which send their value in
                // answer instead.
                int answerOption = 0;

                if (pollQuesDetail.getResponseType() == 1)
                    answer = "";

                if (pollQuesDetail.getResponseType() == 1) {
                    // For a question type other than 1, only the first selected option id is sent.
                    // For example, selections at positions 1 and 3 send the id of option 1, and no
                    // selection sends 0.
                    if (pollQuesDetail.getQuestionType() != 1) {
                        ArrayList<Integer> selectedIds = getMultiSelectOptionId();
                        answerOption = selectedIds.isEmpty() ? 0 : selectedIds.get(0);
                    } else answerOption = getOptionId();
                }

                // All three submit paths share one pattern. Each validates where needed, posts a
                // PollAnswer carrying the access token, question id, option id and answer text,
                // and hides the spinner on reply. A call counts as successful only if HTTP
                // succeeded, a body and poll result exist, and responseCode is 200.
                if (pollQuesDetail.getResponseType() == 1 && pollQuesDetail.getPollQuestionOptions().size() > 2) {
                    // Checks that an option is chosen before sending. Without one, the spinner is
                    // hidden and a toast asks for a selection.
                    if (mcqView.getSelectedAns() != -1) {
                        PollAnswer pollAnswer = new PollAnswer(mPref.getAccessToken(), pollQuesDetail.getId(), answerOption, answer);
                        Utils.initializeRetro().getPollResult("application/json; charset=utf-8", pollAnswer).enqueue(new Callback<PollResultResponse>() {
                            @Override
                            public void onResponse(Call<PollResultResponse> call, Response<PollResultResponse> response) {
                                if (progress != null)
                                    progress.setVisibility(View.GONE);
                                if (response.isSuccessful() && response.body() != null && response.body().getPollResult() != null && response.body().getResponseCode() == 200) {
                                    // On success the two application flags are set the opposite
                                    // way round from the next-page path, and the stored video flag
                                    // is reset to 0.
                                    MidafenApplication.isShow = true;
                                    MidafenApplication.showPopUp = false;
                                    mPref.hasVideoHasBeingSeen(0);

                                    // From here on pollQuesDetail is the server's copy, so
                                    // showResult below renders its selections and results.
                                    pollQuesDetail = response.body().getPollResult();


                                    // When isLastPoll is set, completedModule is counted one
                                    // higher to include this poll. For example, 2 of 5 becomes
                                    // "3/5 Levels Completed" and 60 percent, and the points text
                                    // comes from the "pollPoint" argument.
                                    if (getArguments().getBoolean("isLastPoll")) {

                                        int totalModules = getArguments().getInt("totalModule", 0);
                                        int completedModules = getArguments().getInt("completedModule", 0) + 1;
                                        int progress = completedModules * 100 / totalModules;
                                        if (progressbar != null)
                                            progressbar.setProgress(progress);
                                        progressTxt.setText(completedModules + "/" + totalModules + " Levels Completed");


                                        TextView userPointTxt = getView().findViewById(R.id.user_points);
                                        userPointTxt.setText(getArguments().getString("pollPoint"));

                                        // Preferences receive the honorarium flag, the poll points
                                        // and the points since the last honorarium. The honorarium
                                        // text comes from levelsTillCurrentHonorarium when a new
                                        // honorarium was reached, and from levelsToNextHonorarium
                                        // otherwise.
                                        mPref.setIsHonoriumToBeGiven(pollQuesDetail.isHasReachedNewHonorarium());

                                        mPref.setUserPollPoints(response.body().getPollResult().getUserPollPoints());
                                        mPref.setUserSurveyPoints(response.body().getPollResult().getPointsSinceLastHonorarium());

                                        if (pollQuesDetail.isHasReachedNewHonorarium()) {

                                            mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsTillCurrentHonorarium());

                                        } else {
                                            mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsToNextHonorarium());

                                        }


                                    }


                                    // The result view replaces the input, the button text changes
                                    // to Next, and currentPosition advances.
                                    showResult();
                                    submitBtn.setText("Next");
                                    currentPosition++;
                                } else {
                                    // Any other reply shows the generic error toast and leaves the
                                    // question unanswered, including an HTTP success whose
                                    // responseCode is not 200.
                                    showErrorToast();
                                }
                            }

                            @Override
                            public void onFailure(Call<PollResultResponse> call, Throwable t) {
                                progress.setVisibility(View.GONE);
                                showErrorToast();
                                t.printStackTrace();

                            }
                        });
                    } else {
                        progress.setVisibility(View.GONE);
                        showToast("Please select an option");
                    }
                } else if (pollQuesDetail.getResponseType() == 1 && pollQuesDetail.getPollQuestionOptions().size() <= 2) {
                    // The two-option path validates the radio group instead of mcqView; -1 means
                    // no button is checked.
                    if (yesNoRadioGroup.getCheckedRadioButtonId() != -1) {
                        PollAnswer pollAnswer = new PollAnswer(mPref.getAccessToken(), pollQuesDetail.getId(), answerOption, answer);
                        Utils.initializeRetro().getPollResult("application/json; charset=utf-8", pollAnswer).enqueue(new Callback<PollResultResponse>() {
                            @Override
                            public void onResponse(Call<PollResultResponse> call, Response<PollResultResponse> response) {
                                progress.setVisibility(View.GONE);
                                if (response.isSuccessful() && response.body() != null && response.body().getPollResult() != null && response.body().getResponseCode() == 200) {
                                    MidafenApplication.isShow = true;
                                    MidafenApplication.showPopUp = false;
                                    pollQuesDetail.setHasAttempted(true);
                                    mPref.hasVideoHasBeingSeen(0);
                                    pollQuesDetail = response.body().getPollResult();

                                    // Same last-poll progress, points and honorarium updates as
                                    // the path for more than two options.
                                    if (getArguments().getBoolean("isLastPoll")) {

                                        int totalModules = getArguments().getInt("totalModule", 0);
                                        int completedModules = getArguments().getInt("completedModule", 0) + 1;
                                        int progress = completedModules * 100 / totalModules;
                                        if (progressbar != null)
                                            progressbar.setProgress(progress);
                                        progressTxt.setText(completedModules + "/" + totalModules + " Levels Completed");
                                        TextView userPointTxt = getView().findViewById(R.id.user_points);
                                        userPointTxt.setText(getArguments().getString("pollPoint"));

                                        mPref.setIsHonoriumToBeGiven(pollQuesDetail.isHasReachedNewHonorarium());
                                        mPref.setUserPollPoints(response.body().getPollResult().getUserPollPoints());
                                        mPref.setUserSurveyPoints(response.body().getPollResult().getPointsSinceLastHonorarium());

                                        if (pollQuesDetail.isHasReachedNewHonorarium()) {

                                            mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsTillCurrentHonorarium());

                                        } else {
                                            mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsToNextHonorarium());

                                        }
                                    }

                                    showResult();
                                    submitBtn.setText("Next");
                                    currentPosition++;
                                } else {
                                    showErrorToast();
                                }
                            }

                            @Override
                            public void onFailure(Call<PollResultResponse> call, Throwable t) {
                                progress.setVisibility(View.GONE);
                                showErrorToast();
                                t.printStackTrace();

                            }
                        });
                    } else {
                        showToast("Please select an option");
                        progress.setVisibility(View.GONE);
                    }
                } else {

                    // Slider and rating answers are sent without a client-side check, carrying
                    // option id 0 and whatever answer currently holds.
                    PollAnswer pollAnswer = new PollAnswer(mPref.getAccessToken(), pollQuesDetail.getId(), answerOption,
                            answer);
                    Utils.initializeRetro().getPollResult("application/json; charset=utf-8", pollAnswer).enqueue(new Callback<PollResultResponse>() {
                        @Override
                        public void onResponse(Call<PollResultResponse> call, Response<PollResultResponse> response) {
                            progress.setVisibility(View.GONE);
                            // The local detail is marked attempted only after the response is checked.
                            if (response.isSuccessful() && response.body() != null && response.body().getPollResult() != null && response.body().getResponseCode() == 200) {
                                pollQuesDetail.setHasAttempted(true);
                                MidafenApplication.isShow = true;
                                MidafenApplication.showPopUp = false;
                                pollQuesDetail = response.body().getPollResult();
                                mPref.hasVideoHasBeingSeen(0);
                                // On this path the honorarium text is first set from
                                // levelsTillCurrentHonorarium for every successful submit. For the
                                // last poll, the branch below then overwrites it.
                                mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsTillCurrentHonorarium());

                                if (getArguments().getBoolean("isLastPoll")) {
                                    int totalModules = getArguments().getInt("totalModule", 0);
                                    int completedModules = getArguments().getInt("completedModule", 0) + 1;
                                    int progress = completedModules * 100 / totalModules;
                                    if (progressbar != null)
                                        progressbar.setProgress(progress);
                                    progressTxt.setText(completedModules + "/" + totalModules + " Levels Completed");


                                    // Among the three paths, only this one also stores the modules
                                    // and points still needed for the next honorarium.
                                    mPref.setValueofM(response.body().getPollResult().getModuleToNextHonorarium()
                                    );
                                    mPref.setValueofN(response.body().getPollResult().getPointsToNextHonorarium()
                                    );

                                    TextView userPointTxt = getView().findViewById(R.id.user_points);
                                    userPointTxt.setText(getArguments().getString("pollPoint"));
                                    mPref.setIsHonoriumToBeGiven(pollQuesDetail.isHasReachedNewHonorarium());
                                    mPref.setUserPollPoints(response.body().getPollResult().getUserPollPoints());
                                    mPref.setUserSurveyPoints(response.body().getPollResult().getPointsSinceLastHonorarium());

                                    if (pollQuesDetail.isHasReachedNewHonorarium()) {

                                        mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsTillCurrentHonorarium());

                                    } else {
                                        mPref.setHonorariumText(response.body().getPollResult().getParamsMap().getLevelsToNextHonorarium());
                                    }
                                }
                                showResult();
                                submitBtn.setText("Next");
                                currentPosition++;
                            } else {
                                showErrorToast();
                            }
                        }

                        @Override
                        public void onFailure(Call<PollResultResponse> call, Throwable t) {
                            progress.setVisibility(View.GONE);

                            showErrorToast();
                            t.printStackTrace();

                        }
                    });
                }

            }
        });
    }

    /**
     * Returns the id of the chosen option, not its position. With more than two options it maps
     * mcqView's selected index into the option list; with two it maps btn_yes to option 0 and
     * btn_no to option 1. With nothing chosen it returns 0, and the many-option case also shows a
     * toast.
     */
    private int getOptionId() {
        if (pollQuesDetail.getPollQuestionOptions().size() > 2) {
            if (mcqView.getSelectedAns() != -1)
                return pollQuesDetail.getPollQuestionOptions().get(mcqView.getSelectedAns()).getId();
            else
                showToast("Please select an option");
        } else {
            int radioButtonID = yesNoRadioGroup.getCheckedRadioButtonId();
            if (radioButtonID == R.id.btn_no) {
                return pollQuesDetail.getPollQuestionOptions().get(1).getId();
            } else if (radioButtonID == R.id.btn_yes) {
                return pollQuesDetail.getPollQuestionOptions().get(0).getId();
            }
        }
        return 0;
    }

    /**
     * Turns mcqView's per-position flags into option ids in list order. For example, flags [false,
     * true, true] give the ids of options 1 and 2. The flag list may not be longer than the option
     * list.
     */
    private ArrayList<Integer> getMultiSelectOptionId() {
        ArrayList<Integer> answerIdList = new ArrayList<>();
        ArrayList<Boolean> multiSelectOption = mcqView.getMultiSelectedAns();
        for (int i = 0; i < multiSelectOption.size(); i++) {
            if (multiSelectOption.get(i))
                answerIdList.add(pollQuesDetail.getPollQuestionOptions().get(i).getId());
        }
        return answerIdList;
    }


    private void showDialog() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("view_more_dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(PollTextDialog.newInstance(pollQuesDetail.getTitle()), "view_more_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Renders the result again each time the fragment resumes, for example after returning
        // from the image, video or PDF viewer.
        if (pollQuesDetail.isHasAttempted()) {
            showResult();
        }
    }

    /**
     * Turns the input widgets into a read-only result view for the current pollQuesDetail. It runs
     * from setUp, from onResume and after a successful submit, so it can be called more than once.
     */
    final void showResult() {
        submitBtn.setText("Next");
        if (pollQuesDetail.getResponseType() == 1) {
            if (pollQuesDetail.getPollQuestionOptions().size() > 2) {
                // A question with a correct answer marks right and wrong options. One without a
                // correct answer shows how respondents split, using aggregated results keyed by
                // answer id.
                if (pollQuesDetail.isHasCorrect()) {
                    mcqView.setResult(pollQuesDetail.getPollQuestionOptions());
                } else {
                    // Results are looked up by option id, so an option with no aggregated entry
                    // gets null, which is passed on to mcqView.
                    HashMap<Integer, QuestionAggregatedResults> aggregatedResults = new HashMap<>();
                    for (QuestionAggregatedResults result : pollQuesDetail.getPollQuestionAggregatedResults()) {
                        aggregatedResults.put(result.getAnswerId(), result);
                    }
                    mcqView.setResult(aggregatedResults.get(pollQuesDetail.getPollQuestionOptions().get(0).getId()), aggregatedResults.get(pollQuesDetail.getPollQuestionOptions().get(1).getId())
                            , aggregatedResults.get(pollQuesDetail.getPollQuestionOptions().get(2).getId()),
                            pollQuesDetail.getPollQuestionOptions().size() > 3 ? aggregatedResults.get(pollQuesDetail.getPollQuestionOptions().get(3).getId()) : null);
                }
            } else {
                if (pollQuesDetail.isHasCorrect()) {
                    boolean isAnswer;
                    TextView yesNo;

                    // If option 0 is selected, the yes button is checked; otherwise the no button
                    // is taken as the user's answer. Its tint and the matching label use
                    // greenResult when that option is correct and enrollment_requested when not.
                    if (pollQuesDetail.getPollQuestionOptions().get(0).isSelected()) {
                        btnYes.setChecked(true);
                        yesNo = getView().findViewById(R.id.yes_selection);
                        isAnswer = pollQuesDetail.getPollQuestionOptions().get(0).isCorrect();

                        if (isAnswer)
                            btnYes.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.greenResult)));
                        else
                            btnYes.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.enrollment_requested)));
                    } else {
                        btnNo.setChecked(true);
                        yesNo = getView().findViewById(R.id.no_selection);
                        isAnswer = pollQuesDetail.getPollQuestionOptions().get(1).isCorrect();
                        if (isAnswer)
                            btnNo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.greenResult)));
                        else
                            btnNo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.enrollment_requested)));
                    }
                    yesNo.setVisibility(View.VISIBLE);
                    if (isAnswer) {
                        yesNo.setTextColor(getResources().getColor(R.color.greenResult));
                        yesNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.approved_small, 0);
                    } else {
                        yesNo.setTextColor(getResources().getColor(R.color.enrollment_requested));
                        yesNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_small, 0);
                    }
                    getView().findViewById(R.id.yes_n_no_selection).setVisibility(View.VISIBLE);
                } else {
                    HashMap<Integer, QuestionAggregatedResults> aggregatedResults = new HashMap<>();
                    for (QuestionAggregatedResults result : pollQuesDetail.getPollQuestionAggregatedResults()) {
                        aggregatedResults.put(result.getAnswerId(), result);
                    }
                    QuestionAggregatedResults yesResult = aggregatedResults.get(pollQuesDetail.getPollQuestionOptions().get(0).getId());
                    QuestionAggregatedResults noResult = aggregatedResults.get(pollQuesDetail.getPollQuestionOptions().get(1).getId());
                    // Missing aggregated entries show as 0%. For example, a yes share of 75 and no
                    // entry for no gives "75%" and "0%".
                    yesPercent.setText((yesResult != null ? yesResult.getPercentage() : 0) + "%");
                    noPercent.setText((noResult != null ? noResult.getPercentage() : 0) + "%");
                    yesNoResultContainer.setVisibility(View.VISIBLE);
                }
                // Both buttons stop responding, so the answer cannot be changed once results are
                // shown.
                btnYes.setClickable(false);
                btnYes.setFocusable(false);
                btnNo.setClickable(false);
                btnNo.setFocusable(false);
            }
        } else if (pollQuesDetail.getResponseType() == 2) {
            // The stored response is parsed as an integer, so "42" moves the thumb to 42, and then
            // the bar is disabled. A non-integer string would throw here.
            seekBar.setProgress(Integer.parseInt(pollQuesDetail.getResponse()));
            seekBar.setEnabled(false);
        } else if (pollQuesDetail.getResponseType() == 3) {
            // The rating comes from the first option's response, parsed as a double and truncated,
            // so "4.0" and "4.9" both give 4. setIsIndicator makes the bar display-only.
            int val = (int) Double.parseDouble(pollQuesDetail.getPollQuestionOptions().get(0).getResponse());
            ratingBar.setRating(val);
            ratingBar.setIsIndicator(true);
        }
    }


    /**
     * Maps a whole-star rating to a label, an icon above it and the answer string sent on submit.
     * Zero hides the label with INVISIBLE, which keeps its space, and leaves answer unchanged.
     * Values outside 0 to 5 only make the label visible.
     */
    private void setEmoji(int rating) {
        emoji.setVisibility(View.VISIBLE);
        switch (rating) {
            case 0:
                emoji.setVisibility(View.INVISIBLE);
                break;
            case 1:
                emoji.setText("Very Disappointed");
                answer = "1";
                emoji.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.emoji_angry, 0, 0);
                break;
            case 2:
                emoji.setText("Unsatisfied");
                answer = "2";
                emoji.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.emoji_sad, 0, 0);
                break;
            case 3:
                emoji.setText("Satisfactory");
                answer = "3";
                emoji.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.emoji_neutral, 0, 0);
                break;
            case 4:
                emoji.setText("Good");
                answer = "4";
                emoji.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.emoji_happy, 0, 0);
                break;
            case 5:
                emoji.setText("Loved it");
                answer = "5";
                emoji.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.emoji_very_happy, 0, 0);
                break;
        }

    }

    private void viewMoreText(TextView view, int stopIndex) {
        view.post(() -> {
            if (view.getLineCount() > stopIndex) {
                int lineEndIndex = view.getLayout().getLineEnd(stopIndex - 1);
                String text = view.getText().subSequence(0, lineEndIndex - 13).toString();
                view.setMovementMethod(LinkMovementMethod.getInstance());
                String mText = text + "...View More";
                Spanned result = Html.fromHtml(mText);
                view.setText(addClickablePartTextViewResizable(result), TextView.BufferType.SPANNABLE);
            }
        });
    }

    /**
     * After layout, if the text needs more than stopIndex lines, the text is cut at the end of
     * line stopIndex, 13 more characters are dropped, and "...View More" is appended. For example,
     * stopIndex 2 keeps the first two lines minus 13 characters. Posting to the view is needed
     * because the line count and layout exist only after measuring.
     */
    private void addViewMoreText(TextView view, int stopIndex) {
        view.post(() -> {
            if (view.getLineCount() > stopIndex) {
                int lineEndIndex = view.getLayout().getLineEnd(stopIndex - 1);
                String text = view.getText().subSequence(0, lineEndIndex - 13).toString();
                // LinkMovementMethod is what lets the clickable span below receive taps.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                String mText = text + "...View More";
                // The cut text is parsed as HTML before the clickable span is added.
                Spanned result = Html.fromHtml(mText);
                view.setText(addClickablePartTextViewResizable(result), TextView.BufferType.SPANNABLE);
            }
        });
    }

    /**
     * Makes the 9 characters of "View More" clickable; a tap opens a bottom sheet with the full
     * question title. If the text has no "View More", it is returned as a builder without a span.
     */
    private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        if (str.contains("View More")) {
            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {

                    // A new sheet and view are built on each tap. The title shown is read from
                    // pollQuesDetail at tap time, so after a submit it is the server copy's title.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                    View bottomSheetDialogView = getActivity().getLayoutInflater().inflate(R.layout.view_more_text_view, null);

                    TextView tvTxt = bottomSheetDialogView.findViewById(R.id.poll_ques);
                    tvTxt.setText(pollQuesDetail.getTitle());

                    bottomSheetDialogView.findViewById(R.id.btn_close).setOnClickListener(v -> {
                        bottomSheetDialog.dismiss();
                    });


                    bottomSheetDialog.setContentView(bottomSheetDialogView);
                    bottomSheetDialog.show();

                }
            }, str.indexOf("View More"), str.indexOf("View More") + 9, 0);

        }
        return ssb;
    }

}
