package com.midafen.cme.ui.doctorPaitent.model.commentsModel;

/**
 * The doctor of a commented conversation: the same record as a feed conversation's doctor.
 */
public class Doctor extends com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Doctor {
}
