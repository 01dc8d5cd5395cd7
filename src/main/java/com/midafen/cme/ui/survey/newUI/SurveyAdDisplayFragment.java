/*
 * Shows one survey advertisement, image or video, as a full-screen transparent dialog and reports
 * events to an ad-tracker endpoint. newInstance stores the ad as JSON in the arguments, and
 * onCreate parses it back. onViewCreated then runs showAd, which reports a view (action 0), picks
 * the media view and wires the tap handler. A tap reports action 1 and opens the ad link in a
 * Custom Tab, falling back to FeedWebActivity. onPause and onResume save and restore the video
 * position. The close button only calls the host's listener, so the host must set it first and
 * dismiss the dialog itself.
 */
package com.midafen.cme.ui.survey.newUI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.FullScreenAdLayoutBinding;
import com.midafen.cme.model.survey.QuestProAdTrackerBody;
import com.midafen.cme.model.survey.QuestProAdTrackerResponse;
import com.midafen.cme.model.survey.SurveyAdvertisement;
import com.midafen.cme.ui.activity.feeds.FeedWebActivity;
import com.midafen.cme.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyAdDisplayFragment extends DialogFragment {

    private FullScreenAdLayoutBinding binding;
    private SurveyAdvertisement surveyAdvertisement;
    private Context mContext;
    /**
     * The playback position in milliseconds, captured in onPause and sought back to in onResume.
     */
    private int stopPosition;
    /**
     * Set by showAd. The pause and resume handling runs only when this is true.
     */
    private boolean isVideoAd;
    private OnDismissListener onDismissListener;
    private PreferenceManager mPref;

    public SurveyAdDisplayFragment() {
    }

    public static SurveyAdDisplayFragment newInstance(SurveyAdvertisement surveyAdvertisement) {
        SurveyAdDisplayFragment fragment = new SurveyAdDisplayFragment();
        Bundle args = new Bundle();
        try {
            // The ad travels as JSON in the arguments bundle, which the framework restores when it
            // recreates the fragment.
            args.putString("surveyAdvertisement", new Gson().toJson(surveyAdvertisement));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because onCreate needs it for PreferenceManager, and the lifecycle runs
        // onAttach before onCreate.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreenTransparent);

        mPref = PreferenceManager.instance(mContext);

        if (getArguments() != null) {
            // A missing key gives a null string, and Gson returns null for null input. showAd then
            // takes its no-ad branch.
            surveyAdvertisement = new Gson().fromJson(getArguments().getString("surveyAdvertisement"),
                    SurveyAdvertisement.class);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.full_screen_ad_layout, container, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        binding.getRoot().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The null check means showAd always sees an inflated binding.
        if (binding != null)
            showAd();
    }

    private void showAd() {
        isVideoAd = false;
        if (surveyAdvertisement != null) {
            // Action 0 is sent once per showAd call. openAdUrl sends action 1.
            callAdTrackerApi(surveyAdvertisement, 0);

            // A media type of 1 means an image. Any other value, including unknown ones, is played
            // as a video.
            if (surveyAdvertisement.getContentMediaType() == 1) {
                binding.ivAdImage.setVisibility(View.VISIBLE);
                binding.ivAdVideo.setVisibility(View.GONE);
                binding.progressAd.setVisibility(View.GONE);

                Glide.with(mContext).load(surveyAdvertisement.getContentMediaUrl()).into(binding.ivAdImage);
            } else {
                isVideoAd = true;
                binding.ivAdImage.setVisibility(View.GONE);
                binding.ivAdVideo.setVisibility(View.VISIBLE);
                binding.progressAd.setVisibility(View.VISIBLE);
                binding.ivAdVideo.setKeepScreenOn(true);

                // The progress spinner stays visible until the video is prepared.
                binding.ivAdVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        binding.progressAd.setVisibility(View.GONE);
                    }
                });

                binding.ivAdVideo.setVideoURI(Uri.parse(surveyAdvertisement.getContentMediaUrl()));
                binding.ivAdVideo.start();
            }

            if (surveyAdvertisement.getContentUrl() != null && !TextUtils.isEmpty(surveyAdvertisement.getContentUrl())) {
                // Wired only when a content URL exists. Returning false leaves the touch event
                // unconsumed.
                binding.adContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        openAdUrl(surveyAdvertisement.getContentUrl());
                        return false;
                    }
                });
            }
        } else {
            // With no ad, an empty image view is shown. The close button below is still wired.
            try {
                binding.ivAdImage.setVisibility(View.VISIBLE);
                binding.ivAdVideo.setVisibility(View.GONE);
                binding.progressAd.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before the host is notified, so the video does not keep
                // running while the dialog is removed.
                if (binding.ivAdVideo.isPlaying()) {
                    binding.ivAdVideo.stopPlayback();
                }

                onDismissListener.onDismiss();
            }
        });
    }

    /**
     * action is 0 when the ad is shown and 1 when its link is opened. Any failure, whether
     * building the body, sending the call or a network error, is swallowed. Only the HTTP code of
     * a response is logged.
     */
    private void callAdTrackerApi(SurveyAdvertisement surveyAdvertisement, int action) {
        try {
            QuestProAdTrackerBody body = new QuestProAdTrackerBody()
                    .withDevice(Utils.getDeviceInfo())
                    .withAdId(surveyAdvertisement.getId().toString())
                    .withUserSurveyId(surveyAdvertisement.getSurveyId())
                    .withActionType(action);

            Utils.initializeRetro()
                    .QUEST_PRO_AD_TRACKER_CALL(Utils.getHeaderMap(mContext), body)
                    .enqueue(new Callback<QuestProAdTrackerResponse>() {
                        @Override
                        public void onResponse(Call<QuestProAdTrackerResponse> call, Response<QuestProAdTrackerResponse> response) {
                            Log.e("AdTracker : ", "" + response.code());
                        }

                        @Override
                        public void onFailure(Call<QuestProAdTrackerResponse> call, Throwable t) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    private void openAdUrl(String adUrl) {
        callAdTrackerApi(surveyAdvertisement, 1);

        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.addDefaultShareMenuItem();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setData(Uri.parse(adUrl));

            // If Chrome can handle the link, the intent is pinned to Chrome. Otherwise the
            // system's default handler chooses.
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resInfo : resInfoList) {
                if (TextUtils.equals(resInfo.activityInfo.packageName, "com.android.chrome")) {
                    customTabsIntent.intent.setPackage("com.android.chrome");
                }
            }

            if (customTabsIntent.intent.getData() != null) {
                customTabsIntent.launchUrl(mContext, customTabsIntent.intent.getData());
            }
        } catch (Exception e) {
            // Runs on any exception from building or launching the Custom Tab. It opens the URL in
            // the app's own web screen, titled with the ad's content title.
            Intent intent = new Intent(mContext, FeedWebActivity.class);
            intent.putExtra("OTHER_LINKS", adUrl);
            intent.putExtra("key_source_title", surveyAdvertisement.getContentTitle());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            // Hides the spinner so it is not left showing while the video is paused.
            binding.progressAd.setVisibility(View.GONE);
        }

        if (isVideoAd && binding != null) {
            try {
                // The position is read before pause() so that onResume can seek back to it.
                stopPosition = binding.ivAdVideo.getCurrentPosition();
                binding.ivAdVideo.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVideoAd && binding != null) {
            try {
                // The spinner is shown while the video seeks and restarts.
                binding.progressAd.setVisibility(View.VISIBLE);
                binding.ivAdVideo.seekTo(stopPosition);
                binding.ivAdVideo.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Must be called before the close button is tapped, because the click handler calls this
     * listener without a null check.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
