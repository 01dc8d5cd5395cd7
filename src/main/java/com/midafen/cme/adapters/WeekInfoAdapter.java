/*
 * Shows one week's chapters or quizzes as rows of a RecyclerView, and the isQuiz flag picks which
 * list the rows come from. Chapter rows come from chaptersList, which only setData(progress,
 * chapters, lessonPosition) fills, so getItemCount returns 0 until it is called. Quiz rows come
 * from quizList. Binding looks up each row's status in progressData's chapter or quiz progress
 * maps, keyed by the item id as a string, and progressData must be non-null at that point. A tap
 * opens ChapterActivity or, through startQuiz, QuizActivity or phone verification. A chapter or
 * quiz id stored in PreferenceManager that matches a row makes binding tap that row itself.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ChapterDetails.Experts;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.CurrentProgressData.ProgressData;
import com.midafen.cme.model.QuizResult.QuizUpdateData;
import com.midafen.cme.model.WeekDetails.Chapter;
import com.midafen.cme.model.WeekDetails.ChapterParent;
import com.midafen.cme.model.WeekDetails.Lesson;
import com.midafen.cme.model.WeekDetails.Quiz;
import com.midafen.cme.ui.activity.chapter.ChapterActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class WeekInfoAdapter extends RecyclerView.Adapter<WeekInfoAdapter.MyViewHolder> {
    private Context context;
    /**
     * Rows in quiz mode; setData(QuizUpdateData) only ever updates the entry at index 0.
     */
    private ArrayList<Quiz> quizList;
    private CurrentProgressData progressData;
    @Inject
    PreferenceManager preferenceManager;
    private String weekTitle;
    /**
     * Rows in chapter mode; it is set only by setData and stays null until then.
     */
    private ArrayList<ChapterParent> chaptersList;
    private boolean isQuiz;
    private boolean isQuizAvailable;
    private boolean canGoNext;
    /**
     * Only the first constructor sets this; a chapter tap reads its first entry for the quizId
     * extra.
     */
    private ArrayList<Quiz> quiz;
    private WeeksInfo weeksInfoObject;
    /**
     * Full chapter list sent to ChapterActivity and searched by name on a chapter tap; the second
     * constructor leaves it null.
     */
    private ArrayList<ChapterParent> chaptersListFor;
    private int currentModulePosition;
    /**
     * Index of this adapter's lesson within weeksInfoObject's lessons; it bounds the scan in
     * onClick and is passed on as currentLessonPos.
     */
    private int lessonPos;
    private int moduleId;
    private int weekInfoSize;
    private String certificateUrl;
    private String courseName;
    /**
     * Gates startQuiz: when false, a quiz tap opens phone verification instead of the quiz.
     */
    private boolean mIsPhoneVerified;
    private String mMobileNo;

    /**
     * This constructor keeps the full chapter list for ChapterActivity and the week's quizzes in
     * quiz, which also backs quizList. It leaves mIsPhoneVerified false, so startQuiz would always open
     * the phone verification screen.
     */
    WeekInfoAdapter(Context context, String weekTitle, boolean isQuiz, boolean isQuizAvailable, ArrayList<Quiz> quiz
            , WeeksInfo weeksInfo, ArrayList<ChapterParent> listChapters, int currentModulePosition
            , int moduleId, String courseName, String mCertificateUrl
            , CurrentProgressData progressDataFullResponse, boolean canGoNext, int weekInfoSize) {
        // -1 means no lesson position is known until setData supplies one.
        this.lessonPos = -1;
        this.isQuizAvailable = false;
        this.context = context;
        this.weekTitle = weekTitle;
        this.isQuiz = isQuiz;
        this.isQuizAvailable = isQuizAvailable;
        this.quiz = quiz;
        quizList = quiz;
        weeksInfoObject = weeksInfo;
        chaptersListFor = listChapters;
        this.currentModulePosition = currentModulePosition;
        this.moduleId = moduleId;
        this.courseName = courseName;
        progressData = progressDataFullResponse;
        this.canGoNext = canGoNext;
        this.weekInfoSize = weekInfoSize;
        certificateUrl = mCertificateUrl;
        // Assigned directly here, so rows can bind even if member injection never runs.
        preferenceManager = PreferenceManager.instance(this.context);
    }

    public WeekInfoAdapter(Context context, String weekTitle, boolean isQuiz, WeeksInfo weeksInfo
            , int currentModulePosition, int moduleId, String courseName, String mCertificateUrl
            , CurrentProgressData progressDataFullResponse, boolean isPhoneVerified, String mobileNo
            ,  boolean canGoNext, int weekInfoSize) {
        this.lessonPos = -1;
        this.isQuizAvailable = false;
        this.context = context;
        this.weekTitle = weekTitle;
        // Quizzes come from weeksInfo here, while quiz and chaptersListFor stay null and
        // isQuizAvailable stays false, so a chapter tap on this adapter never reads quiz and
        // always sends currentPositionLesson as -1.
        quizList = weeksInfo.getQuiz();
        this.isQuiz = isQuiz;
        weeksInfoObject = weeksInfo;
        this.currentModulePosition = currentModulePosition;
        this.moduleId = moduleId;
        this.courseName = courseName;
        progressData = progressDataFullResponse;
        preferenceManager = PreferenceManager.instance(this.context);
        mIsPhoneVerified = isPhoneVerified;
        mMobileNo = mobileNo;
        this.canGoNext = canGoNext;
        this.weekInfoSize = weekInfoSize;
        certificateUrl = mCertificateUrl;
    }

    /**
     * Replaces the progress, the chapter rows and the lesson index together, then rebinds every
     * row.
     */
    public void setData(CurrentProgressData progressD, ArrayList<ChapterParent> chapterArray, int lessonPosition) {
        progressData = progressD;
        chaptersList = chapterArray;
        lessonPos = lessonPosition;
        notifyDataSetChanged();
    }

    /**
     * Marks the first quiz's progress entry COMPLETED, if it exists, and stores the correct-answer
     * count as its attempt count. For example, 8 correct out of 10 then shows 8/10 and an 80% bar
     * on the next bind. quizList must hold at least one entry.
     */
    public void setData(QuizUpdateData quizData) {
        final String id = String.valueOf(quizList.get(0).getId());
        if (progressData != null) {
            if (progressData.getQuizProgress() != null
                    && progressData.getQuizProgress().get(id) != null) {
                progressData.getQuizProgress().get(id).setStatus("COMPLETED");
            }
        }
        quizList.get(0).setAttemptQuestion(quizData.getCorrectAns());
        notifyDataSetChanged();
    }

    /**
     * Swaps in new progress without touching the rows and rebinds everything.
     */
    public void updatedata(CurrentProgressData progressDa) {
        progressData = progressDa;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weekly_chapters, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are reused, so the expert block is hidden first and shown again only for a video
        // chapter that has experts.
        holder.expertContainer.setVisibility(View.GONE);
        if (!isQuiz) {
            holder.chapterIcon.setVisibility(View.VISIBLE);
            final Chapter chapter = chaptersList.get(position).getChapterInfo();
            holder.chapterName.setText(chapter.getName());
            final int chapterId = chapter.getId();
            String status = null;
            // Keys are string ids, e.g. chapter 12 is looked up as "12"; no entry leaves status
            // null.
            final ProgressData progress = progressData.getChapterProgress().get("" + chapterId);

            if (progress != null) {
                status = progress.getStatus();
            }

            // The progress string must be a plain integer such as "45"; a missing entry counts as
            // 0.
            final int percentage = Integer.parseInt(progress != null ? progress.getProgress() : "0");

            // A bar and label show only for a typed chapter below 100%. For example, 45 shows
            // "45%", while 100 or a null type hides both.
            if (chapter.getChapterType() != null && percentage >= 0 && percentage < 100) {
                holder.chapterProgressBar.setProgress(percentage);
                holder.chapterProgressText.setText(percentage + "%");
                holder.chapterProgressText.setVisibility(View.VISIBLE);
                holder.chapterProgressBar.setVisibility(View.VISIBLE);
            } else {
                holder.chapterProgressText.setVisibility(View.GONE);
                holder.chapterProgressBar.setVisibility(View.GONE);
            }

            holder.chapterDuration.setText(chapter.getDuration());

            // The null check comes first because comparing a null Integer with 1 would throw when
            // unboxed; type 1 is drawn as a video with experts.
            if (chapter.getChapterType() != null && chapter.getChapterType() == 1) {
                final ArrayList<Experts> experts = chaptersList.get(position).getChapterExperts();
                // At most two experts are shown; any after the second are ignored.
                if (experts != null && experts.size() > 0) {
                    holder.expertContainer.setVisibility(View.VISIBLE);
                    Glide.with(this.context)
                            .load(experts.get(0).getProfilePic())
                            .thumbnail(.05f)
                            .into(holder.expertImage1);
                    holder.expertName1.setText(experts.get(0).getName());
                    holder.expertQualification1.setText(experts.get(0).getQualification());
                    if (experts.size() > 1) {
                        Glide.with(this.context)
                                .load(experts.get(1).getProfilePic())
                                .thumbnail(.05f)
                                .into(holder.expertImage2);
                        holder.expertName2.setText(experts.get(1).getName());
                        holder.expertQualification2.setText(experts.get(1).getQualification());
                        holder.expertImage2.setVisibility(View.VISIBLE);
                        holder.detailCont2.setVisibility(View.VISIBLE);
                    } else {
                        holder.expertImage2.setVisibility(View.GONE);
                        holder.detailCont2.setVisibility(View.GONE);
                    }
                }
                holder.chapterIcon.setImageResource(R.drawable.chapter_video);
                // Tint order: started but not completed is orange, completed is the primary
                // colour, and untouched has no tint.
                if (percentage > 0 && !"COMPLETED".equalsIgnoreCase(status)) {
                    ImageViewCompat.setImageTintList(holder.chapterIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orangeFree)));
                } else if ("COMPLETED".equalsIgnoreCase(status)) {
                    ImageViewCompat.setImageTintList(holder.chapterIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                } else {
                    ImageViewCompat.setImageTintList(holder.chapterIcon, null);
                }
            } else {
                // Every other type, null included, gets a document icon that switches to its read
                // variant once the chapter is COMPLETED.
                if ("COMPLETED".equalsIgnoreCase(status)) {
                    holder.chapterIcon.setImageResource(R.drawable.chapter_pdf_read);
                } else {
                    holder.chapterIcon.setImageResource(R.drawable.chapter_pdf);
                }
                // Clears any tint a reused holder kept from a video row.
                ImageViewCompat.setImageTintList(holder.chapterIcon, null);
            }

            // When the stored chapter id matches this row, binding taps the row so the chapter
            // opens without user input.
            if (preferenceManager.getChapter() != null && preferenceManager.getChapter()
                    .equals(String.valueOf(chaptersList.get(position).getChapterInfo().getId()))) {
                holder.chapterLayout.performClick();
            }

        } else {
            final Quiz quiz = quizList.get(position);
            if (quiz != null) {
                holder.chapterIcon.setImageResource(R.drawable.chapter_question_2);
                holder.chapterName.setText(quiz.getName());
                holder.chapterDuration.setText("Total Questions: " + quiz.getTotalQuestion());

                // The quiz progress map must be non-null; a quiz with no entry falls into the grey
                // branch.
                final ProgressData progress = progressData.getQuizProgress().get(String.valueOf(quiz.getId()));

                if (progress != null && "COMPLETED".equalsIgnoreCase(progress.getStatus()) && quiz.getAttemptQuestion() != null) {
                    final ColorStateList align = AppCompatResources.getColorStateList(context, R.color.colorPrimary);
                    holder.chapterIcon.setImageTintList(align);
                    // Casting to float before dividing avoids integer division. For example, 7
                    // attempted of 10 gives 70.0, so the bar shows 70 and the label "7/10".
                    final float v = (float) quiz.getAttemptQuestion() / quiz.getTotalQuestion() * 100;
                    holder.chapterProgressBar.setProgress((int) (v));
                    holder.chapterProgressBar.setVisibility(View.VISIBLE);
                    holder.chapterProgressText.setText(quiz.getAttemptQuestion() + "/" + quiz.getTotalQuestion());
                    holder.chapterProgressText.setVisibility(View.VISIBLE);
                } else {
                    // A grey icon with no bar or label marks a quiz not completed or with no known
                    // attempt count.
                    ColorStateList color = AppCompatResources.getColorStateList(context, R.color.quiz_icon_grey);
                    holder.chapterIcon.setImageTintList(color);
                    holder.chapterProgressBar.setVisibility(View.GONE);
                    holder.chapterProgressText.setVisibility(View.GONE);
                }

                // The stored quiz id is cleared before the tap so that later binds of this row do
                // not reopen the quiz.
                if (preferenceManager.getQuizId() != null && preferenceManager.getQuizId().equals(String.valueOf(quiz.getId()))) {
                    preferenceManager.setQuizId(null);
                    holder.chapterLayout.performClick();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // In quiz mode quizList must be non-null, since no null check is made.
        if (!isQuiz) {
            return chaptersList == null ? 0 : chaptersList.size();
        }
        return quizList.size();
    }

    /**
     * Caches one row's views; only the chapter_layout view listens for taps, including the taps
     * made during binding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView chapterName;
        private TextView chapterDuration;
        private TextView chapterProgressText;
        private ImageView chapterIcon;
        private ProgressBar chapterProgressBar;
        private LinearLayout expertContainer;
        private LinearLayout detailCont1;
        private LinearLayout detailCont2;
        private ImageView expertImage1;
        private ImageView expertImage2;
        private TextView expertName1;
        private TextView expertName2;
        private TextView expertQualification1;
        private TextView expertQualification2;
        private View chapterLayout;

        MyViewHolder(View view) {
            super(view);
            chapterLayout = view.findViewById(R.id.chapter_layout);
            chapterIcon = view.findViewById(R.id.chapter_icon);
            chapterName = view.findViewById(R.id.chapter_name);
            chapterDuration = view.findViewById(R.id.chapter_duration);
            chapterProgressText = view.findViewById(R.id.chapter_progress);
            chapterProgressBar = view.findViewById(R.id.chapter_progressbar);

            expertContainer = view.findViewById(R.id.expert_container);
            detailCont1 = view.findViewById(R.id.detail_cont_1);
            detailCont2 = view.findViewById(R.id.detail_cont_2);
            expertImage1 = view.findViewById(R.id.expert_image_1);
            expertImage2 = view.findViewById(R.id.expert_image_2);
            expertName1 = view.findViewById(R.id.expert_name_1);
            expertName2 = view.findViewById(R.id.expert_name_2);
            expertQualification1 = view.findViewById(R.id.expert_qualification_1);
            expertQualification2 = view.findViewById(R.id.expert_qualification_2);
            chapterLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.chapter_layout) {
                final int currentPosition = getAdapterPosition();
                // The adapter position is NO_POSITION while the row is being removed or is waiting
                // for a layout pass, so such taps are ignored.
                if (currentPosition == RecyclerView.NO_POSITION)
                    return;
                if (!isQuiz) {
                    // Records the OPEN_CHAPTER_CLK event through Utils with the stored mobile
                    // number, the course id, the module id and the chapter id.
                    Utils.defaultFlurryEvent("OPEN_CHAPTER_CLK", preferenceManager.getMobileNumber()
                            , preferenceManager.getCourseId(), moduleId, chaptersList.get(currentPosition).getChapterInfo().getId());
                    final Chapter chapter = chaptersList.get(currentPosition).getChapterInfo();

                    final ArrayList<Lesson> lessons = weeksInfoObject.getLessons();
                    // this is to sequentially check for the first incomplete chapter
                    for (int i = 0; i <= lessonPos; i++) {
                        final ArrayList<ChapterParent> chapters = lessons.get(i).getChapters();
                        // Earlier lessons are scanned in full, but in the lesson at lessonPos only
                        // the chapters before the tapped one are scanned.
                        int end = i == lessonPos ? currentPosition : chapters.size();
                        for (int h = 0; h < end; h++) {
                            final ProgressData progress = progressData.getChapterProgress().get(chapters.get(h).getChapterInfo().getId().toString());
                            if (progress == null || !"COMPLETED".equalsIgnoreCase(progress.getStatus())) {
                                break;
                            }
                        }
                    }

                    // The row title is appended directly to the week title, with no separator.
                    final String title = weekTitle + chapter.getName();
                    final Intent it = new Intent(context, ChapterActivity.class);
                    it.putExtra("weekTitle", title);
                    it.putExtra("chaptersList", chaptersListFor);
                    it.putExtra("isQuizAvailable", isQuizAvailable);
                    it.putExtra("currentModulePosition", currentModulePosition);
                    it.putExtra("currentLessonPos", lessonPos);
                    it.putExtra("weekInfoSize", weekInfoSize);
                    it.putExtra("weekInfo", weeksInfoObject);
                    it.putExtra("getCanGoNext", canGoNext);
                    it.putExtra("moduleId", moduleId);
                    it.putExtra("courseName", courseName);
                    it.putExtra("certificateUrl", certificateUrl);
                    it.putExtra("progressData", progressData);

                    // Only the first constructor can make this true, and then quiz must hold at
                    // least one entry.
                    if (isQuizAvailable) {
                        it.putExtra("weekTitle", title);
                        it.putExtra("quizId", quiz.get(0).getId());
                    }
                    // Finds the clicked chapter in chaptersListFor by case-insensitive name. With
                    // duplicate names the last match wins, and the result is -1 when chaptersListFor
                    // is null, nothing matches, or the type is not null, 1 or 2.
                    int currentPositionChapter = -1;
                    if (chaptersListFor != null && (chapter.getChapterType() == null || chapter.getChapterType() == 1 || chapter.getChapterType() == 2)) {
                        for (int i = 0; i < chaptersListFor.size(); i++) {
                            if (chapter.getName().equalsIgnoreCase(chaptersListFor.get(i).getChapterInfo().getName()))
                                currentPositionChapter = i;
                        }
                    }
                    // This carries the index found in chaptersListFor, not the adapter position.
                    it.putExtra("currentPositionLesson", currentPositionChapter);
                    // A stored chapter id means this open came from a tap made during binding, so
                    // the new screen opens without animation.
                    if (!TextUtils.isEmpty(preferenceManager.getChapter())) {
                        it.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    }
                    context.startActivity(it);
                } else {
                    final Quiz quiz = quizList.get(currentPosition);
                    if (quiz != null) {
                        Utils.defaultFlurryEvent("OPEN_QUIZ_CLK", preferenceManager.getMobileNumber()
                                , preferenceManager.getCourseId(), moduleId, 0, quiz.getId());
                        // Progress is read for the week's first quiz, not necessarily the tapped
                        // one.
                        final ProgressData progress = progressData.getQuizProgress()
                                .get(weeksInfoObject.getQuiz().get(0).getId().toString());
                        // When that quiz is not completed and lessons exist, the code walks back
                        // from the last lesson to the nearest one that has chapters. For example,
                        // chapter counts [3, 0, 0] move from index 2 to 1 to 0, and the walk never
                        // goes below index 0.
                        if ((progress == null || !"COMPLETED".equalsIgnoreCase(progress.getStatus())) && weeksInfoObject.getLessons().size() > 0) {
                            final ArrayList<Lesson> lessons = weeksInfoObject.getLessons();
                            int lessonPosition = lessons.size() - 1;
                            Lesson lesson = lessons.get(lessonPosition);
                            while (lesson.getChapters().size() <= 0 && lessonPosition > 0) {
                                lesson = lessons.get(--lessonPosition);
                            }
                            if (lesson.getChapters().size() > 0) {
                                final ChapterParent chapters = lesson.getChapters().get(lesson.getChapters().size() - 1);
                                final ProgressData progressData2 = progressData.getChapterProgress().get(
                                        chapters.getChapterInfo().getId().toString());
                                // If the final chapter is not COMPLETED, the stored quiz id is
                                // cleared first, so startQuiz then opens without the no-animation
                                // flag. Every branch ends in startQuiz.
                                if (progressData2 == null || !"COMPLETED".equalsIgnoreCase(progressData2.getStatus())) {
                                    preferenceManager.setQuizId(null);
                                    startQuiz(quiz, currentPosition);
                                } else {
                                    startQuiz(quiz, currentPosition);
                                }
                            } else {
                                startQuiz(quiz, currentPosition);
                            }
                        } else {
                            startQuiz(quiz, currentPosition);
                        }
                    }
                }
            }
        }

        /**
         * Opens QuizActivity with the quiz id taken from quizList at the tapped position, or the
         * verification screen with mMobileNo when the phone is not verified.
         */
        private void startQuiz(Quiz quiz, int currentPosition) {
            if (mIsPhoneVerified) {
                final String title = weekTitle + quiz.getName();
                final Intent it = new Intent(context, QuizActivity.class);
                it.putExtra("weekTitle", title);
                it.putExtra("quizId", quizList.get(currentPosition).getId());
                it.putExtra("getCanGoNext", canGoNext);
                it.putExtra("currentModulePosition", currentModulePosition);
                // The status is null when no progress entry exists for this quiz id.
                final ProgressData progress = progressData.getQuizProgress().get(String.valueOf(quiz.getId()));
                it.putExtra("status", progress != null ? progress.getStatus() : null);
                it.putExtra("moduleId", moduleId);
                it.putExtra("courseName", courseName);
                // True only for the final module. For example, position 4 with 5 module entries
                // gives 4 + 1 == 5.
                it.putExtra("isLastQuiz", currentModulePosition+1 == progressData.getModuleProgress().size());
                // A stored quiz id still present at this point opens the quiz without animation.
                if (!TextUtils.isEmpty(preferenceManager.getQuizId())) {
                    it.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                }
                context.startActivity(it);
            } else {
                // open verify phone number activity
                final Intent it = new Intent(context, RevampedOtpVerification.class);
                it.putExtra("number", mMobileNo);
                context.startActivity(it);
            }
        }
    }
}
