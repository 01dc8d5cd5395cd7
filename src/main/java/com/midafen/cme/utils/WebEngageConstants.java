/*
 * Holds only public static final String constants and no behaviour. Fields prefixed CORE_ or CME_,
 * plus one NOTIFICATION_ field, hold event-name strings, while the EVENT_PARAM_ fields at the end
 * hold shorter key strings. Callers read the fields directly, so there is no shared mutable state
 * and no call order to respect. Because every field is a compile-time constant, javac copies its
 * value into each class that reads it, so a changed value only takes effect in classes recompiled
 * after the change.
 */
package com.midafen.cme.utils;

/**
 * The class has no methods or instance fields; every member is reached statically, as in
 * WebEngageConstants.CORE_LOGIN, and creating an instance gains nothing.
 */
public class WebEngageConstants {

    /**
     * In most fields the value repeats the field name exactly, for example CORE_LOGIN holds
     * "CORE_LOGIN", so a recorded value can be traced back by searching for the field of the same
     * name; the fields where name and value differ are noted where they appear.
     */
    public static final String CORE_LOGIN = "CORE_LOGIN";
    public static final String CORE_LOGOUT = "CORE_LOGOUT";
    public static final String CORE_USER_CME = "CORE_USER_CME";
    public static final String CORE_USER_PATIENTS = "CORE_USER_PATIENTS";
    /**
     * The CORE_PATIENTS_ fields run through CORE_PATIENTS_WALLET_TRANSFER, and sub-prefixes such
     * as CORE_PATIENTS_FEED_, CORE_PATIENTS_VIDEO_, CORE_PATIENTS_NAV_ and CORE_PATIENTS_MYPOST_
     * keep related values together under one string prefix when sorted or filtered by prefix.
     */
    public static final String CORE_PATIENTS_COMMENT = "CORE_PATIENTS_COMMENT";
    public static final String CORE_PATIENTS_FEED_IMAGE = "CORE_PATIENTS_FEED_IMAGE";
    public static final String CORE_PATIENTS_FEED_VIDEO = "CORE_PATIENTS_FEED_VIDEO";
    public static final String CORE_PATIENTS_FEED_PROFILE = "CORE_PATIENTS_FEED_PROFILE";
    /**
     * CORE_PATIENTS_FEED_BLOCK and CORE_PATIENTS_BLOCK further down are different strings, so an
     * event recorded under one will not match a lookup by the other.
     */
    public static final String CORE_PATIENTS_FEED_BLOCK = "CORE_PATIENTS_FEED_BLOCK";
    public static final String CORE_PATIENTS_FEED_TEXT = "CORE_PATIENTS_FEED_TEXT";
    public static final String CORE_PATIENTS_VIDEO_END = "CORE_PATIENTS_VIDEO_END";
    public static final String CORE_PATIENTS_VIDEO_RECORDS = "CORE_PATIENTS_VIDEO_RECORDS";
    public static final String CORE_PATIENTS_VIDEO_SWITCH_CAM = "CORE_PATIENTS_VIDEO_SWITCH_CAM";
    public static final String CORE_PATIENTS_VIDEO_MUTE_MIC = "CORE_PATIENTS_VIDEO_MUTE_MIC";
    public static final String CORE_PATIENTS_VIDEO_MUTE_VID = "CORE_PATIENTS_VIDEO_MUTE_VID";
    public static final String CORE_PATIENTS_NAV_FEED = "CORE_PATIENTS_NAV_FEED";
    public static final String CORE_PATIENTS_NAV_MYPATIENTS = "CORE_PATIENTS_NAV_MYPATIENTS";
    public static final String CORE_PATIENTS_MYPATIENTS_PROFILE = "CORE_PATIENTS_MYPATIENTS_PROFILE";
    /**
     * CORE_PATIENTS_BLOCK and CORE_PATIENTS_UNBLOCK are separate values rather than one name with
     * a flag, so each state change is told apart by the name alone.
     */
    public static final String CORE_PATIENTS_BLOCK = "CORE_PATIENTS_BLOCK";
    public static final String CORE_PATIENTS_UNBLOCK = "CORE_PATIENTS_UNBLOCK";
    public static final String CORE_PATIENTS_NAV_SCHEDULE = "CORE_PATIENTS_NAV_SCHEDULE";
    public static final String CORE_PATIENTS_NAV_RECORD = "CORE_PATIENTS_NAV_RECORD";
    public static final String CORE_PATIENTS_RECORD_TOPIC_OTHER = "CORE_PATIENTS_RECORD_TOPIC_OTHER";
    public static final String CORE_PATIENTS_POST = "CORE_PATIENTS_POST";
    public static final String CORE_PATIENTS_REJECT = "CORE_PATIENTS_REJECT";
    public static final String CORE_PATIENTS_APPROVE = "CORE_PATIENTS_APPROVE";
    public static final String CORE_PATIENTS_NOTIFICATIONS = "CORE_PATIENTS_NOTIFICATIONS";
    public static final String CORE_PATIENTS_NAV_MYPOSTS = "CORE_PATIENTS_NAV_MYPOSTS";
    public static final String CORE_PATIENTS_POST_COMPLETE = "CORE_PATIENTS_POST_COMPLETE";
    /**
     * Its value is the full "CORE_PATIENTS_POST_TYPE", which differs from EVENT_PARAM_POST_TYPE
     * holding only "POST_TYPE"; the two are not interchangeable, and using one where the other is
     * expected produces a different string.
     */
    public static final String CORE_PATIENTS_POST_TYPE = "CORE_PATIENTS_POST_TYPE";
    public static final String CORE_PATIENTS_POST_TOPIC_OTHER = "CORE_PATIENTS_POST_TOPIC_OTHER";
    public static final String CORE_PATIENTS_MYPOST_FOLLOWERS = "CORE_PATIENTS_MYPOST_FOLLOWERS";
    public static final String CORE_PATIENTS_MYPOST_POST = "CORE_PATIENTS_MYPOST_POST";
    public static final String CORE_PATIENTS_MYPOST_COMMENTS = "CORE_PATIENTS_MYPOST_COMMENTS";
    public static final String CORE_PATIENTS_MYPOST_DELETE = "CORE_PATIENTS_MYPOST_DELETE";
    public static final String CORE_PATIENTS_MYPOST_SHARE = "CORE_PATIENTS_MYPOST_SHARE";
    public static final String CORE_PATIENTS_WALLET = "CORE_PATIENTS_WALLET";
    public static final String CORE_PATIENTS_WALLET_TRANSFER = "CORE_PATIENTS_WALLET_TRANSFER";

    /**
     * The news fields start here; CORE_NEWS_SWIPE, CORE_NEWS_SWIPE_NEXT and CORE_NEWS_SWIPE_PREV
     * are three distinct strings, so a direction-specific value is not a sub-case of the plain one
     * when matched exactly.
     */
    public static final String CORE_USER_NEWS = "CORE_USER_NEWS";
    public static final String CORE_NEWS_SHARE = "CORE_NEWS_SHARE";
    public static final String CORE_NEWS_SWIPE = "CORE_NEWS_SWIPE";
    public static final String CORE_NEWS_SOURCE = "CORE_NEWS_SOURCE";
    public static final String CORE_NEWS_SWIPE_NEXT = "CORE_NEWS_SWIPE_NEXT";
    public static final String CORE_NEWS_SWIPE_PREV = "CORE_NEWS_SWIPE_PREV";
    public static final String CORE_NEWS_TRENDING = "CORE_NEWS_TRENDING";

    /**
     * The ad fields share the CORE_NEWS_AD_ prefix, so a prefix match on "CORE_NEWS_" catches them
     * together with the news fields above.
     */
    public static final String CORE_NEWS_AD_FORWARD = "CORE_NEWS_AD_FORWARD";
    public static final String CORE_NEWS_AD_BACKWARD = "CORE_NEWS_AD_BACKWARD";
    public static final String CORE_NEWS_AD_SOURCE = "CORE_NEWS_AD_SOURCE";

    /**
     * The survey fields start here; CORE_USER_SURVEYS follows the CORE_USER_ pattern of
     * CORE_USER_CME, CORE_USER_PATIENTS and CORE_USER_NEWS, while the rest use CORE_SURVEY_.
     */
    public static final String CORE_USER_SURVEYS = "CORE_USER_SURVEYS";
    public static final String CORE_SURVEY_DETAIL = "CORE_SURVEY_DETAIL";
    public static final String CORE_SURVEY_START_CARD = "CORE_SURVEY_START_CARD";
    /**
     * The _SOON and _PREVIOUS variants extend the CORE_SURVEY_START_CARD value, so a prefix match
     * on "CORE_SURVEY_START_CARD" also catches both of them.
     */
    public static final String CORE_SURVEY_START_CARD_SOON = "CORE_SURVEY_START_CARD_SOON";
    public static final String CORE_SURVEY_START_CARD_PREVIOUS = "CORE_SURVEY_START_CARD_PREVIOUS";
    public static final String CORE_SURVEY_START_BUTTON = "CORE_SURVEY_START_BUTTON";
    public static final String CORE_SURVEY_LEVEL = "CORE_SURVEY_LEVEL";
    public static final String CORE_SURVEY_LEVEL_START = "CORE_SURVEY_LEVEL_START";
    public static final String CORE_SURVEY_REFER_TO_CASE = "CORE_SURVEY_REFER_TO_CASE";
    public static final String CORE_SURVEY_COMPLETE = "CORE_SURVEY_COMPLETE";
    public static final String CORE_SURVEY_HONORARIUM = "CORE_SURVEY_HONORARIUM";
    public static final String CORE_SURVEY_REWARD_YES = "CORE_SURVEY_REWARD_YES";
    public static final String CORE_SURVEY_REWARD_NO = "CORE_SURVEY_REWARD_NO";

    public static final String CORE_CME_HOME = "CORE_CME_HOME";
    public static final String CORE_CME_CHAT = "CORE_CME_CHAT";
    public static final String CORE_CME_CALL = "CORE_CME_CALL";
    public static final String CORE_CME_ENROLLED_TAB = "CORE_CME_ENROLLED_TAB";
    public static final String CORE_CME_COMPLETED_TAB = "CORE_CME_COMPLETED_TAB";
    public static final String CORE_CME_HELP = "CORE_CME_HELP";
    public static final String CORE_CME_CERTIFICATE_DOWNLOAD = "CORE_CME_CERTIFICATE_DOWNLOAD";
    /**
     * Unlike its neighbours, this value lacks the CORE_CME_ prefix: the field is
     * CORE_CME_GET_CERTIFICATE but the string is "GET_CERTIFICATE", so a prefix match on
     * "CORE_CME_" will not catch it.
     */
    public static final String CORE_CME_GET_CERTIFICATE = "GET_CERTIFICATE";

    public static final String CORE_CME_FILTER = "CORE_CME_FILTER";
    public static final String CORE_CME_MASTER_QUIZ = "CORE_CME_MASTER_QUIZ";
    public static final String CORE_CME_DETAIL = "CORE_CME_DETAIL";
    public static final String CORE_CME_ENROLL = "CORE_CME_ENROLL";
    public static final String CORE_CME_CERTIFICATE = "CORE_CME_CERTIFICATE";
    public static final String CORE_CME_CHAPTER = "CORE_CME_CHAPTER";
    public static final String CORE_CME_CHAPTER_NEXT = "CORE_CME_CHAPTER_NEXT";
    public static final String CORE_CME_CHAPTER_BACK = "CORE_CME_CHAPTER_BACK";
    public static final String CORE_CME_CHAPTER_SHARE = "CORE_CME_CHAPTER_SHARE";
    public static final String CORE_CME_CHAPTER_QUERY = "CORE_CME_CHAPTER_QUERY";
    public static final String CORE_CME_QUIZ_STARTED = "CORE_CME_QUIZ_STARTED";
    public static final String CORE_CME_MODULE_UNLOCK = "CORE_CME_MODULE_UNLOCK";
    public static final String CORE_CME_MODULE_DETAIL = "CORE_CME_MODULE_DETAIL";
    public static final String CORE_CME_MODULE_DETAIL_COMING_SOON = "CORE_CME_MODULE_DETAIL_COMING_SOON";
    public static final String CORE_CME_MODULE_SWIPE = "CORE_CME_MODULE_SWIPE";
    public static final String CORE_CME_VIDEO_NEXT = "CORE_CME_VIDEO_NEXT";
    public static final String CORE_CME_VIDEO_BACK = "CORE_CME_VIDEO_BACK";
    public static final String CORE_CME_VIDEO_QUESTION_SUBMIT = "CORE_CME_VIDEO_QUESTION_SUBMIT";
    public static final String CORE_CME_VIDEO_QUERY = "CORE_CME_VIDEO_QUERY";
    public static final String CORE_CME_VIDEO_SHARE = "CORE_CME_VIDEO_SHARE";
    public static final String CORE_CME_MODULE_BACK = "CORE_CME_MODULE_BACK";
    public static final String CORE_CME_VIDEO_OPEN = "CORE_CME_VIDEO_OPEN";
    /**
     * CME_COMPLETE has no CORE_ prefix in either its field name or its value, so it also falls
     * outside any "CORE_" prefix match.
     */
    public static final String CME_COMPLETE = "CME_COMPLETE";

    /**
     * The enrolled and featured fields share the CORE_CME_ prefix with the fields above;
     * CORE_CME_ENROLLED_SWIPE_LEFT and CORE_CME_ENROLLED_SWIPE_RIGHT hold different strings per
     * direction.
     */
    public static final String CORE_CME_ENROLLED_SWIPE_LEFT = "CORE_CME_ENROLLED_SWIPE_LEFT";
    public static final String CORE_CME_ENROLLED_SWIPE_RIGHT = "CORE_CME_ENROLLED_SWIPE_RIGHT";
    public static final String CORE_CME_ENROLLED_PREV = "CORE_CME_ENROLLED_PREV";
    public static final String CORE_CME_ENROLLED_NEXT = "CORE_CME_ENROLLED_NEXT";
    public static final String CORE_CME_FEATURED_SWIPE = "CORE_CME_FEATURED_SWIPE";
    public static final String CORE_CME_FEATURED_CLICK = "CORE_CME_FEATURED_CLICK";
    public static final String CORE_CME_SEARCH = "CORE_CME_SEARCH";
    public static final String CORE_CME_FILTER_TERM = "CORE_CME_FILTER_TERM";
    /**
     * The doubled CME is part of the value as well as the name, so the string is
     * "CORE_CME_CME_SEARCH_TERM" and must be matched exactly.
     */
    public static final String CORE_CME_CME_SEARCH_TERM = "CORE_CME_CME_SEARCH_TERM";
    public static final String CORE_CME_ADD_TERM = "CORE_CME_ADD_TERM";
    public static final String CORE_CME_ADD = "CORE_CME_ADD";

    /**
     * Field name and value differ here: NOTIFICATION_PUSH_RATING holds "PUSH_RATING", which is
     * also distinct from the key EVENT_PARAM_RATING holding "RATING".
     */
    public static final String NOTIFICATION_PUSH_RATING = "PUSH_RATING";

    /**
     * The profile fields start here; the CORE_PROFILE_EDIT_ values all extend "CORE_PROFILE_EDIT",
     * so a prefix match on that string also catches each edit variant.
     */
    public static final String CORE_PROFILE = "CORE_PROFILE";
    public static final String CORE_PROFILE_EDIT = "CORE_PROFILE_EDIT";
    public static final String CORE_PROFILE_INVITE_PATIENT = "CORE_PROFILE_INVITE_PATIENT";
    public static final String CORE_PROFILE_EDIT_NAME = "CORE_PROFILE_EDIT_NAME";
    public static final String CORE_PROFILE_EDIT_NUMBER = "CORE_PROFILE_EDIT_NUMBER";
    public static final String CORE_PROFILE_EDIT_EMAIL = "CORE_PROFILE_EDIT_EMAIL";
    public static final String CORE_PROFILE_EDIT_REGNO = "CORE_PROFILE_EDIT_REGNO";
    public static final String CORE_PROFILE_EDIT_PASSWORD = "CORE_PROFILE_EDIT_PASSWORD";
    public static final String CORE_PROFILE_EDIT_REGUPLOAD = "CORE_PROFILE_EDIT_REGUPLOAD";
    public static final String CORE_PROFILE_TERMS = "CORE_PROFILE_TERMS";
    public static final String CORE_PROFILE_PRIVACY = "CORE_PROFILE_PRIVACY";
    public static final String CORE_PROFILE_MCI_UPLOAD = "CORE_PROFILE_MCI_UPLOAD";
    public static final String CORE_PROFILE_ABOUT = "CORE_PROFILE_ABOUT";
    public static final String CORE_PROFILE_FAQ = "CORE_PROFILE_FAQ";

    /**
     * Parameter keys: unlike the event names above, each value here is the field name with the
     * EVENT_PARAM_ prefix removed, for example EVENT_PARAM_USER_ID holds "USER_ID", so searching
     * for the full field name as a string finds nothing.
     */
    public static final String EVENT_PARAM_USER_ID = "USER_ID";
    public static final String EVENT_PARAM_TYPE = "TYPE";
    public static final String EVENT_PARAM_PATIENT_USER_ID = "PATIENT_USER_ID";
    public static final String EVENT_PARAM_CME_ID = "CME_ID";
    public static final String EVENT_PARAM_CME_NAME = "CME_NAME";
    public static final String EVENT_PARAM_SURVEY_ID = "SURVEY_ID";
    public static final String EVENT_PARAM_SURVEY_NAME = "SURVEY_NAME";
    public static final String EVENT_PARAM_CHAPTER_ID = "CHAPTER_ID";
    public static final String EVENT_PARAM_CHAPTER_NAME = "CHAPTER_NAME";
    public static final String EVENT_PARAM_LEVEL_ID = "LEVEL_ID";
    public static final String EVENT_PARAM_LEVEL_NAME = "LEVEL_NAME";
    public static final String EVENT_PARAM_LEVEL_STATUS = "LEVEL_STATUS";
    public static final String EVENT_PARAM_PUSH_TITLE = "PUSH_TITLE";
    public static final String EVENT_PARAM_MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String EVENT_PARAM_QUIZ_ID = "QUIZ_ID";
    public static final String EVENT_PARAM_EXPERT_NAME = "EXPERT_NAME";
    public static final String EVENT_PARAM_POST_TYPE = "POST_TYPE";
    public static final String EVENT_PARAM_PROJECT_ID = "PROJECT_ID";
    public static final String EVENT_PARAM_POST_ID = "POST_ID";
    public static final String EVENT_PARAM_ADMIN_POST_ID = "ADMIN_POST_ID";
    public static final String EVENT_PARAM_SEARCH_TERM = "SEARCH_TERM";
    public static final String EVENT_PARAM_NEWS_CARD_NUMBER = "NEWS_CARD_NUMBER";
    public static final String EVENT_PARAM_CAMPAIGN_ID = "CAMPAIGN_ID";
    public static final String EVENT_PARAM_MODULE_ID = "MODULE_ID";
    public static final String EVENT_PARAM_AD_ID = "AD_ID";
    public static final String EVENT_PARAM_NEWS_ID = "NEWS_ID";
    public static final String EVENT_PARAM_MODULE_NAME = "MODULE_NAME";
    public static final String EVENT_PARAM_LANDING_MODULE_ID = "LANDING_MODULE_ID";
    /**
     * The numeric suffix is kept in the value, so EVENT_PARAM_FILTER_PARAMS2 holds
     * "FILTER_PARAMS2" and EVENT_PARAM_FILTER_PARAMS3 holds "FILTER_PARAMS3".
     */
    public static final String EVENT_PARAM_FILTER_PARAMS2 = "FILTER_PARAMS2";
    public static final String EVENT_PARAM_FILTER_PARAMS3 = "FILTER_PARAMS3";
    public static final String EVENT_PARAM_OPENINGFROMCLASS = "OPENINGFROMCLASS";
    public static final String EVENT_PARAM_SWIPE_DIRECTION = "SWIPE_DIRECTION";
    public static final String EVENT_PARAM_RATING = "RATING";
}
