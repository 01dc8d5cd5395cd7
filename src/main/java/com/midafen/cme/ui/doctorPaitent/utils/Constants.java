/*
 * Shared values for the feed screens: content-type labels, request codes for activity results and
 * permission prompts, an Intent extra key and two endpoint URLs.
 */
package com.midafen.cme.ui.doctorPaitent.utils;

public class Constants {

    public static final String CONTENT_TYPE_IMAGE = "IMAGE";
    public static final String CONTENT_TYPE_TEXT = "TEXT";
    public static final String CONTENT_TYPE_VIDEO = "VIDEO";

    /**
     * The six int codes in this class all differ, so a result or permission callback can tell
     * which request it answers.
     */
    public static final int ACTION_REFRESH_ACTIVITY = 4145;

    public static final int RC_FILE_PERMISSION = 4004;
    public static final int RC_VIDEOCAM_PERMISSION = 4009;

    public static final int RC_OPEN_CAMERA_ACTIVITY = 3009;
    public static final int ACTION_TAKE_VIDEO = 5005;
    public static final int ACTION_TRIM_VIDEO = 5009;

    public static final String RECORD_TIME_EXTRA = "RecordTime";

    public static final String DOCTORPOST = "https://api.clinic-feed.example/doctor/post/";
    public static final String VIEWSTART = "https://api.clinic-feed.example/view/stats";
}
