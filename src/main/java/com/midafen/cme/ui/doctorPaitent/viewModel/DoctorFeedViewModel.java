/*
 * Fetches the doctor feed, unreplied comments, a conversation, the notification count, the
 * doctor's own posts and doctor details over Retrofit, and publishes each result through its own
 * public MutableLiveData for the screen to observe. Each public method enqueues one asynchronous
 * call and returns at once; the callbacks later set the LiveData fields and, for most calls, clear
 * showLoader. showLoader and noLoadMore are shared by the feed and my-post calls, so the last
 * callback to finish decides their value. Errors other than HTTP 401 are reported through
 * showError as a single short toast.
 */
package com.midafen.cme.ui.doctorPaitent.viewModel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.PostList;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.CounterModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.FeedItems;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorFeedViewModel extends  BaseViewModel {

    /**
     * Holds the last toast shown, so showError can cancel it before showing the next one.
     */
    private StyleableToast toast;

   public MutableLiveData<FeedItems> doctorFeedResponseMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<ArrayList<PostList>> doctorMyPostsLiveData=new MutableLiveData<>();
    public MutableLiveData<FeedItems> unRepliedComments=new MutableLiveData<>();
    public MutableLiveData<FeedItems> conversationListByID=new MutableLiveData<>();
    /**
     * Set true when a page after the first comes back empty, which tells the list to stop paging;
     * any non-empty page from either the feed call or the my-post call sets it back to false.
     */
    public MutableLiveData<Boolean> noLoadMore=new MutableLiveData<>();
    public MutableLiveData<Boolean> showLoader=new MutableLiveData<>();
    public MutableLiveData<CounterModel> counterModelMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<Boolean> noPostInMyPost=new MutableLiveData<>();
    /**
     * Status of getDoctorDetailsByIds only: 0 while pending, 1 when users came back, 4 when the
     * body or its user list is missing or empty, 3 on HTTP 400, and 2 on any other error code or a
     * failed call.
     */
    public  MutableLiveData<Integer> apiStatus =new MutableLiveData<>();
    public  MutableLiveData<DoctorDetailsResponse> doctorDetailsResponseMutableLiveData=new MutableLiveData<>();
    /**
     * Set true only when the first feed request returns no items, so an empty feed can be told
     * apart from the end of paging.
     */
    public MutableLiveData<Boolean> noDoctorPost=new MutableLiveData<>();

    /**
     * Left empty; loading state in this class is published through showLoader.
     */
    @Override
    void showProgress(Context context) {

    }

    @Override
    void hideProgress(Context context) {

    }

    @Override
    void showError(Context context, String msz) {
        // Cancelling the previous toast first keeps at most one error toast on screen, so repeated
        // failures replace each other instead of queuing.
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(context, msz, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }
    //get feed list from api
    public  void  getDoctorFeedResponseMutableLiveData(Context context, HashMap<String, Object> headerMap, HashMap<String, Object> queryMap, boolean isFirstCall){
        // Raised before the call is enqueued; every callback branch below lowers it again.
        showLoader.setValue(true);
        PatientDoctorUtils.initPatientApiRetro().getDoctorFeed(headerMap,queryMap).enqueue(new Callback<FeedItems>() {
            @Override
            public void onResponse(Call<FeedItems> call, Response<FeedItems> response) {
                // Example: a first page with 10 items publishes the body and sets noLoadMore
                // false; a later page with 0 items sets noLoadMore true; a first call with 0 items
                // sets noDoctorPost true and leaves noLoadMore untouched.
                if (response.code() == 200) {
                    if(response.body().getItems()!=null && response.body().getItems().size()>0){
                        doctorFeedResponseMutableLiveData.setValue(response.body());
                        noLoadMore.setValue(false);
                    }else {
                        if (isFirstCall){
                            noDoctorPost.setValue(true);
                        } else {
                            noLoadMore.setValue(true);
                        }

                    }
                    showLoader.setValue(false);
                } else if(response.code()==401){
                    // HTTP 401 only hides the loader, with no toast and no LiveData change.
                    showLoader.setValue(false);
                }else {
                    showLoader.setValue(false);
                    showError(context,context.getResources().getString(R.string.some_error));
                }

            }

            @Override
            public void onFailure(Call<FeedItems> call, Throwable t) {
                // Reached on a network or response-conversion failure, where no HTTP code is
                // available.
                showLoader.setValue(false);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }

    //get unreplied comments
    public  void  getUnrepliedLiveData(Context context, HashMap<String, Object> headerMap,HashMap<String, Object> queryMap){
        showLoader.setValue(true);
        PatientDoctorUtils.initPatientApiRetro().getUnRepliedFeed(headerMap).enqueue(new Callback<FeedItems>() {
            @Override
            public void onResponse(Call<FeedItems> call, Response<FeedItems> response) {
                if (response.code() == 200) {
                    // The body is published as is, even with no items, unlike the feed call, which
                    // checks for items first.
                    unRepliedComments.setValue(response.body());
                } else {
                    showError(context,context.getResources().getString(R.string.some_error));
                }
                // The loader is cleared after both success and error responses.
                showLoader.setValue(false);
            }

            @Override
            public void onFailure(Call<FeedItems> call, Throwable t) {
                showLoader.setValue(false);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }


    //get conversation by id
    public void getConversationByID(Context context,HashMap<String, Object> headerMap,Long conversationID){
        // This method does not raise showLoader itself, yet every callback branch sets it to
        // false.
        PatientDoctorUtils.initPatientApiRetro().getConversationById(headerMap,conversationID).enqueue(new Callback<FeedItems>() {
            @Override
            public void onResponse(Call<FeedItems> call, Response<FeedItems> response) {
                if (response.code() == 200) {
                    // An empty or missing item list leaves conversationListByID unchanged, so
                    // observers keep the previous conversation and receive no update.
                    if(response.body().getItems()!=null && response.body().getItems().size()>0){
                        conversationListByID.setValue(response.body());
                    }
                } else {
                    showError(context,context.getResources().getString(R.string.some_error));
                }
                showLoader.setValue(false);
            }

            @Override
            public void onFailure(Call<FeedItems> call, Throwable t) {
                showLoader.setValue(false);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }

    //get doc feed  data count for notification.
    public MutableLiveData<CounterModel> getCounterForNotification(Context context,HashMap<String,Object> headerMap){
        // Returns the same LiveData field at once; it is filled only when the call later succeeds,
        // so callers must observe it instead of reading its value right away.
        PatientDoctorUtils.initPatientApiRetro().getUnRepliedCount(headerMap).enqueue(new Callback<CounterModel>() {
            @Override
            public void onResponse(Call<CounterModel> call, Response<CounterModel> response) {
                if(response.code()==200){
                    counterModelMutableLiveData.setValue(response.body());
                }else{
                    showError(context,context.getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<CounterModel> call, Throwable t) {
                // Failures are only printed: no toast is shown and the counter keeps its last
                // value.
                t.printStackTrace();
            }
        });
        return counterModelMutableLiveData;
    }



    //get Doctor my post from api
    public  void   getDoctorMyPost(Context context, HashMap<String, Object> headerMap, HashMap<String, Object> queryMap, boolean isFirstCall){
        // Follows the same paging rules as the feed call, but here the body is the post list
        // itself and an empty first page sets noPostInMyPost.
        showLoader.setValue(true);
        PatientDoctorUtils.initPatientApiRetro().getMyPost(headerMap,queryMap).enqueue(new Callback<ArrayList<PostList>>() {
            @Override
            public void onResponse(Call<ArrayList<PostList>> call, Response<ArrayList<PostList>> response) {

                    if (response.code() == 200) {
                        // A null body counts as empty, so it ends paging or marks no posts instead
                        // of publishing null.
                        if(response.body()!=null && response.body().size()>0){
                            doctorMyPostsLiveData.setValue(response.body());
                            noLoadMore.setValue(false);
                        }else {
                            if (isFirstCall){
                                noPostInMyPost.setValue(true);
                            } else {
                                noLoadMore.setValue(true);
                            }

                        }
                        showLoader.setValue(false);
                    } else if(response.code()==401){
                        // As with the feed, HTTP 401 clears the loader without a toast.
                        showLoader.setValue(false);
                    }else {
                        showLoader.setValue(false);
                        showError(context,context.getResources().getString(R.string.some_error));
                    }
                }

            @Override
            public void onFailure(Call<ArrayList<PostList>> call, Throwable t) {
                showLoader.setValue(false);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }

    //api call for get doctor details by ids
    public void getDoctorDetailsByIds(Context context, List<Long> arrayOfLids){
        // Reset to 0 so observers see a fresh pending state before one of the result codes below
        // replaces it.
        apiStatus.setValue(0);
        // Goes through the user API service rather than the patient one used above, and sends only
        // the id list, with no header map.
        PatientDoctorUtils.initUserApiService().getDoctorDetailsById(arrayOfLids).enqueue(new Callback<DoctorDetailsResponse>() {
            @Override
            public void onResponse(Call<DoctorDetailsResponse> call, Response<DoctorDetailsResponse> response) {
                if (response.code() == 200) {
                    // Example: a 200 whose users list is [a, b] publishes the body and sets 1; a
                    // 200 with a null body, a null users list or an empty list sets 4 and leaves
                    // the previously published details in place.
                    if(response.body()!=null && response.body().getUsers()!=null
                            ){
                        if(response.body().getUsers().size()>0){
                            doctorDetailsResponseMutableLiveData.setValue(response.body());
                            apiStatus.setValue(1);
                        }else {
                            apiStatus.setValue(4);
                        }
                    }else {
                        apiStatus.setValue(4);
                    }
                } else if (response.code() == 400) {
                    // HTTP 400 sets 3 without showing a toast.
                    apiStatus.setValue(3);
                } else {
                    apiStatus.setValue(2);
                    showError(context,context.getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<DoctorDetailsResponse> call, Throwable t) {
                // A failed call reports the same status, 2, as an unexpected HTTP code, together
                // with the generic error toast.
                apiStatus.setValue(2);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }
}
