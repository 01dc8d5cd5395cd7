/*
 * Loads K2P lists, single K2P details, specialities and experts, and sends progress updates
 * through Retrofit calls built by Utils.initializeRetro(), publishing results through public
 * MutableLiveData fields that screens observe. Each public getter sets its status to 0 (loading),
 * starts an asynchronous enqueue and returns its LiveData at once; the callback later fills the
 * data and sets status 1, 2 or 3. Some LiveData are shared between several calls:
 * badRequestLiveData takes 400 messages from five loaders, noLoadMore takes paging flags from four
 * list loaders, and apiStatus serves details, specialities and experts. All writes use setValue,
 * so the callbacks must run on the main thread.
 */
package com.midafen.cme.ui.activity.k2pPage.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;
import com.midafen.cme.ui.activity.k2pPage.model.FeaturedK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2PSpecialityResponse;
import com.midafen.cme.ui.activity.k2pPage.model.K2pProgressUpdateRequestBody;
import com.midafen.cme.ui.activity.k2pPage.model.K2pProgressUpdateResponse;
import com.midafen.cme.ui.activity.k2pPage.model.LatestK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.model.SingleK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.ExpertResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.FeaturedK2PResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.IncompleteK2PResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.LatestK2PResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.TopRatedK2PResponse;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a ViewModel, it keeps its LiveData values across configuration changes, so a recreated screen
 * that observes again gets the last loaded lists and statuses.
 */
public class K2PViewModel extends ViewModel {

  // Status values: 0 loading, 1 successful, 2 failure, 3 bad request
  public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
  /**
   * Each list section has its own status, so one list failing does not change another list's
   * loading state; they all use the 0 to 3 codes listed above.
   */
  public MutableLiveData<Integer> apiStatusLatestK2P = new MutableLiveData<>();
  public MutableLiveData<Integer> apiStatusFeaturedK2P = new MutableLiveData<>();
  public MutableLiveData<Integer> apiStatusIncompleteK2P = new MutableLiveData<>();
  public MutableLiveData<Integer> apiStatusBestOfTalkK2PList = new MutableLiveData<>();
  public MutableLiveData<Integer> apiStatusExpert = new MutableLiveData<>();
  public MutableLiveData<FeaturedK2PResponseData> featuredK2PResponseDataMutableLiveData = new MutableLiveData<>();
  public MutableLiveData<LatestK2PResponseData> latestK2PResponseDataMutableLiveData = new MutableLiveData<>();
  /**
   * Holds the parsed error body, or a fallback message, after an HTTP 400 from the details call or
   * from any of the four list loaders. Because it is shared, an observer can tell which call
   * failed only by checking which status was set to 3.
   */
  public MutableLiveData<CommonSuccessfulResponseModel> badRequestLiveData = new MutableLiveData<>();
  /**
   * Written only when a progress update succeeds; failed updates leave the previous value in
   * place.
   */
  public MutableLiveData<K2pProgressUpdateResponse> updateResponseMutableLiveData = new MutableLiveData<>();
  public MutableLiveData<SingleK2PResponseData> singleK2PResponseDataMutableLiveData = new MutableLiveData<>();
  public MutableLiveData<K2PSpecialityResponse> k2PSpecialityResponseMutableLiveData = new MutableLiveData<>();
  /**
   * Each list holds only the latest page returned by the server. Pages are not appended, so a
   * caller that pages must merge the lists itself.
   */
  public MutableLiveData<List<K2PModel>> latestK2PList = new MutableLiveData<>();
  public MutableLiveData<List<K2PModel>> featuredK2PList = new MutableLiveData<>();
  public MutableLiveData<List<K2PModel>> incompleteK2PList = new MutableLiveData<>();
  public MutableLiveData<List<K2PModel>> bestOfTalkK2PList = new MutableLiveData<>();
  public MutableLiveData<List<ExpertDetails>> expertList = new MutableLiveData<>();
  /**
   * Shared by the featured, latest, incomplete and best-of loaders, so it reflects whichever of
   * those responses arrived last.
   */
  public MutableLiveData<Boolean> noLoadMore = new MutableLiveData<>();
  /**
   * Kept separate from noLoadMore so paging through experts does not change the K2P lists'
   * end-of-data flag.
   */
  public MutableLiveData<Boolean> noLoadMoreExpert = new MutableLiveData<>();


  /**
   * Sets the status to 0 synchronously before the request is queued. It always returns the same
   * LiveData instance, so an observer attached once also sees the results of later calls.
   */
  public MutableLiveData<List<K2PModel>> getFeaturedK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header, List<Integer> specialitiesIds){
    apiStatusFeaturedK2P.setValue(0);
    loadAllFeaturedK2P(queryMap,header,specialitiesIds);
    return  featuredK2PList;
  }

  public MutableLiveData<List<K2PModel>> getLatestK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header, List<Integer> specialitiesIds){
    apiStatusLatestK2P.setValue(0);
    loadAllLatestK2P(queryMap,header,specialitiesIds);
    return  latestK2PList;
  }

  public MutableLiveData<List<K2PModel>> getIncompleteK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header){
    apiStatusIncompleteK2P.setValue(0);
    loadAllIncompleteK2P(queryMap,header);
    return  incompleteK2PList;
  }

  public MutableLiveData<List<K2PModel>> getBestOfK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header){
    apiStatusBestOfTalkK2PList.setValue(0);
    loadAllBestOfTalkK2PList(queryMap,header);
    return  bestOfTalkK2PList;
  }

  /**
   * The query map carries the request parameters, the header map carries the request headers, and
   * the speciality ids are passed as a separate argument to filter the featured page.
   */
  private void loadAllFeaturedK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header, List<Integer> specialitiesIds){

    Utils.initializeRetro().getFeaturedK2Ps(queryMap,header,specialitiesIds).enqueue(new Callback<FeaturedK2PResponse>() {
      @Override
      public void onResponse(Call<FeaturedK2PResponse> call, Response<FeaturedK2PResponse> response) {

        if(response.isSuccessful() && response.body()!=null){
          // A null or empty page does not overwrite the list. For example, if page 2 returns 0
          // items, the list keeps its page 1 items while the status still becomes 1 and the paging
          // flag still comes from isLast.
          if(response.body().getPaginatedK2PPage().getContent()!=null && response.body().getPaginatedK2PPage().getContent().size()>0) {
            featuredK2PList.setValue(response.body().getPaginatedK2PPage().getContent());
          }
          apiStatusFeaturedK2P.setValue(1);
          // A true value here tells the screen to stop asking for further pages.
          noLoadMore.setValue(response.body().getPaginatedK2PPage().isLast());
        }else {
          // Any response that is not successful, or that is successful but has a null body,
          // reaches this branch. Only code 400 maps to status 3; a 500, a 401, or a 2xx with no
          // body maps to status 2.
          if(response.code()==400) {
            // The status is set to 3 before the message is published, so an observer reacting to 3
            // may see badRequestLiveData still holding an older value or null.
            apiStatusFeaturedK2P.setValue(3);
            CommonSuccessfulResponseModel responseModel;
            Gson gson = new GsonBuilder().create();
            try {
              if (response.errorBody()!=null) {
                // The error body is read as a string and parsed into the common response model.
                // Malformed JSON or an IO error falls into the catch block, which publishes the
                // fixed fallback message instead.
                responseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
              } else {
                responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              }
              badRequestLiveData.setValue(responseModel);
            }catch (Exception r){
              responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              badRequestLiveData.setValue(responseModel);
            }
          }else {
            apiStatusFeaturedK2P.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<FeaturedK2PResponse> call, Throwable t) {
        // Reached on network errors or other exceptions while the call runs. No message is
        // published, only status 2.
        apiStatusFeaturedK2P.setValue(2);
      }
    });

  }

  /**
   * Works like the featured loader, but it calls the latest K2P endpoint and writes latestK2PList
   * and apiStatusLatestK2P. It also writes the shared noLoadMore flag.
   */
  private void loadAllLatestK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header, List<Integer> specialitiesIds){


    Utils.initializeRetro().getLatestK2Ps(queryMap,header,specialitiesIds).enqueue(new Callback<LatestK2PResponse>() {
      @Override
      public void onResponse(Call<LatestK2PResponse> call, Response<LatestK2PResponse> response) {
        if(response.isSuccessful() && response.body()!=null){
          if(response.body().getPaginatedK2PPage().getContent()!=null && response.body().getPaginatedK2PPage().getContent().size()>0) {
            latestK2PList.setValue(response.body().getPaginatedK2PPage().getContent());
          }
          apiStatusLatestK2P.setValue(1);
          noLoadMore.setValue(response.body().getPaginatedK2PPage().isLast());
        }else {
          if(response.code()==400) {
            apiStatusLatestK2P.setValue(3);
            CommonSuccessfulResponseModel responseModel;
            Gson gson = new GsonBuilder().create();
            try {
              if (response.errorBody()!=null) {
                responseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
              } else {
                responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              }
              badRequestLiveData.setValue(responseModel);
            }catch (Exception r){
              responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              badRequestLiveData.setValue(responseModel);
            }
          }else {
            apiStatusLatestK2P.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<LatestK2PResponse> call, Throwable t) {
        apiStatusLatestK2P.setValue(2);
      }
    });
  }

  private void loadAllIncompleteK2P(HashMap<String,Object> queryMap, HashMap<String,Object> header){

    Utils.initializeRetro().getIncompleteK2Ps(queryMap,header).enqueue(new Callback<IncompleteK2PResponse>() {
      @Override
      public void onResponse(Call<IncompleteK2PResponse> call, Response<IncompleteK2PResponse> response) {
        if(response.isSuccessful() && response.body()!=null){
          // Unlike the other list loaders, this one has no size check, so an empty page replaces
          // the list with an empty list.
          if(response.body().getPaginatedK2PPage().getContent()!=null) {
            incompleteK2PList.setValue(response.body().getPaginatedK2PPage().getContent());
          }
          apiStatusIncompleteK2P.setValue(1);
          noLoadMore.setValue(response.body().getPaginatedK2PPage().isLast());
        }else {
          if(response.code()==400) {
            apiStatusIncompleteK2P.setValue(3);
            CommonSuccessfulResponseModel responseModel;
            Gson gson = new GsonBuilder().create();
            try {
              if (response.errorBody()!=null) {
                responseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
              } else {
                responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              }
              badRequestLiveData.setValue(responseModel);
            }catch (Exception r){
              responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              badRequestLiveData.setValue(responseModel);
            }
          }else {
            apiStatusIncompleteK2P.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<IncompleteK2PResponse> call, Throwable t) {
        apiStatusIncompleteK2P.setValue(2);
      }
    });
  }

  /**
   * The best-of data comes from getTopRatedK2PPage rather than a paginated K2P page. Apart from
   * that, its success, 400 and failure handling match the featured loader.
   */
  private void loadAllBestOfTalkK2PList(HashMap<String,Object> queryMap, HashMap<String,Object> header){
    Utils.initializeRetro().getBestOfK2Ps(queryMap,header).enqueue(new Callback<TopRatedK2PResponse>() {
      @Override
      public void onResponse(Call<TopRatedK2PResponse> call, Response<TopRatedK2PResponse> response) {
        if(response.isSuccessful() && response.body()!=null){
          if(response.body().getTopRatedK2PPage().getContent()!=null && response.body().getTopRatedK2PPage().getContent().size()>0) {
            bestOfTalkK2PList.setValue(response.body().getTopRatedK2PPage().getContent());
          }
          apiStatusBestOfTalkK2PList.setValue(1);
          noLoadMore.setValue(response.body().getTopRatedK2PPage().isLast());
        }else {
          if(response.code()==400) {
            apiStatusBestOfTalkK2PList.setValue(3);
            CommonSuccessfulResponseModel responseModel;
            Gson gson = new GsonBuilder().create();
            try {
              if (response.errorBody()!=null) {
                responseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
              } else {
                responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              }
              badRequestLiveData.setValue(responseModel);
            }catch (Exception r){
              responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              badRequestLiveData.setValue(responseModel);
            }
          }else {
            apiStatusBestOfTalkK2PList.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<TopRatedK2PResponse> call, Throwable t) {
        apiStatusBestOfTalkK2PList.setValue(2);
      }
    });
  }


  /**
   * Use to update progress of K2P
   */
  public void updateProgress(HashMap<String,Object> headers, K2pProgressUpdateRequestBody body){
    // Sets no status. Non-success responses and failures are dropped, so observers of
    // updateResponseMutableLiveData learn of success only and get no signal when an update fails.
    Utils.initializeRetro().updateProgressOfK2p(headers, body).enqueue(new Callback<K2pProgressUpdateResponse>() {
      @Override
      public void onResponse(Call<K2pProgressUpdateResponse> call, Response<K2pProgressUpdateResponse> response) {
        if(response.isSuccessful() && response.body()!=null){
          updateResponseMutableLiveData.setValue(response.body());
        }
      }

      @Override
      public void onFailure(Call<K2pProgressUpdateResponse> call, Throwable t) {

      }
    });
  }


  /**
   * Use to get details of K2P By id
   */
  public MutableLiveData<SingleK2PResponseData> getK2pDetailsById(HashMap<String,Object> headerMap, int k2pId){
    // Uses the shared apiStatus, so a details request that is still running and a speciality or
    // expert request can overwrite each other's status.
    apiStatus.setValue(0);
    loadK2pDetailsById(headerMap, k2pId);
    return  singleK2PResponseDataMutableLiveData;
  }
  private void loadK2pDetailsById(HashMap<String,Object> headerMap, int k2pId){
    Utils.initializeRetro().getK2pDetailsById(headerMap,k2pId).enqueue(new Callback<SingleK2PResponseData>() {
      @Override
      public void onResponse(Call<SingleK2PResponseData> call, Response<SingleK2PResponseData> response) {
        if(response.isSuccessful() && response.body()!=null){
          // The data is published before the status becomes 1, so an observer that reacts to
          // status 1 can already read the details.
          singleK2PResponseDataMutableLiveData.setValue(response.body());
          apiStatus.setValue(1);
        }else {
          if(response.code()==400) {
            apiStatus.setValue(3);
            CommonSuccessfulResponseModel responseModel;
            Gson gson = new GsonBuilder().create();
            try {
              if (response.errorBody()!=null) {
                responseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
              } else {
                responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              }
              badRequestLiveData.setValue(responseModel);
            }catch (Exception r){
              responseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
              badRequestLiveData.setValue(responseModel);
            }
          }else {
            apiStatus.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<SingleK2PResponseData> call, Throwable t) {
        apiStatus.setValue(2);
      }
    });
  }


  /**
   * Get all Speciality
   */
  public void getAllSpecialities(HashMap<String,Object> headerMap){
    // Does not set the status to 0 first. On a 400, the status becomes 3 without any message being
    // parsed into badRequestLiveData.
    Utils.initializeRetro().getAllK2PSpecialities(headerMap).enqueue(new Callback<K2PSpecialityResponse>() {
      @Override
      public void onResponse(Call<K2PSpecialityResponse> call, Response<K2PSpecialityResponse> response) {
        if(response.isSuccessful() && response.body()!=null){
          k2PSpecialityResponseMutableLiveData.setValue(response.body());
          apiStatus.setValue(1);
        }else {
          if(response.code()==400) {
            apiStatus.setValue(3);
          }else {
            apiStatus.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<K2PSpecialityResponse> call, Throwable t) {
        apiStatus.setValue(2);
      }
    });
  }


  public void getAllExperts(HashMap<String,Object> queryMap, HashMap<String,Object> header){

    // Sets the shared apiStatus to 0, not a separate expert status, so an expert request and a
    // details request in flight at the same time both drive the same indicator.
    apiStatus.setValue(0);
    Utils.initializeRetro().getAllExperts(queryMap,header).enqueue(new Callback<ExpertResponse>() {
      @Override
      public void onResponse(Call<ExpertResponse> call, Response<ExpertResponse> response) {
        if(response.isSuccessful() && response.body()!=null){
          // As with the K2P lists, a null or empty expert page leaves expertList as it was, and
          // the status still becomes 1.
          if(response.body().getPaginatedExpertPage().getContent()!=null && response.body().getPaginatedExpertPage().getContent().size()>0) {
            expertList.setValue(response.body().getPaginatedExpertPage().getContent());
          }
          apiStatus.setValue(1);
          // Comes from the expert page's isLast and is published after the status is set to 1.
          noLoadMoreExpert.setValue(response.body().getPaginatedExpertPage().isLast());
        }else {
          if(response.code()==400) {
            // A 400 here only sets status 3 and does not parse the error body, unlike the K2P
            // loaders.
            apiStatus.setValue(3);
          }else {
            apiStatus.setValue(2);
          }
        }
      }

      @Override
      public void onFailure(Call<ExpertResponse> call, Throwable t) {
        apiStatus.setValue(2);
      }
    });
  }

}
