package com.midafen.cme.ui.activity.k2pPage.model;

/**
 * The review that a review submit returns. The app reads none of its fields, so Gson maps none.
 */
public class K2pReview {
}
