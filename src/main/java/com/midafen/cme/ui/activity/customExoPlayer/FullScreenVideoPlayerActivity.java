/*
 * Plays one chapter video full screen in an immersive ExoPlayer-backed view, with a controller
 * that has title, playback, gesture, speed and quality controls set up from the launching intent's
 * extras. initView reads the URL, speaker list and progress extras, wires every control, then
 * starts playback. For a URL ending in .m3u8, a background task fetches the HLS playlist and, if
 * it lists variants, prepares a quality dialog that caps the track selector's bitrate. A state
 * listener seeks to the saved stopPosition once the player is prepared. On pause or completion it
 * passes progress in seconds to updateApiCall, which starts UpdateApiService and closes the
 * activity after a completed report.
 */
package com.midafen.cme.ui.activity.customExoPlayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ChapterDetails.Experts;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;
import com.midafen.cme.ui.activity.customExoPlayer.model.VideoInfo;
import com.midafen.cme.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * getContentView puts an ExoVideoView in the inherited mVideoView, so the casts to ExoVideoView in
 * the seek handlers hold.
 */
public class FullScreenVideoPlayerActivity extends BaseActivity<ExoVideoView> {

    private StandardVideoController mController;
    private ImageView videoResize;
    /**
     * Labels from R.array.speed_list. Each is parsed as the number before its first "x", so every
     * entry needs an "x" after a float; for example "1.5x" gives 1.5.
     */
    String[] speedListItems;
    /**
     * These are the checked rows of the speed and quality dialogs. Speed starts at row 2, and
     * quality starts at row 0, the "Auto" entry.
     */
    int selectedSpeedX = 2, selectedQuality = 0;
    private String videoUrl;
    /**
     * resume is a position in seconds, since it is multiplied by 1000 into stopPosition.
     * courseTrackerId is compared with it and passed to updateApiCall as the duration, so both use
     * the same unit.
     */
    private int chapterId, moduleId, courseTrackerId, resume;
    private PreferenceManager mPref;
    private List<Experts> expertList = new ArrayList<>();
    /**
     * Set when the resume extra differs from courseTrackerId, and used once near the end of
     * initView.
     */
    boolean isResume = false;
    private TextView speedSelector,qualitySelector;
    /**
     * Stays null until the playlist task finds variants, so a tap on the dimmed quality selector
     * does nothing before then.
     */
    private AlertDialog mDialogVideoQuality;
    /**
     * Playback position in milliseconds. It starts from the resume extra, is refreshed on every
     * pause, and is sought to whenever the player reaches STATE_PREPARED.
     */
    private int stopPosition;
    private static final int MILLI_SECOND_10=10000;
    /**
     * These immersive flags are shared with this activity's dialogs and with
     * SpeakerListDialogFragment, so an open dialog keeps the status and navigation bars hidden
     * like the player does.
     */
    static int ui_flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Created in initView and given to the player before start. setVideoQuality later rewrites its
     * parameters to switch the HLS variant.
     */
    private DefaultTrackSelector trackSelector;


    @Override
    protected View getContentView() {
        // The new player is both stored in mVideoView and returned, so the setup in initView works
        // on the same instance that is shown.
        mVideoView =new ExoVideoView(this);
        adaptCutoutAboveAndroidP();
        return mVideoView;
    }

    @Override
    protected void initView() {
        super.initView();
        mPref=PreferenceManager.instance(this);
        // Starts with default track parameters, which setVideoQuality edits later through
        // buildUponParameters.
        trackSelector=new DefaultTrackSelector(this);
        DefaultTrackSelector.Parameters parameters=trackSelector.buildUponParameters().build();
        trackSelector.setParameters(parameters);
        mVideoView.startFullScreen();
        // The stream URL extra takes priority over videoUrl. With neither extra, videoUrl stays
        // null, the player gets a null URL and no quality lookup runs.
        if (getIntent().hasExtra("videoContentStreamUrl")) {
            videoUrl = getIntent().getStringExtra("videoContentStreamUrl");
        } else if (getIntent().hasExtra("videoUrl")) {
            videoUrl = getIntent().getStringExtra("videoUrl");
        }
        mVideoView.setUrl(videoUrl); //设置视频地址
        if (getIntent().hasExtra("expertList")) {
            // The speaker list arrives as a JSON string. The TypeToken keeps the element type, so
            // Gson builds Experts objects rather than generic maps.
            Type listType = new TypeToken<List<Experts>>() {}.getType();
            expertList = new Gson().fromJson(getIntent().getStringExtra("expertList"), listType);
        }
        if (getIntent().hasExtra("chapterId")) {
            chapterId = getIntent().getIntExtra("chapterId", 0);
        }
        if (getIntent().hasExtra("moduleId")) {
            moduleId = getIntent().getIntExtra("moduleId", 0);
        }
        if (getIntent().hasExtra("courseTrackerId")) {
            courseTrackerId = getIntent().getIntExtra("courseTrackerId", 0);
        }
        // isResume is set only when resume differs from courseTrackerId, and the seek offset is
        // applied further down only if resume is also smaller. Example: resume 120 with
        // courseTrackerId 600 gives a stopPosition of 120000 ms, while resume 600 changes nothing.
        if (getIntent().hasExtra("resume")) {
            resume = getIntent().getIntExtra("resume", 0);
            if (resume != courseTrackerId) {
                isResume = true;
            }
        }

        speedListItems=getResources().getStringArray(R.array.speed_list);

        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new PrepareView(this));
        TitleView titleView = new TitleView(this);
        // The title bar's back icon finishes directly, whereas the system back key is ignored
        // while the controller is locked.
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the speaker sheet only for a non-empty list. The cast holds because the
                // field starts as an ArrayList and Gson builds ArrayList for List types, and
                // showDialog stops repeated taps from stacking copies.
                if (expertList.size() > 0) {
                    SpeakerListDialogFragment speakerListDialogFragment = SpeakerListDialogFragment.newInstance((ArrayList<Experts>) expertList);
                    showDialog(speakerListDialogFragment, "SpeakerListDialogFragment");
                }
            }
        });
        if (getIntent().hasExtra("videoName")) {
            titleView.setTitle(getIntent().getStringExtra("videoName"));
        } else {
            titleView.setTitle("Chapter Video");
        }
        mController.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(this);
        videoResize = vodControlView.findViewById(R.id.videoResize);
        // The library's fullscreen toggle is hidden because this screen is always full screen, and
        // the resize button shown in its place switches the scale type.
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        videoResize.setVisibility(View.VISIBLE);
        videoResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleVideoSize();
            }
        });

        // The cast requires total_time to sit inside a LinearLayout in the VodControlView layout;
        // it gets a 16 dp right margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16);

        mController.addControlComponent(vodControlView);
        mController.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(mController); //设置控制器
        // The listener is attached before start(), so the first STATE_PREPARED event already
        // triggers the seek to stopPosition.
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        speedSelector=vodControlView.findViewById(R.id.speedSelector);
        speedSelector.setVisibility(View.VISIBLE);
        qualitySelector=vodControlView.findViewById(R.id.qualitySelector);
        // Half transparent until MyTask confirms that variants exist; onPostExecute then restores
        // full opacity.
        qualitySelector.setAlpha(0.5f);
        qualitySelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogVideoQuality!=null){
                    if(!mDialogVideoQuality.isShowing()){
                        mDialogVideoQuality.show();
                        if(mDialogVideoQuality.getWindow()!=null){
                           // The window is briefly non-focusable while the player's immersive
                           // flags are applied to its decor view, then made focusable again so the
                           // list can take taps without the system bars coming back.
                           mDialogVideoQuality.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            // Hide status bars and navigation bar
                            mDialogVideoQuality.getWindow().getDecorView().setSystemUiVisibility(ui_flags);
                            mDialogVideoQuality.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                }
            }
        });

        speedSelector.setOnClickListener(v -> {
            // A new dialog is built on every tap, so its checked row always matches the current
            // selectedSpeedX.
            AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenVideoPlayerActivity.this,R.style.PlayerDialogStyle);
            // 2. Chain together various setter methods to set the dialog characteristics
            builder.setSingleChoiceItems(speedListItems, selectedSpeedX, (dialog, which) -> {
                // The 'which' argument contains the index position
                // of the selected item
                if (selectedSpeedX != which) {
                    // Choosing the row that is already checked changes nothing, but any tap still
                    // dismisses the dialog.
                    selectedSpeedX = which;
                    // Parses the label text before its first "x": "0.75x" sets the speed to 0.75.
                    float speedValue= Float.parseFloat(speedListItems[which].substring(0,speedListItems[which].indexOf("x")));
                    mVideoView.setSpeed(speedValue);
                    // Row 2, the initial choice, shows the plain 1x label. Any other row shows
                    // "Speed (label)", for example "Speed (1.5x)".
                    if(which==2)
                      speedSelector.setText(R.string.speed_1x);
                    else
                        speedSelector.setText(String.format("Speed (%s)",speedListItems[selectedSpeedX]));
                }
                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                dialog.dismiss();
            });

            // 3. Get the AlertDialog from create()
            AlertDialog dialog = builder.create();
            dialog.show();
            // Uses the same non-focusable, immersive, focusable sequence as the quality dialog, so
            // the bars stay hidden behind it.
            if (null != dialog.getWindow()) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                dialog.getWindow().getDecorView().setSystemUiVisibility(ui_flags);

                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });

        // Jumps 10 s ahead of the current position and resumes if playback was paused, so a skip
        // also restarts a paused video.
        vodControlView.findViewById(R.id.custom_ffwd_10s).setOnClickListener(v -> {
            ((ExoVideoView)mVideoView).seekTo(((ExoVideoView)mVideoView).getCurrentPosition()+MILLI_SECOND_10);
            if(!((ExoVideoView)mVideoView).isPlaying()){
                ((ExoVideoView)mVideoView).resume();
            }
        });

        // Jumps back 10 s, clamping to the start: at 25000 ms it seeks to 15000, and at 7000 ms it
        // seeks to 0. Playback then resumes if it was paused.
        vodControlView.findViewById(R.id.custom_rew_10s).setOnClickListener(v -> {
            if(((ExoVideoView)mVideoView).getCurrentPosition()>MILLI_SECOND_10){
                ((ExoVideoView)mVideoView).seekTo(((ExoVideoView)mVideoView).getCurrentPosition()-MILLI_SECOND_10);
            }else{
                ((ExoVideoView)mVideoView).seekTo(0);
            }
            if(!((ExoVideoView)mVideoView).isPlaying()){
                ((ExoVideoView)mVideoView).resume();
            }
        });


        // Converts the resume offset from seconds to milliseconds only when it lies before
        // courseTrackerId. The flag is cleared so this runs once.
        if (isResume) {
            isResume = false;
            if (resume < courseTrackerId) {
                stopPosition = resume * 1000;
            }
        }
        // The selector has to be attached before start() so that later quality caps reach this
        // player.
        mVideoView.setTrackSelector(trackSelector);
        mVideoView.start();
        // A null URL skips the lookup. For a URL shorter than five characters the offset is
        // negative, so regionMatches returns false and the lookup is skipped too.
        if(videoUrl!=null){
            // Only a URL ending in .m3u8 gets qualities, so a URL ending in anything else
            // (including a query after .m3u8) leaves the quality selector dimmed.
            if(videoUrl.regionMatches(true, videoUrl.length() - 5, ".m3u8", 0, 5)){
                 MyTask myTask=new MyTask();
                 myTask.execute();
            }
        }
    }

    /**
     * Downloads and parses the playlist off the main thread; onPostExecute then builds the quality
     * dialog on the main thread. masterPlaylist is the only state passed between the two.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {
        String result;
        HlsPlaylist mediaPlaylist = null;
        HlsMasterPlaylist masterPlaylist = null;
        InputStream input;
        @Override
        protected Void doInBackground(Void... params) {

            try {
                HlsPlaylistParser hlsp=new HlsPlaylistParser();
                Uri u = Uri.parse(videoUrl);
                URL url;
                url = new URL(videoUrl);
                input = url.openStream();
                if (input != null){
                    mediaPlaylist = hlsp.parse(u, input);
                    // A media playlist carries no variants to choose from
                    if (mediaPlaylist instanceof HlsMasterPlaylist) {
                        masterPlaylist = (HlsMasterPlaylist) mediaPlaylist;
                    }
                }
            } catch (IOException e) {
                // A failure to connect, read or parse ends up here. masterPlaylist stays null, so
                // onPostExecute keeps the selector dimmed.
                e.printStackTrace();
                result=e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try{
              // Needs at least one variant. A media playlist, or a master playlist with no
              // variants, leaves the selector dimmed.
              if(masterPlaylist!=null && masterPlaylist.variants.size()>0){
                  ArrayList<VideoInfo> fetchedVideoInfoList = new ArrayList<VideoInfo>();
                  // Both lists start with "Auto" at index 0 and then grow together, so a dialog
                  // index points to the matching VideoInfo in setVideoQuality. A variant missing a
                  // width or height is skipped in both lists.
                  fetchedVideoInfoList.add(new VideoInfo(0, "Auto"));
                  ArrayList<String> fetchedVideoQualityList = new ArrayList<String>();
                  fetchedVideoQualityList.add("Auto");

                  for (HlsMasterPlaylist.Variant variant : masterPlaylist.variants) {
                      if ((variant.format.width > 0) && (variant.format.height > 0)) {
                          // Example: a 1280x720 variant adds a VideoInfo named "1280x720" with its
                          // bitrate, and a row reading "1280x720, " followed by that bitrate as
                          // formatted by Utils.formatFileSize.
                          fetchedVideoInfoList.add(new VideoInfo(variant.format.bitrate, String.format(Locale.getDefault(),"%dx%d", variant.format.width, variant.format.height)));
                          fetchedVideoQualityList.add(String.format(Locale.getDefault(), "%dx%d, %s", variant.format.width, variant.format.height, Utils.formatFileSize(variant.format.bitrate)));
                      }
                  }

                  System.out.println("masterPlaylist.variants "+fetchedVideoInfoList.toString());
                  AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenVideoPlayerActivity.this,R.style.PlayerDialogStyle);
                  // The dialog is created here but not shown. The quality selector's click handler
                  // shows this same instance on each tap, starting with selectedQuality checked.
                  builder.setSingleChoiceItems(fetchedVideoQualityList.toArray(new String[0]), selectedQuality, (dialog, which) -> {
                      // The 'which' argument contains the index position
                      // of the selected item
                      if (selectedQuality != which) {
                          // Only a changed choice rewrites the track selector's parameters.
                          selectedQuality = which;
                          setVideoQuality(fetchedVideoInfoList,selectedQuality);
                      }
                      dialog.dismiss();
                  });

                  builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                      dialog.dismiss();
                  });

                  // 3. Get the AlertDialog from create()
                  mDialogVideoQuality = builder.create();
                  qualitySelector.setAlpha(1f);
              }else{
                  qualitySelector.setAlpha(0.5f);
              } 
            }catch (Exception e){
               e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }


    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // Seeks to stopPosition each time the player is prepared; with no resume offset
                // and no pause yet, this is 0.
                case VideoView.STATE_PREPARED:
                    if (mVideoView != null) {
                        mVideoView.seekTo(stopPosition);
                    }
                    break;
                case VideoView.STATE_PAUSED:
                    if (mVideoView != null) {
                        // Records the position in milliseconds and reports it in whole seconds, so
                        // a pause at 65400 ms sends 65. Without a connection it only shows a toast
                        // and queues nothing.
                        stopPosition =(int)mVideoView.getCurrentPosition();
                        if (Utils.checkInternetConnection(FullScreenVideoPlayerActivity.this)) {
                            updateApiCall(chapterId, (stopPosition/1000), courseTrackerId);
                        }else{
                            showToast(R.string.check_internet);
                        }
                    }
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    if (Utils.checkInternetConnection(FullScreenVideoPlayerActivity.this)) {
                        // Sends courseTrackerId as both the position and the duration, which
                        // updateApiCall treats as completion. A completion while offline is not
                        // reported.
                        updateApiCall(chapterId, courseTrackerId, courseTrackerId);
                    }
                    break;
            }
        }
    };

    /**
     * The button's selected state mirrors the scale type: selected fills the parent, and
     * unselected restores the default scale.
     */
    private void toggleVideoSize() {
        if (videoResize.isSelected()) {
            videoResize.setSelected(false);
            mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        } else {
            videoResize.setSelected(true);
            mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
        }
    }

    /**
     * 以下代码用于适配刘海屏
     */
    private void adaptCutoutAboveAndroidP() {
        // layoutInDisplayCutoutMode only exists from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = 1;
            getWindow().setAttributes(lp);
        }
    }


    private void showDialog(DialogFragment dialog, String fragment_name) {
        // The tag lookup stops a second copy from being added while one with the same tag is still
        // attached.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(fragment_name);
        if (prev == null) {
            dialog.show(getSupportFragmentManager().beginTransaction(), fragment_name);
        }
    }


    @Override
    public void onBackPressed() {
        // Back does nothing while the controller is locked. This also applies to the call from
        // updateApiCall after a completed report.
        if (!mController.isLocked()) {
            finish();
        }
    }


    private void updateApiCall(int chapterId, int lastViewPoint, int duration) {
        // Nothing is reported when lastViewPoint exceeds duration. Equal values mean COMPLETED,
        // and smaller ones mean STARTED. A zero position is sent as 1 after the status is chosen,
        // so 0 of 600 goes out as STARTED with lastViewPoint "1".
        if (lastViewPoint <= duration) {
            String videoPlayStatus, isCompleted;
            if (duration == lastViewPoint) {
                // Completed
                videoPlayStatus = "COMPLETED";
                isCompleted = "true";
            } else {
                // Started
                videoPlayStatus = "STARTED";
                isCompleted = "false";
            }

            try {
                if (lastViewPoint == 0) {
                    lastViewPoint = 1;
                }
                // Progress goes to UpdateApiService with the numbers as strings, together with the
                // course id and access token from preferences.
                Intent myIntent = new Intent(getApplicationContext(), UpdateApiService.class);
                myIntent.putExtra("courseId", mPref.getCourseId());
                myIntent.putExtra("chapterId", chapterId);
                myIntent.putExtra("type", "CHAPTER");
                myIntent.putExtra("status", videoPlayStatus);
                myIntent.putExtra("lastViewPoint", String.valueOf(lastViewPoint));
                myIntent.putExtra("isCompleted", isCompleted);
                myIntent.putExtra("duration", String.valueOf(duration));
                myIntent.putExtra("accessToken", mPref.getAccessToken());
                startService(myIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // After a completed report, the result is set to RESULT_OK and the activity closes
            // through onBackPressed.
            if (isCompleted.equals("true")) {
                setResult(Activity.RESULT_OK);
                onBackPressed();
            }
        }
    }

    /**
     * which indexes the list built in onPostExecute, where 0 is the Auto entry.
     */
    private void setVideoQuality(ArrayList<VideoInfo> fetchedVideoInfoList,int which){
        DefaultTrackSelector.Parameters parameters;
        // "Auto" clears the size and bitrate caps and restores adaptive selection. A specific entry
        // caps the bitrate at that variant's bitrate.
        if(which==0){
            parameters=trackSelector.buildUponParameters()
                    .clearVideoSizeConstraints().setMaxVideoBitrate(Integer.MAX_VALUE)
                    .setForceHighestSupportedBitrate(false).build();
            trackSelector.setParameters(parameters);
        }else{
            // Forcing the highest supported bitrate under this cap selects the top track not above
            // the chosen variant's bitrate, instead of adapting downward.
            parameters=trackSelector.buildUponParameters()
                    .setMaxVideoBitrate((int)fetchedVideoInfoList.get(which).getBitrate())
                    .setForceHighestSupportedBitrate(true)
                    .build();
            trackSelector.setParameters(parameters);
        }
    }
}
