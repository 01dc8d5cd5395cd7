package com.midafen.cme.ui.doctorPaitent.model.adminPost;

/**
 * Reply to accepting or rejecting an admin post. The app reads none of its fields, so Gson maps
 * none.
 */
public class AcceptRejectResponse {
}
