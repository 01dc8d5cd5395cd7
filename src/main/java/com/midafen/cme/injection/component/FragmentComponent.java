/*
 * Dagger subcomponent that fills the @Inject members of fragments, and of OrganisationsActivity,
 * using FragmentModule and what its parent component provides.
 * ConfigPersistentComponent.fragmentComponent creates it from a FragmentModule instance, and
 * @PerFragment bindings are shared only inside that one subcomponent instance. A type missing from
 * these overloads cannot be injected through this component.
 */
package com.midafen.cme.injection.component;

import com.midafen.cme.injection.PerFragment;
import com.midafen.cme.injection.module.FragmentModule;
import com.midafen.cme.ui.activity.Profile.UserProfileFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.CommentsListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorFeedsFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorPostFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.FollowersListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.MyPostListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.PostListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.UnrepliedFeedsFragment;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.ExpertsFragments;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.OrganisationsActivity;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsFragment;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragment;
import com.midafen.cme.ui.fragment.home.HomeFragment;
import com.midafen.cme.ui.fragment.legal.LegalFragment;
import com.midafen.cme.ui.fragment.mypatients.MyPatientFragment;
import com.midafen.cme.ui.fragment.pollQues.PollCaseStudyFragment;
import com.midafen.cme.ui.fragment.pollQues.PollInstructionFragment;
import com.midafen.cme.ui.fragment.pollQues.PollQuesFragment;
import com.midafen.cme.ui.fragment.pollQues.PollResultFragment;
import com.midafen.cme.ui.fragment.pollQues.SurveyResultFragment;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizFragment;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizIndividualQuestion;
import com.midafen.cme.ui.fragment.survey.SurveyFragment;
import com.midafen.cme.ui.fragment.walkThrough.WalkThroughFragment;
import com.midafen.cme.ui.fragment.webview.WebViewFragment;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoFragment;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Fragments across the application
 */
@PerFragment
@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(ExploreCourseFragment exploreCourseFragment);

    void inject(WeekInfoFragment weekInfoFragment);

    void inject(ExpertsFragments expertsFragments);

    void inject(ChapterPdfFragment chapterPdfFragment);

    void inject(ChapterVideoFragment chapterVideoFragment);

    void inject(AboutUsFragment aboutUsFragment);

    void inject(WalkThroughFragment walkThroughFragment);

    void inject(WebViewFragment webViewFragment);

    /**
     * Parameter names play no role; only the declared type decides which members are filled.
     */
    void inject(QuizStartFragment quizStartFragment);

    void inject(QuizPlayFragment quizPlayFragment);

    void inject(SurveyFragment surveyFragment);

    void inject(QuizResultFragment quizResultFragment);

    void inject(QuizFragment quizFragment);

    void inject(QuizIndividualQuestion individualQuestion);
    void inject(LegalFragment legalFragment);

    void inject(HomeFragment homeFragment);

    /**
     * A dependency that no module here or in the parent can satisfy is reported when Dagger
     * processes this component, so an added field needs a matching binding.
     */
    void inject(PollQuesFragment pollQuesFragment);

    void inject(SurveyResultFragment surveyResultFragment);

    void inject(PollResultFragment pollResultFragment);

    void inject(PollCaseStudyFragment pollCaseStudyFragment);

    void inject(PollInstructionFragment pollInstructionFragment);

    void inject(UserProfileFragment userProfileFragment);

    void inject(OrganisationsActivity organisationsActivity);

    void inject(MyPatientFragment myPatientFragment);

    void inject(DoctorFeedsFragment doctorFeedsFragment);

    void inject(DoctorPostFragment doctorPostFragment);

    void inject(UnrepliedFeedsFragment unrepliedFeedsFragment);

    void inject(FollowersListFragment followersListFragment);

    void inject(CommentsListFragment commentsListFragment);

    void inject(PostListFragment postListFragment);

    /**
     * Injecting the same fragment twice reassigns its fields. Scoped bindings come back as the
     * same objects, and unscoped ones come back as new instances.
     */
    void inject(MyPostListFragment myPostListFragment);
}
