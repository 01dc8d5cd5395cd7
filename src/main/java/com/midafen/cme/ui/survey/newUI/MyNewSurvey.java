/*
 * Works out which survey to show and then replaces itself with PollListActivity. A survey passed
 * in the intent is forwarded at once. Otherwise a non-cancelable progress dialog blocks the screen
 * while the survey detail is fetched for the stored level id and access token. Every outcome ends
 * the activity: success opens the poll list, and any failure shows a toast and finishes.
 */
package com.midafen.cme.ui.survey.newUI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.SurveyDetailReq;
import com.midafen.cme.model.survey.SurveyDetailResponse;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry to a survey. It takes the survey from the "surveyDetail" extra, or else loads the one whose
 * id is stored as the level id, and hands it to PollListActivity, which lists its polls.
 */
public class MyNewSurvey extends AppCompatActivity {

    @Inject
    PreferenceManager mPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPref = PreferenceManager.instance(this);

        // The early return skips the network request and the progress dialog when the caller
        // already supplied the survey.
        if (getIntent().hasExtra("surveyDetail")) {
            openPollList(getIntent().getParcelableExtra("surveyDetail"));
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Utils.initializeRetro().getSurveyDetail("application/json; charset=utf-8", new SurveyDetailReq(mPref.getLevelId(), mPref.getAccessToken()))
                .enqueue(new Callback<SurveyDetailResponse>() {
                    @Override
                    public void onResponse(Call<SurveyDetailResponse> call, Response<SurveyDetailResponse> response) {
                        progressDialog.dismiss();
                        // A reply counts as success only when the HTTP call succeeded, the body is
                        // present, its responseCode equals 200 and it holds a user survey. The
                        // null check on responseCode comes before the comparison with 200, so a
                        // null Integer is never unboxed.
                        if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() != null
                                && response.body().getResponseCode() == 200 && response.body().getUserSurvey() != null) {
                            openPollList(response.body().getUserSurvey());
                        } else {
                            showErrorToast();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<SurveyDetailResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        showErrorToast();
                        finish();
                    }
                });
    }

    /**
     * Forwards the survey under the same surveyDetail key it arrived with, then finishes so that
     * going back skips this screen.
     */
    private void openPollList(Parcelable surveyDetail) {
        Intent intent = new Intent(this, PollListActivity.class);
        intent.putExtra("surveyDetail", surveyDetail);
        startActivity(intent);
        finish();
    }

    private void showErrorToast() {
        // Picks the message by connectivity at the moment of the error: with no connection it
        // shows check_internet, otherwise the generic some_error text.
        Toast.makeText(this, Utils.checkInternetConnection(this) ? R.string.some_error : R.string.check_internet, Toast.LENGTH_SHORT).show();
    }
}
