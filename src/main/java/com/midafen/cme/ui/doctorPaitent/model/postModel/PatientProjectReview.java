package com.midafen.cme.ui.doctorPaitent.model.postModel;

/**
 * The review that a review submit returns. The app reads none of its fields, so Gson maps none.
 */
public class PatientProjectReview {
}
