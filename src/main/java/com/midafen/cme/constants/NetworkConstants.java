/*
 * Holds the app's endpoint strings and the fallback remote-config JSON as static fields, most of
 * them built by string concatenation when the class initialises. The API base and feed URLs come
 * from the flavour domain. The webview pages come from a domain read once from the cme.webDomain
 * system property, with "#/" appended. The legal pages are literals. Because static initialisers
 * run in declaration order, each base field sits above the fields that concatenate it.
 */
package com.midafen.cme.constants;

/**
 * Every field except USER_PREF_FILE is a mutable static. Derived URLs are fixed when the class
 * initialises, so reassigning MIDAFEN_DOMAIN later leaves BASEURL, FEED_URL and SLUG_URL as they
 * were.
 */
public class NetworkConstants
{

    /**
     * The only constant variable here: javac copies its literal into every class that reads it, so
     * a new value takes effect only in classes compiled against it.
     */
    public static final String USER_PREF_FILE = "UserDataPref";

    /**
     * Read once when this class initialises. The URLs built from it add no '/' of their own, so
     * they are well formed only if this value ends with one.
     */
    public static String MIDAFEN_DOMAIN = FlavourConstants.DOMAIN;
       public static String MIDAFEN_DOMAIN_WEBVIEW = System.getProperty("cme.webDomain", "https://www.medlearn.example/") + "#/";

    public static String MIDAFEN_BASEURL = MIDAFEN_DOMAIN + "api/";
    /**
     * FEED_URL therefore equals MIDAFEN_BASEURL as long as both append "api/" to the same
     * domain.
     */
    public static String MIDAFEN_FEED_API = MIDAFEN_DOMAIN ;
    public static String FEED_URL = MIDAFEN_FEED_API + "api/";



    /**
     * A literal, so neither cme.webDomain nor the flavour domain affects it. The default
     * remote-config JSON below repeats the same link under tncLink, and privacyPolicyLink likewise
     * repeats PRIVACY_POLICY.
     */
    public static String TERMS_OF_USE = "https://www.medlearn.example/terms?app=mobile";

    public static String PRIVACY_POLICY = "https://www.medlearn.example/privacy?app=mobile";

    public static String EXPLORE_COURSE = MIDAFEN_DOMAIN_WEBVIEW + "academics?app=mobile";
    /**
     * Built on MIDAFEN_DOMAIN, not on the "#/" webview base that EXPLORE_COURSE uses, so
     * anything appended becomes part of the path.
     */
    public static String SLUG_URL = MIDAFEN_DOMAIN +"academics/";

    /**
     * Built the same way as EXPLORE_COURSE, so the about and contact pages also follow the
     * cme.webDomain property.
     */
    public static String ABOUT_US_URL = MIDAFEN_DOMAIN_WEBVIEW + "about?app=mobile";
    public static String CONTACT_US_URL = MIDAFEN_DOMAIN_WEBVIEW + "contact?app=mobile";

    //  Default values for remote config
    public static String REMOTE_CONFIG_DEFAULT_DATA = "{\n" +
            "            \"cameraPermRejectedMsg\": \"Camera permission required to take images and storage permission required to store clicked images in gallery. Please allow permission in application setting to continue.\",\n" +
            "            \"storagePermRejectedMsg\": \"You have denied storage permission, which is required to pick images from gallery. Please allow permission in application setting to continue.\",\n" +
            "            \"noPdViewerMsg\": \"No application found to open this pdf document\",\n" +
            "            \"certUnverifiedMsg\": \"Your medical certificte is yet to be verified by our Team. If you have any further doubts you can contact us at:\",\n" +
            "            \"certNotUploadedMsg\": \"Your medical certificte is yet to be verified by our Team. If you have not upload your certificate yet, please upload the same below. If you have any further doubts you can contact us at:\",\n" +
            "            \"ratingDialogCommentMsg\": \"Tell us what you think (Optional)...\",\n" +
            "            \"moduleListStructureCourseMsg\": \"This is Structure Course. Please complete the previous Module.\",\n" +
            "            \"moduleListComingSoonMsg\": \"Coming Soon\",\n" +
            "            \"structureCourseQuizClickMsg\": \"Please complete all the chapters in this module.\",\n" +
            "            \"structureCourseChapterClickMsg\": \"Please complete previous chapters in this module.\",\n" +
            "            \"frCourseVideoMsg\": \"Medical Council mandates identity verification for credit points, Click \u201callow\u201d when prompted for camera access\",\n" +
            "            \"callHelpMsg\": \", thank you for reaching us out. Our Customer Service team will call you within 72 hours.\",\n" +
            "            \"enrollStatusInvitedMsg\": \"Thank you for registering. We will notify you as soon as your request gets approved.\",\n" +
            "            \"enrollStatusRejectedMsg\": \"Currently, this course is only allowed for selected doctors. Please enroll in a different course.\",\n" +
            "            \"emailVerificationmsg\": \"Verification link is sent to %s.\\n Please verify your email. Please check spam in case it is not in your inbox\",\n" +
            "            \"appShareText\": \"invites you to join MedLearn, India\u2019s Online CME Platform, where you can earn certification and earn credit points from national medical associations.\",\n" +
            "            \"appShareLink\": \"https://www.medlearn.example/downloadApp\",\n" +
            "            \"contactPhoneNo\": \"08000000000\",\n" +
            "            \"contactEmail\": \"info@medlearn.example\",\n" +
            "            \"tncLink\": \"https://www.medlearn.example/terms?app=mobile\",\n" +
            "            \"privacyPolicyLink\": \"https://www.medlearn.example/privacy?app=mobile\",\n" +
            "            \"specialityConfrmTxt\": \"You have selected %s as your speciality. Are you sure you want to continue?\",\n" +
            "            \"updateDeviceInfoApi\": \"\",\n" +
            "            \"android_min_app_version\": 1,\n" +
            "            \"appUpdateMsg\": \"The new version is faster and more reliable than ever. Go to the Play Store to get the update and find out what's new.\",\n" +
            "            \"appMinUpdateDialogAppVersion\": 1\n" +
            "            }";
}
