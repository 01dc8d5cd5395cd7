/*
 * Reacts to HTTP 401 responses from OkHttp by logging out a signed-in user. On a 401 while logged
 * in, authenticate posts a session-expired toast, records a logout event, logs out of WebEngage,
 * clears stored preferences and opens the login screen. It always returns null, which tells OkHttp
 * not to retry, so the 401 reaches the caller.
 */
package com.midafen.cme.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.utils.Utils;
import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private Context context;
    private PreferenceManager mPref;

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        mPref = PreferenceManager.instance(context);
        if(mPref.getIsLoggedIn() && response.code()==401){
            FlashMessage(context.getString(R.string.session_expired), context);
            forceLogoutInCaseOfError();
        }
        return null;
    }

    private void forceLogoutInCaseOfError() {
        try{
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("USER_ID", mPref.getUserId());
            eventAttributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
            // The logout event is sent before preferences are cleared, because its user id and
            // mobile number are read from them.
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_LOGOUT", eventAttributes);
            WebEngage.get().user().logout();
            mPref.ClearSharedPreferences();
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-activity context start the login screen, and NO_HISTORY keeps it
            // out of the back stack once left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The toast is posted to the main looper because authenticate runs on OkHttp's thread.
     */
    private void FlashMessage(final String error, final Context _context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StyleableToast.makeText(_context,error, Toast.LENGTH_LONG,R.style.ToastStyle).show();
            }
        });

    }
}
