/*
 * Persists the app's user, session, navigation and configuration values in one Android
 * SharedPreferences file, with a typed getter and setter per key. Every getter reads from
 * mPreferences with its own fallback value, and every setter writes through the single shared
 * mEditor and calls commit(), so each change is written to disk before the setter returns.
 * Structured values, such as the course organization list and consultation details, are stored as
 * Gson JSON strings and parsed back on each read. ClearSharedPreferences wipes the whole file but
 * first captures, then rewrites, a few device-level keys, so those reads must happen before the
 * clear.
 */
package com.midafen.cme.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.constants.FlavourConstants;
import com.midafen.cme.injection.PreferenceInfo;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseOrganization;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.ConsultationDetails;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked for single-instance scope in dependency injection; the static instance() path builds and
 * keeps its own separate object in sInstance.
 */
@Singleton
public class PreferenceManager {
    /**
     * Handle to the backing preference file; every getter reads straight from it, so values
     * reflect the latest commit.
     */
    private SharedPreferences mPreferences;
    /**
     * One Editor obtained at construction and reused by every setter. Puts queue on it until
     * commit(), which is why each setter commits right after its put. Without that, a change would
     * stay pending until some other setter happened to commit.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Filled lazily by instance(); once set, it is returned on every later call and is never
     * replaced.
     */
    private static PreferenceManager sInstance;
    /**
     * Key names for the per-feature session ids handled at the end of the class. They are static
     * but not final, so reassigning one at runtime would move that id to a different key and hide
     * the value stored under the old one.
     */
    private static String CME_SESSION_ID = "CME_SESSION_ID";
    private static String MED_SHOTS_SESSION_ID = "MED_SHOTS_SESSION_ID";
    private static String MY_PATIENTS_SESSION_ID = "MY_PATIENTS_SESSION_ID";
    private static String QUEST_PRO_SESSION_ID = "QUEST_PRO_SESSION_ID";
    private static String E_DETAILING_SESSION_ID = "E_DETAILING_SESSION_ID";
    private static String K2P_SESSION_ID = "K2P_SESSION_ID";
    private static String PROFILE_SESSION_ID = "PROFILE_SESSION_ID";

    /**
     * Constructor used by the dependency-injection graph; the file name comes from whatever string
     * is bound with the PreferenceInfo qualifier.
     */
    @Inject
    public PreferenceManager(Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE restricts the file to this app's own process user.
        mPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // The editor is taken once here and kept for the object's lifetime, rather than being
        // created per write.
        mEditor = mPreferences.edit();
    }

    /**
     * Backs instance() with the fixed file name "UserDataPref". Objects built here and injected
     * objects see the same data only when the injected name is that same string.
     */
    private PreferenceManager(Context ctx) {
        mPreferences = ctx.getSharedPreferences("UserDataPref", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit(); // get the SharedPreferences instance and its editor to persist data.
    }

    /**
     * Returns the same object on every call once it exists. Only the Context passed on the first
     * call is used; Contexts passed later are ignored.
     */
    public static PreferenceManager instance(Context ctx) {
        if (sInstance == null)
            sInstance = new PreferenceManager(ctx);

        return sInstance;
    }

    /**
     * Clears all stored user data while keeping device-level state. The FCM token, app config,
     * flavour config and the home and CME first-time flags are read first, because after clear()
     * every getter would return its default. They are then written back, while isFirstTime and
     * isAppointmentSetUpCompleted are both forced to false. Example: a stored isFirstTimeHome of
     * false survives as false. An app config that was never set is read as the built-in fallback
     * and then stored explicitly.
     */
    public void ClearSharedPreferences() {
        String fcmToken = getFCMToken();
        String appConfig = getAppConfig();
        String flavourConfig = getFlavourConfig();
        boolean isFirstTimeHome = isFirstTimeHome();
        boolean isFirstTimeCme = isFirstTimeCme();

        // clear() marks every key for removal and commit() applies it synchronously, so the
        // restore setters below start from an empty file.
        mEditor.clear();
        mEditor.commit();

        // Each restore setter commits on its own, so the file is written once per restored key
        // after the clear.
        setFCMToken(fcmToken);
        // isFirstTime is not captured beforehand; it is always written as false here, which
        // overrides its fallback of true.
        setFirstTime(false);
        setFirstTimeHome(isFirstTimeHome);
        setFirstTimeCme(isFirstTimeCme);
        setAppConfig(appConfig);
        setFlavourConfig(flavourConfig);
        // Written explicitly as false even though false is also this key's fallback, so the key
        // exists in the file after a clear.
        setIsAppointmentSetUpCompleted(false);
    }

    /**
     * Falls back to true, so a key that was never written reads as a first run; after
     * ClearSharedPreferences it reads false.
     */
    public boolean isFirstTime() {
        return mPreferences.getBoolean("isFirstTime", true);
    }

    public void setFirstTime(boolean isFirstTime) {
        mEditor.putBoolean("isFirstTime", isFirstTime).commit();
    }

    /**
     * Also falls back to true, but unlike isFirstTime its previous value is carried across
     * ClearSharedPreferences.
     */
    public boolean isFirstTimeHome() {
        return mPreferences.getBoolean("isFirstTimeHome", true);
    }

    public void setFirstTimeHome(boolean isFirstTime) {
        mEditor.putBoolean("isFirstTimeHome", isFirstTime).commit();
    }

    /**
     * Falls back to true; preserved across ClearSharedPreferences in the same way as the home
     * flag.
     */
    public boolean isFirstTimeCme() {
        return mPreferences.getBoolean("isFirstTimeCme", true);
    }

    public void setFirstTimeCme(boolean isFirstTime) {
        mEditor.putBoolean("isFirstTimeCme", isFirstTime).commit();
    }

    /**
     * Falls back to true and is not preserved by ClearSharedPreferences, so it reads true again
     * after a clear.
     */
    public boolean isFirstTimeMedShot() {
        return mPreferences.getBoolean("isFirstTimeMedShot", true);
    }

    public void setFirstTimeMedShot(boolean isFirstTimeMedShot) {
        mEditor.putBoolean("isFirstTimeMedShot", isFirstTimeMedShot).commit();
    }

    /**
     * Stored under "isRegistered"; reads false until this is called with true.
     */
    public void setIsRegistered(boolean isRegistered) {
        mEditor.putBoolean("isRegistered", isRegistered).commit();
    }

    public boolean isRegistered() {
        return mPreferences.getBoolean("isRegistered", false);
    }

    /**
     * Returns an empty string rather than null when unset, as most string getters here do. Module,
     * chapter, lesson, quiz id, registration number and speciality fall back to null, and a few
     * others have their own fallback strings.
     */
    public String getUserEmail() {
        return mPreferences.getString("Email", "");
    }

    /**
     * The stored key names differ from the method names (for example "Email", "name", "number" and
     * "token"), so any other code that reads these values must use the exact key strings.
     */
    public void setUserEmail(String UserEmail) {
        mEditor.putString("Email", UserEmail).commit();
    }

    public String getUserId() {
        return mPreferences.getString("userId", "");
    }

    public void setUserId(String UserId) {
        mEditor.putString("userId", UserId).commit();
    }

    public String getProfilePic() {
        return mPreferences.getString("profilePicture", "");
    }

    public void setProfilePic(String profileImage) {
        mEditor.putString("profilePicture", profileImage).commit();
    }

    /**
     * Stored under the short key "token"; the empty-string fallback means a missing token reads as
     * "" and not as null.
     */
    public String getAccessToken() {
        return mPreferences.getString("token", "");
    }

    public void setAccessToken(String AccessToken) {
        mEditor.putString("token", AccessToken).commit();
    }

    /**
     * Stored under "OTP"; empty string until set.
     */
    public String getMobileOtp() {
        return mPreferences.getString("OTP", "");
    }

    public void setMobileOtp(String OTP) {
        mEditor.putString("OTP", OTP).commit();
    }

    public String getUserName() {
        return mPreferences.getString("name", "");
    }

    public void setUserName(String UserName) {
        mEditor.putString("name", UserName).commit();
    }

    /**
     * Stored under "LastName", separate from the "name" key used by getUserName.
     */
    public String getLastName() {
        return mPreferences.getString("LastName", "");
    }

    public void setLastName(String lastName) {
        mEditor.putString("LastName", lastName).commit();
    }

    public String getMobileNumber() {
        return mPreferences.getString("number", "");
    }

    public void setMobileNumber(String MobileNumber) {
        mEditor.putString("number", MobileNumber).commit();
    }

    /**
     * Falls back to 0, so an id that was never stored cannot be told apart from an explicitly
     * stored 0.
     */
    public int getCourseId() {
        return mPreferences.getInt("courseId", 0);
    }

    public void setCourseId(int courseId) {
        mEditor.putInt("courseId", courseId).commit();
    }

    public boolean getEmailVerified() {
        return mPreferences.getBoolean("isEmailVerified", false);
    }

    /**
     * Takes a boxed Boolean that is unboxed for putBoolean. Passing null throws
     * NullPointerException, and nothing is written. The same applies to the other setters here
     * that take Boolean: phone verified, structure course, FR enabled, logged in and from add.
     */
    public void setEmailVerified(Boolean isEmailVerified) {
        mEditor.putBoolean("isEmailVerified", isEmailVerified).commit();
    }

    public boolean getPhoneVerified() {
        return mPreferences.getBoolean("isPhoneVerified", false);
    }

    public void setPhoneVerified(Boolean isPhoneVerified) {
        mEditor.putBoolean("isPhoneVerified", isPhoneVerified).commit();
    }

    /**
     * Returns a boxed Boolean built from the primitive that was read, so the result is never null
     * even though the type allows it.
     */
    public Boolean getIsStructureCourse() {
        return mPreferences.getBoolean("isStructure", false);
    }

    public void setIsStructureCourse(Boolean isStructureCourse) {
        mEditor.putBoolean("isStructure", isStructureCourse).commit();
    }

    public Boolean getFrEnabled() {
        return mPreferences.getBoolean("isFrEnabled", false);
    }

    public void setFrEnabled(Boolean isFrEnabled) {
        mEditor.putBoolean("isFrEnabled", isFrEnabled).commit();
    }

    /**
     * False until setIsLoggedIn(true) is called; ClearSharedPreferences does not restore it, so it
     * reads false after a clear.
     */
    public boolean getIsLoggedIn() {
        return mPreferences.getBoolean("isLoggedIn", false);
    }

    public void setIsLoggedIn(Boolean isLoggedIn) {
        mEditor.putBoolean("isLoggedIn", isLoggedIn).commit();
    }

    public boolean getIsFromAdd() {
        return mPreferences.getBoolean("isFromAdd", false);
    }

    public void setIsFromAdd(Boolean isFromAdd) {
        mEditor.putBoolean("isFromAdd", isFromAdd).commit();
    }

    public String getSlug() {
        return mPreferences.getString("slug", "");
    }

    public void setSlug(String slug) {
        mEditor.putString("slug", slug).commit();
    }

    /**
     * Quiz slug uses its own key "slugQuiz", independent of the "slug" value.
     */
    public void setSlugForQuiz(String slugForQuiz) {
        mEditor.putString("slugQuiz", slugForQuiz).commit();
    }

    public String getSlugForQuiz() {
        return mPreferences.getString("slugQuiz", "");
    }

    /**
     * setSurveyId and setSurveyData use different keys ("survey" as a string, "surveyId" as an
     * int), so the two are independent values despite their names.
     */
    public void setSurveyId(String surveyId) {
        mEditor.putString("survey", surveyId).commit();
    }

    public void setSurveyData(int id) {
        mEditor.putInt("surveyId", id).commit();
    }

    /**
     * Reads the integer key "surveyId" and falls back to 0 when unset.
     */
    public int getSurveyData() {
        return mPreferences.getInt("surveyId", 0);

    }

    /**
     * Put and commit are separate statements here; because both act on the shared editor, the
     * result is the same as the chained form used elsewhere.
     */
    public void setRewardId(String rewardId) {
        mEditor.putString("reward", rewardId);
        mEditor.commit();
    }

    public String getRewardId() {
        String getVideo = mPreferences.getString("reward", "");
        return getVideo;
    }

    /**
     * Falls back to the string "0" rather than empty, so parsing an unset survey id as a number
     * yields 0 instead of failing.
     */
    public String getSurveyId() {
        String getVideo = mPreferences.getString("survey", "0");
        return getVideo;
    }

    public void setPollId(String pollId) {
        mEditor.putString("pollId", pollId).commit();
    }

    /**
     * Same "0" fallback as getSurveyId, so an unset poll id is still numeric text.
     */
    public String getPollId() {
        String pollId = mPreferences.getString("pollId", "0");
        return pollId;
    }

    public void setModuleIdForQuiz(int moduleIdForQuiz) {
        mEditor.putInt("moduleIdForQuiz", moduleIdForQuiz).commit();
    }

    public int getModuleIdForQuiz() {
        return mPreferences.getInt("moduleIdForQuiz", 0);
    }

    public void setQuestionPollId(String questionPollId) {
        mEditor.putString("questionPollId", questionPollId).commit();
    }

    /**
     * Unlike getPollId, this falls back to an empty string, so it cannot be parsed as a number
     * when unset.
     */
    public String getQuestionPollId() {
        String pollId = mPreferences.getString("questionPollId", "");
        return pollId;
    }

    /**
     * Falls back to null, so callers must handle a null module when nothing has been stored.
     */
    public String getModule() {
        return mPreferences.getString("module", null);
    }

    /**
     * Writes under "module" whatever the parameter is called; getModule reads the same key.
     */
    public void setModule(String slug) {
        mEditor.putString("module", slug).commit();
    }

    public String getChapter() {
        return mPreferences.getString("chapter", null);
    }

    public void setChapter(String chapterId) {
        mEditor.putString("chapter", chapterId).commit();
    }

    /**
     * Null when unset, like module and chapter.
     */
    public String getLesson() {
        return mPreferences.getString("lesson", null);
    }

    public void setLesson(String lesson) {
        mEditor.putString("lesson", lesson).commit();
    }

    /**
     * Quiz id is kept as a string with a null fallback, separate from the integer ids stored for
     * the module quiz and the master quiz.
     */
    public String getQuizId() {
        return mPreferences.getString("quizId", null);
    }

    public void setQuizId(String quizId) {
        mEditor.putString("quizId", quizId).commit();
    }

    public boolean getIsProfileDeepLink() {
        return mPreferences.getBoolean("is_profile_deep_link", false);
    }

    /**
     * One of several deep-link flags in this class; each is a separate boolean key that falls back
     * to false.
     */
    public void setIsProfileDeepLink(boolean isProfileDeepLink) {
        mEditor.putBoolean("is_profile_deep_link", isProfileDeepLink).commit();
    }

    /**
     * Registration number falls back to null rather than empty.
     */
    public String getRegNo() {
        return mPreferences.getString("regNo", null);
    }

    public void setRegNo(String regNo) {
        mEditor.putString("regNo", regNo).commit();
    }

    public boolean isRegVerified() {
        return mPreferences.getBoolean("isRegVerified", false);
    }

    public void setIsRegVerified(boolean isRegVerified) {
        mEditor.putBoolean("isRegVerified", isRegVerified).commit();
    }

    public String getRegCertificate() {
        return mPreferences.getString("regCertificate", "");
    }

    /**
     * Trims surrounding whitespace before storing. A null value skips the trim and is passed to
     * putString, which Android treats as removing the key, so getRegCertificate then returns the
     * empty fallback.
     */
    public void setRegCertificate(String regCertificate) {
        if (regCertificate != null) {
            regCertificate = regCertificate.trim();
        }
        mEditor.putString("regCertificate", regCertificate).commit();
    }

    /**
     * Empty string when no token has been stored; this is one of the keys ClearSharedPreferences
     * carries across a clear.
     */
    public String getFCMToken() {
        return mPreferences.getString("fcm_token", "");
    }

    public void setFCMToken(String fcmToken) {
        mEditor.putString("fcm_token", fcmToken).commit();
    }

    /**
     * Returns the stored configuration JSON string, or a built-in JSON document when the key has
     * never been written. The fallback is returned as raw text, and parsing it is left to the
     * caller. Because ClearSharedPreferences reads this value and writes it back, the fallback
     * becomes an explicitly stored value after a clear.
     */
    public String getAppConfig() {
        return mPreferences.getString("appConfig", "{\n" +
                "  \"cameraPermRejectedMsg\": \"Camera permission required to take images and storage permission required to store clicked images in gallery. Please allow permission in application setting to continue.\",\n" +
                "  \"storagePermRejectedMsg\": \"You have denied storage permission, which is required to pick images from gallery. Please allow permission in application setting to continue.\",\n" +
                "  \"noPdViewerMsg\": \"No application found to open this pdf document\",\n" +
                "  \"certUnverifiedMsg\": \"Your medical registration certificte is yet to be verified by our team. In case of further queries kindly contact us at:\",\n" +
                "  \"certNotUploadedMsg\": \"Your medical registration certificte is yet to be verified by our team. If you have not upload your certificate yet, please upload the same below. In case of further queries kindly contact us at:\",\n" +
                "  \"ratingDialogCommentMsg\": \"Tell us what you think (Optional)...\",\n" +
                "  \"moduleListStructureCourseMsg\": \"This is a structured CME. Please complete the previous module.\",\n" +
                "  \"moduleListComingSoonMsg\": \"Coming Soon\",\n" +
                "  \"moduleListComingSoonDateMsg\": \"Coming Soon\\nLaunching on: $DATE$\",\n" +
                "  \"structureCourseQuizClickMsg\": \"Please complete all the chapters in this module.\",\n" +
                "  \"structureCourseChapterClickMsg\": \"Please complete previous chapters in this module.\",\n" +
                "  \"frCourseVideoMsg\": \"Medical council mandates identity verification for credit points, Click “allow” when prompted for camera access\",\n" +
                "  \"callHelpMsg\": \", thank you for reaching us out. Our Customer Service team will call you within 72 hours.\",\n" +
                "  \"enrollStatusInvitedMsg\": \"Thank you for registering. We will notify you as soon as your request gets accepted.\",\n" +
                "  \"enrollStatusRejectedMsg\": \"Currently, this CME is only allowed for selected doctors. Please enroll in a different CME.\",\n" +
                "  \"emailVerificationmsg\": \"Verification link is sent to %s.\\n Please verify your email. Please check spam in case it is not in your inbox\",\n" +
                "  \"appShareText\": \"invites you to join Medlearn, Medlearn, India's Largest Platform for Doctors, where you can earn certification and earn credit points from national medical associations.\",\n" +
                "  \"appShareLink\": \"https://share.medlearn.example/app\",\n" +
                "  \"contactPhoneNo\": \"08000000000\",\n" +
                "  \"contactEmail\": \"info@medlearn.example\",\n" +
                "  \"tncLink\": \"https://www.medlearn.example/mob/terms\",\n" +
                "  \"privacyPolicyLink\": \"https://www.medlearn.example/mob/privacy\",\n" +
                "  \"specialityConfrmTxt\": \"You have selected %s as your speciality. Are you sure you want to continue?\",\n" +
                "  \"updateDeviceInfoApi\": \"https://stgapi.medlearn.example/api/login/updateDeviceVersion\",\n" +
                "  \"android_min_app_version\": 33,\n" +
                "  \"appUpdateMsg\": \"We have upgraded our app. It's faster and better. Update now !\",\n" +
                "  \"appMinUpdateDialogAppVersion\": 1,\n" +
                "  \"appCurrentPlayStoreVersion\": 33,\n" +
                "  \"ratingLaunchCount\": 1,\n" +
                "  \"ratingReviewAfterDays\": 0,\n" +
                "  \"rateUsMsg\": \"Take a moment to rate Medlearn app. Thanks for your support!\",\n" +
                "  \"quizLevel\": \"Levels\",\n" +
                "  \"quizPoints\": \"Points\",\n" +
                "  \"instruction1\": \"You cannot change your answers after submitting\",\n" +
                "  \"instruction2\": \"You will be awarded points on every question attemepted\",\n" +
                "  \"instruction3\": \"You need to earn {0} points to receive your reward.\",\n" +
                "  \"getCertificateTitle\": \"Steps to Earn Your Certificate\",\n" +
                "  \"getCertificateInstruction1\": \"1. Access all Modules and pass the Master Quiz\",\n" +
                "  \"getCertificateInstruction2\": \"2. Verify your email\",\n" +
                "  \"getCertificateInstruction3\": \"3. Verify your medical registration number\",\n" +
                "  \"cardNews\": \"MedShots\",\n" +
                "  \"surveyCard\": \"QuestPro\",\n" +
                "  \"cmeCard\": \"My CME\",\n" +
                "  \"myPatient\": \"My Patients\",\n" +
                "  \"TrendingNews\": \"Trending News\",\n" +
                "  \"TrendingCME\": \"Trending CME\",\n" +
                "  \"ViewResults\": \"View Results\",\n" +
                "  \"StartNow\": \"Start Now\",\n" +
                "  \"QuizToBeShownPoll\": \"Q\",\n" +
                "  \"shareChapterBody\": \"Dr. $DOCTOR_NAME$ invites you to access free Online CME on $Chapter_name$ by $Expert_Name$ on Medlearn, India's Largest Platform for Doctors. Earn Certification from $Certifier$ and Online CME credit points from your medical council. Start Now: $Chapter_Link$\",\n" +
                "  \"allModulesCompleted\": \"All {0} levels are completed\",\n" +
                "  \"successMessage\": \"Next level will start on $Date$ \",\n" +
                "  \"sucessMessageWithoutComingSoon\": \"Level {0} is completed. Please start Level {1} !\",\n" +
                "  \"earnPointsSurvey\": \"Earn {0}\",\n" +
                "  \"earnPointsNextSurvey\": \"unlock next reward\",\n" +
                "  \"HonorariumPrize\": \"You have earned {0} rewards!\",\n" +
                "  \"instructionpop1\": \"Video time limit: 15 mins (Your recording will automatically stop after 15 mins)\",\n" +
                "  \"instructionpop2\": \"Please ensure you are in a well-lit room.\",\n" +
                "  \"instructionpop3\": \"Please ensure your voice is loud & clear in the video.\",\n" +
                "  \"instructionpop4\": \"Promoting one-self is strictly prohibited.\",\n" +
                "  \"minimumLightSensor\": \"20.0\",\n" +
                "  \"darkHere\": \"Oops! Seems a little dark in here...\",\n" +
                "  \"pleaseMove\": \"Please move to a better lit place so that your paitent do not have trouble seeing you\",\n" +
                "  \"noCmeEnrolled\": \"Oops! We found no enrolled CME. Enroll into a CME to view them here...\",\n" +
                "  \"youWillRecieve\": \"You will receive a reward soon\",\n" +
                "  \"videoRecordingTime\": 15,\n" +
                "  \"videoRecordingMessagePop\": \"Maximum recording duration of the video is limited to %d minutes.\",\n" +
                "  \"lockedModule\": \"You have unlocked the module\",\n" +
                "  \"emoji_heart\": \"heart\",\n" +
                "  \"emoji_like\": \"like\",\n" +
                "  \"emoji_love\": \"love\",\n" +
                "  \"emoji_smile\": \"smile\",\n" +
                "  \"emoji_wow\": \"wow\",\n" +
                "  \"emoji_more\": \"more\",\n" +
                "  \"emoji_think\": \"think\",\n" +
                "  \"emoji_clap\": \"clap\",\n" +
                "  \"emoji_bulb\": \"bulb\",\n" +
                "  \"survey_feedback_hint\": \"How did you like the quiz ?\",\n" +
                "  \"messageUnblock\": \"You will see all the comments from this patient from now onwards\",\n" +
                "  \"messageBlock\": \"You will not see any comments from this patient till you unblock the patient.\",\n" +
                "  \"noPostText\": \"No posts found! Post something so that it reaches your patients.\",\n" +
                "  \"noMyPostText\": \"No posts found! Post something so that it reaches your patients.\",\n" +
                "  \"noFollowerText\": \"No followers found! Tell your patients to scan your Medlearn QR code to see them here.\",\n" +
                "  \"noCommentText\": \"No comments found! Post something so that it reaches your patients.\",\n" +
                "  \"shareChapterBodyWithoutCertifier\": \"Dr. $DOCTOR_NAME$ invites you to access free Online CME on $Chapter_name$ by $Expert_Name$ on Medlearn, India's Largest Platform for Doctors. Start Now: $Chapter_Link$\",\n" +
                "  \"notDocMessage\": \"This app is only for Doctors.Please download Medlearn-Partner App(Purple Color App) and login using same credential\",\n" +
                "  \"talkToPatientText\": \"Talk to your patients...\",\n" +
                "  \"doctorPostSuccessMsg\": \"Your post has reached your patients. You can view your post on the My Posts page!\",\n" +
                "  \"enrolledMsg\": \"Access all Modules and pass the Master Quiz to earn the CME Certificate and Credit Points.\",\n" +
                "  \"helpTextInLogin\": \"Need help? Tap here to call us\",\n" +
                "  \"mobilePrompt\": \"Enter phone number to proceed\",\n" +
                "  \"validMobilePrompt\": \"Please enter valid mobile number\",\n" +
                "  \"startQuizInstruction\": \"Complete the Quiz to earn your CME Certificate and Credit Points!\",\n" +
                "  \"quizReAttemptCount\": 3,\n" +
                "  \"quizInstruction1\": \"Passing criteria: {0}/{1}\",\n" +
                "  \"quizInstruction2\": \"No. of attempts: {0}.\",\n" +
                "  \"quizInstruction3\": \"Please watch Modules before attempting the Quiz.\",\n" +
                "  \"quizInstruction4\": \"The CME Certificate will be shared via email after you access all modules and complete this Quiz\",\n" +
                "  \"noWorriesQuizTxt\": \"No worries, you can re-attempt the Quiz again to complete the Module!\",\n" +
                "  \"failedQuizWithReAttemptTxt\": \"You have not cleared the Quiz on {0}\",\n" +
                "  \"totalQuizQuestionsFormat\": \"Total Questions : {0}\",\n" +
                "  \"totalQuizCorrectAnswersFormat\": \"Total Correct Answers : {0}\",\n" +
                "  \"reAttemptLeftTxtFormat\": \"Re-attempts remaining: {0}\",\n" +
                "  \"reAttemptButtonText\": \"RE-ATTEMPT QUIZ\",\n" +
                "  \"quizResultTextFormat\": \"You have {0} the Quiz on {1}\",\n" +
                "  \"quizResultFailedHeaderExpression\": \"OOPS!\",\n" +
                "  \"quizResultPassedHeaderExpression\": \"Wohoo!\",\n" +
                "  \"callUsForReAttemptText\": \"You have exhausted your re-attempts. Unfortunately, you will not be eligible for CME Certificate. Call us for further queries.\",\n" +
                "  \"resendOTPtimeInSeconds\": 30,\n" +
                "  \"noWorriesNotMasterQuiz\": \"No worries, you can still complete the rest of the Modules to claim your CME Certificate.\",\n" +
                "  \"quizV2Instruction1\": \"Passing criteria: {0}/{1}\",\n" +
                "  \"quizV2Instruction2\": \"No. of attempts: {0}\",\n" +
                "  \"quizV2Instruction3\": \"Please watch Modules before attempting the Quiz\",\n" +
                "  \"quizV2Instruction4\": \"The CME Certificate will be shared via email after you access all modules and complete this Quiz\",\n" +
                "  \"cmeCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/cme-banner.jpg\",\n" +
                "  \"medShotCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/news-banner.jpg\",\n" +
                "  \"quizProCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/survey-banner.jpg\",\n" +
                "  \"myPatientCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/doc-patient.jpg\",\n" +
                "  \"medShortToastFormat\": \"Post of {0}\",\n" +
                "  \"showOrganisationImage\": false,\n" +
                "  \"ocConnectInvitationBody\": \"Dr. $DOCTOR_NAME$ has invited you on OC Connect. Download the app from - https://share.medlearn.example/connect and use $UNIQUE_CODE$ as the unique code or Scan the QR Code in the link - $QR_CODE_URL$ to follow the Doctor.\",\n" +
                "  \"cmeNewCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/cme-card.jpg\",\n" +
                "  \"medShotNewCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/medshots-card.jpg\",\n" +
                "  \"quizProNewCardImgSmall\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/quest-pro-card.jpg\",\n" +
                "  \"quizProNewCardImgLarge\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/quest-pro-big-card.jpg\",\n" +
                "  \"myPatientNewCardImgSmall\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/patient-small-card.png\",\n" +
                "  \"myPatientNewCardImgLarge\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/patient-card.jpg\",\n" +
                "  \"k2pCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/doctalk-card.jpg\",\n" +
                "  \"ocPlusCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/oc-plus.jpg\",\n" +
                "  \"eDetailingCardImgSmall\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/e-detailing.jpg\",\n" +
                "  \"eDetailingCardImgLarge\": \"https://s3-ap-southeast-1.amazonaws.com/example-assets/prod/common/oc_doctor/e-detailing-card-big.jpg\",\n" +
                "  \"HTML_TNC\": \"I am a Registered Medical Practitioner and I accept <font color='#0083D7'><a href='https://www.medlearn.example/terms?app=mobile'>Terms of Use</a></font> and <font color='#0083D7'><a href='https://www.medlearn.example/privacy?app=mobile'>Privacy Policy</a></font> of Medlearn & I opt-in to receive updates on WhatsApp.\"\n" +
                "}");
    }

    /**
     * Stores the given string as-is without checking that it is valid JSON; the next getAppConfig
     * returns it verbatim instead of the built-in fallback.
     */
    public void setAppConfig(String appConfig) {
        mEditor.putString("appConfig", appConfig).commit();
    }

    /**
     * Falls back to FlavourConstants.FLAVOUR_CONFIG when unset; like the app config, it is
     * preserved across ClearSharedPreferences.
     */
    public String getFlavourConfig() {
        return mPreferences.getString("flavourConfig", FlavourConstants.FLAVOUR_CONFIG);
    }

    public void setFlavourConfig(String flavourConfig) {
        mEditor.putString("flavourConfig", flavourConfig).commit();
    }

    /**
     * Null when no speciality has been stored.
     */
    public String getUserSpeciality() {
        return mPreferences.getString("user_speciality", null);
    }

    public void setUserSpeciality(String specialityName) {
        mEditor.putString("user_speciality", specialityName).commit();
    }

    /**
     * Falls back to 20 when no version has been stored.
     */
    public int getCurrentAppVersion() {
        return mPreferences.getInt("CurrentAppVersion", 20);
    }

    public void setCurrentAppVersion(int currentAppVersion) {
        mEditor.putInt("CurrentAppVersion", currentAppVersion).commit();
    }

    public void setNumberOfAnswer(int answer) {
        mEditor.putInt("NumberOfAnswer", answer).commit();
    }

    public int getNumberOfAnswer() {
        return mPreferences.getInt("NumberOfAnswer", 0);
    }

    /**
     * Stored as a long; 0 means the value was never set.
     */
    public long getLastReviewDate() {
        return mPreferences.getLong("LastReviewDate", 0);
    }

    public void setLastReviewDate(long date) {
        mEditor.putLong("LastReviewDate", date).commit();
    }

    /**
     * Falls back to 1 rather than 0, so an unset count reads as 1.
     */
    public int getLaunchCount() {
        return mPreferences.getInt("LaunchCount", 1);
    }

    public void setLaunchCount(int launchCount) {
        mEditor.putInt("LaunchCount", launchCount).commit();
    }

    /**
     * Long value with a 0 fallback, kept separately from the review date.
     */
    public long getLastUploadCertDate() {
        return mPreferences.getLong("LastUploadCertDate", 0);
    }

    public void setLastUploadCertDate(long date) {
        mEditor.putLong("LastUploadCertDate", date).commit();
    }

    /**
     * Also starts from 1 when unset, independently of LaunchCount.
     */
    public int getUploadCertLaunchCount() {
        return mPreferences.getInt("UploadCertLaunchCount", 1);
    }

    public void setUploadCertLaunchCount(int count) {
        mEditor.putInt("UploadCertLaunchCount", count).commit();
    }

    /**
     * False until setIsSelectSpeciality(true) is called.
     */
    public boolean isSelectSpeciality() {
        return mPreferences.getBoolean("isSelectSpeciality", false);
    }

    public void setIsSelectSpeciality(boolean isSelectSpeciality) {
        mEditor.putBoolean("isSelectSpeciality", isSelectSpeciality).commit();
    }

    /**
     * Put and commit are separate statements, with the same effect as the chained form.
     */
    public void setNumberOfSwipe(int count) {
        mEditor.putInt("noOfSwipe", count);
        mEditor.commit();
    }

    /**
     * Module points are stored under the generic key "points"; getPointsForModule reads the same
     * key and falls back to 0.
     */
    public void setPointsForModule(int count) {
        mEditor.putInt("points", count);
        mEditor.commit();
    }

    public int getPointsForModule() {
        return mPreferences.getInt("points", 0);
    }

    public int getNumberOfSwipe() {
        return mPreferences.getInt("noOfSwipe", 0);
    }

    /**
     * Integer under "valueOfM", falling back to 0; the getter spells it getValueOfM while this
     * setter spells it setValueofM.
     */
    public void setValueofM(int m) {
        mEditor.putInt("valueOfM", m);
        mEditor.commit();
    }

    public int getValueOfM() {
        return mPreferences.getInt("valueOfM", 0);
    }

    /**
     * Integer under "valueOfN", falling back to 0.
     */
    public void setValueofN(int n) {
        mEditor.putInt("valueOfN", n);
        mEditor.commit();
    }

    public int getValueOfN() {
        return mPreferences.getInt("valueOfN", 0);
    }

    /**
     * Reads the key "hasVideoBeingSeen" as an int, not a boolean; 0 when unset.
     */
    public int getVideoBeingSeen() {
        return mPreferences.getInt("hasVideoBeingSeen", 0);
    }

    /**
     * Setter paired with getVideoBeingSeen: it writes the same key as an int.
     */
    public void hasVideoHasBeingSeen(int videoBeingSeen) {
        mEditor.putInt("hasVideoBeingSeen", videoBeingSeen);
        mEditor.commit();
    }

    /**
     * Key is spelled "honorariumEligble"; getHonorariumToBeGiven uses the same spelling, so both
     * must change together.
     */
    public void setIsHonoriumToBeGiven(boolean flag) {
        mEditor.putBoolean("honorariumEligble", flag);
        mEditor.commit();
    }

    public boolean getHonorariumToBeGiven() {
        return mPreferences.getBoolean("honorariumEligble", false);
    }

    /**
     * Shares the key "honorarium" with getHonorariumText, which is separate from the
     * "honorariumEligble" flag.
     */
    public void setHonorariumText(String rewardText) {
        mEditor.putString("honorarium", rewardText);
        mEditor.commit();
    }

    /**
     * Survey points and poll points use the separate keys "UserSurveyPoints" and "userPollPoints",
     * each falling back to 0.
     */
    public void setUserSurveyPoints(int point) {
        mEditor.putInt("UserSurveyPoints", point);
        mEditor.commit();
    }

    public int getUserSurveyPoints() {
        return mPreferences.getInt("UserSurveyPoints", 0);
    }

    public void setUserPollPoints(int point) {
        mEditor.putInt("userPollPoints", point);
        mEditor.commit();
    }

    public int getUserPollPoints() {
        return mPreferences.getInt("userPollPoints", 0);
    }

    public String getHonorariumText() {
        return mPreferences.getString("honorarium", "");

    }

    /**
     * Level name is a string under "level", kept separately from the integer "levelId".
     */
    public void setLevel(String level) {
        mEditor.putString("level", level);
        mEditor.commit();
    }

    /**
     * Position is stored as an int under "position" and falls back to 0.
     */
    public void setPosition(int position) {
        mEditor.putInt("position", position);
        mEditor.commit();
    }

    public int getPosition() {
        return mPreferences.getInt("position", 0);
    }

    public String getLevel() {
        return mPreferences.getString("level", "");
    }

    public void setLevelID(int levelID) {
        mEditor.putInt("levelId", levelID);
        mEditor.commit();
    }

    public int getLevelId() {
        return mPreferences.getInt("levelId", 0);
    }

    /**
     * False when unset, so unreplied posts are hidden until this is enabled.
     */
    public boolean showUnrepliedPost() {
        return mPreferences.getBoolean("showUnrepliedPost", false);
    }

    public void setShowUnrepliedPost(boolean showUnreplied) {
        mEditor.putBoolean("showUnrepliedPost", showUnreplied).commit();
    }

    /**
     * Parses the string into a long before storing. A null or non-numeric id throws
     * NumberFormatException, and nothing is written. Example: "12345" is stored as 12345L, and
     * getConversationId then returns 12345.
     */
    public void setConversationId(String conversationId) {
        mEditor.putLong("conversationId", Long.parseLong(conversationId));
        mEditor.commit();
    }

    /**
     * Returns a boxed Long from the primitive read, so it is 0 rather than null when unset.
     */
    public Long getConversationId() {
        return mPreferences.getLong("conversationId", 0);
    }

    /**
     * Same parsing rule as setConversationId: the string must be a valid long, or
     * NumberFormatException is thrown before the put.
     */
    public void setSpecialityId(String specialityId) {
        mEditor.putLong("specialityId", Long.parseLong(specialityId));
        mEditor.commit();
    }

    public Long getSpecialityId() {
        return mPreferences.getLong("specialityId", 0);
    }

    /**
     * Stored under the key "setTitleId", with the same long parsing and NumberFormatException
     * behavior as the other id setters.
     */
    public void setTitleId(String titleId) {
        mEditor.putLong("setTitleId", Long.parseLong(titleId));
        mEditor.commit();
    }

    public Long getTitleId() {
        return mPreferences.getLong("setTitleId", 0);
    }

    /**
     * Maps a tab name to a position, ignoring case: "Followers" gives 2, "comments" gives 1, and
     * any other name, including null, gives 0 because equalsIgnoreCase(null) is false. Only the
     * position is stored; the name itself is not.
     */
    public void setMyPostDefaultTab(String tabName) {
        if ("followers".equalsIgnoreCase(tabName)) {
            mEditor.putInt("myPostDefaultTabPos", 2);
        } else if ("comments".equalsIgnoreCase(tabName)) {
            mEditor.putInt("myPostDefaultTabPos", 1);
        } else {
            mEditor.putInt("myPostDefaultTabPos", 0);
        }
        mEditor.commit();
    }

    /**
     * Stores the position directly, bypassing the name mapping; it writes the same key as
     * setMyPostDefaultTab.
     */
    public void setMyPostDefaultTabPos(int pos) {
        mEditor.putInt("myPostDefaultTabPos", pos).commit();
    }

    /**
     * Reads the string key "myPostDefaultTab", which is separate from the integer
     * "myPostDefaultTabPos" that both setters above write.
     */
    public String getMyPostDefaultTab() {
        return mPreferences.getString("myPostDefaultTab", "");
    }

    /**
     * Falls back to 0, the same position an unrecognized tab name maps to.
     */
    public int getMyPostDefaultTabPos() {
        return mPreferences.getInt("myPostDefaultTabPos", 0);
    }

    public void setIsDoctorPatientDeepLink(boolean isDoctorPatientDeepLink) {
        mEditor.putBoolean("isDoctorPatientDeepLink", isDoctorPatientDeepLink).commit();
    }

    public boolean isDoctorPatientDeepLink() {
        return mPreferences.getBoolean("isDoctorPatientDeepLink", false);
    }

    /**
     * Key is "isTalkToPatient", without the DeepLink suffix used in the method names;
     * isTalkToPatientDeepLink reads the same key.
     */
    public void setIsTalkToPatientDeepLink(boolean isTalkToPatient) {
        mEditor.putBoolean("isTalkToPatient", isTalkToPatient).commit();
    }

    /**
     * Key is "isDirectRecord"; isDirectRecordDeepLink reads it with a false fallback.
     */
    public void setIsDirectRecordDeepLink(boolean isDirectRecord) {
        mEditor.putBoolean("isDirectRecord", isDirectRecord).commit();
    }

    public boolean isDirectRecordDeepLink() {
        return mPreferences.getBoolean("isDirectRecord", false);
    }

    public boolean isTalkToPatientDeepLink() {
        return mPreferences.getBoolean("isTalkToPatient", false);
    }

    /**
     * False when unset; stored under "isConversationFetch".
     */
    public void setIsConversationFetch(boolean isConversationFetch) {
        mEditor.putBoolean("isConversationFetch", isConversationFetch).commit();
    }

    public boolean isConversationFetch() {
        return mPreferences.getBoolean("isConversationFetch", false);
    }

    public void setCertifiers(String certifiers) {
        mEditor.putString("certifiers", certifiers).commit();
    }

    /**
     * When unset, returns the literal string "certifiers" rather than an empty string or null.
     */
    public String getCertifiers() {
        return mPreferences.getString("certifiers", "certifiers");
    }

    public void setIsMedShotsDeepLink(boolean isMedShotsDeepLink) {
        mEditor.putBoolean("isMedShotsDeepLink", isMedShotsDeepLink).commit();
    }

    public boolean isMedShotsDeepLink() {
        return mPreferences.getBoolean("isMedShotsDeepLink", false);
    }

    /**
     * Stored under the generic key "articleId"; getMedShotsArticleId reads it and falls back to 0.
     */
    public void setMedShotArticleId(int articleId) {
        mEditor.putInt("articleId", articleId).commit();
    }

    public int getMedShotsArticleId() {
        return mPreferences.getInt("articleId", 0);
    }

    /**
     * Serializes the list with Gson into a JSON array string. A null list is serialized as the
     * text "null", which getCourseOrganizations then parses back to null rather than to an empty
     * list.
     */
    public void setCourseOrganizations(List<CourseOrganization> courseOrganizations) {
        String json = new Gson().toJson(courseOrganizations);
        mEditor.putString("courseOrganizations", json).commit();
    }

    /**
     * Parses the stored JSON array back into a list using the TypeToken's generic type. When the
     * key is absent, the fallback text is the serialization of an always-empty list, so the method
     * returns a new empty list rather than null.
     */
    public List<CourseOrganization> getCourseOrganizations() {
        // The TypeToken captures the full generic type List<CourseOrganization>, which Gson needs
        // because the element type is erased at runtime.
        Type courseOrganizations = new TypeToken<List<CourseOrganization>>() {
        }.getType();
        // serialized as the fallback value when nothing is stored yet
        List<CourseOrganization> courseOrganizations1 = new List<CourseOrganization>() {
            // Reports a size of 0 and isEmpty true, consistent with the empty iterator below.
            @Override
            public int size() {
                return 0;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean contains(Object o) {
                return false;
            }

            // Gson writes a collection by iterating it, and this iterator comes from a new empty
            // ArrayList, so the serialized fallback is an empty JSON array.
            @Override
            public Iterator<CourseOrganization> iterator() {
                return new ArrayList<CourseOrganization>().iterator();
            }

            @Override
            public Object[] toArray() {
                return new Object[0];
            }

            @Override
            public <T> T[] toArray(T[] a) {
                return null;
            }

            @Override
            public boolean add(CourseOrganization courseOrganization) {
                return false;
            }

            @Override
            public boolean remove(Object o) {
                return false;
            }

            @Override
            public boolean containsAll(Collection<?> c) {
                return false;
            }

            @Override
            public boolean addAll(Collection<? extends CourseOrganization> c) {
                return false;
            }

            @Override
            public boolean addAll(int index, Collection<? extends CourseOrganization> c) {
                return false;
            }

            @Override
            public boolean removeAll(Collection<?> c) {
                return false;
            }

            @Override
            public boolean retainAll(Collection<?> c) {
                return false;
            }

            @Override
            public void clear() {

            }

            @Override
            public CourseOrganization get(int index) {
                return null;
            }

            @Override
            public CourseOrganization set(int index, CourseOrganization element) {
                return null;
            }

            @Override
            public void add(int index, CourseOrganization element) {

            }

            @Override
            public CourseOrganization remove(int index) {
                return null;
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }

            @Override
            public int lastIndexOf(Object o) {
                return 0;
            }

            @Override
            public ListIterator<CourseOrganization> listIterator() {
                return null;
            }

            @Override
            public ListIterator<CourseOrganization> listIterator(int index) {
                return null;
            }

            @Override
            public List<CourseOrganization> subList(int fromIndex, int toIndex) {
                return null;
            }
        };
        // Serializing with the explicit list type turns the empty anonymous list into the text
        // "[]".
        String jsonEmptyCourseOrganizations = new Gson().toJson(courseOrganizations1, courseOrganizations);
        // A stored string takes priority; otherwise "[]" is parsed. Example: a stored array
        // holding two organization objects yields a two-element list, while a missing key yields
        // an empty list.
        return new Gson().fromJson(mPreferences.getString("courseOrganizations", jsonEmptyCourseOrganizations), courseOrganizations);
    }

    /**
     * Master quiz id is an int with a 0 fallback, separate from the string quiz id.
     */
    public void setMasterQuizID(int masterQuizID) {
        mEditor.putInt("masterQuizID", masterQuizID).commit();
    }

    public int getMasterQuizID() {
        return mPreferences.getInt("masterQuizID", 0);
    }

    /**
     * Reset to false by ClearSharedPreferences; otherwise it holds the last value written here.
     */
    public void setIsAppointmentSetUpCompleted(boolean isAppointmentSetUpCompleted) {
        mEditor.putBoolean("isAppointmentSetUpCompleted", isAppointmentSetUpCompleted).commit();
    }

    public boolean isIsAppointmentSetUpCompleted() {
        return mPreferences.getBoolean("isAppointmentSetUpCompleted", false);
    }

    /**
     * The setter and the getter IsEnrolledInEdetail share the key "isEnrolledInEdetail", which
     * falls back to false.
     */
    public void setIsEnrolledInEdetail(boolean isEnrolledInEdetail) {
        mEditor.putBoolean("isEnrolledInEdetail", isEnrolledInEdetail).commit();
    }

    public boolean IsEnrolledInEdetail() {
        return mPreferences.getBoolean("isEnrolledInEdetail", false);
    }

    public void setIsScheduleDeepLink(boolean isScheduleDeepLink) {
        mEditor.putBoolean("isScheduleDeepLink", isScheduleDeepLink).commit();
    }

    public boolean isScheduleDeepLink() {
        return mPreferences.getBoolean("isScheduleDeepLink", false);
    }

    public void setIsMyPostDeepLink(boolean isMyPostDeepLink) {
        mEditor.putBoolean("isMyPostDeepLink", isMyPostDeepLink).commit();
    }

    public boolean isMyPostDeepLink() {
        return mPreferences.getBoolean("isMyPostDeepLink", false);
    }

    /**
     * Follower id falls back to 0 when unset.
     */
    public void setFollowerId(int followerId) {
        mEditor.putInt("followerId", followerId).commit();
    }

    public int getFollowerId() {
        return mPreferences.getInt("followerId", 0);
    }

    public void setIsUploadMciDeepLink(boolean isUploadMciDeepLink) {
        mEditor.putBoolean("isUploadMciDeepLink", isUploadMciDeepLink).commit();
    }

    public boolean getIsUploadMciDeepLink() {
        return mPreferences.getBoolean("isUploadMciDeepLink", false);
    }

    public void setIsVerifyEmailDeepLink(boolean isVerifyEmailDeepLink) {
        mEditor.putBoolean("isVerifyEmailDeepLink", isVerifyEmailDeepLink).commit();
    }

    public boolean getIsVerifyEmailDeepLink() {
        return mPreferences.getBoolean("isVerifyEmailDeepLink", false);
    }

    /**
     * The QR code text and its URL are stored under the separate keys "QR_CODE" and "QR_CODE_URL",
     * each falling back to an empty string.
     */
    public void setQRCode(String qrCode) {
        mEditor.putString("QR_CODE", qrCode).commit();
    }

    public String getQRCode() {
        return mPreferences.getString("QR_CODE", "");
    }

    public void setQRCodeUrl(String qrCodeUrl) {
        mEditor.putString("QR_CODE_URL", qrCodeUrl).commit();
    }

    public String getQRCodeUrl() {
        return mPreferences.getString("QR_CODE_URL", "");
    }

    /**
     * False when unset, so the doctor-patient feature reads as disabled until this is set.
     */
    public void setIsDoctorPatientEnabled(boolean isDoctorPatientEnabled) {
        mEditor.putBoolean("isDoctorPatientEnabled", isDoctorPatientEnabled).commit();
    }

    public boolean isDoctorPatientEnabled() {
        return mPreferences.getBoolean("isDoctorPatientEnabled", false);
    }

    /**
     * Serializes the whole object with Gson into one JSON string under "consultationDetails".
     */
    public void setConsultationDetails(ConsultationDetails consultationDetails) {
        String json = new Gson().toJson(consultationDetails);
        mEditor.putString("consultationDetails", json).commit();
    }

    /**
     * Deserializes the stored JSON. When the key is absent, the fallback is the JSON of a newly
     * constructed ConsultationDetails, so callers get an object built from that default instead of
     * null. New Gson instances are created on each call.
     */
    public ConsultationDetails getConsultationDetails() {
        return new Gson().fromJson(mPreferences.getString("consultationDetails", new Gson().toJson(new ConsultationDetails())), ConsultationDetails.class);
    }

    /**
     * Falls back to true, unlike most flags in this class, which fall back to false.
     */
    public boolean isAutoCertEnabled() {
        return mPreferences.getBoolean("autoCertEnabled", true);
    }

    public void setAutoCertEnabled(boolean autoCertEnabled) {
        mEditor.putBoolean("autoCertEnabled", autoCertEnabled).commit();
    }

    public void setIsOrganic(boolean isOrganic) {
        mEditor.putBoolean("isOrganic", isOrganic).commit();
    }

    /**
     * False when unset; stored under "isOrganic".
     */
    public boolean isOrganic() {
        return mPreferences.getBoolean("isOrganic", false);
    }

    /**
     * Session ids fall back to -1, so a stored 0 stays distinct from an id that was never set. All
     * seven session accessors below follow this rule.
     */
    public int getCmeSessionId() {
        return mPreferences.getInt(CME_SESSION_ID, -1);
    }

    public void setCmeSessionId(int cmeSessionId) {
        mEditor.putInt(CME_SESSION_ID, cmeSessionId).commit();
    }

    public int getMedShotsSessionId() {
        return mPreferences.getInt(MED_SHOTS_SESSION_ID, -1);
    }

    public void setMedShotsSessionId(int medShotsSessionId) {
        mEditor.putInt(MED_SHOTS_SESSION_ID, medShotsSessionId).commit();
    }

    public int getMyPatientsSessionId() {
        return mPreferences.getInt(MY_PATIENTS_SESSION_ID, -1);
    }

    public void setMyPatientsSessionId(int myPatientsSessionId) {
        mEditor.putInt(MY_PATIENTS_SESSION_ID, myPatientsSessionId).commit();
    }

    public int getQuestProSessionId() {
        return mPreferences.getInt(QUEST_PRO_SESSION_ID, -1);
    }

    public void setQuestProSessionId(int questProSessionId) {
        mEditor.putInt(QUEST_PRO_SESSION_ID, questProSessionId).commit();
    }

    /**
     * Uses the E_DETAILING_SESSION_ID key with the same -1 fallback as the other session ids.
     */
    public int geteDetailingSessionId() {
        return mPreferences.getInt(E_DETAILING_SESSION_ID, -1);
    }

    public void seteDetailingSessionId(int eDetailingSessionId) {
        mEditor.putInt(E_DETAILING_SESSION_ID, eDetailingSessionId).commit();
    }

    public int getK2pSessionId() {
        return mPreferences.getInt(K2P_SESSION_ID, -1);
    }

    public void setK2pSessionId(int k2pSessionId) {
        mEditor.putInt(K2P_SESSION_ID, k2pSessionId).commit();
    }

    /**
     * The setter comes before its getter here, but both use the PROFILE_SESSION_ID key.
     */
    public void setProfileSessionId(int sessionId) {
        mEditor.putInt(PROFILE_SESSION_ID, sessionId).commit();
    }

    public int getProfileSessionId() {
        return mPreferences.getInt(PROFILE_SESSION_ID, -1);
    }
}
