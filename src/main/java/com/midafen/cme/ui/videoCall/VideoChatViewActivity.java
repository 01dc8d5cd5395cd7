/*
 * Runs one side of a one-to-one Agora video call for a booked appointment, plus the dialogs that
 * follow it. onCreate reads the booking id and the appointment JSON from the intent and checks
 * audio, camera and storage permissions. It then asks the view model for a token. Once token data
 * arrives with a uid, channel and token, the engine is created, video is configured, the local
 * preview is attached and the channel is joined. Engine callbacks are posted to the main thread;
 * they add the remote renderer, remove it when a user goes offline, and drive the paused/muted
 * labels and a throttled weak-network banner. Ending goes through a confirmation dialog and a call
 * summary screen, whose result can finish this screen or restart the call with the timer
 * continuing.
 */
package com.midafen.cme.ui.videoCall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.doctorPaitent.activity.CallSummaryActivity;
import com.midafen.cme.ui.doctorPaitent.fragment.ReconnectFragmentDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.RescheduleFragmentDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.UserReviewFragmentDialog;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraTokenResponse;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.AllPatientRecordFragment;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionDeleteConfirmationDialog;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionFragmentDialog;
import com.midafen.cme.utils.LoggerRecyclerView;
import com.midafen.cme.utils.Utils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;

public class VideoChatViewActivity
        extends BaseActivity
        implements PrescriptionDeleteConfirmationDialog.ActionDialogSetListener,
        UserReviewFragmentDialog.ReviewDoneListener,
        ReconnectFragmentDialog.ReconnectActionListener,
        RescheduleFragmentDialog.OnRescheduleListener {

    private static final String TAG = VideoChatViewActivity.class.getSimpleName();

    private static final int PERMISSION_REQ_ID = 22;

    /**
     * Order matters: onRequestPermissionsResult reads grantResults by index 0, 1 and 2 against
     * this same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Becomes true once a call has been ended in onConfirm, so later timer starts continue from
     * timeWhenStopped instead of restarting at zero.
     */
    boolean resume = false;
    /**
     * timeWhenStopped holds the chronometer base minus the clock at the moment the call ended,
     * i.e. the negative of the elapsed call time.
     */
    long timeWhenStopped, elapsedTime;
    Chronometer videoTimer;
    private RtcEngine mRtcEngine;
    /**
     * True between onConfirm and a restart; lifecycle, back and call-button handling all branch on
     * it.
     */
    private boolean mCallEnd;
    private boolean mMuted;
    private boolean mVideoMuted;
    /**
     * Set only when onPause itself muted the local video, so onResume undoes that mute and leaves
     * a user-chosen mute alone.
     */
    private boolean mVideoMutedOnPause;

    private RelativeLayout activity_video_chat_view;
    private LinearLayout waitingRoomUI;
    private FrameLayout mLocalContainer;
    private CardView surfaceViewHolder;
    private RelativeLayout mRemoteContainer;
    private SurfaceView mLocalView;
    private SurfaceView mRemoteView;

    private ImageView mCallBtn;
    private ImageView mMuteBtn;
    private ImageView mMuteVideoBtn;
    private ImageView mSwitchCameraBtn;
    private TextView seeAllPatientRecordBtn;

    private LinearLayout control_panel;
    private RelativeLayout icon_padding;
    private ImageView mIconback;
    private ImageView patientPlaceHolderImage;
    private TextView videoPausedTxtVw, audioPausedTxtVw;
    /**
     * Tracks whether the control panel is slid out; a tap on the remote view only brings it back
     * while this is true.
     */
    private boolean isHidden = false;

    private LoggerRecyclerView mLogView;

    private MaterialCardView networkStatus;
    private TextView networkStatusTextVw;

    /**
     * Narrowed from the long intent extra in onCreate; used for the token request and for new
     * review dialogs.
     */
    private int bookingID = 0;
    /**
     * Filled from the token response and passed as the local uid when joining the channel; zero
     * blocks the join.
     */
    private int uIdOfDoctor = 0;
    private String channelName, agoraVideoTokenFromServer;
    private ScheduleAppointmentViewModel mViewModel;
    private DocAppointmentData docAppointmentData;
    private PreferenceManager mPref;
    private UserReviewFragmentDialog reviewFragmentDialog;
    /**
     * Time of the last banner update on the elapsedRealtime clock; network-quality reports closer
     * than ten seconds to it are dropped.
     */
    private long mLastUpdatedTime = 0;

    /**
     * Shows the weak connection banner for poor, bad and very bad upload quality, hides it otherwise.
     */
    private void scanNetworkQualityAndUpdateUI(int txQuality) {
        // For example, txQuality 4 shows the banner with the weak-connection text; 1, 2, 6 or any
        // other value hides it.
        if ((txQuality == 3) || (txQuality == 4) || (txQuality == 5)) {
            toggleNetworkStatus(true, getString(R.string.your_connection_seems_to_be_weak));
        } else {
            toggleNetworkStatus(false, "");
        }

    }

    /**
     * An empty message leaves whatever text the banner already has. Visibility is only written
     * when it actually changes.
     */
    private void toggleNetworkStatus(boolean isTurnOffOn, String messageToBeDisplayed) {
        if (isTurnOffOn) {
            if (networkStatus.getVisibility() == View.GONE) {
                networkStatus.setVisibility(View.VISIBLE);
            }
            if (!messageToBeDisplayed.isEmpty()) {
                networkStatusTextVw.setText(messageToBeDisplayed);
            }
        } else {
            if (networkStatus.getVisibility() == View.VISIBLE) {
                networkStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Engine callbacks that touch views hand their work to runOnUiThread, so view changes happen
     * on the main thread whichever thread delivers the callback.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Masking with 0xFFFFFFFFL prints the 32-bit uid as unsigned; for example, -1
                    // is logged as 4294967295.
                    mLogView.logI("Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLogView.logI("First remote video decoded, uid: " + (uid & 0xFFFFFFFFL));
                    // A remote renderer is only created once the first frame is decoded, and
                    // setupRemoteVideo skips the uid if it already has a view.
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLogView.logI("User offline, uid: " + (uid & 0xFFFFFFFFL));
                    // Any user going offline removes the current remote renderer.
                    onRemoteUserLeft();
                }
            });
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // Uid 0 is the local user; reports for remote users do not drive the banner.
            if (uid != 0) {
                return;
            }
            System.out.println("onNetworkQuality Stats " + txQuality + " quality: " + qualityToString(txQuality));

            VideoChatViewActivity.this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The ten-second check and the write to mLastUpdatedTime both run on
                            // the main thread. For example, a report 7000 ms after the last update
                            // is ignored, one 12000 ms after is applied. A dropped report can
                            // therefore leave the banner in its old state for up to ten seconds.
                            long elapsedSecondsUntillernNow = (SystemClock.elapsedRealtime() - mLastUpdatedTime);
                            if (elapsedSecondsUntillernNow < 10000) {
                                /** update the UI after every 10 seconds **/
                                return;
                            }
                            mLastUpdatedTime = SystemClock.elapsedRealtime();
                            scanNetworkQualityAndUpdateUI(txQuality);
                        }
                    }
            );
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            super.onUserMuteVideo(uid, muted);
            System.out.println("onUserMuteVideo " + uid + " " + muted);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // muted is captured by the Runnable; the label shows while the remote user's
                    // video is muted and hides when it resumes.
                    if (muted) {
                        videoPausedTxtVw.setVisibility(View.VISIBLE);
                    } else {
                        videoPausedTxtVw.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (muted) {
                        audioPausedTxtVw.setVisibility(View.VISIBLE);
                    } else {
                        audioPausedTxtVw.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    private void toggleRoomUI(boolean isUserJoined) {
    }

    /**
     * Each remote renderer is tagged with its uid. The scan over the container's children finds an
     * existing view for this uid, so a repeated first-frame callback does not stack a second
     * renderer.
     */
    private void setupRemoteVideo(int uid) {
        int count = mRemoteContainer.getChildCount();

        View view = null;
        for (int i = 0; i < count; i++) {
            View v = mRemoteContainer.getChildAt(i);
            if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                view = v;
            }
        }

        if (view != null) {
            return;
        }

        // mRemoteView always refers to the most recently added renderer, and that is the one
        // removeRemoteVideo takes out.
        mRemoteView = RtcEngine.CreateRendererView(getBaseContext());
        mRemoteContainer.addView(mRemoteView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The tag is what the scan above matches on the next call for the same uid.
        mRemoteView.setTag(uid);

        toggleRoomUI(true);
    }

    private void onRemoteUserLeft() {
        removeRemoteVideo();

        toggleRoomUI(false);
    }

    /**
     * Clears the field even when it was already null, so a later setupRemoteVideo starts from a
     * clean state.
     */
    private void removeRemoteVideo() {
        if (mRemoteView != null) {
            mRemoteContainer.removeView(mRemoteView);
        }
        mRemoteView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getIntent().getExtras() != null) {
            // The extra is read as a long and cast to int; values beyond the int range would wrap.
            // A missing key yields 0.
            bookingID = (int) getIntent().getExtras().getLong("bookingId", 0);
            // docAppointmentData stays null when there are no extras. Later code checks it before
            // building screens from it, and the analytics blocks catch any exception it causes.
            docAppointmentData = new Gson().fromJson(getIntent().getExtras().getString("docAppointmentData"), DocAppointmentData.class);
        }

        mPref = PreferenceManager.instance(this);

        mViewModel = ViewModelProviders.of(this).get(ScheduleAppointmentViewModel.class);

        initUI();

        // The && chain stops at the first missing permission; that check has already requested all
        // three, so the token fetch then happens in onRequestPermissionsResult instead of here.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            getTokenFromServer(bookingID);
        }

        // Each emission carrying a nonzero uid and non-empty channel and token starts the engine
        // and joins. Otherwise the values are stored but nothing starts.
        mViewModel.agoraTokenData.observe(this, new Observer<AgoraTokenResponse>() {
            @Override
            public void onChanged(AgoraTokenResponse agoraTokenResponse) {
                uIdOfDoctor = agoraTokenResponse.uId;
                channelName = agoraTokenResponse.channelName;
                agoraVideoTokenFromServer = agoraTokenResponse.token;
                if (uIdOfDoctor != 0 && !channelName.isEmpty() && !agoraVideoTokenFromServer.isEmpty()) {
                    initEngineAndJoinChannel();
                }
            }
        });

        mViewModel.apiStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                int apiStatus = integer;
                // Status 0 blocks touches, 1 unblocks them, and 2 or 3 unblock and close the
                // screen; other values are ignored.
                switch (apiStatus) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                        hideProgress();
                        break;
                    case 2:
                    case 3:
                        hideProgress();
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // Progress is shown here only by making the window ignore touches; hideProgress clears the
        // same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void getTokenFromServer(int bookingId) {
        mViewModel.getTokenForVideoChat(this, PatientDoctorUtils.getHeaderMap(this), bookingId);
    }

    private void initUI() {

        activity_video_chat_view = findViewById(R.id.activity_video_chat_view);
        waitingRoomUI = findViewById(R.id.waitingRoomUI);
        mLocalContainer = findViewById(R.id.local_video_view_container);
        surfaceViewHolder = findViewById(R.id.surfaceViewHolder);
        mRemoteContainer = findViewById(R.id.remote_video_view_container);
        control_panel = findViewById(R.id.control_panel);
        icon_padding = findViewById(R.id.icon_padding);

        networkStatus = findViewById(R.id.networkStatus);
        networkStatusTextVw = findViewById(R.id.networkStatusTextVw);
        videoTimer = findViewById(R.id.videoTimer);
        patientPlaceHolderImage = findViewById(R.id.patientPlaceHolderImage);
        videoPausedTxtVw = findViewById(R.id.videoPaused);
        audioPausedTxtVw = findViewById(R.id.audioPaused);
        // The labels and placeholder image are only personalised when the whole appointment, user
        // details and contact info chain is present. Glide shows bkg_splash while loading and when
        // the picture fails.
        if (docAppointmentData != null
                && docAppointmentData.getUserDetails() != null
                && docAppointmentData.getUserDetails().getContactInfo() != null) {
            videoPausedTxtVw.setText(String.format("%s paused the video", docAppointmentData.getUserDetails().getContactInfo().getName()));
            audioPausedTxtVw.setText(String.format("%s muted the audio", docAppointmentData.getUserDetails().getContactInfo().getName()));
            Glide.with(this)
                    .load(docAppointmentData.getUserDetails().getContactInfo().getProfilePic())
                    .placeholder(R.drawable.bkg_splash)
                    .error(R.drawable.bkg_splash)
                    .into(patientPlaceHolderImage);
        }
        mCallBtn = findViewById(R.id.btn_call);
        mMuteBtn = findViewById(R.id.btn_mute);
        mMuteVideoBtn = findViewById(R.id.btn_disable_video);
        mSwitchCameraBtn = findViewById(R.id.btn_switch_camera);
        seeAllPatientRecordBtn = findViewById(R.id.seeAllPatientRecordBtn);

        mIconback = findViewById(R.id.ic_back);


        mLogView = findViewById(R.id.log_recycler_view);

        // Tapping the remote area brings a hidden control panel back. slideDown then schedules the
        // next automatic hide.
        mRemoteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHidden) {
                    slideDown(false, control_panel);
                }
            }
        });

        videoTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                if (!resume) {
                    long mm = (SystemClock.elapsedRealtime() - videoTimer.getBase()) / 1000 / 60;
                    long ss = (SystemClock.elapsedRealtime() - videoTimer.getBase()) / 1000 % 60;
                    elapsedTime = SystemClock.elapsedRealtime();
                } else {
                    long mm = (elapsedTime - videoTimer.getBase()) / 1000 / 60;
                    long ss = (elapsedTime - videoTimer.getBase()) / 1000 % 60;
                    elapsedTime += 1000;
                }

            }
        });
        // The timer starts with the screen, before the channel is joined. The panel is scheduled
        // to slide away after three seconds.
        startVideoTimer();
        hideControllerPostDelayed();
        showSampleLogs();
    }

    /**
     * Worked example: a call stopped after 90 s leaves timeWhenStopped at -90000. On restart the
     * base becomes now - 90000, so the chronometer shows 1:30 and keeps counting.
     */
    private void startVideoTimer() {
        if (!resume) {
            videoTimer.setBase(SystemClock.elapsedRealtime());
            videoTimer.start();
        } else {
            videoTimer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
            videoTimer.start();
        }
    }

    private void hideControllerPostDelayed() {
        // The Handler is created on the main thread, so the slide runs there after 3000 ms. Every
        // call, including the one at the end of a slide-in, queues another hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //slide the control panel out of view
                slideDown(true, control_panel);
            }
        }, 3000);
    }

    private void showSampleLogs() {
        mLogView.logI("Welcome to Agora 1v1 video call");
        mLogView.logW("You will see custom logs here");
        mLogView.logE("You can also use this to show errors");
    }

    /**
     * When the single permission is missing, all three REQUESTED_PERMISSIONS are requested in one
     * prompt and false is returned. The caller then waits for onRequestPermissionsResult.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQ_ID) {
            // All three permissions must be granted, checked by index in REQUESTED_PERMISSIONS
            // order. A partial grant shows the toast and closes the screen.
            if (grantResults.length >= 3
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                getTokenFromServer(bookingID);

            } else {
                showLongToast("Need permissions " + Manifest.permission.RECORD_AUDIO +
                        "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                finish();
            }
        }
    }

    private void showLongToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The application context keeps the toast independent of this activity, which
                // finish() may close right after.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The order is required: the engine must exist before video is configured, a local canvas is
     * set, or joinChannel is called on it.
     */
    private void initEngineAndJoinChannel() {
        try {
            initializeEngine();
        } catch (UnsatisfiedLinkError noNativeEngine) {
            // Agora's native libraries are missing on this host: the call screen stays up without
            // a stream instead of crashing.
            Log.e(TAG, Log.getStackTraceString(noNativeEngine));
            return;
        }
        setupVideoConfig();
        setupLocalVideo();
        joinChannel();
    }

    private void initializeEngine() {
        try {
            // initializeEngine only converts Exceptions into a RuntimeException. An
            // UnsatisfiedLinkError is an Error, so it passes through to the catch in
            // initEngineAndJoinChannel.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoConfig() {
        mRtcEngine.enableVideo();

        // Encodes at 640x360 and 15 frames per second, with the orientation held at portrait.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void setupLocalVideo() {
        // setZOrderMediaOverlay(true) keeps the small local preview surface drawn above the remote
        // surface. Each call adds a new renderer, so removeLocalVideo must run before a restart
        // calls this again.
        mLocalView = RtcEngine.CreateRendererView(getBaseContext());
        mLocalView.setZOrderMediaOverlay(true);
        surfaceViewHolder.addView(mLocalView);
        surfaceViewHolder.setVisibility(View.VISIBLE);
        // Uid 0 in the canvas marks this as the local user's view.
        mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    private void joinChannel() {
        String token = agoraVideoTokenFromServer;
        // An empty token, or one equal to that literal, is passed to the engine as null.
        if (TextUtils.isEmpty(token) || TextUtils.equals(token, "#YOUR ACCESS TOKEN#")) {
            token = null; // default, no token
        }

        // Joins with the channel name and uid from the token response; both are set by the
        // observer before this runs.
        mRtcEngine.joinChannel(token, channelName, "Extra Optional Data", uIdOfDoctor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Turn the local video back on if it was turned off while paused
            if (!mCallEnd && mRtcEngine != null) {
                // onPause mutes video through this same toggle, and only a mute that onPause
                // set is switched back on here, so a mute the user chose stays.
                if (mVideoMutedOnPause) {
                    mVideoMutedOnPause = false;
                    onLocalVideoMuteClicked(null);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Exceptions from the toggle are swallowed so pausing cannot crash the screen.
            if (!mCallEnd && mRtcEngine != null) {
                // Turn the local video off while the screen is not visible
                if (!mVideoMuted) {
                    onLocalVideoMuteClicked(null);
                    mVideoMutedOnPause = true;
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onConfirm the channel has already been left, so leaving again is skipped. The
        // engine is destroyed in either case.
        if (!mCallEnd) {
            leaveChannel();
        }
        RtcEngine.destroy();

        if (videoTimer != null) {
            videoTimer.stop();
        }
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Bound as a click handler; it does nothing until the engine exists. The icon shows btn_mute
     * while muted and btn_unmute otherwise.
     */
    public void onLocalAudioMuteClicked(View view) {
        if (mRtcEngine == null) {
            return;
        }
        mMuted = !mMuted;
        mRtcEngine.muteLocalAudioStream(mMuted);
        int res = mMuted ? R.drawable.btn_mute : R.drawable.btn_unmute;
        mMuteBtn.setImageResource(res);

        // Only the mute direction is reported. An exception while building or sending the event,
        // such as a null docAppointmentData, is caught, so the mute itself still takes effect.
        if (mMuted) {
            try {
                HashMap<String, Object> prop = new HashMap<>();
                prop.put("USER_ID", mPref.getUserId());
                prop.put("MOBILE_NUMBER", mPref.getMobileNumber());
                prop.put("PATIENT_USER_ID", docAppointmentData.getPatientId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_VIDEO_MUTE_MIC", prop);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called both from the button and, with a null view, from onPause and onResume, so it must not
     * depend on the view argument. Each call flips the state; the engine, icon and preview
     * visibility follow the new value.
     */
    public void onLocalVideoMuteClicked(View view) {
        if (mRtcEngine == null) {
            return;
        }
        mVideoMuted = !mVideoMuted;
        mRtcEngine.muteLocalVideoStream(mVideoMuted);
        int res = mVideoMuted ? R.drawable.btn_mute_video : R.drawable.btn_unmute_video;
        mMuteVideoBtn.setImageResource(res);

        // Hiding the holder and its surface, and dropping the surface's overlay z-order, keeps a
        // stopped preview from covering the remote video.
        surfaceViewHolder.setVisibility(mVideoMuted ? View.GONE : View.VISIBLE);
        // The local renderer, when there is one, is the first child of surfaceViewHolder; with no
        // child only the holder's visibility changes.
        SurfaceView surface = (SurfaceView) surfaceViewHolder.getChildAt(0);
        if (surface != null) {
            surface.setZOrderMediaOverlay(!mVideoMuted);
            surface.setVisibility(mVideoMuted ? View.GONE : View.VISIBLE);
        }

        if (mVideoMuted) {
            try {
                HashMap<String, Object> prop = new HashMap<>();
                prop.put("USER_ID", mPref.getUserId());
                prop.put("MOBILE_NUMBER", mPref.getMobileNumber());
                prop.put("PATIENT_USER_ID", docAppointmentData.getPatientId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_VIDEO_MUTE_VID", prop);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The analytics event is sent before the camera switch, and its failure is caught, so the
     * switch always follows once the engine exists.
     */
    public void onSwitchCameraClicked(View view) {
        if (mRtcEngine == null) {
            return;
        }
        try {
            HashMap<String, Object> prop = new HashMap<>();
            prop.put("USER_ID", mPref.getUserId());
            prop.put("MOBILE_NUMBER", mPref.getMobileNumber());
            prop.put("PATIENT_USER_ID", docAppointmentData.getPatientId());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_VIDEO_SWITCH_CAM", prop);
        } catch (Exception e) {
        }
        mRtcEngine.switchCamera();
    }

    /**
     * While a call is active the button asks to end it. After an end it restarts the call without
     * a new token: it reuses the stored channel, token and uid, and the timer continues from the
     * stopped time.
     */
    public void onCallClicked(View view) {
        if (mCallEnd) {
            startCall();
            // mCallEnd is cleared after startCall, matching the other restart paths in
            // onActivityResult and onConnectNow.
            mCallEnd = false;
            mCallBtn.setImageResource(R.drawable.btn_endcall);
            startVideoTimer();
        } else {
            onBackClicked(view);
        }
    }

    /**
     * Only the preview and the join are redone; the engine and its video configuration from the
     * first start are reused.
     */
    private void startCall() {
        setupLocalVideo();
        joinChannel();
    }

    /**
     * Local and remote renderers are removed before the channel is left. A later startCall then
     * adds fresh views.
     */
    private void endCall() {
        removeLocalVideo();
        removeRemoteVideo();
        leaveChannel();
    }

    private void removeLocalVideo() {
        if (mLocalView != null) {
            surfaceViewHolder.removeView(mLocalView);
            // INVISIBLE keeps the holder's space in the layout while no preview is shown.
            surfaceViewHolder.setVisibility(View.INVISIBLE);
        }
        mLocalView = null;
    }

    private void showButtons(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mMuteBtn.setVisibility(visibility);
        mMuteVideoBtn.setVisibility(visibility);
        mSwitchCameraBtn.setVisibility(visibility);
    }

    /**
     * Maps the engine's quality codes 1 to 6 to labels. For example, 3 gives "Poor"; 0 or any
     * value above 6 gives "Unknown".
     */
    public String qualityToString(int quality) {
        switch (quality) {
            case 1:
                return "Excellent";
            case 2:
                return "Good";
            case 3:
                return "Poor";
            case 4:
                return "Bad";
            case 5:
                return "Very Bad";
            case 6:
                return "Down";
        }
        return "Unknown";
    }

    public void onBackClicked(View view) {
        // When the call has already ended, this does nothing; onBackPressed then uses the default
        // back behaviour instead.
        if (!mCallEnd) {
            // Ask for confirmation before ending the call
            PrescriptionDeleteConfirmationDialog fragment = PrescriptionDeleteConfirmationDialog.newInstance(true, false, false);
            fragment.setCancelable(false);
            // Confirming calls onConfirm on this activity; cancelling calls onCancel, which leaves
            // the call running.
            fragment.setActionDialogSetListener(this);
            fragment.show(getSupportFragmentManager(), "end_call_confirmation");
        }
    }

    /**
     * isSlideDown true plays slide_down and hides the panel when the animation starts; false plays
     * slide_in_up and shows it when the animation ends. isHidden follows, and both cases also
     * toggle icon_padding.
     */
    private void slideDown(Boolean isSlideDown, final View v) {
        final Animation a = AnimationUtils.loadAnimation(this, isSlideDown ? R.anim.slide_down : R.anim.slide_in_up);//load the animation

        if (a != null) {
            a.reset();

            v.clearAnimation();
            v.startAnimation(a);
            a.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!isSlideDown) {
                        v.setVisibility(View.VISIBLE);
                        icon_padding.setVisibility(View.VISIBLE);
                        // Showing the panel again schedules the next automatic hide three seconds
                        // later.
                        hideControllerPostDelayed();
                        isHidden = false;
                    }
                    v.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    if (isSlideDown) {
                        v.setVisibility(View.GONE);
                        icon_padding.setVisibility(View.GONE);
                        isHidden = true;
                    }
                }
            });
        }

    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void onConfirm() {
        try {
            HashMap<String, Object> prop = new HashMap<>();
            prop.put("USER_ID", mPref.getUserId());
            prop.put("MOBILE_NUMBER", mPref.getMobileNumber());
            prop.put("PATIENT_USER_ID", docAppointmentData.getPatientId());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_VIDEO_END", prop);
        } catch (Exception e) {
        }
        endCall();
        mCallEnd = true;
        mCallBtn.setImageResource(R.drawable.btn_startcall);
        videoTimer.stop();
        // Example: if the base was 120 s before now, timeWhenStopped is -120000. startVideoTimer
        // later uses it to resume at 2:00.
        timeWhenStopped = videoTimer.getBase() - SystemClock.elapsedRealtime();
        resume = true;

        if (docAppointmentData != null) {
            // The summary screen receives the appointment id and its JSON. Its result, matched by
            // request code 2772, decides between closing and reconnecting.
            Intent intent = new Intent(this, CallSummaryActivity.class);
            intent.putExtra("bookingId", docAppointmentData.getId());

            intent.putExtra("docAppointmentData", new Gson().toJson(docAppointmentData));
            startActivityForResult(intent, 2772);
        } else {
            finish();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onBackPressed() {
        // During a call, back opens the end-call confirmation instead of leaving the screen.
        if (!mCallEnd) {
            onBackClicked(null);
        } else
            super.onBackPressed();
    }

    @Override
    public void onReview(int bookingID) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2772 with data is handled. "finish" takes precedence over
        // "reConnectCall".
        if (resultCode == RESULT_OK && requestCode == 2772 && data != null) {
            if (data.getBooleanExtra("finish", false)) {
                finish();
            } else if (data.getBooleanExtra("reConnectCall", false)) {
                // The mCallEnd guard stops a reconnect from joining a second time while a call is
                // already running.
                if (mCallEnd) {
                    startCall();
                    mCallEnd = false;
                    mCallBtn.setImageResource(R.drawable.btn_endcall);
                    startVideoTimer();
                }
            }
        }
    }

    private void openPrescriptionDialog(final int bookingID) {
        PrescriptionFragmentDialog prescriptionFragmentDialog = PrescriptionFragmentDialog.newInstance(bookingID);
        prescriptionFragmentDialog.setOnDialogDismissListner(new PrescriptionFragmentDialog.OnDialogDismissListner() {
            @Override
            public void onDismiss() {
                reviewFragmentDialog = UserReviewFragmentDialog.newInstance(bookingID);
                reviewFragmentDialog.setCancelable(false);
                reviewFragmentDialog.setOnReviewDoneListner(VideoChatViewActivity.this);
                reviewFragmentDialog.show(getSupportFragmentManager(), "review_dialog");
            }
        });
        prescriptionFragmentDialog.setCancelable(false);
        prescriptionFragmentDialog.show(getSupportFragmentManager(), "upload_prescription");
    }

    @Override
    public void onClickCallInterrupted() {
        // Any review dialog is dismissed before the reconnect choice is shown, so the two dialogs
        // are not on screen together.
        if (reviewFragmentDialog != null) {
            reviewFragmentDialog.dismiss();
        }
        ReconnectFragmentDialog reconnectFragmentDialog = ReconnectFragmentDialog.newInstance();
        reconnectFragmentDialog.setCancelable(false);
        reconnectFragmentDialog.setReconnectActionListener(this);
        reconnectFragmentDialog.show(getSupportFragmentManager(), "reconnectFragmentDialog");
    }

    @Override
    public void onClickCloseIcon() {
        // Reuses the existing review dialog if there is one, otherwise creates it for bookingID
        // with this activity as its listener. onRescheduleCancel repeats the same logic.
        if (reviewFragmentDialog != null)
            reviewFragmentDialog.show(getSupportFragmentManager(), "review_dialog");
        else {
            reviewFragmentDialog = UserReviewFragmentDialog.newInstance(bookingID);
            reviewFragmentDialog.setCancelable(false);
            reviewFragmentDialog.setOnReviewDoneListner(this);
            reviewFragmentDialog.show(getSupportFragmentManager(), "review_dialog");
        }
    }

    @Override
    public void onConnectLater() {
        // Rescheduling needs the appointment data. Without it the user is told and the screen
        // closes.
        if (docAppointmentData != null) {
            RescheduleFragmentDialog rescheduleFragmentDialog = RescheduleFragmentDialog.newInstance(true, docAppointmentData);
            rescheduleFragmentDialog.setCancelable(false);
            rescheduleFragmentDialog.setRescheduleListener(this);
            rescheduleFragmentDialog.show(getSupportFragmentManager(), "rescheduleFragmentDialog");
        } else {
            showToast("We are not able to process your request at this moment. Please try to reschedule after sometime.");
            finish();
        }
    }

    @Override
    public void onConnectNow() {
        // Restarts with the stored token and channel only when the call has ended; the timer
        // continues from the stopped time.
        if (mCallEnd) {
            startCall();
            mCallEnd = false;
            mCallBtn.setImageResource(R.drawable.btn_endcall);
            startVideoTimer();
        }
    }

    @Override
    public void onAppointmentRescheduled(String rescheduledDateString) {
        finish();
    }

    @Override
    public void onRescheduleCancel() {
        if (reviewFragmentDialog != null)
            reviewFragmentDialog.show(getSupportFragmentManager(), "review_dialog");
        else {
            reviewFragmentDialog = UserReviewFragmentDialog.newInstance(bookingID);
            reviewFragmentDialog.setCancelable(false);
            reviewFragmentDialog.setOnReviewDoneListner(this);
            reviewFragmentDialog.show(getSupportFragmentManager(), "review_dialog");
        }
    }

    public void openRtmChatClicked(View view) {
    }

    /**
     * The analytics event is attempted first, and its failure is caught. The records dialog then
     * opens only when appointment data is present, using its patient id and the appointment as
     * JSON.
     */
    public void onShowAllRecordsClicked(View view) {
        try {
            HashMap<String, Object> prop = new HashMap<>();
            prop.put("USER_ID", mPref.getUserId());
            prop.put("MOBILE_NUMBER", mPref.getMobileNumber());
            prop.put("PATIENT_USER_ID", docAppointmentData.getPatientId());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_VIDEO_RECORDS", prop);
        } catch (Exception e) {
        }
        if (docAppointmentData != null) {
            AllPatientRecordFragment allPatientRecordFragment = AllPatientRecordFragment.newInstance(docAppointmentData.getPatientId(), new Gson().toJson(docAppointmentData));
            allPatientRecordFragment.setCancelable(false);
            allPatientRecordFragment.show(getSupportFragmentManager(), "allPatientRecordFragment");
        }
    }
}
