/*
 * Shows a per-module course report as an expandable list. Each group is a NewModuleDetails entry
 * with its name and a pass/fail label taken from its first quiz, and its children are that
 * module's chapters followed by its quizzes. Child rows are not read straight from the model:
 * getChildrenCount converts a group's lesson chapters and quiz details into Chapter objects stored
 * in the single shared chapterList, and getChildView recomputes that list for its own group before
 * indexing it. showRevaluationDialog offers a confirm-then-request flow that sends a revaluation
 * call through Retrofit and, on success, greys out the result and button views it was given.
 */
package com.midafen.cme.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CourseResult.Chapter;
import com.midafen.cme.model.CourseResult.NewChapterDetails;
import com.midafen.cme.model.CourseResult.NewLessonDetails;
import com.midafen.cme.model.CourseResult.NewModuleDetails;
import com.midafen.cme.model.CourseResult.NewQuizDetails;
import com.midafen.cme.model.revaluationConfirmed.Revaluation;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeekwiseReportAdapter extends BaseExpandableListAdapter {

    /**
     * Used for inflating views, reading colours and strings, and as the context for the dialog and
     * toasts.
     */
    Activity context;
    private ArrayList<NewModuleDetails> weekReportList;

    /**
     * Overwritten by every getChildrenCount call, so it holds the children of whichever group was
     * counted last.
     */
    private ArrayList<Chapter> chapterList;
    private PreferenceManager mPref;
    /**
     * Copied into each built chapter's frStatus, so the same value applies to every group.
     */
    private boolean isFrType;


    public WeekwiseReportAdapter(Activity context, ArrayList<NewModuleDetails> weekReportList, boolean isFrType,PreferenceManager pref) {
        this.context = context;
        this.weekReportList = weekReportList;
        this.mPref = pref;
        this.isFrType = isFrType;
    }

    @Override
    public int getGroupCount() {
        // One group per module entry; weekReportList must not be null.
        return weekReportList.size();
    }

    /**
     * Besides counting, this rebuilds chapterList for groupPosition. getChildView calls it for
     * its own group before reading that shared list by childPosition.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Chapter details without chapterInfo are left out, so the count can be lower than the
        // number of details. Example: lessons with 3 and 2 details, one of them lacking
        // chapterInfo, plus 2 quizzes, give 4 chapters at indices 0 to 3, quizzes at 4 and 5, and
        // a count of 6.
        chapterList = new ArrayList<>();
        int countCount = 0;
        if(weekReportList.get(groupPosition).getUserLessonDetails()!=null && weekReportList.get(groupPosition).getUserLessonDetails().size()>0) {
            for (int k = 0; k < weekReportList.get(groupPosition).getUserLessonDetails().size(); k++) {
                countCount+=weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().size();

                for (int t = 0; t < weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().size(); t++) {
                    // A failure while converting one detail is logged and only that detail is
                    // dropped; the loop goes on with the next one.
                    try {
                        if (weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().size() > 0 && weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().get(t).getChapterInfo() != null) {
                            Chapter chapter = new Chapter();
                            chapter.setId(weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().get(t).getChapterInfo().getId());
                            chapter.setName(weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().get(t).getChapterInfo().getName());
                            chapter.setChapterType(weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().get(t).getChapterInfo().getChapterType());
                            chapter.setContent(weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().get(t).getChapterInfo().getContent());
                            if (isFrType) {
                                chapter.setFrStatus(true);
                            } else {
                                chapter.setFrStatus(false);
                            }
                            // Completion needs a progress of exactly 100, so 99 counts as
                            // incomplete.
                            if (weekReportList.get(groupPosition).getUserLessonDetails().get(k).getUserChapterDetails().get(t).getChapterInfo().getProgress()==100) {
                                chapter.setCompleteStatus(true);
                            } else {
                                chapter.setCompleteStatus(false);
                            }
                            chapterList.add(chapter);
                        }
                    } catch (Exception e){
                        Log.d("TAG", "getChildrenCount: "+e.toString());
                    }
                }
            }
        }
        // The count is the built list: chapters that have chapterInfo, plus one entry per quiz
        // when quiz details are present.
        int sizeNew;
        if(weekReportList.get(groupPosition).getQuizDetails()!=null){
            sizeNew = chapterList.size();
            if(weekReportList.get(groupPosition).getQuizDetails().size()>0){
                ArrayList<NewQuizDetails>  quizDetails=weekReportList.get(groupPosition).getQuizDetails();
                int quizListCount = quizDetails.size();
                for(int i=0;i<quizListCount;i++) {
                    if(quizListCount>0){
                    // Quiz entries carry only id, title, total questions and correct answers, and
                    // are flagged isQuiz so that getChildView picks the quiz layout.
                    Chapter chapter = new Chapter();
                    chapter.setId(quizDetails.get(i).getId());
                    chapter.setName(quizDetails.get(i).getQuizTitle());
                    chapter.setTotalQuestion(quizDetails.get(i).getTotalQuestion());
                    chapter.setCorrectAnswer(quizDetails.get(i).getTotalCorrect());
                    chapter.setIsQuiz(true);
                    chapterList.add(chapter);
                }
                }
            }
            return chapterList.size();
        }
        else{
            return chapterList.size();
        }
    }

    /**
     * Groups and children are not handed out as objects; the views read weekReportList and
     * chapterList directly.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every id is 0, and hasStableIds reports false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view is reused, and only its texts and colour are set again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_weekwise_group, null);
        }
        TextView week_name = (TextView) convertView.findViewById(R.id.week_number);
        TextView result = (TextView) convertView.findViewById(R.id.result_status);
        week_name.setText(weekReportList.get(groupPosition).getName());

        try {
            // The group label follows the first quiz only. "pass" and "fail" are matched ignoring
            // case. Any other result, or an empty quiz list, shows "-".
            if (weekReportList.get(groupPosition).getQuizDetails()!=null) {
                if (weekReportList.get(groupPosition).getQuizDetails().size()>0) {
                    if (weekReportList.get(groupPosition).getQuizDetails().get(0).getResult() != null) {
                        if (weekReportList.get(groupPosition).getQuizDetails().get(0).getResult().equalsIgnoreCase("pass")) {
                            result.setText("pass");
                            result.setTextColor(context.getResources().getColor(R.color.quizCorrectColor));
                        } else if (weekReportList.get(groupPosition).getQuizDetails().get(0).getResult().equalsIgnoreCase("fail")) {
                            result.setText("fail");
                            result.setTextColor(context.getResources().getColor(R.color.quizWrongColor));
                        } else {
                            result.setText("-");
                            result.setTextColor(context.getResources().getColor(R.color.quizExclamation));
                        }
                    } else {
                        result.setText("-");
                        result.setTextColor(context.getResources().getColor(R.color.quizExclamation));
                    }
                } else {
                    result.setText("-");
                    result.setTextColor(context.getResources().getColor(R.color.quizExclamation));
                }
            } else {
                result.setText("-");
                result.setTextColor(context.getResources().getColor(R.color.quizExclamation));
            }
        } catch (Exception e){
            // Any exception while reading the quiz result is only logged; the module name set
            // above still shows.
            Log.d("TAG", "getGroupView: "+e.toString());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return super.getChildType(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        // Refreshes the shared chapterList for this group first. Without it, the list could hold
        // another group's children from the latest count, and childPosition would index the wrong
        // entries.
        getChildrenCount(groupPosition);
        final Chapter chapter = chapterList.get(childPosition);

        // convertView is not reused: a new view is inflated for each child, from the quiz layout
        // or the chapter layout according to isQuiz.
        if (chapter.getIsQuiz()){
            view = View.inflate(context, R.layout.item_weekwise_child_quiz, null);
        }
        else{
            view = View.inflate(context, R.layout.item_weekwise_child_video, null);
        }
        if (chapter.getIsQuiz()){
            TextView title = view.findViewById(R.id.quiz_title);
            TextView questionAttempted = view.findViewById(R.id.total_questions);
            TextView correctAnswers = view.findViewById(R.id.correct_answers);

            title.setText(chapter.getName());
            questionAttempted.setText(String.valueOf(chapter.getTotalQuestion()));
            // A missing correct-answer count is shown as 0.
            if (chapter.getCorrectAnswer()!=null){
                correctAnswers.setText(String.valueOf(chapter.getCorrectAnswer()));
            } else{
                correctAnswers.setText(String.valueOf(0));
            }

        } else {
            TextView title;
            ImageView chapterIcon;
            title = view.findViewById(R.id.chapter_name);
            chapterIcon = view.findViewById(R.id.chapter_icon);

            title.setText(chapter.getName());
            // Chapter type 1 gets the video icon; every other type gets the book icon.
            if (chapter.getChapterType()==1) {
                chapterIcon.setImageResource(R.drawable.video_camera);
            } else {
                chapterIcon.setImageResource(R.drawable.open_book);
            }
            // When the module has a lesson-details list, the spacer is shown, and the lesson title
            // is shown only for chapters that carry a lesson name.
            if(weekReportList.get(groupPosition).getUserLessonDetails()!=null){
                view.findViewById(R.id.blank_space).setVisibility(View.VISIBLE);
                if(chapterList.get(childPosition).getLessonName()!=null){
                    TextView lessonTitle = (TextView) view.findViewById(R.id.lesson_name);
                    lessonTitle.setText(chapterList.get(childPosition).getLessonName());
                    lessonTitle.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    /**
     * Builds and shows a two-panel dialog for one item: first a confirmation panel whose question
     * ends in the quoted chapterName, then, on success, a confirmed panel. id is sent to
     * getRvResult with the stored access token. revaluationButton and result are updated in place,
     * so the row reflects the request without reloading the list.
     */
    private void showRevaluationDialog(int id, String chapterName, TextView revaluationButton, TextView result) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dialog.setContentView(R.layout.dialog_revaluation);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        RelativeLayout confirmation = (RelativeLayout) dialog.findViewById(R.id.revaluation_confirmation);
        RelativeLayout confirmed = (RelativeLayout) dialog.findViewById(R.id.revaluation_confirmed);
        TextView desc = dialog.findViewById(R.id.revaluation_desc);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView ok = dialog.findViewById(R.id.ok_btn);

        confirmation.setVisibility(View.VISIBLE);
        confirmed.setVisibility(View.GONE);

        // For a chapter named Intro, the text is the revaluation_text string followed by "Intro"?
        // with the quote marks.
        desc.setText(context.getString(R.string.revaluation_text).concat("\""+chapterName).concat("\"?"));

        yes.setOnClickListener(v -> {
            // Connectivity is checked before the request. With no connection, only a toast appears
            // and the dialog stays on the confirmation panel.
            if (Utils.checkInternetConnection(context)) {
                Utils.initializeRetro().getRvResult(mPref.getAccessToken(),id).enqueue(new Callback<Revaluation>() {
                    @Override
                    public void onResponse(Call<Revaluation> call, Response<Revaluation> response) {
                        // Only status 200 counts as success. Any other code, including other 2xx
                        // codes, shows the generic error toast and leaves the dialog on the
                        // confirmation panel.
                        if (response.code() == 200){
                            // The dialog is not dismissed here; the ok button on the confirmed
                            // panel closes it.
                            confirmation.setVisibility(View.GONE);
                            confirmed.setVisibility(View.VISIBLE);
                            // result is set to "pending" in the disabled colour, matching the
                            // button's greyed state.
                            result.setText("pending");
                            result.setTextColor(context.getResources().getColor(R.color.disabledText));
                            revaluationButton.setText("Requested");
                            revaluationButton.setTextColor(context.getResources().getColor(R.color.disabledText));
                            revaluationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabledText)));
                            // Request already sent: further taps do nothing
                            revaluationButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        } else {
                            StyleableToast.makeText(context, context.getString(R.string.some_error), R.style.ToastStyle).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Revaluation> call, Throwable t) {
                        // Network or conversion failures show the same generic error toast.
                        StyleableToast.makeText(context, context.getString(R.string.some_error), R.style.ToastStyle).show();
                    }
                });
            } else {
                StyleableToast.makeText(context, context.getString(R.string.check_internet), R.style.ToastStyle).show();
            }
        });

        // Cancel and ok both only dismiss the dialog; neither sends a request.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        ok.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

}
