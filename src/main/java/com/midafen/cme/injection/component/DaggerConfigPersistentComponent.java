/*
 * Builds and fills in the screens and presenters of the app from two services that an AppComponent
 * supplies: apiService() and mPref(). A caller creates this component through Builder with an
 * AppComponent, then asks it for an ActivityComponent or a FragmentComponent and calls inject on a
 * screen. Each inject call hands the screen to a private injectX method. That method reads
 * apiService() and/or mPref() from the shared appComponent field, null-checks the result and
 * writes it into the screen's fields through the matching _MembersInjector helpers. Where a screen
 * needs a presenter, a getXPresenter helper first builds it through its _Factory and then fills
 * the presenter's own mPref field the same way. Nothing is cached, so every inject call builds its
 * presenters again.
 */
package com.midafen.cme.injection.component;

import com.midafen.cme.injection.module.ActivityModule;
import com.midafen.cme.injection.module.FragmentModule;
import com.midafen.cme.ui.activity.ExploreCourses.CourseFilterActivity;
import com.midafen.cme.ui.activity.ExploreCourses.CourseFilterActivity_MembersInjector;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity_MembersInjector;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsPresenter;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsPresenter_Factory;
import com.midafen.cme.ui.activity.HonorariumAcceptedActivity;
import com.midafen.cme.ui.activity.Profile.ChangePasswordActivity;
import com.midafen.cme.ui.activity.Profile.ChangePasswordActivity_MembersInjector;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity_MembersInjector;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity_MembersInjector;
import com.midafen.cme.ui.activity.Profile.UpdateNameActivity;
import com.midafen.cme.ui.activity.Profile.UpdateNameActivity_MembersInjector;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity_MembersInjector;
import com.midafen.cme.ui.activity.Profile.UserProfileFragment;
import com.midafen.cme.ui.activity.Profile.UserProfileFragment_MembersInjector;
import com.midafen.cme.ui.activity.Profile.UserProfilePresenter;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.chapter.ChapterActivity;
import com.midafen.cme.ui.activity.chapter.ChapterActivity_MembersInjector;
import com.midafen.cme.ui.activity.chapter.ChapterPresenter;
import com.midafen.cme.ui.activity.chapter.ChapterPresenter_Factory;
import com.midafen.cme.ui.activity.chapter.ChapterPresenter_MembersInjector;
import com.midafen.cme.ui.activity.courseResult.CourseResultActivity;
import com.midafen.cme.ui.activity.courseResult.CourseResultActivity_MembersInjector;
import com.midafen.cme.ui.activity.courseResult.CourseResultPresenter;
import com.midafen.cme.ui.activity.courseResult.CourseResultPresenter_Factory;
import com.midafen.cme.ui.activity.courseResult.CourseResultPresenter_MembersInjector;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoActivity;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoActivity_MembersInjector;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoPresenter;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoPresenter_Factory;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoPresenter_MembersInjector;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity_MembersInjector;
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.feeds.FeedDataActivity;
import com.midafen.cme.ui.activity.feeds.FeedDataActivity_MembersInjector;
import com.midafen.cme.ui.activity.feeds.FeedWebActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity_MembersInjector;
import com.midafen.cme.ui.activity.forgotPassword.ForgotPasswordActivity;
import com.midafen.cme.ui.activity.forgotPassword.ForgotPasswordActivity_MembersInjector;
import com.midafen.cme.ui.activity.forgotPassword.ForgotPasswordPresenter;
import com.midafen.cme.ui.activity.forgotPassword.ForgotPasswordPresenter_Factory;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity_MembersInjector;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationPresenter;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationPresenter_Factory;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationPresenter_MembersInjector;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity_MembersInjector;
import com.midafen.cme.ui.activity.navigationDrawer.SearchActivity;
import com.midafen.cme.ui.activity.navigationDrawer.SearchActivity_MembersInjector;
import com.midafen.cme.ui.activity.navigationDrawer.SearchPresenter;
import com.midafen.cme.ui.activity.navigationDrawer.SearchPresenter_Factory;
import com.midafen.cme.ui.activity.navigationDrawer.SearchPresenter_MembersInjector;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity_MembersInjector;
import com.midafen.cme.ui.activity.otpVerification.OtpVerificationActivity;
import com.midafen.cme.ui.activity.otpVerification.OtpVerificationActivity_MembersInjector;
import com.midafen.cme.ui.activity.otpVerification.OtpVerificationPresenter;
import com.midafen.cme.ui.activity.otpVerification.OtpVerificationPresenter_Factory;
import com.midafen.cme.ui.activity.otpVerification.OtpVerificationPresenter_MembersInjector;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.activity.polls.PollActivity_MembersInjector;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.ui.activity.polls.PollListActivity_MembersInjector;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.quiz.QuizActivity_MembersInjector;
import com.midafen.cme.ui.activity.quiz.QuizPresenter_Factory;
import com.midafen.cme.ui.activity.registration.RegistrationActivity;
import com.midafen.cme.ui.activity.registration.RegistrationActivity_MembersInjector;
import com.midafen.cme.ui.activity.registration.RegistrationPresenter;
import com.midafen.cme.ui.activity.registration.RegistrationPresenter_Factory;
import com.midafen.cme.ui.activity.registration.RegistrationPresenter_MembersInjector;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulActivity;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulActivity_MembersInjector;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulPresenter;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulPresenter_Factory;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulPresenter_MembersInjector;
import com.midafen.cme.ui.activity.revampedModuleList.view.NewChapterActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.NewChapterActivity_MembersInjector;
import com.midafen.cme.ui.activity.searchActivity.SearchActivityV3;
import com.midafen.cme.ui.activity.splash.SplashActivity;
import com.midafen.cme.ui.activity.splash.SplashActivity_MembersInjector;
import com.midafen.cme.ui.activity.splash.SplashPresenter;
import com.midafen.cme.ui.activity.splash.SplashPresenter_Factory;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity_MembersInjector;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity_MembersInjector;
import com.midafen.cme.ui.activity.webView.WebViewPresenter;
import com.midafen.cme.ui.activity.webView.WebViewPresenter_Factory;
import com.midafen.cme.ui.activity.webView.WebViewPresenter_MembersInjector;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity_MembersInjector;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCoursePresenter_Factory;
import com.midafen.cme.ui.doctorPaitent.activity.CommentListActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.fragment.CommentsListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.CommentsListFragment_MembersInjector;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorFeedsFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorFeedsFragment_MembersInjector;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorPostFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorPostFragment_MembersInjector;
import com.midafen.cme.ui.doctorPaitent.fragment.FollowersListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.FollowersListFragment_MembersInjector;
import com.midafen.cme.ui.doctorPaitent.fragment.MyPostListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.MyPostListFragment_MembersInjector;
import com.midafen.cme.ui.doctorPaitent.fragment.PostListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.PostListFragment_MembersInjector;
import com.midafen.cme.ui.doctorPaitent.fragment.UnrepliedFeedsFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.UnrepliedFeedsFragment_MembersInjector;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.ExpertsFragments;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.ExpertsFragments_MembersInjector;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.OrganisationsActivity;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.OrganisationsActivity_MembersInjector;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsFragment;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsFragment_MembersInjector;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsPresenter;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment_MembersInjector;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfPresenter;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfPresenter_Factory;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfPresenter_MembersInjector;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment_MembersInjector;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoPresenter;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoPresenter_Factory;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoPresenter_MembersInjector;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragment;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragment_MembersInjector;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCoursePresenter;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCoursePresenter_Factory;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCoursePresenter_MembersInjector;
import com.midafen.cme.ui.fragment.home.HomeFragment;
import com.midafen.cme.ui.fragment.home.HomeFragment_MembersInjector;
import com.midafen.cme.ui.fragment.home.HomePresenter;
import com.midafen.cme.ui.fragment.home.HomePresenter_Factory;
import com.midafen.cme.ui.fragment.home.HomePresenter_MembersInjector;
import com.midafen.cme.ui.fragment.legal.LegalFragment;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity_MembersInjector;
import com.midafen.cme.ui.fragment.mypatients.MyPatientFragment;
import com.midafen.cme.ui.fragment.pollQues.PollCaseStudyFragment;
import com.midafen.cme.ui.fragment.pollQues.PollCaseStudyFragment_MembersInjector;
import com.midafen.cme.ui.fragment.pollQues.PollInstructionFragment;
import com.midafen.cme.ui.fragment.pollQues.PollInstructionFragment_MembersInjector;
import com.midafen.cme.ui.fragment.pollQues.PollQuesFragment;
import com.midafen.cme.ui.fragment.pollQues.PollQuesFragment_MembersInjector;
import com.midafen.cme.ui.fragment.pollQues.PollResultFragment;
import com.midafen.cme.ui.fragment.pollQues.PollResultFragment_MembersInjector;
import com.midafen.cme.ui.fragment.pollQues.SurveyResultFragment;
import com.midafen.cme.ui.fragment.pollQues.SurveyResultFragment_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayPresenter;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayPresenter_Factory;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayPresenter_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultPresenter;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultPresenter_Factory;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultPresenter_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartPresenter;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartPresenter_Factory;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartPresenter_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizFragment;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizFragment_MembersInjector;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizIndividualQuestion;
import com.midafen.cme.ui.fragment.quiz.newQuiz.QuizIndividualQuestion_MembersInjector;
import com.midafen.cme.ui.fragment.survey.SurveyFragment;
import com.midafen.cme.ui.fragment.survey.SurveyFragment_MembersInjector;
import com.midafen.cme.ui.fragment.survey.SurveyPresenter;
import com.midafen.cme.ui.fragment.walkThrough.WalkThroughFragment;
import com.midafen.cme.ui.fragment.walkThrough.WalkThroughFragment_MembersInjector;
import com.midafen.cme.ui.fragment.walkThrough.WalkThroughPresenter;
import com.midafen.cme.ui.fragment.walkThrough.WalkThroughPresenter_Factory;
import com.midafen.cme.ui.fragment.walkThrough.WalkThroughPresenter_MembersInjector;
import com.midafen.cme.ui.fragment.webview.WebViewFragment;
import com.midafen.cme.ui.fragment.webview.WebViewFragment_MembersInjector;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoFragment;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoFragment_MembersInjector;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoPresenter;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoPresenter_Factory;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoPresenter_MembersInjector;
import com.midafen.cme.ui.patient.activity.PatientHomeActivity;
import com.midafen.cme.ui.profile.ProfileActivity;
import com.midafen.cme.ui.profile.ProfileActivity_MembersInjector;
import com.midafen.cme.ui.profile.ProfileLatestActivity;
import com.midafen.cme.ui.profile.ProfileNewActivity;
import com.midafen.cme.ui.profile.ProfileNewActivity_MembersInjector;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements ConfigPersistentComponent by handing out two kinds of child component. Both child
 * components read the one AppComponent held here. The only way to get an instance is
 * builder().appComponent(...).build(), because the constructor is private.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
    /**
     * The single upstream source of apiService() and mPref() for every injection in this file. It
     * is set once in the constructor and never replaced. The inner classes read it directly
     * because they are non-static.
     */
    private final AppComponent appComponent;

    /**
     * Only Builder.build() calls this, and it has already checked that the AppComponent was
     * supplied, so the field is never null after construction.
     */
    private DaggerConfigPersistentComponent(AppComponent appComponentParam) {
        appComponent = appComponentParam;
    }

    /**
     * Returns a fresh Builder; appComponent(...) must be called on it before build(), or build()
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Rejects a null module with a NullPointerException before building the child, so a caller
     * learns of a missing module at this point rather than later. The module itself is then passed
     * to a constructor that does not keep it. Each call returns a new ActivityComponentImpl; none
     * is reused.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
        Preconditions.checkNotNull(activityModule);
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Follows the same pattern as activityComponent: a null module throws a NullPointerException,
     * and a non-null one is passed to a FragmentComponentImpl that ignores it. Each call returns a
     * separate child that shares this component's appComponent.
     */
    @Override
    public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
        Preconditions.checkNotNull(fragmentModule);
        return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * Gathers the one required input, an AppComponent, before the component is created. Setting it
     * twice keeps the last value.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called. build() relies on that null to detect that
         * it was never set.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails at once with a NullPointerException if given null, so a null can never reach
         * build(). It returns this so the calls can be chained, for example
         * builder().appComponent(app).build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Produces the component only after the requirement check passes. Calling build() twice
         * gives two separate components that share the same AppComponent.
         */
        public ConfigPersistentComponent build() {
            // Throws an IllegalStateException naming AppComponent if appComponent(...) was never
            // called. Without this check, a missing AppComponent would surface later as a
            // NullPointerException during some injection.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerConfigPersistentComponent(appComponent);
        }
    }

    /**
     * Serves every activity-level inject call. It holds no state of its own: each injection reads
     * appComponent from the enclosing instance, and each presenter it needs is built again on that
     * call.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Accepts the module only to satisfy the call in activityComponent and does not store it.
         * Nothing in this class reads from ActivityModule.
         */
        private ActivityComponentImpl(ActivityModule activityModule) {
        }

        /**
         * Builds the navigation-drawer HomePresenter, which is a different type from the
         * fragment.home HomePresenter used in FragmentComponentImpl. That is why the fully
         * qualified name appears here. The api service is passed to the factory, and
         * injectHomePresenter then sets the presenter's mPref.
         */
        private com.midafen.cme.ui.activity.navigationDrawer.HomePresenter getHomePresenter() {
            return injectHomePresenter(com.midafen.cme.ui.activity.navigationDrawer.HomePresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Two steps, in order: the factory builds the presenter with a null-checked api service,
         * then injectCourseResultPresenter sets its mPref. A null from apiService() throws before
         * any presenter exists.
         */
        private CourseResultPresenter getCourseResultPresenter() {
            return injectCourseResultPresenter(CourseResultPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * The factory takes no arguments, so this presenter gets no api service from here; only
         * its mPref is filled, by injectChapterPresenter. ChapterActivity and NewChapterActivity
         * both call this, and each call builds a separate presenter.
         */
        private ChapterPresenter getChapterPresenter() {
            return injectChapterPresenter(ChapterPresenter_Factory.newInstance());
        }

        /**
         * Used by two screens, CourseVideoActivity and NormalVideoPlayerActivity. Because nothing
         * is cached, each injection receives its own presenter built with the api service and
         * given an mPref.
         */
        private CourseVideoPresenter getCourseVideoPresenter() {
            return injectCourseVideoPresenter(CourseVideoPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Unlike most getters here, the result is not passed through an inject method. A
         * SplashPresenter gets only what its factory receives, the api service, and no mPref is
         * set on it in this file.
         */
        private SplashPresenter getSplashPresenter() {
            return SplashPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The api service goes to the factory, then injectRegistrationPresenter fills mPref.
         * RegistrationActivity is the only caller in this class.
         */
        private RegistrationPresenter getRegistrationPresenter() {
            return injectRegistrationPresenter(RegistrationPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Builds the presenter from the api service, then injectMobileVerificationPresenter sets
         * its preference field through the injector method spelled injectMpref.
         */
        private MobileVerificationPresenter getMobileVerificationPresenter() {
            return injectMobileVerificationPresenter(MobileVerificationPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * The api service goes to the factory and mPref is filled afterwards. Each
         * OtpVerificationActivity injection gets its own presenter.
         */
        private OtpVerificationPresenter getOtpVerificationPresenter() {
            return injectOtpVerificationPresenter(OtpVerificationPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * The factory takes no arguments, so this presenter receives only mPref, through
         * injectRegistrationSuccessfulPresenter, and no api service.
         */
        private RegistrationSuccessfulPresenter getRegistrationSuccessfulPresenter() {
            return injectRegistrationSuccessfulPresenter(RegistrationSuccessfulPresenter_Factory.newInstance());
        }

        /**
         * Builds the activity.walkThrough WalkThroughPresenter; the fragment.walkThrough type of
         * the same simple name is imported and used by FragmentComponentImpl. The factory takes no
         * arguments, and only mPref is set afterwards.
         */
        private com.midafen.cme.ui.activity.walkThrough.WalkThroughPresenter getWalkThroughPresenter() {
            return injectWalkThroughPresenter(com.midafen.cme.ui.activity.walkThrough.WalkThroughPresenter_Factory.newInstance());
        }

        /**
         * The factory takes no arguments; the returned presenter has only mPref set on it, by
         * injectWebViewPresenter.
         */
        private WebViewPresenter getWebViewPresenter() {
            return injectWebViewPresenter(WebViewPresenter_Factory.newInstance());
        }

        /**
         * Like getSplashPresenter, this returns the factory result directly. The presenter gets
         * the api service through its factory and nothing further is injected into it.
         */
        private ForgotPasswordPresenter getForgotPasswordPresenter() {
            return ForgotPasswordPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Returns the factory result without an inject pass. Only the api service reaches this
         * presenter from this class; the activity receives its preference object separately.
         */
        private ExploreCourseDetailsPresenter getExploreCourseDetailsPresenter() {
            return ExploreCourseDetailsPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Builds SearchPresenter from the api service, then injectSearchPresenter fills its mPref
         * before SearchActivity receives it.
         */
        private SearchPresenter getSearchPresenter() {
            return injectSearchPresenter(SearchPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Each public inject method from here on only forwards to the private injectX method for
         * the same type and ignores its return value. That private method writes into the same
         * object the caller passed in.
         */
        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        @Override
        public void inject(WeeklyCourseActivity weeklyCourseActivity) {
            injectWeeklyCourseActivity(weeklyCourseActivity);
        }

        @Override
        public void inject(CourseResultActivity courseResultActivity) {
            injectCourseResultActivity(courseResultActivity);
        }

        @Override
        public void inject(ChapterActivity chapterActivity) {
            injectChapterActivity(chapterActivity);
        }

        @Override
        public void inject(QuizActivity quizActivity) {
            injectQuizActivity(quizActivity);
        }

        /**
         * Shares getCourseVideoPresenter with NormalVideoPlayerActivity below, but the two
         * activities do not share a presenter instance.
         */
        @Override
        public void inject(CourseVideoActivity courseVideoActivity) {
            injectCourseVideoActivity(courseVideoActivity);
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        @Override
        public void inject(RegistrationActivity registrationActivity) {
            injectRegistrationActivity(registrationActivity);
        }

        @Override
        public void inject(MobileVerificationActivity mobileVerificationActivity) {
            injectMobileVerificationActivity(mobileVerificationActivity);
        }

        @Override
        public void inject(OtpVerificationActivity otpVerificationActivity) {
            injectOtpVerificationActivity(otpVerificationActivity);
        }

        @Override
        public void inject(RegistrationSuccessfulActivity registrationSuccessfulActivity) {
            injectRegistrationSuccessfulActivity(registrationSuccessfulActivity);
        }

        @Override
        public void inject(WalkThroughActivity walkThroughActivity) {
            injectWalkThroughActivity(walkThroughActivity);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
            injectForgotPasswordActivity(forgotPasswordActivity);
        }

        @Override
        public void inject(ExploreCourseDetailsActivity exploreCourseDetailsActivity) {
            injectExploreCourseDetailsActivity(exploreCourseDetailsActivity);
        }

        /**
         * NormalVideoPlayerActivity is imported from a fragment package, yet it is injected here
         * through the activity-level graph.
         */
        @Override
        public void inject(NormalVideoPlayerActivity normalVideoPlayerActivity) {
            injectNormalVideoPlayerActivity(normalVideoPlayerActivity);
        }

        @Override
        public void inject(ProfileDetailActivity profileDetailActivity) {
            injectProfileDetailActivity(profileDetailActivity);
        }

        @Override
        public void inject(UpdateNameActivity updateNameActivity) {
            injectUpdateNameActivity(updateNameActivity);
        }

        @Override
        public void inject(UpdateRegNoActivity updateRegNoActivity) {
            injectUpdateRegNoActivity(updateRegNoActivity);
        }

        @Override
        public void inject(ChangePasswordActivity changePasswordActivity) {
            injectChangePasswordActivity(changePasswordActivity);
        }

        @Override
        public void inject(UpdateEmailActivity updateEmailActivity) {
            injectUpdateEmailActivity(updateEmailActivity);
        }

        @Override
        public void inject(FeedDataActivity feedDataActivity) {
            injectFeedDataActivity(feedDataActivity);
        }

        @Override
        public void inject(SearchActivity SearchActivity) {
            injectSearchActivity(SearchActivity);
        }

        @Override
        public void inject(PollListActivity pollListActivity) {
            injectPollListActivity(pollListActivity);
        }

        @Override
        public void inject(PollActivity pollActivity) {
            injectPollActivity(pollActivity);
        }

        @Override
        public void inject(DashBoardActivity dashBoardActivity) {
            injectDashBoardActivity(dashBoardActivity);
        }

        @Override
        public void inject(FeedsActivity feedsActivity) {
            injectFeedsActivity(feedsActivity);
        }

        @Override
        public void inject(SurveyActivity surveyActivity) {
            injectSurveyActivity(surveyActivity);
        }

        /**
         * ProfileNewActivity and ProfileActivity are filled the same way: a new
         * UserProfilePresenter, mPref and the api service.
         */
        @Override
        public void inject(ProfileNewActivity profileActivity) {
            injectProfileNewActivity(profileActivity);
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            injectProfileActivity(profileActivity);
        }

        @Override
        public void inject(CourseFilterActivity courseFilterActivity) {
            injectCourseFilterActivity(courseFilterActivity);
        }

        /**
         * The same type can also be injected through FragmentComponentImpl, whose
         * injectOrganisationsActivity sets the same two fields. Either entry point leaves the
         * activity in the same state.
         */
        @Override
        public void inject(OrganisationsActivity organisationsActivity) {
            injectOrganisationsActivity(organisationsActivity);
        }

        @Override
        public void inject(NewChapterActivity newChapterActivity) {
            injectNewChapterActivity(newChapterActivity);
        }

        /**
         * Sets only the preference object. LoginActivity gets no presenter or api service from
         * this graph. A null from mPref() throws a NullPointerException carrying the message
         * shown.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Completes getHomePresenter by setting mPref on a presenter the factory has just built.
         * It mutates and returns the same instance, which lets the getter nest the two calls.
         */
        private com.midafen.cme.ui.activity.navigationDrawer.HomePresenter injectHomePresenter(com.midafen.cme.ui.activity.navigationDrawer.HomePresenter instance) {
            com.midafen.cme.ui.activity.navigationDrawer.HomePresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref before the presenter. The presenter has its own mPref set inside
         * getHomePresenter, so the activity and its presenter each receive what
         * appComponent.mPref() returns on separate calls.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            HomeActivity_MembersInjector.injectPresenter(instance, getHomePresenter());
            return instance;
        }

        /**
         * Fills three fields: two preference fields with separate null-checked results of mPref(),
         * and a presenter built in between.
         */
        private WeeklyCourseActivity injectWeeklyCourseActivity(WeeklyCourseActivity instance) {
            WeeklyCourseActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            // WeeklyCoursePresenter comes straight from an argument-less factory with no inject
            // pass, so nothing is set on it by this class.
            WeeklyCourseActivity_MembersInjector.injectPresenter(instance, WeeklyCoursePresenter_Factory.newInstance());
            // The second preference field is filled from a separate mPref() call, checked again
            // for null.
            WeeklyCourseActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Gives the CourseResultPresenter its mPref after the factory has passed it the api
         * service.
         */
        private CourseResultPresenter injectCourseResultPresenter(CourseResultPresenter instance) {
            CourseResultPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the activity's mPref, then a presenter that getCourseResultPresenter has already
         * equipped with both services.
         */
        private CourseResultActivity injectCourseResultActivity(CourseResultActivity instance) {
            CourseResultActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            CourseResultActivity_MembersInjector.injectPresenter(instance, getCourseResultPresenter());
            return instance;
        }

        /**
         * The only field this class sets on ChapterPresenter; the presenter gets no api service
         * from its factory.
         */
        private ChapterPresenter injectChapterPresenter(ChapterPresenter instance) {
            ChapterPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Like WeeklyCourseActivity, this sets two preference fields from separate mPref() calls.
         * The presenter is set between them, so a null from the api side cannot arise here; only
         * an mPref() null can throw.
         */
        private ChapterActivity injectChapterActivity(ChapterActivity instance) {
            ChapterActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            ChapterActivity_MembersInjector.injectPresenter(instance, getChapterPresenter());
            ChapterActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The presenter is set before mPref, unlike most screens. The presenter comes from an
         * argument-less factory with no inject pass.
         */
        private QuizActivity injectQuizActivity(QuizActivity instance) {
            QuizActivity_MembersInjector.injectPresenter(instance, QuizPresenter_Factory.newInstance());
            QuizActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref on a CourseVideoPresenter. Both getCourseVideoPresenter callers rely on this
         * step.
         */
        private CourseVideoPresenter injectCourseVideoPresenter(CourseVideoPresenter instance) {
            CourseVideoPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * If apiService() returns null while the presenter is being built, mPref has already been
         * written to the activity before the exception, so the activity is left partly filled.
         */
        private CourseVideoActivity injectCourseVideoActivity(CourseVideoActivity instance) {
            CourseVideoActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            CourseVideoActivity_MembersInjector.injectPresenter(instance, getCourseVideoPresenter());
            return instance;
        }

        /**
         * The presenter set here has no mPref of its own, because getSplashPresenter skips the
         * inject pass. The activity gets mPref directly.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
            return instance;
        }

        /**
         * Sets mPref on the RegistrationPresenter after its factory has received the api service.
         */
        private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
            RegistrationPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The order is reversed compared with most activities: the presenter is built and set
         * first, so a null api service throws before the activity's mPref is touched.
         */
        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            RegistrationActivity_MembersInjector.injectPresenter(instance, getRegistrationPresenter());
            RegistrationActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Uses the injector method injectMpref, whose name differs in case from the others; a
         * rename of that field has to match this call.
         */
        private MobileVerificationPresenter injectMobileVerificationPresenter(MobileVerificationPresenter instance) {
            MobileVerificationPresenter_MembersInjector.injectMpref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref first, then the presenter from getMobileVerificationPresenter, which already
         * carries both services.
         */
        private MobileVerificationActivity injectMobileVerificationActivity(MobileVerificationActivity instance) {
            MobileVerificationActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref()
                    , "Cannot return null from a non-@Nullable component method"));
            MobileVerificationActivity_MembersInjector.injectPresenter(instance, getMobileVerificationPresenter());
            return instance;
        }

        /**
         * Sets the presenter's preference field; each OtpVerificationActivity injection runs this
         * on a newly built presenter.
         */
        private OtpVerificationPresenter injectOtpVerificationPresenter(OtpVerificationPresenter instance) {
            OtpVerificationPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a presenter equipped with the api service and its own mPref.
         */
        private OtpVerificationActivity injectOtpVerificationActivity(OtpVerificationActivity instance) {
            OtpVerificationActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            OtpVerificationActivity_MembersInjector.injectPresenter(instance, getOtpVerificationPresenter());
            return instance;
        }

        /**
         * The only thing this class gives RegistrationSuccessfulPresenter, since its factory takes
         * no arguments.
         */
        private RegistrationSuccessfulPresenter injectRegistrationSuccessfulPresenter(RegistrationSuccessfulPresenter instance) {
            RegistrationSuccessfulPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a presenter that has mPref but no api service.
         */
        private RegistrationSuccessfulActivity injectRegistrationSuccessfulActivity(RegistrationSuccessfulActivity instance) {
            RegistrationSuccessfulActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            RegistrationSuccessfulActivity_MembersInjector.injectPresenter(instance, getRegistrationSuccessfulPresenter());
            return instance;
        }

        /**
         * Works on the activity.walkThrough presenter type, not the fragment.walkThrough one
         * handled in FragmentComponentImpl.
         */
        private com.midafen.cme.ui.activity.walkThrough.WalkThroughPresenter injectWalkThroughPresenter(com.midafen.cme.ui.activity.walkThrough.WalkThroughPresenter instance) {
            com.midafen.cme.ui.activity.walkThrough.WalkThroughPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the activity's mPref and an activity.walkThrough presenter. Neither step touches
         * the api service, so only mPref() can cause a throw here.
         */
        private WalkThroughActivity injectWalkThroughActivity(WalkThroughActivity instance) {
            WalkThroughActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            WalkThroughActivity_MembersInjector.injectPresenter(instance, getWalkThroughPresenter());
            return instance;
        }

        /**
         * Sets the WebViewPresenter's mPref; this is its only injected field here.
         */
        private WebViewPresenter injectWebViewPresenter(WebViewPresenter instance) {
            WebViewPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a WebViewPresenter that itself holds only mPref.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            WebViewActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            WebViewActivity_MembersInjector.injectPresenter(instance, getWebViewPresenter());
            return instance;
        }

        /**
         * Sets only the presenter; ForgotPasswordActivity receives no preference object from this
         * graph. Its presenter holds just the api service.
         */
        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
            ForgotPasswordActivity_MembersInjector.injectPresenter(instance, getForgotPasswordPresenter());
            return instance;
        }

        /**
         * The preference object goes into a field named preferenceManager rather than mPref, so
         * the injector method is named injectPreferenceManager.
         */
        private ExploreCourseDetailsActivity injectExploreCourseDetailsActivity(ExploreCourseDetailsActivity instance) {
            ExploreCourseDetailsActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            // The presenter field here is named exploreCourseDetailsPresenter, hence the longer
            // injector method name. The presenter holds only the api service.
            ExploreCourseDetailsActivity_MembersInjector.
                    injectExploreCourseDetailsPresenter(instance, getExploreCourseDetailsPresenter());
            return instance;
        }

        /**
         * Only a presenter is set; this screen gets no mPref field from this class.
         */
        private NormalVideoPlayerActivity injectNormalVideoPlayerActivity(NormalVideoPlayerActivity instance) {
            // Reuses the course video presenter getter, so the player receives a
            // CourseVideoPresenter carrying both services.
            NormalVideoPlayerActivity_MembersInjector.injectPresenter(instance, getCourseVideoPresenter());
            return instance;
        }

        /**
         * The profile editing screens from here through UpdateEmailActivity get no presenter. Each
         * gets mPref and the api service directly, in that order.
         */
        private ProfileDetailActivity injectProfileDetailActivity(ProfileDetailActivity instance) {
            ProfileDetailActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            ProfileDetailActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Same two fields as ProfileDetailActivity; a null from either service throws, after any
         * earlier field has been set.
         */
        private UpdateNameActivity injectUpdateNameActivity(UpdateNameActivity instance) {
            UpdateNameActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            UpdateNameActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref and the api service on the registration-number screen; nothing else is
         * injected.
         */
        private UpdateRegNoActivity injectUpdateRegNoActivity(UpdateRegNoActivity instance) {
            UpdateRegNoActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            UpdateRegNoActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref and the api service; no presenter is involved.
         */
        private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
            ChangePasswordActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            ChangePasswordActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The last of the profile editing screens that receive just mPref and the api service.
         */
        private UpdateEmailActivity injectUpdateEmailActivity(UpdateEmailActivity instance) {
            UpdateEmailActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            UpdateEmailActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Gives SearchPresenter its mPref after the factory has supplied the api service.
         */
        private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
            SearchPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a SearchPresenter holding both services.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            SearchActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
            return instance;
        }

        /**
         * Sets only mPref; the poll list gets no api service or presenter here.
         */
        private PollListActivity injectPollListActivity(PollListActivity instance) {
            PollListActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Unlike the list screen, PollActivity also receives the api service directly.
         */
        private PollActivity injectPollActivity(PollActivity instance) {
            PollActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            PollActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the dashboard.
         */
        private DashBoardActivity injectDashBoardActivity(DashBoardActivity instance) {
            DashBoardActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref and the api service; no presenter.
         */
        private FeedsActivity injectFeedsActivity(FeedsActivity instance) {
            FeedsActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            FeedsActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The presenter is created with new rather than a factory, so it gets no api service or
         * mPref from this class.
         */
        private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
            SurveyActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            // A fresh SurveyPresenter on every injection; the same type is also built in
            // injectSurveyFragment.
            SurveyActivity_MembersInjector.injectPresenter(instance, new SurveyPresenter());
            return instance;
        }

        /**
         * Sets a newly constructed UserProfilePresenter first, then mPref and the api service on
         * the activity itself.
         */
        private ProfileNewActivity injectProfileNewActivity(ProfileNewActivity instance) {
            // UserProfilePresenter is built with new and receives nothing further here; the
            // activity keeps its own mPref and api service.
            ProfileNewActivity_MembersInjector.injectPresenter(instance, new UserProfilePresenter());
            ProfileNewActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            ProfileNewActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Identical steps to injectProfileNewActivity, applied to ProfileActivity's own injector.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ProfileActivity_MembersInjector.injectPresenter(instance, new UserProfilePresenter());
            ProfileActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            ProfileActivity_MembersInjector.injectApiService(instance,
                    Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The api service is set before mPref, the reverse of most screens; the order matters only
         * for which field is already set if a later null check throws.
         */
        private FeedDataActivity injectFeedDataActivity(FeedDataActivity instance) {
            FeedDataActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            FeedDataActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only the preference object on the course filter screen.
         */
        private CourseFilterActivity injectCourseFilterActivity(CourseFilterActivity instance) {
            CourseFilterActivity_MembersInjector.injectMPref(instance,
                    Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The preference field on this type is named mPrefs, so the injector method is
         * injectMPrefs. The api service is set first.
         */
        private OrganisationsActivity injectOrganisationsActivity(OrganisationsActivity instance) {
            OrganisationsActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            OrganisationsActivity_MembersInjector.injectMPrefs(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets two preference fields and a ChapterPresenter, as injectChapterActivity does; the
         * two activities get separate presenter instances.
         */
        private NewChapterActivity injectNewChapterActivity(NewChapterActivity instance) {
            NewChapterActivity_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            // Builds a new ChapterPresenter on this call, separate from any presenter held by a
            // ChapterActivity.
            NewChapterActivity_MembersInjector.injectPresenter(instance, getChapterPresenter());
            NewChapterActivity_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Assigns nothing; this screen receives no fields from this graph even though inject is
         * called. The same holds for the empty inject methods after it.
         */
        @Override
        public void inject(HonorariumAcceptedActivity honorariumAcceptedActivity) {

        }

        @Override
        public void inject(TakeRegistrationCertificateActivity takeRegistrationCertificateActivity) {

        }

        @Override
        public void inject(TakeImageActivity takeImageActivity) {

        }

        @Override
        public void inject(ExpertDetailsActivity expertDetailsActivity) {

        }

        @Override
        public void inject(FeedWebActivity feedWebActivity) {

        }

        /**
         * SearchActivityV3 gets nothing here, whereas SearchActivity above receives mPref and a
         * SearchPresenter.
         */
        @Override
        public void inject(SearchActivityV3 searchActivityV3) {

        }

        @Override
        public void inject(CommentListActivity commentListActivity) {

        }

        @Override
        public void inject(DoctorPatientActivity doctorPatientActivity) {

        }

        @Override
        public void inject(PatientHomeActivity patientHomeActivity) {

        }

        @Override
        public void inject(ProfileLatestActivity profileLatestActivity) {

        }

        /**
         * The last activity-level inject; like the other empty methods, it returns without
         * touching the instance.
         */
        @Override
        public void inject(ImageViewActivity imageViewActivity) {

        }
    }

    /**
     * Serves fragment-level inject calls (plus OrganisationsActivity) from the same appComponent
     * as the activity child. Its helpers mirror those of ActivityComponentImpl: presenter getters
     * build through factories and then fill mPref.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
        /**
         * The FragmentModule is accepted and dropped; nothing here reads it.
         */
        private FragmentComponentImpl(FragmentModule fragmentModule) {
        }

        /**
         * Builds WeekInfoPresenter from the api service, then sets its mPref. Each
         * WeekInfoFragment injection gets its own instance.
         */
        private WeekInfoPresenter getWeekInfoPresenter() {
            return injectWeekInfoPresenter(WeekInfoPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Builds the fragment.home HomePresenter, a different type from the navigation-drawer
         * presenter of the activity child. It gets the api service, then mPref.
         */
        private HomePresenter getHomePresenter() {
            return injectHomePresenter(HomePresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Api service through the factory, then mPref through injectChapterPdfPresenter.
         */
        private ChapterPdfPresenter getChapterPdfPresenter() {
            return injectChapterPdfPresenter(ChapterPdfPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Api service through the factory, then mPref; used only by ChapterVideoFragment.
         */
        private ChapterVideoPresenter getChapterVideoPresenter() {
            return injectChapterVideoPresenter(ChapterVideoPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Called by both QuizPlayFragment and QuizFragment; each call builds a separate presenter
         * with the api service and mPref.
         */
        private QuizPlayPresenter getQuizPlayPresenter() {
            return injectQuizPlayPresenter(QuizPlayPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Builds QuizResultPresenter from the api service and sets its mPref afterwards.
         */
        private QuizResultPresenter getQuizResultPresenter() {
            return injectQuizResultPresenter(QuizResultPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Builds QuizStartPresenter from the api service and sets its mPref afterwards.
         */
        private QuizStartPresenter getQuizStartPresenter() {
            return injectQuizStartPresenter(QuizStartPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Builds the fragment.walkThrough WalkThroughPresenter (the imported type). Its factory
         * takes no arguments, so only mPref is set.
         */
        private WalkThroughPresenter getWalkThroughPresenter() {
            return injectWalkThroughPresenter(WalkThroughPresenter_Factory.newInstance());
        }

        /**
         * Builds ExploreCoursePresenter with the api service, then injectExploreCoursePresenter
         * fills its mPref.
         */
        private ExploreCoursePresenter getExploreCoursePresenter() {
            return injectExploreCoursePresenter(ExploreCoursePresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method")));
        }

        /**
         * Like the activity child, each public inject here forwards to a private injectX method
         * and discards the returned instance.
         */
        @Override
        public void inject(WeekInfoFragment weeklyChaptersFragment) {
            injectWeekInfoFragment(weeklyChaptersFragment);
        }

        /**
         * Assigns nothing to the LegalFragment.
         */
        @Override
        public void inject(LegalFragment legalFragment) {

        }

        /**
         * Forwards to injectHomeFragment, which sets three fields on the fragment.
         */
        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(ChapterPdfFragment chapterPdfFragment) {
            injectChapterPdfFragment(chapterPdfFragment);
        }

        @Override
        public void inject(ChapterVideoFragment chapterVideoFragment) {
            injectChapterVideoFragment(chapterVideoFragment);
        }

        @Override
        public void inject(QuizPlayFragment quizPlayFragment) {
            injectQuizPlayFragment(quizPlayFragment);
        }

        @Override
        public void inject(QuizResultFragment quizResultFragment) {
            injectQuizResultFragment(quizResultFragment);
        }

        @Override
        public void inject(QuizStartFragment quizStartFragment) {
            injectQuizStartFragment(quizStartFragment);
        }

        @Override
        public void inject(WalkThroughFragment walkThroughFragment) {
            injectWalkThroughFragment(walkThroughFragment);
        }

        /**
         * The About Us fragment receives only a new AboutUsPresenter.
         */
        @Override
        public void inject(AboutUsFragment aboutUsFragment) {
            injectAboutUsFragment(aboutUsFragment);
        }

        /**
         * WebViewFragment also receives an AboutUsPresenter, built separately from the one given
         * to AboutUsFragment.
         */
        @Override
        public void inject(WebViewFragment webViewFragment) {
            injectWebViewFragment(webViewFragment);
        }

        @Override
        public void inject(ExploreCourseFragment exploreCourseFragment) {
            injectExploreCourseFragment(exploreCourseFragment);
        }

        @Override
        public void inject(UserProfileFragment userProfileFragment) {
            injectUserProfileFragment(userProfileFragment);
        }

        /**
         * Forwards an ExpertsFragments instance, whatever its parameter name, to
         * injectExpertsFragments.
         */
        @Override
        public void inject(ExpertsFragments userProfileFragment) {
            injectExpertsFragments(userProfileFragment);
        }

        /**
         * Lets an OrganisationsActivity be filled from the fragment-level component as well; the
         * body matches the activity child's version.
         */
        @Override
        public void inject(OrganisationsActivity organisationsActivity) {
            injectOrganisationsActivity(organisationsActivity);
        }

        /**
         * Assigns nothing to MyPatientFragment.
         */
        @Override
        public void inject(MyPatientFragment myPatientFragment) {

        }

        @Override
        public void inject(SurveyFragment surveyFragment) {
            injectSurveyFragment(surveyFragment);
        }

        @Override
        public void inject(PollInstructionFragment pollInstructionFragment) {
            injectPollInstructionFragment(pollInstructionFragment);
        }

        @Override
        public void inject(PollQuesFragment pollQuesFragment) {
            injectPollQuesFragment(pollQuesFragment);
        }

        @Override
        public void inject(PollCaseStudyFragment pollCaseStudyFragment) {
            injectPollCaseStudyFragment(pollCaseStudyFragment);
        }

        @Override
        public void inject(PollResultFragment pollResultFragment) {
            injectPollResultFragment(pollResultFragment);
        }

        @Override
        public void inject(SurveyResultFragment surveyResultFragment) {
            injectSurveyResultFragment(surveyResultFragment);
        }

        @Override
        public void inject(QuizFragment quizFragment) {
            injectQuizFragment(quizFragment);
        }

        @Override
        public void inject(QuizIndividualQuestion quizIndividualQuestion) {
            injectQuizIndividualQuestion(quizIndividualQuestion);
        }

        @Override
        public void inject(DoctorPostFragment doctorPostFragment) {
            injectDoctorPostFragment(doctorPostFragment);
        }

        @Override
        public void inject(DoctorFeedsFragment doctorFeedsFragment) {
            injectDoctorFeedsFragment(doctorFeedsFragment);
        }

        @Override
        public void inject(PostListFragment postListFragment) {
            injectPostListFragment(postListFragment);
        }

        @Override
        public void inject(CommentsListFragment commentsListFragment) {
            injectCommentsListFragment(commentsListFragment);
        }

        @Override
        public void inject(FollowersListFragment followersListFragment) {
            injectFollowersListFragment(followersListFragment);
        }

        @Override
        public void inject(UnrepliedFeedsFragment unrepliedFeedsFragment) {
            injectUnrepliedFeedsFragment(unrepliedFeedsFragment);
        }

        @Override
        public void inject(MyPostListFragment myPostListFragment) {
            injectMyPostListFragment(myPostListFragment);
        }

        /**
         * Sets mPref on a WeekInfoPresenter just built by its factory.
         */
        private WeekInfoPresenter injectWeekInfoPresenter(WeekInfoPresenter instance) {
            WeekInfoPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the fragment's mPref, then a WeekInfoPresenter holding the api service and its own
         * mPref.
         */
        private WeekInfoFragment injectWeekInfoFragment(WeekInfoFragment instance) {
            WeekInfoFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            WeekInfoFragment_MembersInjector.injectPresenter(instance, getWeekInfoPresenter());
            return instance;
        }

        /**
         * Works on the fragment.home HomePresenter and sets its mPref.
         */
        private HomePresenter injectHomePresenter(HomePresenter instance) {
            HomePresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets three fields in order: mPref, the presenter, then the api service. A null api
         * service therefore throws only after a presenter has already been built and assigned.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            // The presenter already holds the api service from its factory; the fragment still
            // receives its own reference next.
            HomeFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
            // A separate apiService() call, null-checked again, for the fragment's own field.
            HomeFragment_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the ChapterPdfPresenter's mPref after the factory has supplied the api service.
         */
        private ChapterPdfPresenter injectChapterPdfPresenter(ChapterPdfPresenter instance) {
            ChapterPdfPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a ChapterPdfPresenter holding both services.
         */
        private ChapterPdfFragment injectChapterPdfFragment(ChapterPdfFragment instance) {
            ChapterPdfFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            ChapterPdfFragment_MembersInjector.injectPresenter(instance, getChapterPdfPresenter());
            return instance;
        }

        /**
         * Sets mPref on the ChapterVideoPresenter built by getChapterVideoPresenter.
         */
        private ChapterVideoPresenter injectChapterVideoPresenter(ChapterVideoPresenter instance) {
            ChapterVideoPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a ChapterVideoPresenter built for this fragment alone.
         */
        private ChapterVideoFragment injectChapterVideoFragment(ChapterVideoFragment instance) {
            ChapterVideoFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            ChapterVideoFragment_MembersInjector.injectPresenter(instance, getChapterVideoPresenter());
            return instance;
        }

        /**
         * Fills the QuizPlayPresenter's mPref; this runs for both quiz fragments that use the
         * presenter.
         */
        private QuizPlayPresenter injectQuizPlayPresenter(QuizPlayPresenter instance) {
            QuizPlayPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a QuizPlayPresenter of its own.
         */
        private QuizPlayFragment injectQuizPlayFragment(QuizPlayFragment instance) {
            QuizPlayFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            QuizPlayFragment_MembersInjector.injectPresenter(instance, getQuizPlayPresenter());
            return instance;
        }

        /**
         * Sets mPref on the QuizResultPresenter after its factory has received the api service.
         */
        private QuizResultPresenter injectQuizResultPresenter(QuizResultPresenter instance) {
            QuizResultPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a QuizResultPresenter holding both services.
         */
        private QuizResultFragment injectQuizResultFragment(QuizResultFragment instance) {
            QuizResultFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            QuizResultFragment_MembersInjector.injectPresenter(instance, getQuizResultPresenter());
            return instance;
        }

        /**
         * Sets mPref on the QuizStartPresenter after its factory has received the api service.
         */
        private QuizStartPresenter injectQuizStartPresenter(QuizStartPresenter instance) {
            QuizStartPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a QuizStartPresenter holding both services.
         */
        private QuizStartFragment injectQuizStartFragment(QuizStartFragment instance) {
            QuizStartFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            QuizStartFragment_MembersInjector.injectPresenter(instance, getQuizStartPresenter());
            return instance;
        }

        /**
         * Sets mPref on the fragment.walkThrough presenter type.
         */
        private WalkThroughPresenter injectWalkThroughPresenter(WalkThroughPresenter instance) {
            WalkThroughPresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the fragment's mPref and a WalkThroughPresenter that holds mPref but no api
         * service.
         */
        private WalkThroughFragment injectWalkThroughFragment(WalkThroughFragment instance) {
            WalkThroughFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            WalkThroughFragment_MembersInjector.injectPresenter(instance, getWalkThroughPresenter());
            return instance;
        }

        /**
         * Creates the presenter with new, so it gets neither service from this class. The fragment
         * itself receives no mPref.
         */
        private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
            AboutUsFragment_MembersInjector.injectPresenter(instance, new AboutUsPresenter());
            return instance;
        }

        /**
         * Gives the web view fragment an AboutUsPresenter, constructed directly, with no other
         * fields set.
         */
        private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
            WebViewFragment_MembersInjector.injectPresenter(instance, new AboutUsPresenter());
            return instance;
        }

        /**
         * Sets the ExploreCoursePresenter's mPref after its factory has received the api service.
         */
        private ExploreCoursePresenter injectExploreCoursePresenter(ExploreCoursePresenter instance) {
            ExploreCoursePresenter_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The presenter is set before mPref; the presenter field is named exploreCoursePresenter,
         * hence the longer injector method name.
         */
        private ExploreCourseFragment injectExploreCourseFragment(ExploreCourseFragment instance) {
            ExploreCourseFragment_MembersInjector.injectExploreCoursePresenter(instance, getExploreCoursePresenter());
            ExploreCourseFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Same three fields as the profile activities: a fresh UserProfilePresenter, then mPref,
         * then the api service.
         */
        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            UserProfileFragment_MembersInjector.injectPresenter(instance, new UserProfilePresenter());
            UserProfileFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            UserProfileFragment_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the api service first, then the preference object through injectMPrefs, matching
         * that type's mPrefs field.
         */
        private ExpertsFragments injectExpertsFragments(ExpertsFragments instance) {
            ExpertsFragments_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            ExpertsFragments_MembersInjector.injectMPrefs(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Identical to the activity child's injectOrganisationsActivity, so either component
         * leaves the activity with the same two fields.
         */
        private OrganisationsActivity injectOrganisationsActivity(OrganisationsActivity instance) {
            OrganisationsActivity_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            OrganisationsActivity_MembersInjector.injectMPrefs(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * A new SurveyPresenter goes in first, then mPref; the presenter gets nothing from
         * appComponent.
         */
        private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
            SurveyFragment_MembersInjector.injectPresenter(instance, new SurveyPresenter());
            SurveyFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * This fragment's preference field is named appPrefrence, so the injector method carries
         * that spelling; it is the only field set.
         */
        private PollInstructionFragment injectPollInstructionFragment(PollInstructionFragment instance) {
            PollInstructionFragment_MembersInjector.injectAppPrefrence(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the poll question fragment.
         */
        private PollQuesFragment injectPollQuesFragment(PollQuesFragment instance) {
            PollQuesFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The preference object goes into a field named preferenceManager; nothing else is
         * injected.
         */
        private PollCaseStudyFragment injectPollCaseStudyFragment(PollCaseStudyFragment instance) {
            PollCaseStudyFragment_MembersInjector.injectPreferenceManager(instance, Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the poll result fragment.
         */
        private PollResultFragment injectPollResultFragment(PollResultFragment instance) {
            PollResultFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref and then the api service; unlike the poll result fragment, the survey result
         * fragment receives both.
         */
        private SurveyResultFragment injectSurveyResultFragment(SurveyResultFragment instance) {
            SurveyResultFragment_MembersInjector.injectMPref(instance,
                    Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            SurveyResultFragment_MembersInjector.injectApiService(instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets mPref, then a QuizPlayPresenter built for this call, separate from any held by a
         * QuizPlayFragment.
         */
        private QuizFragment injectQuizFragment(QuizFragment instance) {
            QuizFragment_MembersInjector.injectMPref(instance,
                    Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            // Reuses the quiz-play getter, so QuizFragment's presenter has the same type and setup
            // as QuizPlayFragment's.
            QuizFragment_MembersInjector.injectPresenter(instance, getQuizPlayPresenter());
            return instance;
        }

        /**
         * Sets only mPref on the single-question quiz view.
         */
        private QuizIndividualQuestion injectQuizIndividualQuestion(QuizIndividualQuestion instance) {
            QuizIndividualQuestion_MembersInjector.injectMPref(instance,
                    Preconditions.checkNotNull(appComponent.mPref(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The doctor and patient fragments from here to the end each receive only mPref, through
         * their own injector.
         */
        private DoctorPostFragment injectDoctorPostFragment(DoctorPostFragment instance) {
            DoctorPostFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the doctor feeds fragment.
         */
        private DoctorFeedsFragment injectDoctorFeedsFragment(DoctorFeedsFragment instance) {
            DoctorFeedsFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the post list fragment.
         */
        private PostListFragment injectPostListFragment(PostListFragment instance) {
            PostListFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the comments list fragment.
         */
        private CommentsListFragment injectCommentsListFragment(CommentsListFragment instance) {
            CommentsListFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the followers list fragment.
         */
        private FollowersListFragment injectFollowersListFragment(FollowersListFragment instance) {
            FollowersListFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref on the unreplied feeds fragment.
         */
        private UnrepliedFeedsFragment injectUnrepliedFeedsFragment(UnrepliedFeedsFragment instance) {
            UnrepliedFeedsFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets only mPref; a null from mPref() throws a NullPointerException with the message
         * shown.
         */
        private MyPostListFragment injectMyPostListFragment(MyPostListFragment instance) {
            MyPostListFragment_MembersInjector.injectMPref(instance, Preconditions.checkNotNull(appComponent.mPref(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }
}
