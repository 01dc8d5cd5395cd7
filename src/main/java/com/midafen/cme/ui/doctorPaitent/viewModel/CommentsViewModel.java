/*
 * Posts a doctor's reply through the patient API and reports the outcome through LiveData or a
 * toast. sendComments enqueues the call. A 200 with a body goes to commentMutableLiveData, and
 * every other outcome shows the same generic error. The toast field is shared across calls, so
 * only the latest error stays on screen.
 */
package com.midafen.cme.ui.doctorPaitent.viewModel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Comment;
import com.midafen.cme.ui.doctorPaitent.model.postModel.ReplyRequestModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the doctor's replies on a conversation. Each comment the server accepts is posted to
 * commentMutableLiveData.
 */
public class CommentsViewModel extends BaseViewModel {

    public MutableLiveData<Comment> commentMutableLiveData = new MutableLiveData<>();

    private StyleableToast toast;

    public void sendComments(Context context, String accessToken, ReplyRequestModel replyRequestModel) {
        PatientDoctorUtils.initPatientApiRetro().sendComment(accessToken, replyRequestModel).enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // A 200 with an empty body also counts as an error. Other success codes such as
                // 201 fall to the error branch as well, because only 200 is accepted.
                if (response.code() == 200 && response.body() != null) {
                    // setValue must run on the main thread, which is where Retrofit delivers
                    // Android callbacks by default.
                    commentMutableLiveData.setValue(response.body());
                } else {
                    showError(context, context.getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                // Network and conversion failures give the user the same message as a rejected
                // reply, so the two cases cannot be told apart on screen.
                showError(context, context.getResources().getString(R.string.some_error));
            }
        });
    }

    /**
     * No progress indicator is shown while a reply is being sent; both progress hooks do nothing.
     */
    @Override
    void showProgress(Context context) {

    }

    @Override
    void hideProgress(Context context) {

    }

    @Override
    void showError(Context context, String msz) {
        // Cancelling the previous toast first stops repeated errors from queuing up and showing
        // one after another.
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(context, msz, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }
}
