/*
 * ViewModel that runs five Retrofit calls: listing e-details, ordering a sample from either of two
 * endpoints, fetching an RTM token, loading chat history and saving a chat message. Each public
 * method starts an asynchronous request and returns its LiveData field at once, and the callback
 * fills that field later. Every method except storeChatToServer first sets apiStatus to 0. All
 * those calls write the shared apiStatus and badRequestLiveData fields, so when requests overlap,
 * whichever callback runs last sets the status observers see. The four 400-handling callbacks
 * repeat the same logic for parsing the error body.
 */
package com.midafen.cme.ui.activity.eDetail.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midafen.cme.ui.activity.dashboard.MedShotsEDetailRequestBody;
import com.midafen.cme.ui.activity.eDetail.model.ChatHistoryResponseData;
import com.midafen.cme.ui.activity.eDetail.model.EdetailResponseData;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleRequest;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleResponseData;
import com.midafen.cme.ui.activity.eDetail.model.SendChatRequestModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraTokenResponse;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EDetailViewModel extends ViewModel {

    /**
     * Shared by every call except the chat save, so a value here cannot tell which request it came
     * from.
     */
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    public MutableLiveData<EdetailResponseData> eDetailResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the message from the most recent 400 response of any call, or a fixed fallback message
     * when the error body is missing or cannot be read.
     */
    public MutableLiveData<CommonSuccessfulResponseModel> badRequestLiveData = new MutableLiveData<>();
    public MutableLiveData<OrderSampleResponseData> orderSampleResponseLiveData = new MutableLiveData<>();
    /**
     * Typed as OrderSampleResponseData because the storeChatHistory call returns that type.
     */
    public MutableLiveData<OrderSampleResponseData> storeChatResponseData = new MutableLiveData<>();
    public MutableLiveData<AgoraTokenResponse> rtmTokenMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ChatHistoryResponseData> chatHistoryResponseDataMutableLiveData = new MutableLiveData<>();

    // apiStatus values: 0 loading, 1 success, 2 failure, 3 bad request

    public MutableLiveData<EdetailResponseData> getAllEDetails(HashMap<String, Object> headerMap) {
        // LiveData.setValue must run on the main thread, so this method must be called from it.
        // Each call returns the same field, so a new observer first receives the previous result,
        // if one exists.
        apiStatus.setValue(0);
        loadAllEDetails(headerMap);
        return eDetailResponseMutableLiveData;
    }

    private void loadAllEDetails(HashMap<String, Object> headerMap) {
        // On Android, Retrofit runs enqueue callbacks on the main thread, which is why the
        // callbacks can use setValue directly.
        Utils.initializeRetro().getEDetailsList(headerMap).enqueue(new Callback<EdetailResponseData>() {
            @Override
            public void onResponse(Call<EdetailResponseData> call, Response<EdetailResponseData> response) {
                // Success needs a 2xx code, a body and exactly 200. For example, a 201 with a body
                // fails the last check and is not 400, so it ends up as status 2.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    eDetailResponseMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else if (response.code() == 400) {
                    // Status 3 is set before badRequestLiveData. Observers of apiStatus are
                    // therefore notified while the message still holds its previous value.
                    apiStatus.setValue(3);
                    CommonSuccessfulResponseModel commonSuccessfulResponseModel;
                    Gson googleJson = new GsonBuilder().create();
                    try {
                        if (response.errorBody() != null) {
                            // The error body can be read only once. A read or parse exception
                            // falls into the catch, which publishes the fallback message instead.
                            commonSuccessfulResponseModel = googleJson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
                        } else {
                            commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        }
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    } catch (Exception ex) {
                        commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    }
                } else {
                    // Any other code, such as 401 or 500, or a 200 with no body, gives status 2
                    // and no message.
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<EdetailResponseData> call, Throwable t) {
                // Network errors and failures to convert the body both end up as status 2.
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Passes null for the MedShots body, so orderSampleFromRep picks the rep endpoint.
     */
    public MutableLiveData<OrderSampleResponseData> orderSample(HashMap<String, Object> headerMap, OrderSampleRequest orderSampleRequest) {
        apiStatus.setValue(0);
        orderSampleFromRep(headerMap, orderSampleRequest, null);
        return orderSampleResponseLiveData;
    }

    /**
     * Passes null for the rep request, so orderSampleFromRep picks the MedShots endpoint.
     */
    public MutableLiveData<OrderSampleResponseData> orderSampleFromMedShots(HashMap<String, Object> headerMap, MedShotsEDetailRequestBody medShotsEDetailRequestBody) {
        apiStatus.setValue(0);
        orderSampleFromRep(headerMap, null, medShotsEDetailRequestBody);
        return orderSampleResponseLiveData;
    }

    private void orderSampleFromRep(HashMap<String, Object> headerMap, OrderSampleRequest orderSampleRequest, MedShotsEDetailRequestBody
            medShotsEDetailRequestBody) {
        Call<OrderSampleResponseData> call;
        // Only orderSampleRequest decides the endpoint. If it is non-null the rep endpoint is
        // used; otherwise the MedShots endpoint gets the second body.
        if (orderSampleRequest != null)
            call = Utils.initializeRetro().orderSampleFromRep(headerMap, orderSampleRequest);
        else
            call = Utils.initializeRetro().orderSampleInMedShots(headerMap, medShotsEDetailRequestBody);
        // Both endpoints share this callback and write orderSampleResponseLiveData, so observers
        // cannot tell which one answered.
        call.enqueue(new Callback<OrderSampleResponseData>() {
            @Override
            public void onResponse(Call<OrderSampleResponseData> call, Response<OrderSampleResponseData> response) {
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    orderSampleResponseLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else if (response.code() == 400) {
                    apiStatus.setValue(3);
                    CommonSuccessfulResponseModel commonSuccessfulResponseModel;
                    Gson googleJson = new GsonBuilder().create();
                    try {
                        if (response.errorBody() != null) {
                            commonSuccessfulResponseModel = googleJson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
                        } else {
                            commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        }
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    } catch (Exception ex) {
                        commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    }
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<OrderSampleResponseData> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }


    /**
     * Requests the RTM token for the given repRoleId and returns rtmTokenMutableLiveData, which
     * the callback fills.
     */
    public MutableLiveData<AgoraTokenResponse> getRtmToken(HashMap<String, Object> headerMap, int repRoleId) {
        apiStatus.setValue(0);
        loadRtmToken(headerMap, repRoleId);
        return rtmTokenMutableLiveData;
    }

    private void loadRtmToken(HashMap<String, Object> headerMap, int repRoleId) {
        // Handles the response the same way as the list call: 200 with a body gives status 1, 400
        // gives status 3 with a message, and anything else gives status 2.
        Utils.initializeRetro().getRtmTokenFromServer(headerMap, repRoleId).enqueue(new Callback<AgoraTokenResponse>() {
            @Override
            public void onResponse(Call<AgoraTokenResponse> call, Response<AgoraTokenResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    rtmTokenMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else if (response.code() == 400) {
                    apiStatus.setValue(3);
                    CommonSuccessfulResponseModel commonSuccessfulResponseModel;
                    Gson googleJson = new GsonBuilder().create();
                    try {
                        if (response.errorBody() != null) {
                            commonSuccessfulResponseModel = googleJson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
                        } else {
                            commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        }
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    } catch (Exception ex) {
                        commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    }
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<AgoraTokenResponse> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Loads the stored messages for repRoleId into chatHistoryResponseDataMutableLiveData.
     */
    public MutableLiveData<ChatHistoryResponseData> getChatHistory(HashMap<String, Object> headerMap, int repRoleId) {
        apiStatus.setValue(0);
        loadAllChatHistory(headerMap, repRoleId);
        return chatHistoryResponseDataMutableLiveData;
    }

    private void loadAllChatHistory(HashMap<String, Object> headerMap, int repRoleId) {
        Utils.initializeRetro().getAllChatHistory(headerMap, repRoleId).enqueue(new Callback<ChatHistoryResponseData>() {
            @Override
            public void onResponse(Call<ChatHistoryResponseData> call, Response<ChatHistoryResponseData> response) {
                // Unlike the other calls, this skips the exact-200 check and instead requires a
                // non-null message list. For example, a 200 whose body lacks
                // "chatHistoryEdetailList" is not 400, so it becomes status 2, while a 201 with a
                // list counts as success.
                if (response.isSuccessful() && response.body() != null && response.body().getChatHistoryEdetailList() != null) {
                    chatHistoryResponseDataMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else if (response.code() == 400) {
                    apiStatus.setValue(3);
                    CommonSuccessfulResponseModel commonSuccessfulResponseModel;
                    Gson googleJson = new GsonBuilder().create();
                    try {
                        if (response.errorBody() != null) {
                            commonSuccessfulResponseModel = googleJson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
                        } else {
                            commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        }
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    } catch (Exception ex) {
                        commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        badRequestLiveData.setValue(commonSuccessfulResponseModel);
                    }
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<ChatHistoryResponseData> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }


    /**
     * Does not set apiStatus to 0. Its callback never writes apiStatus or badRequestLiveData, so
     * saving a chat never shows up in the shared status.
     */
    public MutableLiveData<OrderSampleResponseData> storeChatToServer(HashMap<String, Object> headerMap, SendChatRequestModel chatRequestModel) {
        saveChatToServer(headerMap, chatRequestModel);
        return storeChatResponseData;
    }

    private void saveChatToServer(HashMap<String, Object> headerMap, SendChatRequestModel chatRequestModel) {
        Utils.initializeRetro().storeChatHistory(headerMap, chatRequestModel).enqueue(new Callback<OrderSampleResponseData>() {
            @Override
            public void onResponse(Call<OrderSampleResponseData> call, Response<OrderSampleResponseData> response) {
                // Only a 200 with a body updates storeChatResponseData. Any other response leaves
                // its previous value in place.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    storeChatResponseData.setValue(response.body());
                } else {
                    response.code();
                }
            }

            // A network failure changes nothing here, so observers of storeChatResponseData
            // receive no signal at all.
            @Override
            public void onFailure(Call<OrderSampleResponseData> call, Throwable t) {

            }
        });
    }
}
