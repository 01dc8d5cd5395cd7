/*
 * Shows the result screen after a poll: the title and message from the arguments, a count-up of
 * the poll points just earned, the honorarium text and a stream of confetti, plus buttons to
 * continue or to leave. Meanwhile it fetches the survey details for the stored level. A
 * level-completion ad dialog opens only once both the count animation has ended and details with
 * an ad have arrived. isAnimationCompleted, surveyDetail and isAdShowing are shared by the
 * animation listener and the network callback to decide which of them opens the ad, and to open it
 * at most once.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.survey.SurveyAdvertisement;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.model.survey.SurveyDetailReq;
import com.midafen.cme.model.survey.SurveyDetailResponse;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.ui.survey.newUI.SurveyAdDisplayFragment;
import com.midafen.cme.ui.utils.CountAnimationTextView;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollResultFragment extends BaseFragment {
    @BindView(R.id.result_img)
    ImageView resultImg;
    @BindView(R.id.success_msg)
    TextView successMsg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.success_instruction)
    TextView successInstruction;
    @BindView(R.id.points)
    CountAnimationTextView points;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @Inject
    PreferenceManager mPref;
    @BindView(R.id.llPoints)
    LinearLayout llPoints;
    /**
     * Set just before the dialog is built and never cleared, so neither caller can open a second
     * ad for this fragment instance.
     */
    private boolean isAdShowing = false;
    /**
     * Stays null until a successful response with code 200 and a non-null survey, and is then read
     * by the animation listener.
     */
    private SurveyDetail surveyDetail = null;
    /**
     * Set when the points count-up ends, so the response callback knows whether it may open the ad
     * itself.
     */
    private boolean isAnimationCompleted = false;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_poll_result;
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
        // Starts before the animation so the request runs during the count-up, and the response
        // can land either before or after the animation ends.
        getSurvey();
        title.setText(getArguments().getString("title"));
        successMsg.setText(getArguments().getString("successMsg"));

        // Counts from 0 up to the stored poll points over 1000 ms, for example 0 to 25. The stored
        // value is read here, before it is reset to 0 further down, so these two steps must keep
        // this order.
        points.setAnimationDuration(1000).countAnimation(0, mPref.getUserPollPoints());
        points.setCountAnimationListener(new CountAnimationTextView.CountAnimationListener() {
            @Override
            public void onAnimationStart(Object animatedValue) {
            }

            @Override
            public void onAnimationEnd(Object animatedValue) {
                try {
                    // The flag is set before surveyDetail is read. If the details have not arrived
                    // yet, that read throws, the catch absorbs it, and the response callback later
                    // finds isAnimationCompleted true and opens the ad instead.
                    isAnimationCompleted = true;
                    if (surveyDetail.getAdvertisement() != null && !isAdShowing){
                        showLevelCompletionAds(surveyDetail.getAdvertisement(), surveyDetail.getId());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Visibility depends on the survey points, not the poll points being animated. INVISIBLE
        // still keeps the row's space in the layout.
        if (mPref.getUserSurveyPoints() <= 0 ){
            llPoints.setVisibility(View.INVISIBLE);
        } else {
            llPoints.setVisibility(View.VISIBLE);
        }
        // Resets the stored poll points only after the count animation above has already taken its
        // target value.
        mPref.setUserPollPoints(0);
        successInstruction.setText(mPref.getHonorariumText());

        // Each particle lives 2000 ms. Particles stream at 300 per second for 5000 ms, moving in
        // any direction from 0 to 359 degrees. They start between x = -50 and the view's current
        // width plus 50, at a fixed y of -50.
        int sparkDuration = 2000;
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(sparkDuration)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L);
    }
    @OnClick(R.id.submit_btn)
    void startClicked() {
        // Clears both application-wide flags, then asks the host activity to load the next survey.
        // The cast needs the host to be a PollActivity.
        MidafenApplication.showPopUp = false;
        MidafenApplication.isShow = false;
        if (getActivity() != null)
            ((PollActivity) getActivity()).getSurvey(true, 0);
    }
    @OnClick(R.id.btn_back)
    void backClicked() {
        // Unlike startClicked, this sets isShow to true. NEW_TASK, CLEAR_TASK and CLEAR_TOP open
        // MyNewSurvey as the root of a fresh task.
        MidafenApplication.showPopUp = false;
        MidafenApplication.isShow = true;
        if (getActivity() != null){
            Intent surveysIntent = new Intent(getActivity(), MyNewSurvey.class);
            surveysIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(surveysIntent);
        }
    }

    public void getSurvey(){
        System.out.println("surveyRequest: " + mPref.getLevelId());
        // Asks for the survey detail for the stored level id using the stored access token. The
        // callback arrives later and can come before or after the count animation ends.
        Utils.initializeRetro().getSurveyDetail("application/json; charset=utf-8", new SurveyDetailReq(mPref.getLevelId(), mPref.getAccessToken())).enqueue(new Callback<SurveyDetailResponse>() {
            @Override
            public void onResponse(Call<SurveyDetailResponse> call, Response<SurveyDetailResponse> response) {
                if (response.isSuccessful()){
                    // A body is used only when the HTTP call succeeded, its response code is 200
                    // and it carries a user survey. Any other outcome leaves surveyDetail null, so
                    // no ad opens.
                    if (response.body().getResponseCode() == 200 && response.body().getUserSurvey() != null){
                        surveyDetail = response.body().getUserSurvey();
                        try {
                            // Matches the check in onAnimationEnd: the ad opens here only if the
                            // count-up already finished, for example when the response arrives at
                            // 1.4 s after the 1 s animation.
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
                // surveyDetail stays null after a failure, so the screen shows no ad.
                t.printStackTrace();
            }
        });
    }

    private void showLevelCompletionAds(SurveyAdvertisement surveyAdvertisement, int surveyId) {
        try {
            isAdShowing = true;
            // Puts the survey id on the advertisement before it is handed to the dialog.
            surveyAdvertisement.setSurveyId(surveyId);
            final SurveyAdDisplayFragment surveyAdDisplayFragment = SurveyAdDisplayFragment.newInstance(surveyAdvertisement);
            // Made non-cancelable, so the back key and touches outside do not close it. It closes
            // when its listener reports onDismiss.
            surveyAdDisplayFragment.setCancelable(false);
            surveyAdDisplayFragment.setOnDismissListener(new SurveyAdDisplayFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    surveyAdDisplayFragment.dismiss();
                }
            });
            // Any exception from here, including a null activity once the fragment is detached, is
            // caught below. isAdShowing is already true by then.
            surveyAdDisplayFragment.show(getActivity().getSupportFragmentManager(), "surveyAdDisplayFragment");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
