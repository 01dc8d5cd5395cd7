/*
 * Binds a RecyclerView list of either chapters or quizzes, chosen by the isQuiz flag fixed at
 * construction, with every row using the same inflated layout. onBindViewHolder fills each row
 * from the chosen list. When a CurrentProgressData snapshot has been pushed in through
 * updateLessonData, it overrides each item's own progress or status. updateQuizdata patches the
 * first quiz's score in place and refreshes the list. Row taps go from MyViewHolder to the
 * OnItemClickListener, which is expected to be set through setActionModeReceiver before the first
 * tap.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.CurrentProgressData.ProgressData;
import com.midafen.cme.model.QuizResult.QuizUpdateData;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.ChapterExpert;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.QuizDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.MyViewHolder> {

    /**
     * Counting, binding and click handling read only the list that isQuiz selects; updateQuizdata
     * still touches quizList whenever it is non-empty.
     */
    private List<UserChapterDetail> chaptersList;
    private List<QuizDetail> quizList;
    private boolean isQuiz;
    private OnItemClickListener listener;
    private QuizUpdateData quizProgressData;
    /**
     * Latest progress snapshot; while it is null, rows fall back to the progress and status
     * carried on each item.
     */
    private CurrentProgressData progressData;
    private Context context;

    @Inject
    PreferenceManager preferenceManager;

    /**
     * Both lists are kept by reference, so later changes the caller makes to them show up on the
     * next notify. The PreferenceManager set here can be replaced later by member injection.
     */
    public LessonAdapter(List<UserChapterDetail> chaptersList, List<QuizDetail> quizList, Context context, boolean isQuiz) {
        this.chaptersList = chaptersList;
        this.quizList = quizList;
        this.context = context;
        this.isQuiz = isQuiz;
        this.preferenceManager = PreferenceManager.instance(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_chapters, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reset on every bind because holders are reused, so a row that showed experts before must
        // not keep them when rebound to another item.
        holder.expertContainer.setVisibility(View.GONE);
        if (!isQuiz) {
            holder.chapterIcon.setVisibility(View.VISIBLE);
            int chapterProgress;
            UserChapterDetail chapter = chaptersList.get(position);
            holder.chapterName.setText(chapter.getTitle());
            holder.chapterDuration.setText(chapter.getDurationStr() != null ? chapter.getDurationStr() : "");
            // The chapter id becomes the string key into the snapshot's chapter map, e.g. id 42
            // looks up "42".
            chapterProgress = chapter.getId();
            int progress = chaptersList.get(position).getProgress();
            // When a snapshot exists it replaces the item's own progress, and a chapter absent
            // from its map counts as 0 rather than keeping the item's value.
            if (progressData != null) {
                ProgressData progressData = this.progressData.getChapterProgress().get(chapterProgress + "");
                progress = Integer.parseInt(progressData != null ? progressData.getProgress() : "0");
            }
            // The bar and percentage show only for 0 to 99, e.g. 37 gives "37%"; 100 or more, or a
            // negative value, hides both.
            if (0 <= progress && progress < 100) {
                holder.chapterProgressBar.setProgress(progress);
                holder.chapterProgressText.setText(String.format(Locale.US, "%d%%", progress));
                holder.chapterProgressText.setVisibility(View.VISIBLE);
                holder.chapterProgressBar.setVisibility(View.VISIBLE);
            } else {
                holder.chapterProgressText.setVisibility(View.GONE);
                holder.chapterProgressBar.setVisibility(View.GONE);
            }
            // Type 1 chapters get the video icon and may show up to two experts; every other type
            // gets a PDF icon.
            if (chapter.getChapterType() == 1) {
                List<ChapterExpert> experts = chaptersList.get(position).getChapterExperts();
                // With no experts the container stays hidden from the reset above. Only the first
                // two entries are shown, and the second slot is hidden when there is just one.
                if (experts != null && experts.size() > 0) {
                    holder.expertContainer.setVisibility(View.VISIBLE);
                    Glide.with(context).load(experts.get(0).getProfilePic()).thumbnail(0.05f).into(holder.expertImage1);
                    holder.expertName1.setText(experts.get(0).getExpertName());
                    holder.expertQualification1.setText(experts.get(0).getQualification());
                    if (experts.size() > 1) {
                        Glide.with(context).load(experts.get(1).getProfilePic()).thumbnail(0.05f).into(holder.expertImage2);
                        holder.expertName2.setText(experts.get(1).getExpertName());
                        holder.expertQualification2.setText(experts.get(1).getQualification());
                        holder.expertImage2.setVisibility(View.VISIBLE);
                        holder.detailCont2.setVisibility(View.VISIBLE);
                    } else {
                        holder.expertImage2.setVisibility(View.GONE);
                        holder.detailCont2.setVisibility(View.GONE);
                    }
                }
                holder.chapterIcon.setImageResource(R.drawable.chapter_video);
                // Started but not completed gives orange, completed gives the primary color,
                // otherwise the tint is cleared so a recycled icon does not keep an earlier row's
                // color.
                if (progress > 0 && !"COMPLETED".equalsIgnoreCase(chapter.getUserChapterStatus())) {
                    ImageViewCompat.setImageTintList(holder.chapterIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orangeFree)));
                } else if ("COMPLETED".equalsIgnoreCase(chapter.getUserChapterStatus())) {
                    ImageViewCompat.setImageTintList(holder.chapterIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                } else {
                    ImageViewCompat.setImageTintList(holder.chapterIcon, null);
                }
            } else {
                holder.chapterIcon.setImageResource("COMPLETED".equalsIgnoreCase(chapter.getUserChapterStatus()) ? R.drawable.chapter_pdf_read : R.drawable.chapter_pdf);
                // Cleared for the same recycling reason, since the PDF icons are shown untinted.
                ImageViewCompat.setImageTintList(holder.chapterIcon, null);
            }
        } else {
            QuizDetail quiz = quizList.get(position);
            // A null entry leaves the row showing whatever was last bound to this holder, apart
            // from the hidden experts.
            if (quiz != null) {
                holder.chapterIcon.setImageResource(R.drawable.chapter_question_2);
                holder.chapterName.setText(quiz.getQuizTitle());
                holder.chapterDuration.setText(String.format(Locale.US, "Total Questions: %d", quiz.getTotalQuestion()));
                // The bar's track is dark grey for an unattempted quiz and the wrong-answer color
                // otherwise.
                if ("NOT_ATTEMPTED".equalsIgnoreCase(quiz.getResult())) {
                    holder.chapterProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
                } else {
                    holder.chapterProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.quizWrongColor)));
                }
                // Completion is checked first in the snapshot's quiz map, keyed by the quiz id as
                // a string, and only then in the quiz's own status; both completed branches render
                // the same score.
                ProgressData progressData = null;
                if (this.progressData != null) {
                    progressData = this.progressData.getQuizProgress().get(String.valueOf(quiz.getQuizId()));
                }
                if (progressData != null && "COMPLETED".equalsIgnoreCase(progressData.getStatus())) {
                    ColorStateList colorStateList = AppCompatResources.getColorStateList(context, R.color.colorPrimary);
                    holder.chapterIcon.setImageTintList(colorStateList);
                    // Float division gives the percentage, e.g. 7 correct of 10 is 0.7 * 100 = 70
                    // with text "7/10"; integer division would give 0 for any score below full
                    // marks.
                    holder.chapterProgressBar.setProgress((int) (((float) quiz.getTotalCorrect() / (float) quiz.getTotalQuestion()) * 100));
                    holder.chapterProgressBar.setVisibility(View.VISIBLE);
                    holder.chapterProgressText.setText(String.format(Locale.US, "%d/%d", quiz.getTotalCorrect(), quiz.getTotalQuestion()));
                    holder.chapterProgressText.setVisibility(View.VISIBLE);
                } else if ("COMPLETED".equalsIgnoreCase(quiz.getQuizStatus())) {
                    ColorStateList colorStateList = AppCompatResources.getColorStateList(context, R.color.colorPrimary);
                    holder.chapterIcon.setImageTintList(colorStateList);
                    holder.chapterProgressBar.setProgress((int) (((float) quiz.getTotalCorrect() / (float) quiz.getTotalQuestion()) * 100));
                    holder.chapterProgressBar.setVisibility(View.VISIBLE);
                    holder.chapterProgressText.setText(String.format(Locale.US, "%d/%d", quiz.getTotalCorrect(), quiz.getTotalQuestion()));
                    holder.chapterProgressText.setVisibility(View.VISIBLE);
                } else {
                    // Not completed: grey icon and no score.
                    ColorStateList colorStateList = AppCompatResources.getColorStateList(context, R.color.quiz_icon_grey);
                    holder.chapterIcon.setImageTintList(colorStateList);
                    holder.chapterProgressBar.setVisibility(View.GONE);
                    holder.chapterProgressText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list isQuiz selects, matching what onBindViewHolder
        // indexes.
        if (!isQuiz)
            return chaptersList.size();
        else
            return quizList.size();
    }

    public void updateLessonData(CurrentProgressData progressData) {
        // Serializes the whole snapshot with Gson to the error log on every call before storing
        // it.
        Log.e("ProgressData", new Gson().toJson(progressData));
        this.progressData = progressData;
        // Rebinds every row, since any chapter's or quiz's entry in the new snapshot may differ.
        notifyDataSetChanged();
    }

    public void updateQuizdata(QuizUpdateData quizProgressData) {
        this.quizProgressData = quizProgressData;
        // Only the first quiz receives the new correct count and result, and nothing is refreshed
        // when the list is null or empty. The result then drives the track color chosen in
        // onBindViewHolder.
        if (quizList != null && quizList.size() > 0) {
            quizList.get(0).setTotalCorrect((long) quizProgressData.getCorrectAns());
            quizList.get(0).setResult(quizProgressData.getResult());
            notifyDataSetChanged();
        }
    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public void setActionModeReceiver(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per row kind; which one fires depends on isQuiz.
     */
    public interface OnItemClickListener {
        void onChapterItemClick(UserChapterDetail data, int pos);

        void onQuizItemClick(QuizDetail data, int pos);
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's lists, flag and
     * listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private View chapterLayout;
        private ImageView chapterIcon;
        private TextView chapterName;
        private TextView chapterDuration;
        private TextView chapterProgressText;
        private ProgressBar chapterProgressBar;
        private LinearLayout expertContainer, detailCont1, detailCont2;
        private ImageView expertImage1, expertImage2;
        private TextView expertName1, expertName2;
        private TextView expertQualification1, expertQualification2;

        MyViewHolder(View view) {
            super(view);
            // Lookups run once per holder; each later bind only updates these cached views.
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


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an item, e.g. it was
                    // removed or a data change is pending, so the tap is dropped instead of
                    // indexing a list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    if (!isQuiz)
                        listener.onChapterItemClick(chaptersList.get(getAdapterPosition()), getAdapterPosition());
                    else
                        listener.onQuizItemClick(quizList.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

    }
}
