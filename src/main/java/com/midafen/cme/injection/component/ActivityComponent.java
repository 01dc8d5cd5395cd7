/*
 * Dagger subcomponent that fills the @Inject members of activities, using ActivityModule plus
 * everything its parent component can provide. It is obtained from
 * ConfigPersistentComponent.activityComponent with an ActivityModule instance. Bindings scoped
 * @PerActivity are shared only within that one subcomponent instance. Each inject overload takes
 * one concrete activity type, so an activity absent from this list cannot be injected here and a
 * new activity needs its own method.
 */
package com.midafen.cme.injection.component;

import com.midafen.cme.injection.PerActivity;
import com.midafen.cme.injection.module.ActivityModule;
import com.midafen.cme.ui.activity.ExploreCourses.CourseFilterActivity;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.HonorariumAcceptedActivity;
import com.midafen.cme.ui.activity.Profile.ChangePasswordActivity;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.Profile.UpdateNameActivity;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.chapter.ChapterActivity;
import com.midafen.cme.ui.activity.courseResult.CourseResultActivity;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoActivity;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.feeds.FeedDataActivity;
import com.midafen.cme.ui.activity.feeds.FeedWebActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.forgotPassword.ForgotPasswordActivity;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.navigationDrawer.SearchActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.otpVerification.OtpVerificationActivity;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.registration.RegistrationActivity;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.NewChapterActivity;
import com.midafen.cme.ui.activity.searchActivity.SearchActivityV3;
import com.midafen.cme.ui.activity.splash.SplashActivity;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity;
import com.midafen.cme.ui.doctorPaitent.activity.CommentListActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.OrganisationsActivity;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;
import com.midafen.cme.ui.patient.activity.PatientHomeActivity;
import com.midafen.cme.ui.profile.ProfileActivity;
import com.midafen.cme.ui.profile.ProfileLatestActivity;
import com.midafen.cme.ui.profile.ProfileNewActivity;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(SplashActivity splashActivity);

    void inject(WalkThroughActivity walkThroughActivity);

    void inject(RegistrationActivity registrationActivity);

    void inject(MobileVerificationActivity mobileVerificationActivity);

    void inject(OtpVerificationActivity otpVerificationActivity);

    void inject(RegistrationSuccessfulActivity registrationSuccessfulActivity);

    void inject(CourseFilterActivity courseFilterActivity);

    /**
     * Overloads are picked by the argument's static type. A subclass passed as this type only gets
     * the members Dagger sees on SearchActivityV3 and its supertypes.
     */
    void inject(SearchActivityV3 searchActivityV3);

    void inject(ProfileActivity profileActivity);

    void inject(LoginActivity loginActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(PollActivity pollActivity);

    void inject(QuizActivity quizActivity);

    void inject(PollListActivity pollListActivity);

    /**
     * A missing binding for any field this activity requests is reported when Dagger processes the
     * component at build time, not at runtime.
     */
    void inject(HomeActivity homeActivity);

    void inject(DashBoardActivity dashBoardActivity);

    void inject(ExploreCourseDetailsActivity exploreCourseDetailsActivity);

    void inject(CourseVideoActivity courseVideoActivity);

    void inject(FeedDataActivity feedDataActivity);

    void inject(CourseResultActivity courseResultActivity);

    void inject(SearchActivity searchActivity);

    void inject(WeeklyCourseActivity weeklyCourseActivity);

    /**
     * The parameter name plays no part in injection; only the parameter type selects the members
     * to fill.
     */
    void inject(TakeImageActivity courseTakeImageActivity);

    void inject(ProfileNewActivity profileNewActivity);

    void inject(ProfileLatestActivity profileLatest_activity);

    void inject(UpdateNameActivity updateNameActivity);

    void inject(UpdateEmailActivity updateEmailActivity);

    void inject(UpdateRegNoActivity updateRegNoActivity);

    void inject(TakeRegistrationCertificateActivity takeRegistrationCertificateActivity);

    void inject(FeedsActivity feedsActivity);

    /**
     * Every overload returns void: the activity is changed in place and nothing is handed back.
     */
    void inject(SurveyActivity surveyActivity);

    void inject(ExpertDetailsActivity expertDetailsActivity);

    void inject(ChapterActivity chapterActivity);

    void inject(HonorariumAcceptedActivity honorariumAcceptedActivity);

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(FeedWebActivity feedWebActivity);

    /**
     * OrganisationsActivity can also be injected through FragmentComponent, and which scope's
     * bindings it receives depends on which component the caller uses.
     */
    void inject(OrganisationsActivity organisationsActivity);

    void inject(ProfileDetailActivity profileDetailActivity);

    void inject(DoctorPatientActivity doctorPatientActivity);

    void inject(PatientHomeActivity patientHomeActivity);

    void inject(CommentListActivity commentListActivity);

    void inject(ImageViewActivity imageViewActivity);

    /**
     * Calling a method here twice on the same activity reassigns its fields. Scoped bindings
     * return the same objects, and unscoped ones return new instances.
     */
    void inject(NormalVideoPlayerActivity normalVideoPlayerActivity);
    /**
     * Declaring another overload like this is all Dagger needs to support injecting a further
     * activity type through this subcomponent.
     */
    void inject(NewChapterActivity newChapterActivity);
}
