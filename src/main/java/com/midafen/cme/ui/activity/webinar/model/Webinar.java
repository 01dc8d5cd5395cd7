package com.midafen.cme.ui.activity.webinar.model;

/**
 * A webinar of the webinar lists. It has the same fields as the webinar that a notification
 * carries, so it reuses that class.
 */
public class Webinar extends NotificationData {

    public Webinar(String topicName, String launchTime, String recordedVideoLink) {
        super(topicName, launchTime, recordedVideoLink);
    }
}
