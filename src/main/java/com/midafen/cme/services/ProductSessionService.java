/*
 * Tracks time spent in each product area by opening and closing sessions on the server. Activities
 * call startSessionTracking, which maps the activity to one of seven product names and, if that
 * product has no stored session id, starts this IntentService with ACTION_START. The dashboard
 * instead leads to endSessionTracking, which sends ACTION_END for every stored id. onHandleIntent
 * posts the request on the service's worker thread, and the response callbacks record or clear the
 * per-product ids in PreferenceManager, where -1 means no open session. Those stored ids are the
 * only state linking start and end, so start calls for a product are skipped while its id is set.
 */
package com.midafen.cme.services;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.sessionmodels.SessionApiResponse;
import com.midafen.cme.model.sessionmodels.SessionRequestBody;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.eDetail.EdetailActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.k2pPage.K2pDetailsActivity;
import com.midafen.cme.ui.activity.k2pPage.K2pHomeActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.ModuleLessonActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.NewChapterActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.profile.ProfileLatestActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity;
import com.midafen.cme.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSessionService extends IntentService {

    /**
     * Product names sent to the server and matched against the product it echoes back; the switch
     * cases in both callbacks depend on these exact strings.
     */
    private static final String SESSION_MED_SHOTS = "Medshots";
    private static final String SESSION_MY_PATIENTS = "DocPatient";
    private static final String SESSION_QUEST_PRO = "QuestPro";
    private static final String SESSION_PROFILE = "Profile";
    private static final String SESSION_CME = "CME";
    private static final String SESSION_K2P = "K2P";
    private static final String SESSION_EDetailing = "EDetailing";

    /**
     * Actions telling onHandleIntent whether to open or close a session; an intent with any other
     * action is ignored.
     */
    private static final String ACTION_START = "com.midafen.cme.services.action.START";
    private static final String ACTION_END = "com.midafen.cme.services.action.END";

    private static final String EXTRA_PARAM_PRODUCT = "com.midafen.cme.services.extra.PRODUCT";
    private static final String EXTRA_PARAM_SESSION_ID = "com.midafen.cme.services.extra.SESSION_ID";

    /**
     * mContext and mPref are assigned in onHandleIntent, before any request is queued, so the
     * response callbacks can use them.
     */
    private ApiService apiService;
    private Context mContext;
    private PreferenceManager mPref;

    public ProductSessionService() {
        super("ProductSessionService");
        // The Retrofit service is built once per service instance and reused for every intent it
        // handles.
        apiService = Utils.initializeRetro();
    }

    /**
     * The activity type picks the product: the four CME screens share one session, the two K2P
     * screens share another, and an unlisted activity starts nothing. A request goes out only
     * while the stored id is -1, so returning to a screen whose session is open sends nothing.
     */
    public static void startSessionTracking(Context context, Activity event) {
        PreferenceManager pref = PreferenceManager.instance(context);
        Intent sessionStartServiceIntent = new Intent(context, ProductSessionService.class);
        sessionStartServiceIntent.setAction(ACTION_START);
        if ((event instanceof HomeActivity) || (event instanceof RevampedModuleListActivity) || (event instanceof ModuleLessonActivity) || (event instanceof NewChapterActivity)) {
            if (pref.getCmeSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_CME);
                context.startService(sessionStartServiceIntent);
            }
        } else if (event instanceof FeedsActivity) {
            if (pref.getMedShotsSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_MED_SHOTS);
                context.startService(sessionStartServiceIntent);
            }
        } else if (event instanceof DoctorPatientActivity) {
            if (pref.getMyPatientsSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_MY_PATIENTS);
                context.startService(sessionStartServiceIntent);
            }
        } else if (event instanceof SurveyActivity) {
            if (pref.getQuestProSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_QUEST_PRO);
                context.startService(sessionStartServiceIntent);
            }
        } else if ((event instanceof K2pHomeActivity) || (event instanceof K2pDetailsActivity)) {
            if (pref.getK2pSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_K2P);
                context.startService(sessionStartServiceIntent);
            }
        } else if (event instanceof EdetailActivity) {

            if (pref.geteDetailingSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_EDetailing);
                context.startService(sessionStartServiceIntent);
            }
        } else if (event instanceof ProfileLatestActivity) {
            if (pref.getProfileSessionId() == -1) {
                sessionStartServiceIntent.putExtra(EXTRA_PARAM_PRODUCT, SESSION_PROFILE);
                context.startService(sessionStartServiceIntent);
            }
        } else if (event instanceof DashBoardActivity) {
            // on the dashboard, close all the sessions that are still open
            endSessionTracking(context, event, false);
        }
    }

    /**
     * Nothing is sent unless the activity is the dashboard or doForceStopSession is true; then one
     * ACTION_END is started for each product whose stored id is not -1, so with CME and K2P open
     * two requests go out. The ids are not cleared here; that happens only when an end response
     * names its product.
     */
    public static void endSessionTracking(Context context, Activity event, boolean
            doForceStopSession) {
        PreferenceManager pref = PreferenceManager.instance(context);
        Intent sessionEndServiceIntent = new Intent(context, ProductSessionService.class);
        sessionEndServiceIntent.setAction(ACTION_END);
        // One intent object is reused: putExtra overwrites the session id right before each
        // startService call, and each call carries the id set just before it.
        if ((event instanceof DashBoardActivity) || doForceStopSession) {
            if (pref.getCmeSessionId() != -1) {
                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.getCmeSessionId());
                context.startService(sessionEndServiceIntent);
            }
            if (pref.getMedShotsSessionId() != -1) {
                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.getMedShotsSessionId());
                context.startService(sessionEndServiceIntent);
            }
            if (pref.getMyPatientsSessionId() != -1) {

                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.getMyPatientsSessionId());
                context.startService(sessionEndServiceIntent);
            }
            if (pref.getQuestProSessionId() != -1) {

                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.getQuestProSessionId());
                context.startService(sessionEndServiceIntent);
            }
            if (pref.getK2pSessionId() != -1) {

                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.getK2pSessionId());
                context.startService(sessionEndServiceIntent);
            }
            if (pref.geteDetailingSessionId() != -1) {

                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.geteDetailingSessionId());
                context.startService(sessionEndServiceIntent);
            }
            if (pref.getProfileSessionId() != -1) {

                sessionEndServiceIntent.putExtra(EXTRA_PARAM_SESSION_ID, pref.getProfileSessionId());
                context.startService(sessionEndServiceIntent);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Context and preferences are set for every intent so the asynchronous callbacks below can
        // use them.
        mContext = getApplicationContext();
        mPref = PreferenceManager.instance(mContext);
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                final String product = intent.getStringExtra(EXTRA_PARAM_PRODUCT);
                Log.d(ProductSessionService.class.getSimpleName(), product);
                handleActionStart(product);
            } else if (ACTION_END.equals(action)) {
                // A missing id defaults to -1 and is dropped, so no end request goes out without a
                // session id.
                int sessionId = intent.getIntExtra(EXTRA_PARAM_SESSION_ID, -1);
                Log.d(ProductSessionService.class.getSimpleName(), "Session ID " + sessionId);
                if (sessionId != -1) {
                    handleActionEnd(sessionId);
                }
            }
        }
    }

    /**
     * Opens a session by posting only the product name; the returned id is stored under whichever
     * product the server echoes back, not the one sent, and an unrecognised product name resets
     * all seven ids to -1.
     */
    private void handleActionStart(String product) {
        SessionRequestBody requestBody = new SessionRequestBody(product);
        Log.d("SessionSta RequestBody", new Gson().toJson(requestBody));
        apiService.userProductWiseTimeTracker(Utils.getHeaderMap(mContext), requestBody).enqueue(new Callback<SessionApiResponse>() {
            @Override
            public void onResponse(Call<SessionApiResponse> call, Response<SessionApiResponse> response) {
                // Only an HTTP success whose body has responseCode 200 and a non-null tracker
                // record changes a stored id; anything else, like a network failure, leaves
                // preferences as they were.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResponseCode() == 200) {
                        if (response.body().getUserProductWiseTimeTracker() != null) {
                            int session_id = response.body().getUserProductWiseTimeTracker().getId();
                            Log.d("Session Start", "Session ID : " + session_id + " Session Name : " + response.body().getUserProductWiseTimeTracker().getProduct());
                            // A String switch compares with equals, so the echoed product must
                            // match a constant exactly, including case.
                            switch (response.body().getUserProductWiseTimeTracker().getProduct()) {
                                case SESSION_CME:
                                    mPref.setCmeSessionId(session_id);
                                    break;
                                case SESSION_MED_SHOTS:
                                    mPref.setMedShotsSessionId(session_id);
                                    break;
                                case SESSION_MY_PATIENTS:
                                    mPref.setMyPatientsSessionId(session_id);
                                    break;
                                case SESSION_QUEST_PRO:
                                    mPref.setQuestProSessionId(session_id);
                                    break;
                                case SESSION_PROFILE:
                                    mPref.setProfileSessionId(session_id);
                                    break;
                                case SESSION_K2P:
                                    mPref.setK2pSessionId(session_id);
                                    break;
                                case SESSION_EDetailing:
                                    mPref.seteDetailingSessionId(session_id);
                                    break;
                                // An unrecognised product clears every stored id, so each product
                                // requests a new session the next time one of its screens starts
                                // tracking.
                                default:
                                    mPref.setCmeSessionId(-1);
                                    mPref.setMedShotsSessionId(-1);
                                    mPref.setMyPatientsSessionId(-1);
                                    mPref.setQuestProSessionId(-1);
                                    mPref.setProfileSessionId(-1);
                                    mPref.seteDetailingSessionId(-1);
                                    mPref.setK2pSessionId(-1);
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SessionApiResponse> call, Throwable t) {
                // nothing to handle here
            }
        });
    }

    /**
     * Closes a session through the same endpoint as handleActionStart, with a body built from the
     * session id instead of a product name; a successful response clears the id of the product it
     * names, and an unrecognised name clears all seven.
     */
    private void handleActionEnd(int sessionId) {
        SessionRequestBody requestBody = new SessionRequestBody(sessionId);
        Log.d("SessionEnd RequestBody", new Gson().toJson(requestBody));
        apiService.userProductWiseTimeTracker(Utils.getHeaderMap(mContext), requestBody).enqueue(new Callback<SessionApiResponse>() {
            @Override
            public void onResponse(Call<SessionApiResponse> call, Response<SessionApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResponseCode() == 200) {
                        if (response.body().getUserProductWiseTimeTracker() != null) {
                            Log.d("Session End", "Session ID : " + response.body().getUserProductWiseTimeTracker().getId() + " Session Name : " + response.body().getUserProductWiseTimeTracker().getProduct());
                            switch (response.body().getUserProductWiseTimeTracker().getProduct()) {
                                case SESSION_CME:
                                    mPref.setCmeSessionId(-1);
                                    break;
                                case SESSION_MED_SHOTS:
                                    mPref.setMedShotsSessionId(-1);
                                    break;
                                case SESSION_MY_PATIENTS:
                                    mPref.setMyPatientsSessionId(-1);
                                    break;
                                case SESSION_QUEST_PRO:
                                    mPref.setQuestProSessionId(-1);
                                    break;
                                case SESSION_PROFILE:
                                    mPref.setProfileSessionId(-1);
                                    break;
                                case SESSION_K2P:
                                    mPref.setK2pSessionId(-1);
                                    break;
                                case SESSION_EDetailing:
                                    mPref.seteDetailingSessionId(-1);
                                    break;
                                default:
                                    mPref.setCmeSessionId(-1);
                                    mPref.setMedShotsSessionId(-1);
                                    mPref.setMyPatientsSessionId(-1);
                                    mPref.setQuestProSessionId(-1);
                                    mPref.setProfileSessionId(-1);
                                    mPref.seteDetailingSessionId(-1);
                                    mPref.setK2pSessionId(-1);
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SessionApiResponse> call, Throwable t) {
                // nothing to handle here
            }
        });
    }
}
