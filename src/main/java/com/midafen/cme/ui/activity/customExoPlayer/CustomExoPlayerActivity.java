/*
 * Plays a streaming video inside an ExoPlayer-backed VideoView with a StandardVideoController, and
 * adds speed, quality, 10-second seek, zoom and picture-in-picture controls. onCreate builds the
 * controller, wires the click handlers and starts the stream, then getQualities runs MyTask to
 * parse the HLS playlist off the main thread. MyTask's onPostExecute builds the quality dialog,
 * and setVideoQuality turns a choice into DefaultTrackSelector limits. Play-state changes refresh
 * the single picture-in-picture action, and the broadcast receiver registered on entering that
 * mode turns taps on it back into player calls.
 */
package com.midafen.cme.ui.activity.customExoPlayer;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.exo.ExoMediaSourceHelper;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.customExoPlayer.model.VideoInfo;
import com.midafen.cme.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

public class CustomExoPlayerActivity extends BaseActivity {

    private ExoMediaSourceHelper mHelper;
    private StandardVideoController mController;
    private ExoVideoView mVideoView;
    /**
     * Screen width read once in onCreate and kept so the inline 16:9 size can be restored on
     * leaving picture-in-picture.
     */
    private int mWidthPixels;
    TextView qualitySelector, speedSelector;
    String[] speedListItems;
    private AlertDialog mDialogVideoQuality;
    private String videoUrl;
    private DefaultTrackSelector trackSelector;
    /**
     * Index into speedListItems of the checked speed; it starts at 2, the entry shown as the
     * speed_1x label.
     */
    int selectedSpeedX = 2;
    private BroadcastReceiver mReceiver;
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int REQUEST_PLAY = 1;
    private static final int REQUEST_PAUSE = 2;
    private static final int REQUEST_REPLAY = 3;
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private static final int CONTROL_TYPE_REPLAY = 3;
    /**
     * One builder is kept for the activity's life, so the aspect ratio set in startFloatWindow and
     * the action list set in updatePictureInPictureActions both end up in every params object
     * built from it.
     */
    private final PictureInPictureParams.Builder
            mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
    /**
     * Set both by startFloatWindow, before the mode is entered, and by
     * onPictureInPictureModeChanged; onPause reads it to skip pausing while floating.
     */
    private boolean isInPictureInPictureMode;
    /**
     * Index shared by the quality dialog's label list and the VideoInfo list; 0 is always Auto.
     */
    int selectedQuality = 0;
    private View zoomCtrlSpace;
    private TextView zoomCtrlTxtView;
    /**
     * Seek step in milliseconds, matching what getCurrentPosition and seekTo use.
     */
    private static final int MILLI_SECOND_10 = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exo_player);

        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(
                trackSelector.buildUponParameters().build());
        speedListItems = getResources().getStringArray(R.array.speed_list);
        mVideoView = (ExoVideoView) this.findViewById(R.id.vv);
        mWidthPixels = getResources().getDisplayMetrics().widthPixels;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVideoView.getLayoutParams();
        params.width = mWidthPixels;
        // A 16:9 height from the width plus one pixel, in integer math: a 1080 px width gives
        // 1080*9/16 = 607, then 608.
        params.height = mWidthPixels * 9 / 16 + 1;
        mVideoView.setLayoutParams(params);
        mController = new StandardVideoController(this);
        mController.setEnableOrientation(true);

        CompleteView completeView = new CompleteView(this);
        mController.addControlComponent(completeView);
        mController.addControlComponent(new ErrorView(this));
        PrepareView prepareView = new PrepareView(this);
        mController.addControlComponent(prepareView);
        mController.addControlComponent(new GestureView(this));
        TitleView titleView = new TitleView(this);
        titleView.findViewById(R.id.info).setVisibility(View.GONE);
        // Falls back to a fixed title when the launching intent has no videoName extra.
        if (getIntent().hasExtra("videoName"))
            titleView.setTitle(getIntent().getStringExtra("videoName"));
        else titleView.setTitle("Chapter Video");

        mController.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(this);
        mController.addControlComponent(vodControlView);
        mVideoView.setVideoController(mController);
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mHelper = ExoMediaSourceHelper.getInstance(this);
        qualitySelector = vodControlView.findViewById(R.id.qualitySelector);
        // Quality stays dimmed until MyTask finds a master playlist with variants and builds
        // mDialogVideoQuality.
        qualitySelector.setAlpha(0.5f);
        speedSelector = mVideoView.findViewById(R.id.speedSelector);
        zoomCtrlSpace = vodControlView.findViewById(R.id.zoomCtrlSpace);
        zoomCtrlTxtView = vodControlView.findViewById(R.id.zoomCtrl);
        zoomCtrlTxtView.setOnClickListener(v -> {
            toggleVideoSize();
        });
        qualitySelector.setOnClickListener(v -> {
            // Does nothing until the dialog exists, so taps before parsing ends, or on non-HLS
            // sources, are ignored.
            if (mDialogVideoQuality != null && !mDialogVideoQuality.isShowing()) {
                mDialogVideoQuality.show();
                if (mDialogVideoQuality.getWindow() != null) {
                    // The dialog's decor view gets FullScreenVideoPlayerActivity.ui_flags while
                    // window flag 8 is set, and the flag is then cleared; the speed dialog repeats
                    // this same sequence.
                    mDialogVideoQuality.getWindow().setFlags(8, 8);
                    mDialogVideoQuality.getWindow().getDecorView().setSystemUiVisibility(FullScreenVideoPlayerActivity.ui_flags);
                    mDialogVideoQuality.getWindow().clearFlags(8);
                }
            }
        });

        speedSelector.setOnClickListener(v -> {
            // The speed dialog is rebuilt on each tap, with the current selectedSpeedX checked.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CustomExoPlayerActivity.this, R.style.PlayerDialogStyle);
            alertDialog.setSingleChoiceItems(speedListItems, selectedSpeedX, (di, index) -> {
                if (selectedSpeedX != index) {
                    selectedSpeedX = index;
                    // Speed is the text before the first "x": an entry "1.5x" gives substring
                    // "1.5" and 1.5f.
                    float speedX = Float.parseFloat(speedListItems[index].substring(0, speedListItems[index].indexOf("x")));
                    mVideoView.setSpeed(speedX);
                    // Index 2 is the starting selection, so it gets the plain speed_1x label
                    // instead of the "Speed (...)" form.
                    if (index == 2) {
                        speedSelector.setText(R.string.speed_1x);
                    } else {
                        speedSelector.setText(String.format("Speed (%s)", speedListItems[index]));
                    }
                }
                di.dismiss();
            });
            alertDialog.setNegativeButton(R.string.cancel, (di, i) -> {
                di.dismiss();
            });
            final AlertDialog dialog = alertDialog.create();
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setFlags(8, 8);
                dialog.getWindow().getDecorView().setSystemUiVisibility(FullScreenVideoPlayerActivity.ui_flags);
                dialog.getWindow().clearFlags(8);
            }
        });

        mVideoView.findViewById(R.id.custom_ffwd_10s).setOnClickListener(v -> {
            // Jumps ahead by 10 s and resumes if paused, so a seek also restarts playback.
            mVideoView.seekTo(mVideoView.getCurrentPosition() + MILLI_SECOND_10);
            if (!mVideoView.isPlaying())
                mVideoView.resume();
        });

        mVideoView.findViewById(R.id.custom_rew_10s).setOnClickListener(v -> {
            // Clamps at the start: at 25000 ms it seeks to 15000, at 7000 ms it seeks to 0.
            if (mVideoView.getCurrentPosition() > MILLI_SECOND_10)
                mVideoView.seekTo(mVideoView.getCurrentPosition() - MILLI_SECOND_10);
            else mVideoView.seekTo(0);
            if (!mVideoView.isPlaying())
                mVideoView.resume();
        });

        this.videoUrl = "https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8";
        // The URL and the track selector are set before start() so the player is built with both;
        // getQualities then reads the same videoUrl field.
        mVideoView.setUrl(videoUrl);
        mVideoView.setTrackSelector(trackSelector);
        mVideoView.start();
        getQualities(videoUrl);
    }

    /**
     * regionMatches ignores case, so ".M3U8" also matches; a URL under five characters gives a
     * negative offset, and regionMatches then returns false.
     */
    private void getQualities(String url) {
        // Only URLs ending in .m3u8 get a quality list. The selection resets to Auto because the
        // dialog is rebuilt for the new stream.
        if (url != null && url.regionMatches(true, url.length() - 5, ".m3u8", 0, 5)) {
            selectedQuality = 0;
            // Parsing and building the dialog happen later in MyTask; this call returns at once.
            new MyTask().execute();
        }
    }

    public void onButtonClick(View view) {
        int id = view.getId();
        // Every button first releases the current playback and clears caching, the quality dialog
        // and the selector's highlight, so each case starts from the same state.
        mVideoView.release();
        mVideoView.setCacheEnabled(false);
        mDialogVideoQuality = null;
        qualitySelector.setAlpha(0.5f);
        switch (id) {
            case R.id.cache: {
                // Only this case turns caching back on and asks for a quality list; the concat and
                // clip sources never get one, so the selector stays dimmed for them.
                mVideoView.setCacheEnabled(true);
                this.videoUrl = "https://media.example/intro_videos/000/000/276/original/hls_videoplayback.m3u8";
                mVideoView.setUrl(videoUrl);
                getQualities(videoUrl);
                break;
            }
            case R.id.concat: {

                // Three progressive sources play one after another as a single timeline.
                ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                MediaSource source1 = mHelper.getMediaSource("http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4");
                MediaSource source2 = mHelper.getMediaSource("http://vfx.mtime.cn/Video/2019/03/21/mp4/190321153853126488.mp4");
                MediaSource source3 = mHelper.getMediaSource("http://vfx.mtime.cn/Video/2019/03/19/mp4/190319222227698228.mp4");
                concatenatingMediaSource.addMediaSource(source1);
                concatenatingMediaSource.addMediaSource(source2);
                concatenatingMediaSource.addMediaSource(source3);

                mVideoView.setMediaSource(concatenatingMediaSource);

                break;
            }
            case R.id.clip: {
                MediaSource mMediaSource = mHelper.getMediaSource("http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4");
                // ClippingMediaSource takes microseconds, so this keeps 10 s to 15 s of the clip,
                // a 5-second span that LoopingMediaSource repeats.
                ClippingMediaSource clippingMediaSource = new ClippingMediaSource(mMediaSource, 10000000, 15000000);
                LoopingMediaSource loopingMediaSource = new LoopingMediaSource(clippingMediaSource);
                mVideoView.setMediaSource(loopingMediaSource);
                break;
            }
            default:
                break;
        }
        // Any other view id reaches this start() with no new source set in this method.
        mVideoView.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_custom_exo_player;
    }

    /**
     * inject, attachView and detachPresenter are empty; nothing is injected and no presenter is
     * attached.
     */
    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * Replaces the whole action list with one action, so the floating window only ever shows the
     * button for the current play state.
     */
    void updatePictureInPictureActions(int iconId, String title, int controlType, int requestCode) {
        // Each control type gets its own request code, so the three broadcast PendingIntents stay
        // distinct and each keeps its own control_type extra.
        final ArrayList<RemoteAction> actions = new ArrayList<>();
        // This is the PendingIntent that is invoked when a user clicks on the
        // action item.
        final PendingIntent intent =
                PendingIntent.getBroadcast(
                        this, requestCode,
                        new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType), 0);
        @SuppressLint("UseCompatLoadingForDrawables") final Icon icon =
                Icon.createWithResource(this, iconId);
        // title is used both as the action's title and its content description.
        actions.add(new RemoteAction(icon, title, title, intent));
        mPictureInPictureParamsBuilder.setActions(actions);
        setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
    }

    public void startFloatWindow(View view) {
        // Picture-in-picture needs Android O (API 26); older devices only get a toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            showToast("Picture in picture mode not supported by your device.");
            return;
        }

        // Set before entering so that the onPause this causes does not pause the video or try to
        // enter the mode again.
        isInPictureInPictureMode = true;

        // An aspect ratio describes the shape of a rectangle without consideration to scale,
        // and is commonly expressed as <width>:<height>.
        final Rational aspectRatio = new Rational(16, 9);
        // Updates aspect ratio.
        mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build();
        // Built from the shared builder, so any actions already set by
        // updatePictureInPictureActions go along with the 16:9 ratio.
        final PictureInPictureParams params =
                mPictureInPictureParamsBuilder.build();
        // Enters Picture-in-Picture mode.
        enterPictureInPictureMode(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mVideoView != null)
            mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null)
            mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Outside picture-in-picture, leaving the activity pauses playback, and a full-screen
        // video is moved into the floating window.
        if (mVideoView != null && !isInPictureInPictureMode) {
            mVideoView.pause();

            if (mVideoView.isFullScreen())
                startFloatWindow(getCurrentFocus());


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null)
            mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first; the activity only closes when it reports it
        // did not use it.
        if (mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration
            newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        Log.d("pip", "onPictureInPictureModeChanged: " + isInPictureInPictureMode);
        // Keeps the field in step with the system, including when the user closes the floating
        // window.
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // The controller is detached while floating and the video fills the small window; the
            // same controller object is reattached on return.
            mVideoView.setVideoController(null);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVideoView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoView.setLayoutParams(params);
            // The receiver exists only while floating and maps the action extras sent by
            // updatePictureInPictureActions back to play, pause or replay.
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }
                    // A missing extra reads as 0, which matches no case and is ignored.
                    final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    switch (controlType) {
                        case CONTROL_TYPE_PLAY:
                            mVideoView.start();
                            break;
                        case CONTROL_TYPE_PAUSE:
                            mVideoView.pause();
                            break;
                        case CONTROL_TYPE_REPLAY:
                            mVideoView.replay(true);
                            break;
                    }
                }
            };
            registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL));
        } else {
            // Unregisters the receiver made on entry, then restores the inline width and 16:9
            // height and the controller.
            unregisterReceiver(mReceiver);
            mReceiver = null;
            Log.d("pip", "onPictureInPictureModeChanged: " + mVideoView);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVideoView.getLayoutParams();
            params.width = mWidthPixels;
            params.height = mWidthPixels * 9 / 16 + 1;
            mVideoView.setLayoutParams(params);
            mVideoView.setVideoController(mController);
            mVideoView.requestLayout();
        }
    }


    /**
     * Opening a URL stream on the main thread is not allowed on Android, so the playlist is
     * fetched here. It reads the videoUrl field at run time, not a copy. Only a master playlist
     * lists variants, so any other kind leaves masterPlaylist null.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {
        /**
         * Fields filled in doInBackground on the worker thread and read in onPostExecute on the
         * main thread after the worker ends.
         */
        InputStream input;
        String result;
        HlsPlaylist mediaPlaylist = null;
        HlsMasterPlaylist masterPlaylist = null;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                HlsPlaylistParser parser = new HlsPlaylistParser();
                Uri uri = Uri.parse(videoUrl);
                // Opens the stream for the URL that is current when the task runs, not when it was
                // queued.
                input = new URL(videoUrl).openStream();

                if (input != null) {
                    mediaPlaylist = parser.parse(uri, input);
                    // A media playlist parses as a different HlsPlaylist subtype, so
                    // masterPlaylist stays null and no quality list is built.
                    masterPlaylist = mediaPlaylist instanceof HlsMasterPlaylist
                            ? (HlsMasterPlaylist) mediaPlaylist : null;
                }

            } catch (IOException e) {
                e.printStackTrace();
                // On a failed fetch or parse, result keeps the error text and both playlists stay
                // null, so onPostExecute takes the dimmed branch.
                result = e.toString();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void resultS) {
            try {
                // Runs on the main thread, so it can build the dialog and change the selector's
                // alpha directly.
                if (masterPlaylist != null && masterPlaylist.variants.size() > 0) {
                    ArrayList<VideoInfo> videoInfoList = new ArrayList<>();
                    // Both lists start with Auto at index 0 and gain entries under the same width
                    // and height test, so a dialog index maps to the same VideoInfo.
                    videoInfoList.add(new VideoInfo(0, "Auto"));
                    ArrayList<String> qualityList = new ArrayList<>();
                    qualityList.add("Auto");
                    for (HlsMasterPlaylist.Variant variant : masterPlaylist.variants) {

                        // Variants with no known width or height, such as audio-only ones, are
                        // left out of both lists.
                        if (variant.format.width > 0 && variant.format.height > 0) {
                            videoInfoList.add(new VideoInfo(variant.format.bitrate, String.format(
                                Locale.getDefault(), "%dx%d", variant.format.width,
                                variant.format.height)));
                            // A 1280x720 variant becomes a label like "1280x720, " followed by its
                            // bitrate as formatted by Utils.formatFileSize, and its VideoInfo
                            // keeps the raw bitrate.
                            qualityList.add(String.format(
                                Locale.getDefault(), "%dx%d, %s", variant.format.width,
                                variant.format.height, Utils.formatFileSize(variant.format.bitrate)));
                        }
                    }
                    System.out.println("masterPlaylist.variants " + videoInfoList.toString());

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(CustomExoPlayerActivity.this, R.style.PlayerDialogStyle);

                    // The lambda's selectedQuality parameter shadows the field, so the field is
                    // reached through CustomExoPlayerActivity.this; picking the current entry only
                    // closes the dialog.
                    alertDialog.setSingleChoiceItems(qualityList.toArray(new String[0]), selectedQuality, (di, selectedQuality) -> {
                        if (CustomExoPlayerActivity.this.selectedQuality != selectedQuality) {
                            CustomExoPlayerActivity.this.selectedQuality = selectedQuality;
                            setVideoQuality(videoInfoList, selectedQuality);
                        }
                        di.dismiss();
                    });
                    alertDialog.setNegativeButton(R.string.cancel, (di, i) -> {
                        di.dismiss();
                    });
                    // The dialog is only created here; the selector's click handler shows it.
                    mDialogVideoQuality = alertDialog.create();
                    qualitySelector.setAlpha(1f);
                } else {
                    // No variants were found, so the selector stays dimmed and any dialog from
                    // before is left as it is.
                    qualitySelector.setAlpha(0.5f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(resultS);
        }
    }

    private void setVideoQuality(ArrayList<VideoInfo> videoInfoList, int selectedQuality) {
        // Auto removes every override and size limit and lifts the bitrate cap, giving selection
        // back to the adaptive logic.
        if (selectedQuality == 0) {
            DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters()
                    .clearSelectionOverrides()
                    .clearVideoSizeConstraints()
                    .setMaxVideoBitrate(Integer.MAX_VALUE)
                    .setForceHighestSupportedBitrate(false)
                    .build();
            trackSelector.setParameters(parameters);
        } else {
            // Caps the bitrate at the chosen variant's own bitrate and forces the highest bitrate
            // under that cap, so the player settles on that variant; the long bitrate is cast to
            // int.
            final DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters()
                    .setMaxVideoBitrate((int) videoInfoList.get(selectedQuality).getBitrate())
                    .setForceHighestSupportedBitrate(true)
                    .build();
            trackSelector.setParameters(parameters);
        }
    }

    /**
     * Bridges player events to the zoom control and the picture-in-picture action.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            switch (playerState) {
                case VideoView.PLAYER_NORMAL:
                    // Zoom is only offered in full screen; leaving it resets the scale.
                    zoomCtrlSpace.setVisibility(View.GONE);
                    zoomCtrlTxtView.setVisibility(View.GONE);
                    // Leaving full screen while zoomed puts back the zoom-in icon and scale type
                    // 0, so the next full screen starts unzoomed.
                    if (zoomCtrlTxtView.isSelected()) {
                        zoomCtrlTxtView.setSelected(false);
                        zoomCtrlTxtView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zoom_in, 0, 0, 0);
                        mVideoView.setScreenScaleType(0);
                    }
                    break;
                case VideoView.PLAYER_FULL_SCREEN:
                    zoomCtrlSpace.setVisibility(View.VISIBLE);
                    zoomCtrlTxtView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onPlayStateChanged(int playState) {
            // Every play or pause swaps the single floating-window action, so its button always
            // offers the opposite of the current state, or replay once playback has finished.
            switch (playState) {
                case VideoView.STATE_PLAYING:
                    updatePictureInPictureActions(
                            R.drawable.dkplayer_ic_action_pause, "Pause", CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                    break;
                case VideoView.STATE_PAUSED:
                    updatePictureInPictureActions(
                            R.drawable.dkplayer_ic_action_play_arrow, "Play", CONTROL_TYPE_PLAY, REQUEST_PLAY);
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    updatePictureInPictureActions(
                            R.drawable.dkplayer_ic_action_replay, "Replay", CONTROL_TYPE_REPLAY, REQUEST_REPLAY);
                    break;
            }
        }
    };

    /**
     * The zoom state lives in the control's selected flag: selected means scale type 3 with the
     * zoom-out icon, unselected means type 0 with the zoom-in icon.
     */
    private void toggleVideoSize() {
        if (zoomCtrlTxtView.isSelected()) {
            zoomCtrlTxtView.setSelected(false);
            zoomCtrlTxtView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zoom_in, 0, 0, 0);
            mVideoView.setScreenScaleType(0);
        } else {
            zoomCtrlTxtView.setSelected(true);
            zoomCtrlTxtView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zoom_out, 0, 0, 0);
            mVideoView.setScreenScaleType(3);
        }
    }

}
