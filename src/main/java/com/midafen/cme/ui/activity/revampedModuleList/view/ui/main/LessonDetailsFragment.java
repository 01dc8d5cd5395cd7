/*
 * Shows one lesson of a module as two vertical lists, its chapters and its quizzes, and opens the
 * chapter, webinar, quiz or phone-verification screen when a row is tapped. newInstance packs the
 * lesson, quizzes and module into the arguments Bundle as JSON. onCreate decodes them and hands
 * the non-empty lists to PageViewModel, whose observers in onCreateView build one LessonAdapter
 * per list. onResume then reopens a chapter or quiz whose id is stored in PreferenceManager.
 * Between onCreate and onDestroy the fragment listens on the default EventBus, so progress and
 * quiz-result events update the adapters in place.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.adapters.LessonAdapter;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.QuizResult.QuizUpdateData;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.LessonDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.QuizDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;
import com.midafen.cme.ui.activity.revampedModuleList.view.NewChapterActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonDetailsFragment extends Fragment implements LessonAdapter.OnItemClickListener {
    String TAG = LessonDetailsFragment.class.getSimpleName();
    /**
     * Bundle key for the module JSON; newInstance writes the same key as the literal "Module", so
     * both must change together.
     */
    private static final String ARG_MODULE = "Module";
    LessonDetail userLesson;
    Context mContext;
    private PageViewModel pageViewModel;
    RecyclerView lessons_chapters_recycler, lessons_quiz_recycler;
    TextView lesson_name;
    com.midafen.cme.ui.activity.revampedModuleList.model.Module currentModule;
    /**
     * Set by the chapter observer in onCreateView and stays null when the lesson has no chapters,
     * which onResume and onQuizItemClick check for.
     */
    List<UserChapterDetail> chapterDetailList;
    String cmeCertificateURL;
    List<QuizDetail> quizDetails;
    /**
     * Zero-based page index of this lesson and the pager's lesson count, passed unchanged to
     * NewChapterActivity and QuizActivity.
     */
    int lessonPosition, totalLessons;

    @Inject
    PreferenceManager mPref;

    /**
     * The model objects are stored in the arguments as Gson JSON strings, so the fragment can be
     * rebuilt from its arguments alone after being recreated; a null list or module becomes JSON
     * null and decodes back to null.
     */
    public static LessonDetailsFragment newInstance(int lessonPosition, LessonDetail userLessonDetail, List<QuizDetail> quizDetails,
                                                    com.midafen.cme.ui.activity.revampedModuleList.model.Module currentModule, String cmeCertificateURL, int totalLessons) {
        LessonDetailsFragment fragment = new LessonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lessonPosition", lessonPosition);
        bundle.putInt("totalLessons", totalLessons);
        bundle.putString("userLesson", new Gson().toJson(userLessonDetail));
        bundle.putString("quizDetails", new Gson().toJson(quizDetails));
        bundle.putString("Module", new Gson().toJson(currentModule));
        bundle.putString("cmeCertificateURL", cmeCertificateURL);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Assigns mPref from PreferenceManager.instance, replacing any injected value; mContext is
        // already set here because onAttach runs before onCreate.
        mPref = PreferenceManager.instance(mContext);
        if(getArguments()!=null){
             userLesson = new Gson().fromJson(getArguments().getString("userLesson"), LessonDetail.class);
             // The TypeToken keeps the QuizDetail element type, which a plain List class would
             // lose, leaving Gson to produce generic maps.
             Type quizlistType = new TypeToken<List<QuizDetail>>(){}.getType();
            quizDetails = new Gson().fromJson(getArguments().getString("quizDetails"),quizlistType);
            currentModule = new Gson().fromJson(getArguments().getString(ARG_MODULE), com.midafen.cme.ui.activity.revampedModuleList.model.Module.class);
            // getString with a default also returns "" when a null URL was stored.
            cmeCertificateURL = getArguments().getString("cmeCertificateURL","");
            lessonPosition = getArguments().getInt("lessonPosition",0);
            totalLessons = getArguments().getInt("totalLessons",0);

        }
        // Only non-empty lists are set, so an empty or missing list leaves its LiveData without a
        // value; its observer then never runs and that recycler gets no adapter.
        if(userLesson!=null)
        if(userLesson.getUserChapterDetails()!=null && userLesson.getUserChapterDetails().size()>0){
            pageViewModel.setUserChapterDetails(userLesson.getUserChapterDetails());
        }
        if(quizDetails!=null && quizDetails.size()>0){
            pageViewModel.setQuizDetails(quizDetails);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_module_lesson, container, false);
        lessons_chapters_recycler = root.findViewById(R.id.lessons_chapters_recycler);
        lessons_quiz_recycler = root.findViewById(R.id.lesson_quiz_recycler);
        LinearLayoutManager myChapterLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager myQuizLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        lesson_name = root.findViewById(R.id.lesson_name);
        if(userLesson!=null && userLesson.getTitle()!=null && !userLesson.getTitle().isEmpty()){
            lesson_name.setText(userLesson.getTitle());

        }

        // Observers follow the view lifecycle, so LiveData delivers the value set in onCreate once
        // the view is started; each delivery builds a fresh adapter and records the list in
        // chapterDetailList for the click and restore paths.
        pageViewModel.getUserChapterDetails().observe(getViewLifecycleOwner(), new Observer<List<UserChapterDetail>>() {
            @Override
            public void onChanged(List<UserChapterDetail> userChapterDetails) {
                chapterDetailList = userChapterDetails;
                // The chapter adapter gets an empty quiz list and false; the quiz adapter below
                // gets an empty chapter list and true.
                LessonAdapter adapter = new LessonAdapter(userChapterDetails, new ArrayList<>(),mContext!=null?mContext: getActivity(),false);
                adapter.setActionModeReceiver(LessonDetailsFragment.this);
                lessons_chapters_recycler.setLayoutManager(myChapterLayoutManager);
                lessons_chapters_recycler.setAdapter(adapter);
            }
        });

        pageViewModel.getQuizDetails().observe(getViewLifecycleOwner(), new Observer<List<QuizDetail>>() {
            @Override
            public void onChanged(List<QuizDetail> quizDetails) {
                LessonAdapter lessonAdapter = new LessonAdapter(new ArrayList<>(),quizDetails,mContext!=null?mContext:getActivity(),true);
                lessonAdapter.setActionModeReceiver(LessonDetailsFragment.this);
                lessons_quiz_recycler.setLayoutManager(myQuizLayoutManager);
                lessons_quiz_recycler.setAdapter(lessonAdapter);
            }
        });


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // post defers the restore until after the recycler's next layout pass, so the target row's
        // view holder may exist by then.
        lessons_chapters_recycler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // The stored chapter id is parsed and looked up, with -1 meaning no match. Any
                    // exception, such as a non-numeric stored value, clears the stored chapter;
                    // after a successful restore it is left in place.
                    if(chapterDetailList!=null && chapterDetailList.size()>0 && mPref.getChapter()!=null && !TextUtils.isEmpty(mPref.getChapter())){
                        int pos = RevampedModuleListActivity.getItemIndexFromArrayList(chapterDetailList,Integer.parseInt(mPref.getChapter()),UserChapterDetail.class);
                        if(pos!=-1) {
                            try{
                                // findViewHolderForAdapterPosition returns null for a row that is
                                // not laid out, for example one off screen; requireNonNull turns
                                // that into the exception caught below.
                                Objects.requireNonNull(lessons_chapters_recycler.findViewHolderForAdapterPosition(pos)).itemView.performClick();
                            }catch (NullPointerException e){//if view is not available at runtime, call the function directly
                                onChapterItemClick(chapterDetailList.get(pos), pos);
                            }
                        }

                    }
                }catch (Exception e){
                    mPref.setChapter(null);
                }

                // Runs after the chapter step, so a stored quiz is handled after any stored
                // chapter; the stored quiz id is cleared once a matching quiz is opened or any
                // exception occurs.
                lessons_quiz_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            if(quizDetails!=null && quizDetails.size()>0 && mPref.getQuizId()!=null && !TextUtils.isEmpty(mPref.getQuizId())){
                                int pos = RevampedModuleListActivity.getItemIndexFromArrayList(quizDetails,Integer.parseInt(mPref.getQuizId()),QuizDetail.class);
                                if(pos!=-1) {
                                    try{
                                        Objects.requireNonNull(lessons_quiz_recycler.findViewHolderForAdapterPosition(pos)).itemView.performClick();
                                        mPref.setQuizId(null);
                                    }catch (NullPointerException e){
                                        // The id is cleared only after this call, so startQuiz
                                        // still sees it and sets the no-animation flag unless
                                        // onQuizItemClick has cleared it first.
                                        onQuizItemClick(quizDetails.get(pos), pos);
                                        mPref.setQuizId(null);
                                    }

                                }
                            }
                        }catch (Exception e){

                            mPref.setQuizId(null);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onChapterItemClick(UserChapterDetail item, int pos) {
        // Upcoming webinars open their join link in WebViewActivity; every other chapter,
        // including past webinars, goes to NewChapterActivity.
        if (item.isWebinar() && !item.hasWebinarHappened()) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("MY_WEBINAR_LINK", item.getJoinLink());
            intent.putExtra("WEBINAR_TITLE", item.getTitle());
            startActivity(intent);
        } else {
            // Analytics errors are swallowed so they never block navigation; a null currentModule
            // also fails here without effect.
            try {
                HashMap<String, Object> props = new HashMap<>();
                props.put("USER_ID",mPref.getUserId());
                props.put("MOBILE_NUMBER", mPref.getMobileNumber());
                props.put("CHAPTER_ID",item.getId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CHAPTER", props);
                Utils.defaultFlurryEvent("OPEN_CHAPTER_CLK",mPref.getMobileNumber(),mPref.getCourseId(),currentModule.getId(),item.getId());
            }catch (Exception e){

            }
            CharSequence moduleTitle = lesson_name.getText();
            String chapterTitle = item.getTitle();
            Intent intent = new Intent(getActivity(), NewChapterActivity.class);

            // Uses the header text, falling back to the lesson title if getText returns null.
            intent.putExtra("chapterTitle",lesson_name.getText()!=null?lesson_name.getText():userLesson.getTitle());
            if (currentModule != null) {
                intent.putExtra("moduleId", currentModule.getId());
                intent.putExtra("courseName", currentModule.getCourseName());
                intent.putExtra("isStructured", currentModule.isStructured());
                intent.putExtra("courseSlug", currentModule.getCourseSlug());
                intent.putExtra("courseId", currentModule.getCourseId());
                intent.putExtra("currentModulePosition", currentModule.getModulePos());
                intent.putExtra("totalModules", currentModule.getTotalModules());
            }
            // The whole chapter list goes as JSON with the tapped index, so the next screen has
            // every chapter of the lesson and its starting point.
            intent.putExtra("chapterList", new Gson().toJson(chapterDetailList));
            intent.putExtra("certificateUrl", cmeCertificateURL);
            intent.putExtra("currentPos",pos);
            intent.putExtra("currentLessonPosition",lessonPosition);
            intent.putExtra("totalLessons",totalLessons);
            if(quizDetails!=null && quizDetails.size()>0){
                intent.putExtra("isQuizAvailable",true);
                // Only the first quiz in the list is passed to the chapter screen.
                intent.putExtra("quizId",quizDetails.get(0).getQuizId());
                intent.putExtra("quizTitle",quizDetails.get(0).getQuizTitle());
            }
            startActivity(intent);
        }
    }

    @Override
    public void onQuizItemClick(QuizDetail item, int pos) {
        // Every branch below ends in startQuiz. The only difference: an unfinished quiz whose last
        // chapter is not COMPLETED clears the stored quiz id first, which keeps startQuiz from
        // setting the no-animation flag. With three chapters and the third not COMPLETED, the id
        // is cleared; with the third COMPLETED it is kept.
        if(item==null)return;
        Utils.defaultFlurryEvent("OPEN_QUIZ_CLK",mPref.getMobileNumber(),currentModule.getCourseId(),currentModule.getId(),0, item.getQuizId());
        if("COMPLETED".equalsIgnoreCase(item.getQuizStatus())){
            startQuiz(item,pos);
        }else{
            if (chapterDetailList != null && chapterDetailList.size() > 0) {
                if("COMPLETED".equalsIgnoreCase(chapterDetailList.get(chapterDetailList.size() -1).getUserChapterStatus())){
                    startQuiz(item,pos);
                }else{
                    mPref.setQuizId(null);
                    startQuiz(item,pos);
                }
            } else {
                startQuiz(item,pos);
            }
        }

    }

    private void startQuiz(QuizDetail item, int pos) {
        // Quizzes need a verified phone; otherwise OTP verification opens with the stored mobile
        // number and no quiz starts.
        if(mPref.getPhoneVerified()) {
            Intent intent = new Intent(mContext, QuizActivity.class);
            intent.putExtra("weekTitle", item.getQuizTitle());
            intent.putExtra("quizId", item.getQuizId());
            intent.putExtra("getCanGoNext", false);
            intent.putExtra("currentModulePosition", currentModule.getModulePos());
            intent.putExtra("status", item.getQuizStatus());
            intent.putExtra("moduleId", currentModule.getId());
            intent.putExtra("courseName", currentModule.getCourseName());
            intent.putExtra("totalModules", currentModule.getTotalModules());
            // True only when the module is in the last position, e.g. modulePos 4 with
            // totalModules 5 gives 4 + 1 == 5.
            intent.putExtra("isLastQuiz", (currentModule.getModulePos() + 1) == currentModule.getTotalModules());
            intent.putExtra("currentLessonPosition", lessonPosition);
            intent.putExtra("totalLessons", totalLessons);

            // The stored quiz id is still present when onResume's restore opens the quiz, so that
            // launch skips the transition animation.
            if(!TextUtils.isEmpty(mPref.getQuizId())) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            startActivity(intent);
        }else{
            Intent intent = new Intent(mContext, RevampedOtpVerification.class);
            intent.putExtra("number",mPref.getMobileNumber());
            startActivity(intent);
        }
    }
    /**
     * EventBus delivers this on the main thread; the same progress is passed to both adapters, and
     * instanceof also skips a recycler whose adapter was never set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUpdate(CurrentProgressData currentProgressData) {
        if (lessons_chapters_recycler != null) {
            RecyclerView.Adapter adapter = lessons_chapters_recycler.getAdapter();
            if (adapter instanceof  LessonAdapter) {
                ((LessonAdapter) adapter).updateLessonData(currentProgressData);
            }
        }
        if (lessons_quiz_recycler != null) {
            RecyclerView.Adapter quiadapter = lessons_quiz_recycler.getAdapter();
            if (quiadapter instanceof LessonAdapter) {
                ((LessonAdapter) quiadapter).updateLessonData(currentProgressData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuizUpdate(QuizUpdateData quizUpdateData) {

        if(lessons_quiz_recycler!=null){
            RecyclerView.Adapter quiadapter = lessons_quiz_recycler.getAdapter();
            if(quiadapter instanceof LessonAdapter){
                ((LessonAdapter)quiadapter).updateQuizdata(quizUpdateData);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so events keep arriving for the fragment's
        // whole life, even while it has no view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
