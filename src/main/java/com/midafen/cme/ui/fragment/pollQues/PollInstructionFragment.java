/*
 * Shows the landing page shown before a poll level. It fills the titles, instructions, an animated
 * points counter and an organisation logo from the fragment arguments, and formats the third
 * instruction from a pattern in the app-wide API model. The start button logs a
 * CORE_SURVEY_LEVEL_START analytics event built from stored preferences, then asks PollActivity
 * for the next page, passing the isCaseStudy argument. Tapping the title or the back button
 * returns to MyNewSurvey, bringing an existing instance forward.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.ui.utils.CountAnimationTextView;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.utils.Utils;

import java.text.MessageFormat;
import java.util.HashMap;

import javax.inject.Inject;

public class PollInstructionFragment extends BaseFragment {
    /**
     * Source of the user, mobile and id values sent with the analytics event.
     */
    @Inject
    PreferenceManager appPrefrence;
    @BindView(R.id.landing_gif)
    ImageView gifImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.points)
    CountAnimationTextView points;
    @BindView(R.id.instruction1)
    TextView instruction1;
    @BindView(R.id.organisationImage)
    ImageView organisationImage;
    @BindView(R.id.levelContent)
    NunitoBoldTextView levelContent;
    @BindView(R.id.instruction2)
    TextView instruction2;
    @BindView(R.id.instruction3)
    TextView instruction3;

    @Override
    protected int getLayout() {
        return R.layout.fragment_poll_landing;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(PollInstructionFragment.this);
    }


    @Override
    protected void detachPresenter() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pattern comes from the shared API model rather than the arguments, so only the
        // numbers differ between levels.
        String instruction3 = MidafenApplication.get(getActivity()).getAppApiModel().getInstruction3();
        int valueOfM = getArguments().getInt("valueOfM");
        int valueOfN = getArguments().getInt("valueOfN");
        // MessageFormat puts valueOfN into {0} and valueOfM into {1}, so "Answer {0} of {1}" with
        // N=3 and M=5 becomes "Answer 3 of 5". A missing key gives 0, and large values get locale
        // grouping, so 1000 prints as "1,000".
        this.instruction3.setText(MessageFormat.format(instruction3, valueOfN, valueOfM));

        levelContent.setText(getArguments().getString("headingText") );

        title.setText(getArguments().getString("title"));
        subTitle.setText(getArguments().getString("sub_title"));
        // Counts up from 0 to the pointsData argument, with an animation duration of 1000.
        points.setAnimationDuration(1000).countAnimation(0, getArguments().getInt("pointsData"));

        instruction1.setText(getArguments().getString("instruction1"));
        instruction2.setText(getArguments().getString("instruction2"));

        Glide.with(getActivity()).load(R.drawable.poll_landing).into(gifImg);

        // Only an exactly empty string picks the bundled logo directly; a missing key (null) takes
        // the Glide branch, which shows the same logo as its placeholder.
        if ("".equals(getArguments().getString("organisationImage"))) {
            organisationImage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_oc_logo));
        } else {
            Glide.with(getActivity()).load(getArguments().getString("organisationImage")).placeholder(R.drawable.ic_oc_logo).into(organisationImage);
        }


    }

    @OnClick(R.id.btn_start)
    void startClicked() {
        // Analytics errors are swallowed so that they can never stop the move to the next page
        // below.
        try {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("USER_ID", appPrefrence.getUserId());
            attributes.put("MOBILE_NUMBER", appPrefrence.getMobileNumber());
            attributes.put("SURVEY_ID", appPrefrence.getLevelId());
            attributes.put("LEVEL_ID", appPrefrence.getPollId());


            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_SURVEY_LEVEL_START", attributes);
        } catch (Exception exp) {

        }
        // Moves on only when hosted by PollActivity; isCaseStudy defaults to false when absent.
        if (getActivity() instanceof PollActivity) {
            ((PollActivity) getActivity()).nextPage(getArguments().getBoolean("isCaseStudy", false));
        }
    }

    @OnClick(R.id.title)
    void backClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MyNewSurvey.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MyNewSurvey and closes the screens
            // above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.back_btn)
    void backBtn(){
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MyNewSurvey.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        }
    }



}
