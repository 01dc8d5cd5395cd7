package com.midafen.cme.ui.activity.k2pPage.model;

/**
 * The progress tracker that a progress update returns. The app reads none of its fields, so Gson
 * maps none.
 */
public class K2pTracker {
}
