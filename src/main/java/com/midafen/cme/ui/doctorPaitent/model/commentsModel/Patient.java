package com.midafen.cme.ui.doctorPaitent.model.commentsModel;

/**
 * The patient of a commented conversation: the same record as a feed conversation's patient.
 */
public class Patient extends com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Patient {
}
