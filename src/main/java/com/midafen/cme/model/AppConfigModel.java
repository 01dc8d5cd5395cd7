/*
 * Holds app-wide texts, image references and a few numeric and flag settings read from a JSON
 * config, bound by Gson through each field's @SerializedName key. Every field carries @Expose, so
 * all of them are bound whether or not the Gson instance filters on that annotation. Gson fills
 * fields reflectively after the implicit no-arg constructor runs, so a key absent from the JSON
 * leaves a reference field null, a primitive field 0 and the one initialized field at its default.
 * Getters return what was parsed, unchanged; setters exist for just two texts.
 */
package com.midafen.cme.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigModel {


    @SerializedName("survey_feedback_hint")
    @Expose
    private String survey_feedback_hint;

    /**
     * Declared without private, so code in this package can read or overwrite it directly,
     * bypassing getYouWillRecieve; Gson binds it the same way as the private fields.
     */
    @SerializedName("youWillRecieve")
    @Expose
     String youWillRecieve;

    /**
     * Default used when the config has no HTML_TNC key: Gson keeps the value assigned at
     * construction if the key is absent, while an explicit JSON null replaces it with null. The
     * text is HTML markup with font and anchor tags, not plain text.
     */
    @SerializedName("HTML_TNC")
    @Expose
    private String HTML_TNC="I am a Registered Medical Practitioner and I accept <font color='#0083D7'><a href='https://www.medlearn.example/terms?app=mobile'>Terms of Use</a></font> and <font color='#0083D7'><a href='https://www.medlearn.example/privacy?app=mobile'>Privacy Policy</a></font> of MedLearn & I opt-in to receive updates on WhatsApp.";

    public String getSurvey_feedback_hint() {
        return survey_feedback_hint;
    }

    public String getYouWillRecieve() {
        return youWillRecieve;
    }

    public String getHTML_TNC() {
        return HTML_TNC;
    }

    @SerializedName("ocConnectInvitationBody")
    @Expose
    private String ocConnectInvitationBody;


    @SerializedName("emoji_think")
    @Expose
    private String emoji_think;

    @SerializedName("emoji_clap")
    @Expose
    private String emoji_clap;

    @SerializedName("emoji_bulb")
    @Expose
    private String emoji_bulb;

    @SerializedName("emoji_more")
    @Expose
    private String emoji_more;

    /**
     * Typed as String: Gson accepts a JSON string, number or boolean here and stores its text
     * form, e.g. true becomes "true", so callers must compare text rather than test a flag.
     */
    @SerializedName("QuizToBeShownPoll")
    @Expose
    private String quizToBeShownPoll;
    /**
     * Boxed Boolean so an absent key stays null instead of failing or forcing a value;
     * isShowOrganisationImage turns that null into false.
     */
    @SerializedName("showOrganisationImage")
    @Expose
    private Boolean showOrganisationImage;

    @SerializedName("HonorariumPrize")
    @Expose
    private String HonorariumPrize;

    @SerializedName("ViewResultsSurvey")
    @Expose
    private String viewResultsSurvey;

    /**
     * Returned verbatim by its getter; this class substitutes nothing into this or the other
     * format-named texts.
     */
    @SerializedName("medShortToastFormat")
    @Expose
    private String medShortToastFormat;


    @SerializedName("cmeCardImg")
    @Expose
    private String cmeCardImg;

    @SerializedName("medShotCardImg")
    @Expose
    private String medShotCardImg;

    @SerializedName("quizProCardImg")
    @Expose
    private String quizProCardImg;

    @SerializedName("myPatientCardImg")
    @Expose
    private String myPatientCardImg;

    /**
     * Four numbered fields rather than a list; a config that adds a fifth instruction needs a new
     * field, key and getter here before it is read.
     */
    @SerializedName("quizV2Instruction1")
    @Expose
    private String quizV2Instruction1;

    @SerializedName("quizV2Instruction2")
    @Expose
    private String quizV2Instruction2;

    @SerializedName("quizV2Instruction3")
    @Expose
    private String quizV2Instruction3;

    @SerializedName("quizV2Instruction4")
    @Expose
    private String quizV2Instruction4;


    /**
     * Instructions 1 and 2 of this series are declared further down; declaration order has no
     * effect on Gson binding.
     */
    @SerializedName("quizInstruction3")
    @Expose
    private String quizInstruction3;

    @SerializedName("quizInstruction4")
    @Expose
    private String quizInstruction4;


    @SerializedName("noWorriesNotMasterQuiz")
    @Expose
    private String noWorriesNotMasterQuiz;

    @SerializedName("callUsForReAttemptText")
    @Expose
    private String callUsForReAttemptText;

    /**
     * Primitive int: a missing key, or a JSON null, leaves 0, which cannot be told apart from an
     * explicit 0 in the config.
     */
    @SerializedName("resendOTPtimeInSeconds")
    @Expose
    private int resendOTPtimeInSeconds;
    /**
     * Passed and failed headers are independent keys, so the config may supply one without the
     * other, leaving the missing one null.
     */
    @SerializedName("quizResultPassedHeaderExpression")
    @Expose
    private String quizResultPassedHeaderExpression;
    @SerializedName("quizResultFailedHeaderExpression")
    @Expose
    private String quizResultFailedHeaderExpression;

    @SerializedName("quizResultTextFormat")
    @Expose
    private String quizResultTextFormat;

    @SerializedName("totalQuizQuestionsFormat")
    @Expose
    private String totalQuizQuestionsFormat;

    @SerializedName("totalQuizCorrectAnswersFormat")
    @Expose
    private String totalQuizCorrectAnswersFormat;

    @SerializedName("reAttemptLeftTxtFormat")
    @Expose
    private String reAttemptLeftTxtFormat;

    @SerializedName("reAttemptButtonText")
    @Expose
    private String reAttemptButtonText;

    @SerializedName("failedQuizWithReAttemptTxt")
    @Expose
    private String failedQuizWithReAttemptTxt;

    @SerializedName("noWorriesQuizTxt")
    @Expose
    private String noWorriesQuizTxt;

    @SerializedName("quizInstruction1")
    @Expose
    private String quizInstruction1;

    @SerializedName("quizInstruction2")
    @Expose
    private String quizInstruction2;

    /**
     * Also a primitive int defaulting to 0; a fractional JSON number such as 2.5 cannot be read as
     * int, and Gson then fails the whole parse rather than this field alone.
     */
    @SerializedName("quizReAttemptCount")
    @Expose
    private int quizReAttemptCount;

    @SerializedName("startQuizInstruction")
    @Expose
    private String startQuizInstruction;

    @SerializedName("enrolledMsg")
    @Expose
    private String enrolledMsg;

    @SerializedName("doctorPostSuccessMsg")
    @Expose
    private String doctorPostSuccessMsg;

    @SerializedName("talkToPatientText")
    @Expose
    private String talkToPatientText;

    @SerializedName("notDocMessage")
    @Expose
    private String notDocMessage;

    @SerializedName("mobilePrompt")
    @Expose
    private String mobilePrompt;

    @SerializedName("validMobilePrompt")
    @Expose
    private String validMobilePrompt;

    @SerializedName("helpTextInLogin")
    @Expose
    private String helpTextInLogin;

    @SerializedName("shareChapterBodyWithoutCertifier")
    @Expose
    private String shareChapterBodyWithoutCertifier;

    @SerializedName("noPostText")
    @Expose
    private String noPostText;


    @SerializedName("noMyPostText")
    @Expose
    private String noMyPostText;

    @SerializedName("noFollowerText")
    @Expose
    private String noFollowerText;


    @SerializedName("noCommentText")
    @Expose
    private String noCommentText;



    @SerializedName("messageUnblock")
    @Expose
    private String messageUnblock;


    @SerializedName("messageBlock")
    @Expose
    private String messageBlock;

    /**
     * From here the emoji keys stay snake_case in JSON but the fields are camelCase, unlike
     * emoji_think and its neighbours above that keep the key as the field name; key emoji_heart is
     * read with getEmojiHeart.
     */
    @SerializedName("emoji_heart")
    @Expose
    private String emojiHeart;

    @SerializedName("emoji_like")
    @Expose
    private String emojiLike;

    @SerializedName("emoji_love")
    @Expose
    private String emojiLove;

    @SerializedName("emoji_smile")
    @Expose
    private String emojiSmile;

    @SerializedName("emoji_wow")
    @Expose
    private String emojiWow;

    @SerializedName("videoRecordingMessagePop")
    @Expose
    private String videoRecordingMessagePop;

    /**
     * Boxed Long, so an absent key gives null and getVideoRecordingTime passes that null on;
     * unboxing it to long at a call site then throws NullPointerException. A fractional JSON
     * number fails the parse.
     */
    @SerializedName("videoRecordingTime")
    @Expose
    private Long videoRecordingTime;

    @SerializedName("darkHere")
    @Expose
    private String darkHere;

    @SerializedName("pleaseMove")
    @Expose
    private String pleaseMove;


    /**
     * Numbered like the quiz instructions: each popup text is its own key, and any one may be null
     * independently of the others.
     */
    @SerializedName("instructionpop1")
    @Expose
    private String instructionpop1;

    @SerializedName("instructionpop2")
    @Expose
    private String instructionpop2;

    @SerializedName("instructionpop3")
    @Expose
    private String instructionpop3;

    @SerializedName("instructionpop4")
    @Expose
    private String instructionpop4;

    @SerializedName("ViewResults")
    @Expose
    private String ViewResults;

    @SerializedName("StartNow")
    @Expose
    private String StartNow;


    @SerializedName("cameraPermRejectedMsg")
    @Expose
    private String cameraPermRejectedMsg;

    @SerializedName("storagePermRejectedMsg")
    @Expose
    private String storagePermRejectedMsg;

    @SerializedName("locationPermRejectedMsg")
    @Expose
    private String locationPermRejectedMsg;

    @SerializedName("noPdViewerMsg")
    @Expose
    private String noPdViewerMsg;

    @SerializedName("certUnverifiedMsg")
    @Expose
    private String certUnverifiedMsg;

    @SerializedName("certNotUploadedMsg")
    @Expose
    private String certNotUploadedMsg;

    @SerializedName("ratingDialogCommentMsg")
    @Expose
    private String ratingDialogCommentMsg;

    @SerializedName("moduleListStructureCourseMsg")
    @Expose
    private String moduleListStructureCourseMsg;

    @SerializedName("moduleListComingSoonMsg")
    @Expose
    private String moduleListComingSoonMsg;

    @SerializedName("moduleListComingSoonDateMsg")
    @Expose
    private String moduleListComingSoonDateMsg;

    @SerializedName("structureCourseQuizClickMsg")
    @Expose
    private String structureCourseQuizClickMsg;

    @SerializedName("structureCourseChapterClickMsg")
    @Expose
    private String structureCourseChapterClickMsg;

    @SerializedName("frCourseVideoMsg")
    @Expose
    private String frCourseVideoMsg;

    @SerializedName("callHelpMsg")
    @Expose
    private String callHelpMsg;

    @SerializedName("enrollStatusInvitedMsg")
    @Expose
    private String enrollStatusInvitedMsg;

    @SerializedName("enrollStatusRejectedMsg")
    @Expose
    private String enrollStatusRejectedMsg;

    @SerializedName("emailVerificationmsg")
    @Expose
    private String emailVerificationmsg;

    @SerializedName("appShareText")
    @Expose
    private String appShareText;

    /**
     * Link, phone and email values here are plain strings; nothing in this class checks their
     * form, so a malformed value reaches callers unchanged.
     */
    @SerializedName("appShareLink")
    @Expose
    private String appShareLink;

    @SerializedName("contactPhoneNo")
    @Expose
    private String contactPhoneNo;

    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;

    @SerializedName("tncLink")
    @Expose
    private String tncLink;

    @SerializedName("privacyPolicyLink")
    @Expose
    private String privacyPolicyLink;

    @SerializedName("appUpdateMsg")
    @Expose
    private String appUpdateMsg;

    @SerializedName("specialityConfrmTxt")
    @Expose
    private String specialityConfrmTxt;

    @SerializedName("shareChapterSubject")
    @Expose
    private String shareChapterSubject;

    @SerializedName("shareChapterBody")
    @Expose
    private String shareChapterBody;

    @SerializedName("uploadCertificateMsg")
    @Expose
    private String uploadCertificateMsg;

    @SerializedName("SelectSpecialityMsg")
    @Expose
    private String SelectSpecialityMsg;

    /**
     * JSON key quizLevel fills this field, and it is read through getLevel, not a quizLevel-named
     * getter.
     */
    @SerializedName("quizLevel")
    @Expose
    private String Level;

    /**
     * Likewise key quizPoints lands in points, read with getPoints; as a String, a numeric JSON
     * value such as 50 is stored as the text "50".
     */
    @SerializedName("quizPoints")
    @Expose
    private String points;

    @SerializedName("instruction1")
    @Expose
    private String instruction1;

    @SerializedName("instruction2")
    @Expose
    private String instruction2;

    @SerializedName("instruction3")
    @Expose
    private String instruction3;

    @SerializedName("cardNews")
    @Expose
    private String cardNews;

    @SerializedName("surveyCard")
    @Expose
    private String surveyCard;

    @SerializedName("cmeCard")
    @Expose
    private String cmeCard;

    @SerializedName("TrendingNews")
    @Expose
    private String trendingNews;

    @SerializedName("TrendingCME")
    @Expose
    private String trendingCME;

    @SerializedName("congratulations")
    @Expose
    private String congratulations;


    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * Key and field share this spelling, so correcting only one of them would stop the value from
     * loading.
     */
    @SerializedName("sucessMessageWithoutComingSoon")
    @Expose
    private String sucessMessageWithoutComingSoon;


    @SerializedName("allModulesCompleted")
    @Expose
    private String allModulesCompleted;

    @SerializedName("earnPointsSurvey")
    @Expose
    private String earnPointsSurvey;

    @SerializedName("earnPointsNextSurvey")
    @Expose
    private String earnPointsNextSurvey;

    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;


    @SerializedName("enrollmentInstruction")
    @Expose
    private String enrollmentInstruction;

    @SerializedName("myPatient")
    @Expose
    private String myPatient;

    /**
     * Field names here begin with get, so their accessors carry a doubled prefix, e.g.
     * getGetCertificateTitle; the JSON keys equal the field names.
     */
    @SerializedName("getCertificateTitle")
    @Expose
    private String getCertificateTitle;

    @SerializedName("getCertificateInstruction1")
    @Expose
    private String getCertificateInstruction1;

    @SerializedName("getCertificateInstruction2")
    @Expose
    private String getCertificateInstruction2;

    @SerializedName("getCertificateInstruction3")
    @Expose
    private String getCertificateInstruction3;

    @SerializedName("noCmeEnrolled")
    @Expose
    private String noCmeEnrolled;

    @SerializedName("lockedModule")
    @Expose
    private String lockedModule;

    /**
     * String-typed: a JSON number here is stored as its text, e.g. 10 becomes "10", so a caller
     * needing a number must parse it and handle null.
     */
    @SerializedName("minimumLightSensor")
    @Expose
    private String minimumLightSensor;


    /**
     * Getters do no defaulting, trimming or caching: each returns the field as Gson left it, so a
     * missing key reaches the caller as null.
     */
    public String getOcConnectInvitationBody() {
        return ocConnectInvitationBody;
    }

    public String getEmoji_think() {
        return emoji_think;
    }

    public String getEmoji_clap() {
        return emoji_clap;
    }

    public String getEmoji_bulb() {
        return emoji_bulb;
    }

    public String getMedShortToastFormat() {
        return medShortToastFormat;
    }

    public String getCmeCardImg() {
        return cmeCardImg;
    }

    public String getMedShotCardImg() {
        return medShotCardImg;
    }

    public String getQuizProCardImg() {
        return quizProCardImg;
    }

    public String getMyPatientCardImg() {
        return myPatientCardImg;
    }

    public String getQuizV2Instruction1() {
        return quizV2Instruction1;
    }

    public String getQuizV2Instruction2() {
        return quizV2Instruction2;
    }

    public String getQuizV2Instruction3() {
        return quizV2Instruction3;
    }

    public String getQuizV2Instruction4() {
        return quizV2Instruction4;
    }

    public String getQuizInstruction3() {
        return quizInstruction3;
    }

    public String getQuizInstruction4() {
        return quizInstruction4;
    }

    public String getNoWorriesNotMasterQuiz() {
        return noWorriesNotMasterQuiz;
    }

    public int getResendOTPtimeInSeconds() {
        return resendOTPtimeInSeconds;
    }

    public String getCallUsForReAttemptText() {
        return callUsForReAttemptText;
    }

    public String getQuizResultPassedHeaderExpression() {
        return quizResultPassedHeaderExpression;
    }

    public String getQuizResultFailedHeaderExpression() {
        return quizResultFailedHeaderExpression;
    }

    public String getQuizResultTextFormat() {
        return quizResultTextFormat;
    }

    public String getReAttemptButtonText() {
        return reAttemptButtonText;
    }

    public String getReAttemptLeftTxtFormat() {
        return reAttemptLeftTxtFormat;
    }

    public String getTotalQuizQuestionsFormat() {
        return totalQuizQuestionsFormat;
    }

    public String getTotalQuizCorrectAnswersFormat() {
        return totalQuizCorrectAnswersFormat;
    }

    public String getFailedQuizWithReAttemptTxt() {
        return failedQuizWithReAttemptTxt;
    }

    public String getNoWorriesQuizTxt() {
        return noWorriesQuizTxt;
    }

    public String getQuizInstruction1() {
        return quizInstruction1;
    }

    public String getQuizInstruction2() {
        return quizInstruction2;
    }

    public int getQuizReAttemptCount() {
        return quizReAttemptCount;
    }

    public String getStartQuizInstruction() {
        return startQuizInstruction;
    }

    public String getEnrolledMsg() {
        return enrolledMsg;
    }

    public String getDoctorPostSuccessMsg() {
        return doctorPostSuccessMsg;
    }

    public String getTalkToPatientText() {
        return talkToPatientText;
    }

    public String getNotDocMessage() {
        return notDocMessage;
    }

    public String getMobilePrompt() {
        return mobilePrompt;
    }

    public String getValidMobilePrompt() {
        return validMobilePrompt;
    }

    public String getHelpTextInLogin() {
        return helpTextInLogin;
    }

    public String getShareChapterBodyWithoutCertifier() {
        return shareChapterBodyWithoutCertifier;
    }

    public String getEmoji_more() {
        return emoji_more;
    }

    public String getNoPostText() {
        return noPostText;
    }

    public String getNoMyPostText() {
        return noMyPostText;
    }

    public String getNoFollowerText() {
        return noFollowerText;
    }

    public String getNoCommentText() {
        return noCommentText;
    }

    public String getMessageUnblock() {
        return messageUnblock;
    }

    public String getMessageBlock() {
        return messageBlock;
    }

    public String getEmojiHeart() {
        return emojiHeart;
    }

    public String getEmojiLike() {
        return emojiLike;
    }

    public String getEmojiLove() {
        return emojiLove;
    }

    public String getEmojiSmile() {
        return emojiSmile;
    }

    public String getEmojiWow() {
        return emojiWow;
    }

    public String getVideoRecordingMessagePop() {
        return videoRecordingMessagePop;
    }

    public Long getVideoRecordingTime() {
        return videoRecordingTime;
    }

    public String getDarkHere() {
        return darkHere;
    }

    public String getPleaseMove() {
        return pleaseMove;
    }

    public String getInstructionpop1() {
        return instructionpop1;
    }

    public String getInstructionpop2() {
        return instructionpop2;
    }

    public String getInstructionpop3() {
        return instructionpop3;
    }

    public String getInstructionpop4() {
        return instructionpop4;
    }

    public String getViewResults() {
        return ViewResults;
    }

    public String getStartNow() {
        return StartNow;
    }

    public String getViewResultsSurvey() {
        return viewResultsSurvey;
    }

    public String getCameraPermRejectedMsg() {
        return cameraPermRejectedMsg;
    }

    public String getStoragePermRejectedMsg() {
        return storagePermRejectedMsg;
    }

    public String getLocationPermRejectedMsg() {
        return locationPermRejectedMsg;
    }

    public String getNoPdViewerMsg() {
        return noPdViewerMsg;
    }

    public String getCertUnverifiedMsg() {
        return certUnverifiedMsg;
    }

    public String getCertNotUploadedMsg() {
        return certNotUploadedMsg;
    }

    public String getRatingDialogCommentMsg() {
        return ratingDialogCommentMsg;
    }

    public String getModuleListStructureCourseMsg() {
        return moduleListStructureCourseMsg;
    }

    public String getModuleListComingSoonMsg() {
        return moduleListComingSoonMsg;
    }

    public String getModuleListComingSoonDateMsg() {
        return moduleListComingSoonDateMsg;
    }

    public String getStructureCourseQuizClickMsg() {
        return structureCourseQuizClickMsg;
    }

    public String getStructureCourseChapterClickMsg() {
        return structureCourseChapterClickMsg;
    }

    public String getFrCourseVideoMsg() {
        return frCourseVideoMsg;
    }

    public String getCallHelpMsg() {
        return callHelpMsg;
    }

    public String getEnrollStatusInvitedMsg() {
        return enrollStatusInvitedMsg;
    }

    public String getEnrollStatusRejectedMsg() {
        return enrollStatusRejectedMsg;
    }

    public String getEmailVerificationmsg() {
        return emailVerificationmsg;
    }

    public String getAppShareText() {
        return appShareText;
    }

    public String getAppShareLink() {
        return appShareLink;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getTncLink() {
        return tncLink;
    }

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public String getSpecialityConfrmTxt() {
        return specialityConfrmTxt;
    }

    public String getAppUpdateMsg() {
        return appUpdateMsg;
    }

    public String getShareChapterSubject() {
        return shareChapterSubject;
    }

    public String getShareChapterBody() {
        return shareChapterBody;
    }

    public String getUploadCertificateMsg() {
        return uploadCertificateMsg;
    }

    public String getSelectSpecialityMsg() {
        return SelectSpecialityMsg;
    }

    public String getLevel() {
        return Level;
    }

    public String getPoints() {
        return points;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public String getInstruction2() {
        return instruction2;
    }

    public String getInstruction3() {
        return instruction3;
    }

    public String getCardNews() {
        return cardNews;
    }

    public String getSurveyCard() {
        return surveyCard;
    }

    public String getCmeCard() {
        return cmeCard;
    }

    public String getTrendingNews() {
        return trendingNews;
    }

    public String getTrendingCME() {
        return trendingCME;
    }

    public String getQuizToBeShownPoll() {
        return quizToBeShownPoll;
    }

    public String getCongratulations() {
        return congratulations;
    }

    /**
     * One of only two setters; replaces the parsed text so later getCongratulations calls return
     * the new value, and passing null clears it.
     */
    public void setCongratulations(String congratulations) {
        this.congratulations = congratulations;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Same pattern as setCongratulations: overwrites the parsed value in this instance only.
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getSucessMessageWithoutComingSoon() {
        return sucessMessageWithoutComingSoon;
    }

    public String getAllModulesCompleted() {
        return allModulesCompleted;
    }

    public String getEarnPointsSurvey() {
        return earnPointsSurvey;
    }

    public String getEarnPointsNextSurvey() {
        return earnPointsNextSurvey;
    }

    public String getHonorariumPrize() {
        return HonorariumPrize;
    }

    public String getBannerImage() {
        return bannerImage;
    }



    public String getEnrollmentInstruction() {
        return enrollmentInstruction;
    }

    public String getMyPatient() {
        return myPatient;
    }

    public String getGetCertificateTitle() {
        return getCertificateTitle;
    }

    public String getGetCertificateInstruction1() {
        return getCertificateInstruction1;
    }

    public String getGetCertificateInstruction2() {
        return getCertificateInstruction2;
    }

    public String getGetCertificateInstruction3() {
        return getCertificateInstruction3;
    }

    public String getNoCmeEnrolled() {
        return noCmeEnrolled;
    }

    public String getLockedModule() {
        return lockedModule;
    }

    public String getMinimumLightSensor() {
        return minimumLightSensor;
    }

    /**
     * Example: key absent gives null and returns false, JSON true returns true, JSON false returns
     * false; the null check runs first so unboxing never sees null.
     */
    public boolean isShowOrganisationImage() {
        // the key may be missing from the config
        return showOrganisationImage != null && showOrganisationImage;
    }
}
