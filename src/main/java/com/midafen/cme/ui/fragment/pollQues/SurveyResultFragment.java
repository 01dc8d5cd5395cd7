/*
 * Shows the result screen after a survey: the organisation image, the doctor's name, the
 * honorarium text, the earned survey points, and a rating bar that unlocks the continue button and
 * the feedback box. Like the poll result screen, it fetches the current level's survey details and
 * may open a level-completion ad dialog. Here the ad waits on a fixed 1200 ms timer instead of an
 * animation. Whichever of the timer and the network response finishes second opens the ad, and it
 * opens at most once. Several stored values are read for display and then reset.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.survey.SurveyAdvertisement;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.model.survey.SurveyDetailReq;
import com.midafen.cme.model.survey.SurveyDetailResponse;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.ui.survey.newUI.SurveyAdDisplayFragment;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyResultFragment extends BaseFragment {
    @BindView(R.id.organisationImage)
    ImageView organisationImage;
    @BindView(R.id.image_gif)
    ImageView gifImg;
    @BindView(R.id.success_msg)
    TextView successMsg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.success_instruction)
    TextView instruction;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    /**
     * Stays hidden behind btnHomeDisabled until the rating listener swaps the two buttons.
     */
    @BindView(R.id.btn_home)
    Button btnHome;
    /**
     * Shown until the first rating change, and tapping it only shows a toast.
     */
    @BindView(R.id.btn_home_disabled)
    Button btnHomeDisabled;
    @BindView(R.id.doc_name)
    TextView docName;
    @BindView(R.id.survey_feedback)
    LinearLayout survey_feedback;
    @BindView(R.id.et_survey)
    EditText etSurvey;
    @BindView(R.id.llPoints)
    LinearLayout llPoints;

    @Inject
    PreferenceManager mPref;
    @Inject
    ApiService apiService;
    private SurveyDetail surveyDetail = null;
    /**
     * Set just before the dialog is built and never cleared, which limits this screen to one ad.
     */
    private boolean isAdShowing = false;
    /**
     * Set by the 1200 ms timer, not by an animation, so the response callback knows whether to
     * open the ad itself.
     */
    private boolean isAnimationCompleted = false;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_survey_result;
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
        mPref.setIsHonoriumToBeGiven(false);
        title.setText(getArguments().getString("title"));
        // Joins the stored first and last names after a fixed title, for example "A" and "B" give
        // "Dr. A B".
        docName.setText("Dr. " + mPref.getUserName() + " " + mPref.getLastName());
        if (mPref.getUserSurveyPoints() <= 0 ){
            llPoints.setVisibility(View.INVISIBLE);
        } else {
            llPoints.setVisibility(View.VISIBLE);
        }
        // The honorarium text and points are read here, before the poll points and the honorarium
        // text are reset below, so these reads must stay in front of the resets.
        successMsg.setText(mPref.getHonorariumText());
        points.setText(String.valueOf(mPref.getUserSurveyPoints()));
        mPref.setUserPollPoints(0);
        mPref.setHonorariumText("");
        // Reads a static configuration object held on the application class, so that object has to
        // be set before this screen opens.
        instruction.setText(MidafenApplication.appConfigModel.getYouWillRecieve());
        btnHome.setText("Next");
        // Called after the texts are filled in. The response can arrive before or after the 1200
        // ms timer.
        getSurvey();
        // Glide loads the organisation image address from the arguments and shows the placeholder
        // drawable while it loads.
        Glide.with(getActivity()).load(getArguments().getString("organisationImage")).placeholder(R.drawable.zydus_logo).into(organisationImage);
        // Any rating change reveals the feedback box and swaps the disabled button for btnHome.
        // The new rating and the from-user flag are ignored, and nothing hides these views again.
        rating_bar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            btnHomeDisabled.setVisibility(View.GONE);
            survey_feedback.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.VISIBLE);
            survey_feedback.setVisibility(View.VISIBLE);
        });
        // The Handler is created on the thread running onViewCreated and fires once after 1200 ms.
        // isAnimationCompleted is set before surveyDetail is read, so if the details have not
        // arrived, the caught exception leaves the response callback to open the ad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isAnimationCompleted = true;
                    if (surveyDetail.getAdvertisement() != null && !isAdShowing){
                        showLevelCompletionAds(surveyDetail.getAdvertisement(), surveyDetail.getId());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 1200L);

    }

    @OnClick(R.id.btn_home)
    void startClicked() {
        // Clears both application-wide flags, then asks the host activity for the next survey. The
        // cast needs the host to be a PollActivity.
        MidafenApplication.showPopUp = false;
        MidafenApplication.isShow = false;
        if (getActivity() != null)
            ((PollActivity) getActivity()).getSurvey(true, 0);
    }
    @OnClick(2131362004)
    void backClicked() {
        // Same navigation as the back action of the poll result screen: isShow becomes true and
        // MyNewSurvey opens as the root of a new task.
        MidafenApplication.showPopUp = false;
        MidafenApplication.isShow = true;
        if (getActivity() != null){
            Intent surveysIntent = new Intent(getActivity(), MyNewSurvey.class);
            surveysIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(surveysIntent);
        }
    }

    @OnClick(R.id.btn_home_disabled)
    void pleaseProvideRating() {
        // Reachable only while btnHomeDisabled is visible, that is, before the first rating
        // change.
        showToast("Please provide rating");
    }

    public void getSurvey(){
        System.out.println("surveyRequest: " + mPref.getLevelId());
        // Requests the survey detail for the stored level id with the stored access token. The
        // result arrives asynchronously.
        Utils.initializeRetro().getSurveyDetail("application/json; charset=utf-8", new SurveyDetailReq(mPref.getLevelId(), mPref.getAccessToken())).enqueue(new Callback<SurveyDetailResponse>() {
            @Override
            public void onResponse(Call<SurveyDetailResponse> call, Response<SurveyDetailResponse> response) {
                if (response.isSuccessful()){
                    // Only a successful HTTP call whose body reports code 200 and carries a user
                    // survey sets surveyDetail. Any other outcome leaves it null, so no ad opens.
                    if (response.body().getResponseCode() == 200 && response.body().getUserSurvey() != null){
                        surveyDetail = response.body().getUserSurvey();
                        try {
                            // Opens the ad here only if the 1200 ms timer has already fired, for
                            // example when the response arrives at 2 s.
                            if (surveyDetail.getAdvertisement() != null && !isAdShowing && isAnimationCompleted){
                                showLevelCompletionAds(surveyDetail.getAdvertisement(), surveyDetail.getId());
                            }
                        } catch (Exception e){
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<SurveyDetailResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void showLevelCompletionAds(SurveyAdvertisement surveyAdvertisement, int surveyId) {
        try {
            isAdShowing = true;
            // Puts the survey id on the advertisement before the dialog receives it.
            surveyAdvertisement.setSurveyId(surveyId);
            final SurveyAdDisplayFragment surveyAdDisplayFragment = SurveyAdDisplayFragment.newInstance(surveyAdvertisement);
            // Non-cancelable, so the back key and touches outside do not close it. It closes when
            // its listener reports onDismiss.
            surveyAdDisplayFragment.setCancelable(false);
            surveyAdDisplayFragment.setOnDismissListener(new SurveyAdDisplayFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    surveyAdDisplayFragment.dismiss();
                }
            });
            // A null activity or any other exception from showing the dialog is caught below, and
            // isAdShowing stays true.
            surveyAdDisplayFragment.show(getActivity().getSupportFragmentManager(), "surveyAdDisplayFragment");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
