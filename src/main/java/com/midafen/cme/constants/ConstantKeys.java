/*
 * Holds the app's shared constants as fields of one interface: intent and bundle keys, status
 * strings, integer codes, text templates, three nested enums, and DEFAULT_CONFIG, a JSON object
 * built from concatenated literals. The templates use three placeholder styles, and each must be
 * filled by its own means: dollar-delimited tokens such as those held by EXPERT_NAME through
 * QR_CODE_URL, String.format specifiers such as %s and %d, and MessageFormat-style indexes such as
 * {0}. Inside DEFAULT_CONFIG a doubled backslash before n leaves a backslash and n in the text,
 * which a JSON parser reads as a newline. Numbers and booleans keep their JSON types there, but
 * minimumLightSensor is a quoted string and must be parsed. The last entry has no trailing comma,
 * so adding an entry after it means adding a comma to it.
 */
package com.midafen.cme.constants;

/**
 * Every field here is a compile-time constant, so classes that use one copy its value in when they
 * are compiled; changing a value takes effect only after those classes are recompiled.
 */
public interface ConstantKeys {

    /**
     * Has the same text as API_DATA_TYPE, and equal string literals share one interned instance,
     * so even == between the two is true.
     */
    String contentType = "application/json; charset=utf-8";
    String API_DATA_TYPE = "application/json; charset=utf-8";
    /**
     * Matching these status strings with equals is case-sensitive, so a lowercase completed
     * matches none of them. ACCESS_STATUS_COMPLETED, COMPLETED and USER_MODULE_STATUS_COMPLETED
     * hold the same text, so an equality check cannot tell which one a value came from.
     */
    String ACCESS_STATUS_COMPLETED = "COMPLETED";
    String ACCESS_STATUS_LOCKED = "LOCKED";
    String ACCESS_STATUS_FAILED = "FAILED";
    /**
     * A bare folder name with no path separator.
     */
    String LOCAL_FILE_FOLDER_NAME = "Medvista";
    /**
     * Holds only a content-provider authority, not a full content URI, so it equals a URI's
     * authority part but never the whole URI string.
     */
    String GOOGLE_CONTENT_PROVIDER = "com.google.android.apps.photos.contentprovider";
    String ACCESS_STATUS_INCOMPLETE = "INCOMPLETE";
    String COMPLETED = "COMPLETED";
    String SET_UP_COMPLETED = "SET_UP_COMPLETED";
    /**
     * Three consecutive, distinct codes from 9001 to 9003; none equals any other integer constant
     * in this interface.
     */
    int DATE_TYPE = 9001;
    int TIME_TYPE = 9002;
    int DATETIME_TYPE = 9003;
    String SHARE_TEXT = "Medvista - Everyday Medical Updates. Download now - https://bit.ly/2u9zb57";
    String SUBJECT_TEXT = "Medvista - Medical Updates";
    /**
     * Starts with a space and has no subject of its own, and ends with two newlines, so it reads
     * as a sentence only with a name before it and leaves a blank line before any text that
     * follows.
     */
    String SHARE_MESSAGE = " invites you to join Medvista, India’s Largest Online CME Platform, where you can earn certification and earn credit points from national medical associations.\n\n";
    String ABOUT_US = "https://www.medvista.example/mob/about";
    String FAQ = "https://www.medvista.example/mob/faq";
    /**
     * Each value differs from its field name, for example COURSE_ID holds courseId. Renaming a
     * field changes nothing at runtime, but editing its text stops it matching anything written
     * under the old text.
     */
    String COURSE_ID = "courseId";
    String COURSE_SLUG = "courseSlug";
    String COURSE_DETAILS = "courseDetails";
    String homeNewIntentData = "home_new_intent_data";
    String IMAGE_DATA = "image_data";
    /**
     * The values 1122, 1123, 1111, 2222 and 3333 are all different, so a switch over them has no
     * clashing cases, and each fits in 16 bits.
     */
    int TAKE_IMAGE_ACTIVITY_REQ_CODE = 1122;
    int TAKE_PDF_REQ_CODE = 1123;
    int PERMISSION_REQUEST_CODE_READ_WRITE = 1111;
    int PERMISSION_REQUEST_CODE_CAMERA_WRITE = 2222;
    int PERMISSION_REQUEST_CODE_LOCATION = 3333;
    String CHAPTER_ID = "chapterId";
    /**
     * These dollar-delimited tokens appear verbatim in shareChapterBody and
     * shareChapterBodyWithoutCertifier of DEFAULT_CONFIG, and CERTIFIER_NAME appears only in the
     * first. Matching is by exact text and case, so $Chapter_name$ and $DOCTOR_NAME$ keep their
     * differing casing. For example, replacing the EXPERT_NAME token with a name turns "by
     * $Expert_Name$" into "by" plus that name.
     */
    String EXPERT_NAME = "$Expert_Name$";
    String DOCTOR_NAME = "$DOCTOR_NAME$";
    String CHAPTER_NAME = "$Chapter_name$";
    String DEEP_LINK = "$Chapter_Link$";
    String CERTIFIER_NAME = "$Certifier$";
    /**
     * Also appears in SHARE_TEXT_QR_CODE_FORMAT_2 and in ocConnectInvitationBody, next to the
     * token held by UNIQUE_CODE.
     */
    String QR_CODE_URL = "$QR_CODE_URL$";
    /**
     * The text does not always follow the field name: FILTER_IS_INSTANT_APPLICABLE holds
     * filter_instant_applicable, without "is", so look-ups should go through the field rather than
     * a retyped string.
     */
    String FILTER_IS_CREDIT_APPLICABLE = "filter_is_credit_applicable";
    String FILTER_IS_INSTANT_APPLICABLE = "filter_instant_applicable";
    String FILTER_IS_CONFERENCE = "filter_is_conference";
    String COUNTRY_CODE_NAME = "CountryCodeName";
    String COUNTRY_CODE_NUMBER = "CountryCodeNumber";
    String FULL_NUMBER_WITH_PLUS = "MobileNumberWithCountryCodeAndPlus";
    String USER_NAME = "user_name";
    /**
     * Not ordered by meaning: the verified code, 121, is lower than the not-verified code, 122, so
     * only equality tests tell them apart.
     */
    int EMAIL_NOT_VERIFIED = 122;
    int EMAIL_VERIFIED = 121;
    /**
     * Five distinct codes from 0 to 4. An int field that is never assigned defaults to 0 in Java,
     * so such a status reads as API_STATUS_ON_GOING until it is set.
     */
    int API_STATUS_ON_GOING = 0;
    int API_STATUS_SUCCESS = 1;
    int API_STATUS_FAILURE = 2;
    int API_STATUS_BAD_REQUEST = 3;
    int API_STATUS_NO_DATA = 4;
    /**
     * 2233 differs from every other integer code here, including 2222 and 2772.
     */
    int GOOGLE_SIGN_IN = 2233;

    String SOCIAL_LOGIN_EMAIL = "social_login_email";
    String KEY_DATE_STR_WITH_INDICATOR = "KEY_DATE_STR_WITH_INDICATOR";
    String SOCIAL_LOGIN_ID = "social_login_id";
    String LOGIN_MOBILE_NO = "login_mobile_no";
    String LOGIN_PHONE_NO_CLK = "LOGIN_PHONE_NO_CLK";
    String LOGIN_EMAIL_CLK = "LOGIN_EMAIL_CLK";
    String SUBJECT_TEXT_SHARE_QR = "Invitation to OC Connect";
    String NOTIFICATION_KEY = "from_notification";
    String INTENT = "intent";
    String ACCESS_TOKEN = "access_token";
    String IS_REVIEWED = "isReviewed";
    int CALL_SUMMARY_REQUEST_CODE = 2772;
    /**
     * With MASTER_QUIZ_COMPLETED at 111 and MASTER_QUIZ_NOT_COMPLETED at 112, this makes the run
     * 111 to 113, clear of the email codes 121 and 122.
     */
    int MASTER_QUIZ_AND_ALL_MODULES_COMPLETED = 113;
    String OTHER_LINK = "OTHER_LINKS";
    /**
     * Each of these values equals its field name exactly.
     */
    String CALL_RECEIVE_ACTION = "CALL_RECEIVE_ACTION";
    String CALL_CANCEL_ACTION = "CALL_CANCEL_ACTION";
    String CALL_RESPONSE_ACTION_KEY = "CALL_RESPONSE_ACTION_KEY";
    /**
     * Seven consecutive codes from 1001 to 1007; 1008 is not used by any constant here.
     */
    int DASHBOARD_CARD_CME = 1001;
    int DASHBOARD_CARD_MED_SHOTS = 1002;
    int DASHBOARD_CARD_QUEST_PRO = 1003;
    int DASHBOARD_CARD_MY_PATIENTS = 1004;
    int DASHBOARD_CARD_MY_WEBINARS = 1005;
    int DASHBOARD_CARD_EDETAILING = 1006;
    int DASHBOARD_CARD_K2P = 1007;
    /**
     * Holds HTML markup with font tags and anchors, so shown as plain text the tags would appear
     * literally. Its wording differs from the HTML_TNC entry in DEFAULT_CONFIG, which adds a
     * statement about being a registered practitioner and ends with a period.
     */
    String HTML_TNC="I accept <font color='#0083D7'><a href='https://www.medvista.example/terms?app=mobile'>Terms of Use</a></font> and <font color='#0083D7'><a href='https://www.medvista.example/privacy?app=mobile'>Privacy Policy</a></font> of Medvista & I opt-in to receive updates on WhatsApp";

    /**
     * Four distinct codes from 0 to 3. They reuse the numbers of the API status codes, so a number
     * alone does not show which group it belongs to, and an unset int reads as MCI_NOT_UPLOADED.
     */
    int MCI_NOT_UPLOADED = 0;
    int MCI_PROCESSING = 1;
    int MCI_VERIFIED = 2;
    int MCI_REJECTED = 3;
    /**
     * These keys hold lowercase text that starts with key_, while KEY_DATE_STR_WITH_INDICATOR
     * holds uppercase text, so the two date-string keys are different strings.
     */
    String KEY_TITLE = "key_title";
    String KEY_DESC = "key_desc";
    String KEY_ID = "key_id";
    String KEY_DATE = "key_date";
    String KEY_DATE_STR = "key_date_str";
    String KEY_THUMB_IMAGE = "key_thumb_image";
    String KEY_SOURCE_TITLE = "key_source_title";
    String KEY_SOURCE_LINK = "key_source_link";
    String MED_SHOT_REP_DETAILS = "MEDSHOT_REP_DETAILS";
    /**
     * Holds the same COMPLETED text as the access statuses. The three user-module states and the
     * two module states, LIVE and COMING_SOON, are separate sets of strings.
     */
    String USER_MODULE_STATUS_COMPLETED = "COMPLETED";
    String USER_MODULE_STATUS_STARTED = "STARTED";
    String USER_MODULE_STATUS_NOT_STARTED = "NOT_STARTED";
    String MODULE_STATUS_LIVE = "LIVE";
    String MODULE_STATUS_IS_COMING_SOON = "COMING_SOON";
    String SURVEY_DETAIL = "survey_detail";
    String IS_PDF = "isPdf";
    String IS_POLL = "IS_POLL";
    String IS_UPLOAD_VISIBLE = "is_upload_visible";
    int MASTER_QUIZ_COMPLETED = 111;
    int MASTER_QUIZ_NOT_COMPLETED = 112;
    String TOTAL_ARTICLE = "TOTAL_ARTICLE";
    String ARTICLE_NUMBER = "ARTICLE_NUMBER";
    String MODULE_ID = "moduleId";
    /**
     * The value has no underscore between E and DETAILING, unlike the field name, so it should be
     * used through the field.
     */
    String IS_E_DETAILING_ENABLED = "IS_EDETAILING_ENABLED";

    /**
     * Default config values as a JSON object of key - value pairs.
     */
    String DEFAULT_CONFIG = "{\n" +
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
            "  \"appShareText\": \"invites you to join Medvista, Medvista, India's Largest Platform for Doctors, where you can earn certification and earn credit points from national medical associations.\",\n" +
            "  \"appShareLink\": \"https://bit.ly/2u9zb57\",\n" +
            "  \"contactPhoneNo\": \"08000000000\",\n" +
            "  \"contactEmail\": \"info@medvista.example\",\n" +
            "  \"tncLink\": \"https://www.medvista.example/mob/terms\",\n" +
            "  \"privacyPolicyLink\": \"https://www.medvista.example/mob/privacy\",\n" +
            "  \"specialityConfrmTxt\": \"You have selected %s as your speciality. Are you sure you want to continue?\",\n" +
            "  \"updateDeviceInfoApi\": \"https://stgapi.medvista.example/api/login/updateDeviceVersion\",\n" +
            "  \"android_min_app_version\": 33,\n" +
            "  \"appUpdateMsg\": \"We have upgraded our app. It's faster and better. Update now !\",\n" +
            "  \"appMinUpdateDialogAppVersion\": 1,\n" +
            "  \"appCurrentPlayStoreVersion\": 33,\n" +
            "  \"ratingLaunchCount\": 1,\n" +
            "  \"ratingReviewAfterDays\": 0,\n" +
            "  \"rateUsMsg\": \"Take a moment to rate Medvista app. Thanks for your support!\",\n" +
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
            "  \"shareChapterBody\": \"Dr. $DOCTOR_NAME$ invites you to access free Online CME on $Chapter_name$ by $Expert_Name$ on Medvista, India's Largest Platform for Doctors. Earn Certification from $Certifier$ and Online CME credit points from your medical council. Start Now: $Chapter_Link$\",\n" +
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
            "  \"noFollowerText\": \"No followers found! Tell your patients to scan your Medvista QR code to see them here.\",\n" +
            "  \"noCommentText\": \"No comments found! Post something so that it reaches your patients.\",\n" +
            "  \"shareChapterBodyWithoutCertifier\": \"Dr. $DOCTOR_NAME$ invites you to access free Online CME on $Chapter_name$ by $Expert_Name$ on Medvista, India's Largest Platform for Doctors. Start Now: $Chapter_Link$\",\n" +
            "  \"notDocMessage\": \"This app is only for Doctors.Please download Medvista-Partner App(Purple Color App) and login using same credential\",\n" +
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
            "  \"cmeCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/cme-banner.jpg\",\n" +
            "  \"medShotCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/news-banner.jpg\",\n" +
            "  \"quizProCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/survey-banner.jpg\",\n" +
            "  \"myPatientCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/doc-patient.jpg\",\n" +
            "  \"medShortToastFormat\": \"Post of {0}\",\n" +
            "  \"showOrganisationImage\": false,\n" +
            "  \"ocConnectInvitationBody\": \"Dr. $DOCTOR_NAME$ has invited you on OC Connect. Download the app from - https://bit.ly/2W5cCJX and use $UNIQUE_CODE$ as the unique code or Scan the QR Code in the link - $QR_CODE_URL$ to follow the Doctor.\",\n" +
            "  \"cmeNewCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/cme-card.jpg\",\n" +
            "  \"medShotNewCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/medshots-card.jpg\",\n" +
            "  \"quizProNewCardImgSmall\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/quest-pro-card.jpg\",\n" +
            "  \"quizProNewCardImgLarge\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/quest-pro-big-card.jpg\",\n" +
            "  \"myPatientNewCardImgSmall\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/patient-small-card.png\",\n" +
            "  \"myPatientNewCardImgLarge\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/patient-card.jpg\",\n" +
            "  \"k2pCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/doctalk-card.jpg\",\n" +
            "  \"ocPlusCardImg\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/oc-plus.jpg\",\n" +
            "  \"eDetailingCardImgSmall\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/e-detailing.jpg\",\n" +
            "  \"eDetailingCardImgLarge\": \"https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/common/oc_doctor/e-detailing-card-big.jpg\",\n"+
            "  \"HTML_TNC\": \"I am a Registered Medical Practitioner and I accept <font color='#0083D7'><a href='https://www.medvista.example/terms?app=mobile'>Terms of Use</a></font> and <font color='#0083D7'><a href='https://www.medvista.example/privacy?app=mobile'>Privacy Policy</a></font> of Medvista & I opt-in to receive updates on WhatsApp.\"\n"+
            "}";

    String CAN_SET_RESULT = "canSetResult";
    String gotoNextModule = "gotoNextModule";

    String FCM_DATA_KEY = "FCM_DATA_KEY";

    /**
     * The two pairs each join a list key with a selected-position key, and the values differ only
     * in their prefix.
     */
    String ORGANISATION_LIST = "organisation_list";
    String ORGANISATION_SELECTED_POS = "organisation_selected_pos";
    String SPECIALITY_LIST = "speciality_list";
    String SPECIALITY_SELECTED_POS = "speciality_selected_pos";

    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting or reordering
     * entries changes those numbers wherever they are stored or compared.
     */
    enum WebViewFrag {
        ABOUT_US, TERMS_OF_USE, PRIVACY_POLICY
    }

    /**
     * FlavourConstants.CURRENT_FLAVOURS is set to DEVELOP.
     */
    enum Flavours{
        STAGING,DEVELOP
    }

    /**
     * Named in lower camel case like a field, but it is a nested enum type, distinct from the
     * homeNewIntentData key string; values() returns HOME_FRAGMENT first.
     */
    enum homeNewIntent{
        HOME_FRAGMENT, PROFILE_FRAGMENT
    }

    String filePath = "doctorPaitent";
    String bucketName = "midafen-backend";
    /**
     * Six %s specifiers, filled in argument order by String.format: arguments a, b, c, d, e, f
     * give ANDROID--CME--a--b--c d--e(f). Fewer than six arguments throws
     * MissingFormatArgumentException, and extra arguments are ignored.
     */
    String DEVICE_INFO = "ANDROID--CME--%s--%s--%s %s--%s(%s)";
    /**
     * Five %s specifiers: arguments a to e give feedapp-Android-a b-c(d)-e.
     */
    String DEVICE_INFO2 = "feedapp-Android-%s %s-%s(%s)-%s";
    String POLL_QUESTION = "POLL_QUESTION";
    String CLEAR_ALL = "CLEAR_ALL";
    String WEBINAR_BG = "https://s3-ap-southeast-1.amazonaws.com/medvista.assets/prod/new-cme/webinar/web-back-1.png";
    /**
     * Three %s specifiers, filled in reading order: a name, then the unique code, then the QR
     * link. Unlike FORMAT_2, it has no Dr. prefix.
     */
    String SHARE_TEXT_QR_CODE = "%s has invited you on OC Connect. Download the app from - https://bit.ly/2W5cCJX and use %s as the unique code or Scan the QR Code in the link - %s to follow the Doctor.";
    /**
     * Same text as ocConnectInvitationBody in DEFAULT_CONFIG, but it is filled by replacing the
     * DOCTOR_NAME, UNIQUE_CODE and QR_CODE_URL tokens. It has no % specifiers, so String.format
     * would leave it unchanged.
     */
    String SHARE_TEXT_QR_CODE_FORMAT_2 = "Dr. $DOCTOR_NAME$ has invited you on OC Connect. Download the app from - https://bit.ly/2W5cCJX and use $UNIQUE_CODE$ as the unique code or Scan the QR Code in the link - $QR_CODE_URL$ to follow the Doctor.";
    String UNIQUE_CODE = "$UNIQUE_CODE$";
    /**
     * 3344 differs from the 3333 of PERMISSION_REQUEST_CODE_LOCATION and from every other integer
     * code here.
     */
    int MODULE_LIST_ACTIVITY = 3344;
    /**
     * Writing public static final here adds nothing, since every interface field already has those
     * modifiers.
     */
    public static final int VIDEO_ACTIVITY_REQUEST = 4321;
    /**
     * Although final is not written, interface fields are implicitly final, so this cannot be
     * reassigned.
     */
    public static String UPDATE_EMAIL_ALERT_TITLE="update_email_alert_title";

}
