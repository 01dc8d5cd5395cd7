/*
 * Callback through which a received OTP string reaches a listener.
 */
package com.midafen.cme.services;

public interface SmsRecieveListner {
    public void onSmsRecieved(String otp);
}
