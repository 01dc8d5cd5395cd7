/*
 * Hands a successfully retrieved SMS body to one listener kept in a static field. Callers register
 * with bindListener before the broadcast arrives and clear it with unbindListener. A broadcast
 * with another action, a non-success status, or no listener bound is dropped without any effect.
 */
package com.midafen.cme.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and hands the message text to the bound listener.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares one listener, and a second bindListener call
     * replaces the first.
     */
    private static SmsRecieveListner mListener;

    public static void bindListener(SmsRecieveListner listener) {
        mListener = listener;
    }

    public static void unbindListener() {
        mListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (status.getStatusCode() == CommonStatusCodes.SUCCESS && mListener != null) {
                mListener.onSmsRecieved(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            }
        }
    }
}
