package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.midafen.cme.ui.doctorPaitent.model.CommonResponseMessage;

/**
 * Reply to an appointment confirm, deny or reschedule; successful is false when the key is absent.
 */
public class RescheduleResponseBody extends CommonResponseMessage {
}
