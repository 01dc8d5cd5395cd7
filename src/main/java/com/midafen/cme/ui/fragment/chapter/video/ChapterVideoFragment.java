/*
 * Shows one chapter's details inside ChapterActivity. setUp reads the fragment arguments and, when
 * online, asks the injected presenter for the chapter details and the asked questions. These come
 * back through setChapterDetails and askedQuestions, which fill the title, duration, video
 * preview, speaker list and question list. Progress reaches the bar three ways: the "progress"
 * argument, the "progressData" argument, and EventBus events of Integer or CurrentProgressData
 * type received between onCreate and onDestroy. Tapping the video cover, or a stored chapter id
 * that matches this chapter, opens a full-screen player, but only for a phone-verified user or a
 * completed chapter; otherwise OTP verification opens. The share button and each speaker's ask
 * button send analytics and then call the presenter.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.ChapterDetails.ChapterInfo;
import com.midafen.cme.model.ChapterDetails.Data;
import com.midafen.cme.model.ChapterDetails.Experts;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.CurrentProgressData.ProgressData;
import com.midafen.cme.model.askExpert.ListOfAskedQuestion;
import com.midafen.cme.ui.activity.chapter.ChapterActivity;
import com.midafen.cme.ui.activity.customExoPlayer.FullScreenVideoPlayerActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's ChapterVideoView. Its injected fields are filled by
 * ChapterVideoFragment_MembersInjector. The load callbacks write resume, expertName and the video
 * URLs, which are then read when playing or sharing.
 */
public class ChapterVideoFragment extends BaseFragment implements ChapterVideoView {
    // type of layout
    public static int GRID_LAYOUT = 0, LIST_LAYOUT = 1;

    @Inject
    PreferenceManager mPref;
    @Inject
    ChapterVideoPresenter presenter;
    @BindView(R.id.chapter_title)
    TextView chapterTitle;
    @BindView(R.id.chapter_duration)
    TextView chapterDuration;
    @BindView(R.id.chapter_video_thumbnail)
    VideoView chapterVideoThumbnail;
    @BindView(R.id.video_cover)
    FrameLayout videoCover;
    @BindView(R.id.chapter_progressbar)
    ProgressBar chapterProgressbar;
    @BindView(R.id.chapter_progress)
    TextView chapterProgressText;
    @BindView(R.id.chapter_icon)
    ImageView chapterIcon;
    @BindView(R.id.speakers_recycler)
    RecyclerView speakersRecycler;
    @BindView(R.id.asked_questions)
    RecyclerView askedQuestionRecycler;

    /**
     * chapterId comes from the "chapterId" argument and keys every progress lookup, request and
     * analytics event; expertId holds the first listed expert's id once details load.
     */
    int chapterId, expertId;

    @BindView(R.id.progress_bar_experts)
    ProgressBar progressBarExperts;
    @BindView(R.id.questions_asked)
    TextView textViewAsked;
    /**
     * Both URLs stay null until setChapterDetails sees a video chapter with content; a null or
     * empty videoUrl hides the video cover.
     */
    String videoUrl;
    String videoContentStreamUrl;
    SpeakersAdapter speakersAdapter;
    AskedQuestionAdapter askedQuestionAdapter;

    /**
     * Kept after setUp so goToVideoActivity can check whether this chapter's status is COMPLETED.
     */
    private CurrentProgressData mProgressData;
    private int mProgress;
    private boolean mIsReviewed;
    // resume point of the video
    private int resume;

    private String expertName;
    private String certifier;
    private String chapterName;
    /**
     * From the "moduleId" argument, 0 when absent; passed to the player and to the analytics
     * events.
     */
    private int mModuleId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both @Subscribe onVideoUpdate methods
        // get events for the whole fragment lifetime, including while views are not bound; both
        // therefore check chapterProgressbar for null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_chapter_video;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        expertName = "";
        certifier = "";
        chapterName = "";
        mIsReviewed = false;
        // Each key is optional; a missing key leaves the default set just above or the field's
        // zero value.
        if (getArguments() != null && getArguments().containsKey("progressData")) {
            mProgressData = (CurrentProgressData) getArguments().getSerializable("progressData");
        }
        if (getArguments() != null && getArguments().containsKey("progress")) {
            mProgress = getArguments().getInt("progress", 0);
            // Shows the passed percentage at once; this overload needs no chapterId.
            onVideoUpdate(mProgress);
        }
        if (getArguments() != null && getArguments().containsKey("isReviewed")) {
            mIsReviewed = getArguments().getBoolean("isReviewed");
        }
        if (getArguments() != null && getArguments().containsKey("moduleId")) {
            mModuleId = getArguments().getInt("moduleId");
        }
        if (getArguments() != null && getArguments().containsKey("chapterName")) {
            chapterName = getArguments().getString("chapterName");
        }
        if (getArguments() != null && getArguments().containsKey("certifier")) {
            certifier = getArguments().getString("certifier");
        }
        // Without a network nothing is fetched and only a toast is shown, so the details, speakers
        // and questions stay empty.
        if (getArguments() != null && getArguments().containsKey("chapterId")) {
            chapterId = getArguments().getInt("chapterId");
            if (Utils.checkInternetConnection(getContext())) {
                showProgress();
                presenter.fetchChapterDetails(chapterId);
                presenter.fetchListOfQuestions(chapterId);
            } else {
                showToast(R.string.check_internet);
            }
        }
        // Runs after chapterId is read, because this overload looks up progress using the chapter
        // id as a string key.
        if (mProgressData != null) {
            onVideoUpdate(mProgressData);
        }
    }

    @OnClick(R.id.chapter_share)
    public void share() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("USER_ID", mPref.getUserId());
        params.put("MOBILE_NUMBER", mPref.getMobileNumber());
        params.put("CHAPTER_ID", chapterId);
        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_VIDEO_SHARE", params);
        // Only requests the link; the share sheet opens later from shareLink, the view method that
        // receives it.
        presenter.getShareLink(chapterId);
    }

    // Recycler view setup with adapter
    private void attachSpeakers(List<Experts> experts) {
        // Always the list layout here; GRID_LAYOUT is the only other value the adapter checks.
        speakersAdapter = new SpeakersAdapter(getContext(), LIST_LAYOUT, experts);
        LinearLayoutManager speakersLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        speakersRecycler.setLayoutManager(speakersLayoutManager);
        speakersRecycler.setAdapter(speakersAdapter);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUpdate(CurrentProgressData currentProgressData) {
        // Progress entries are keyed by chapter id text, e.g. chapter 42 reads key "42"; a missing
        // entry leaves the bar untouched.
        ProgressData progressData = currentProgressData.getChapterProgress().get(String.valueOf(chapterId));
        if (progressData != null && chapterProgressbar != null) {
            // The string is parsed as a float and rounded for the bar, e.g. "66.6" puts the bar at
            // 67 while the text keeps "66.6%"; a negative value hides both views, and a
            // non-numeric string throws NumberFormatException here.
            float progress = Float.parseFloat(progressData.getProgress());
            if (progress >= 0) {
                // The last view point becomes the resume offset sent to the player and replaces
                // any value from setChapterDetails, so whichever arrives later wins.
                resume = Integer.parseInt(progressData.getLastViewPoint());
                chapterProgressbar.setProgress(Math.round(progress));
                chapterProgressText.setText(progressData.getProgress() + "%");
                chapterProgressText.setVisibility(View.VISIBLE);
                chapterProgressbar.setVisibility(View.VISIBLE);
            } else {
                chapterProgressText.setVisibility(View.GONE);
                chapterProgressbar.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUpdate(final Integer videoProgress) {
        // Events can arrive before the views are bound or after they are released.
        if (chapterProgressbar == null) return;
        // A negative value hides the bar and text; e.g. 40 sets the bar to 40 and the text to
        // "40%", formatted with Locale.US so the digits are ASCII.
        if (videoProgress >= 0) {
            chapterProgressbar.setProgress(Math.round(videoProgress));
            chapterProgressText.setText((String.format(Locale.US, "%d%%", videoProgress)));
            chapterProgressText.setVisibility(View.VISIBLE);
            chapterProgressbar.setVisibility(View.VISIBLE);
        } else {
            chapterProgressText.setVisibility(View.GONE);
            chapterProgressbar.setVisibility(View.GONE);
        }
    }

    // Class to handle experts and their qualification information
    public class SpeakersAdapter extends RecyclerView.Adapter<SpeakersAdapter.MyViewHolder> {

        private Context context;
        private List<Experts> expertList;
        /**
         * GRID_LAYOUT picks the grid item layout; any other value picks the list layout.
         */
        private int itemLayout;

        SpeakersAdapter(Context context, int itemLayout, List<Experts> experts) {
            this.context = context;
            this.itemLayout = itemLayout;
            expertList = experts;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView drName;
            TextView drQualifications;
            CircleImageView drImage;
            View floatingActionButton;

            MyViewHolder(View itemView) {
                super(itemView);
                drImage = itemView.findViewById(R.id.dr_image);
                drName = itemView.findViewById(R.id.dr_name);
                drQualifications = itemView.findViewById(R.id.dr_qualifications);
                floatingActionButton = itemView.findViewById(R.id.ask_doubt_fab);
                floatingActionButton.setOnClickListener(v -> {
                    // NO_POSITION means the row is no longer tied to adapter data, e.g. during
                    // removal, so the click is dropped instead of indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    showDoubtDialog(expertList.get(getAdapterPosition()).getId(), expertList.get(getAdapterPosition()).getName());
                });
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (itemLayout == GRID_LAYOUT) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speakers_grid, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speakers_list, parent, false);
            }
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.drName.setText(expertList.get(position).getName());
            holder.drQualifications.setText(expertList.get(position).getQualification());

            // thumbnail(0.05f) makes Glide show a copy at 5% size first while the full image
            // loads.
            Glide
                    .with(context)
                    .load(expertList.get(position).getProfilePic())
                    .thumbnail(0.05f)
                    .into(holder.drImage);
            System.out.println("test");
        }

        @Override
        public int getItemCount() {
            if (expertList != null) {
                return expertList.size();
            }
            return 3;
        }
    }

    // dialog to ask my doubt
    void showDoubtDialog(int expertId, String name) {
        // The expertId parameter shadows the field of the same name, so the question goes to the
        // tapped speaker, not the first listed one.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dialog.setContentView(R.layout.dialog_ask_doubt);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView ask_doubt_ET = dialog.findViewById(R.id.ask_doubt_edit_text);
        TextView submitDoubt = dialog.findViewById(R.id.submit_doubt);
        TextView cancel = dialog.findViewById(R.id.cancel);
        submitDoubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text shows a toast and keeps the dialog open.
                if (ask_doubt_ET.getText().toString().trim().length() == 0) {
                    showToast(R.string.add_query);
                } else {
                    // request server to send the user doubt
                    if (Utils.checkInternetConnection(getContext())) {
                        // Analytics errors are swallowed so they never stop the question from
                        // being sent.
                        try {
                            // Add the WebEngage Analytics
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("USER_ID", mPref.getUserId());
                            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
                            params.put("EXPERT_NAME", name);
                            params.put("CHAPTER_ID", chapterId);
                            params.put("CHAPTER_NAME", chapterName);
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_VIDEO_QUERY", params);
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CHAPTER_QUERY", params);
                        } catch (Exception ignored) {
                        }
                        // Sends the untrimmed text; only the emptiness check trims it.
                        presenter.callAskExpert(chapterId, ask_doubt_ET.getText().toString(), expertId);
                    } else {
                        showToast(R.string.check_internet);
                    }
                    // Runs after sending and also after the offline toast, so an offline user's
                    // text is dropped along with the dialog.
                    dialog.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Called from the cover's click listener and from setChapterDetails for an automatic open:
     * analytics first, then the access check, then the player launch.
     */
    public void goToVideoActivity(Data data) {
        // Add the WebEngage Analytics
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("MODULE_ID", mModuleId);
            params.put("CHAPTER_NAME", chapterName);
            params.put("CHAPTER_ID", chapterId);

            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_VIDEO_OPEN", params);
            Utils.defaultFlurryEvent("VIDEO_OPEN_CLK",
                    mPref.getMobileNumber(),
                    mPref.getCourseId(),
                    mModuleId,
                    chapterId);
        } catch (Exception ignored) {

        }

        // && binds tighter than ||, so access is granted when the phone is verified, or when every
        // null check passes and the status equals COMPLETED ignoring case; the empty branch simply
        // lets execution continue.
        if (mPref.getPhoneVerified()                               // User is verified only then he can proceed to see course video
                || mProgressData != null                                                                 // null check
                && mProgressData.getChapterProgress() != null                                            // null check
                && mProgressData.getChapterProgress().get(String.valueOf(chapterId)) != null             // null check
                && "COMPLETED".equalsIgnoreCase(mProgressData.getChapterProgress().get(String.valueOf(chapterId)).getStatus())) { // completed

        } else {
            // Otherwise the OTP screen opens with the stored mobile number and no video starts.
            Intent intent = new Intent(getActivity(), RevampedOtpVerification.class);
            intent.putExtra("number", mPref.getMobileNumber());
            startActivity(intent);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent videoIntent = getCourseVideoIntent(data);
            // The activity, not the fragment, starts the player, so the result is delivered to the
            // activity's onActivityResult.
            activity.startActivityForResult(videoIntent, 4321);
            boolean isEmpty = TextUtils.isEmpty(mPref.getChapter());
            if (mPref.getChapter() != null && !isEmpty)
                videoIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
    }

    private Intent getCourseVideoIntent(Data data) {
        // Reads the duration back from the text view, so details must already be set. Every
        // non-digit is stripped, e.g. "25 mins" gives 25, then 25 * 60 = 1500 seconds, sent as
        // courseTrackerId; text with no digits gives 0.
        String durationString = chapterDuration.getText().toString().replaceAll("[^0-9]", "");
        int activeDuration = TextUtils.isEmpty(durationString) ? 0 : Integer.parseInt(durationString);
        int durationInSeconds = activeDuration * 60;

        Intent intent = new Intent(getContext(), FullScreenVideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        if (videoContentStreamUrl != null) {
            intent.putExtra("videoContentStreamUrl", videoContentStreamUrl);
        }
        intent.putExtra("videoName", chapterTitle.getText().toString());

        if (data != null && data.getExperts() != null) {
            // Serialised with Gson into one JSON string so the list fits in an Intent extra.
            String experts = new Gson().toJson(data.getExperts());
            intent.putExtra("expertList", experts);
        }

        intent.putExtra("chapterId", chapterId);
        intent.putExtra("moduleId", mModuleId);
        intent.putExtra("courseTrackerId", durationInSeconds);
        // Holds the offset from the server or from the latest progress event, or 0 if neither
        // supplied one.
        intent.putExtra("resume", resume);
        // -1 when the argument or the whole Bundle is missing.
        int chapterPosition = getArguments() != null ? getArguments().getInt("chapterPosition", -1) : -1;
        intent.putExtra("chapterPosition", chapterPosition);
        // While a stored chapter id is still set, e.g. during the automatic open from
        // setChapterDetails before it is cleared, REORDER_TO_FRONT brings an existing player
        // activity forward instead of stacking a new one.
        if (!TextUtils.isEmpty(mPref.getChapter())) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        return intent;
    }

    @Override
    public void showShareProgress() {
        if (getActivity() != null && getActivity() instanceof ChapterActivity) {
            ((ChapterActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideShareProgress() {
        if (getActivity() != null && getActivity() instanceof ChapterActivity) {
            ((ChapterActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void showProgress() {
        // Sets the static loading flag on ChapterActivity and hides the speakers list;
        // hideProgress reverses both.
        ChapterActivity.isChapterLoading = true;
        if (getActivity() != null && getActivity() instanceof ChapterActivity) {
            ((ChapterActivity) getActivity()).showProgress();
        }
        speakersRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        ChapterActivity.isChapterLoading = false;
        if (getActivity() != null && getActivity() instanceof ChapterActivity) {
            ((ChapterActivity) getActivity()).hideProgress();
        }
        speakersRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void setChapterDetails(final Data data) {
        // get details for chapter
        ChapterInfo chapter = data.getChapterInfo();

        // set title and duration
        chapterTitle.setText(chapter.getName());
        // Read back later by getCourseVideoIntent to compute the player's duration in seconds.
        chapterDuration.setText(chapter.getDuration());

        // resume point from the server, 0 if absent
        if (data.getChapterProgressUpdate().getResume() != null) {
            // The server's resume point; a later CurrentProgressData event can overwrite it.
            resume = data.getChapterProgressUpdate().getResume();
        } else {
            resume = 0;
        }

        // Builds the expert names used when sharing. It adds "Dr. " to names lacking it, puts ", "
        // between names and " and " before the last. E.g. with A, Dr. B and C: start with " and
        // Dr. C", the loop adds ", Dr. B", then index 0 gives "Dr. A, Dr. B and Dr. C". A single
        // expert gives just "Dr. A".
        if (data.getExperts().size() > 0) {
            expertId = data.getExperts().get(0).getId();
            int len = data.getExperts().size();
            String name = data.getExperts().get(len - 1).getName();
            expertName = name.startsWith("Dr.") ? name : "Dr. " + name;
            if (len > 1) {
                expertName = " and " + expertName;
                // Walks backwards over the middle names only; index 0 is prepended after the loop,
                // with no comma in front.
                for (int i = len - 2; i > 0; i--) {
                    name = data.getExperts().get(i).getName();
                    expertName = ", " + (name.startsWith("Dr.") ? name : "Dr. " + name) + expertName;
                }
                name = data.getExperts().get(0).getName();
                expertName = (name.startsWith("Dr.") ? name : "Dr. " + name) + expertName;
            }
        }

        // describe image based on chapter type
        if ((chapter.getChapterType() != null && chapter.getChapterType() == 1)) { // this is a video
            // Only type 1 chapters with non-empty content get a video URL and a clickable cover.
            if (!chapter.getContent().isEmpty()) {
                // set video url
                videoUrl = chapter.getContent();
                if (chapter.getContentStream() != null) {
                    videoContentStreamUrl = chapter.getContentStream();
                }
                Uri uri = Uri.parse(videoUrl);

                chapterVideoThumbnail.setVideoURI(uri);
                // VideoView.seekTo takes milliseconds, so the preview is placed ten seconds into
                // the video.
                chapterVideoThumbnail.seekTo(10000);
                // open video activity when user clicks on video
                videoCover.setOnClickListener(view -> goToVideoActivity(data));
                // A stored chapter id equal to this chapter opens the player automatically once
                // details arrive.
                if (mPref.getChapter() != null && !TextUtils.isEmpty(mPref.getChapter())) {
                    if (mPref.getChapter().equalsIgnoreCase(String.valueOf(chapterId))) {
                        goToVideoActivity(data);
                    }
                }
                // Cleared for every video chapter with content, matched or not, so a stored id
                // triggers at most one automatic open.
                mPref.setChapter(null);
            }
        }

        // do not show cover if there is no video
        if (TextUtils.isEmpty(videoUrl))
            videoCover.setVisibility(View.GONE);

        // add speakers to ui
        attachSpeakers(data.getExperts());
    }

    @Override
    public void askedQuestions(ListOfAskedQuestion listOfAskedQuestion) {
        askedQuestionAdapter = new AskedQuestionAdapter(getContext(), listOfAskedQuestion);
        // The heading shows only when at least one question exists; each call replaces the list
        // with a new adapter.
        if (listOfAskedQuestion.getQuestionAsked().size() > 0) {
            textViewAsked.setVisibility(View.VISIBLE);
        } else {
            textViewAsked.setVisibility(View.GONE);
        }
        LinearLayoutManager listOfQuestions = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        askedQuestionRecycler.setLayoutManager(listOfQuestions);
        askedQuestionRecycler.setAdapter(askedQuestionAdapter);
    }

    @Override
    public void shareLink(String shareLink) {

        // add webengage event
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("CHAPTER_ID", chapterId);
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CHAPTER_SHARE", params);
        } catch (Exception ignored) {
        }

        // share the link
        if (getActivity() != null) {
            // expertName stays empty until details load, and chapterName and certifier come from
            // the arguments, so sharing before setChapterDetails sends no expert names.
            Utils.shareChapter(getActivity(), mPref.getUserName(), chapterName, expertName, certifier, shareLink);
        }
    }

    public class AskedQuestionAdapter extends RecyclerView.Adapter<AskedQuestionAdapter.AskedViewHolder> {
        private Context context;
        private ListOfAskedQuestion listOfAskedQuestion;

        AskedQuestionAdapter(Context context, ListOfAskedQuestion listOfAskedQuestion) {

            this.listOfAskedQuestion = listOfAskedQuestion;
            this.context = context;
            notifyDataSetChanged();
        }

        class AskedViewHolder extends RecyclerView.ViewHolder {

            TextView expertName;
            TextView detailsTV;
            CircleImageView expertImage;
            CircleImageView userImage;

            AskedViewHolder(View itemView) {
                super(itemView);
                expertName = itemView.findViewById(R.id.expertName);
                expertImage = itemView.findViewById(R.id.expertProfile);
                detailsTV = itemView.findViewById(R.id.detailsTV);
                userImage = itemView.findViewById(R.id.user_image);
            }
        }

        @Override
        public AskedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asked_questions, parent, false);
            return new AskedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AskedViewHolder holder, int position) {
            holder.expertName.setText(listOfAskedQuestion.getQuestionAsked().get(position).getQuestion());

            // TextUtils.isEmpty also covers null, so a missing answer shows the not-yet-answered
            // text.
            if (!TextUtils.isEmpty(listOfAskedQuestion.getQuestionAsked().get(position).getAnswer()))
                holder.detailsTV.setText(listOfAskedQuestion.getQuestionAsked().get(position).getAnswer());
            else
                holder.detailsTV.setText(R.string.expert_yet_to_answer);

            Glide
                    .with(context)
                    .load(listOfAskedQuestion.getQuestionAsked().get(position).getAssigneeProfileUrl()).placeholder(R.drawable.ic_nav_profile)
                    .thumbnail(0.05f)
                    .into(holder.expertImage);
            // The user's own picture comes from preferences and is the same on every row; both
            // images show the profile icon while loading.
            Glide.with(context)
                    .load(mPref.getProfilePic()).placeholder(R.drawable.ic_nav_profile)
                    .thumbnail(0.05f)
                    .into(holder.userImage);
        }

        @Override
        public int getItemCount() {
            // Counts the entries in the question list passed to the constructor.
            return this.listOfAskedQuestion.getQuestionAsked().size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
