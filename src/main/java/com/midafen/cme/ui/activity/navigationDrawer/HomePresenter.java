/*
 * Presenter for the home screen. It runs the update check, the device-info upload, logout and a
 * notification-opened stats call through the injected ApiService, and routes each Retrofit result
 * to the attached HomeView. Each view callback checks getView() != null because a response may
 * arrive after the view is detached. mPref supplies the access token and is field-injected after
 * construction, so it is available only once the factory has run injectMPref.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Home.IsUpdateRequired;
import com.midafen.cme.model.Home.UpdateDeviceInfoModel;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.Logout.LogOutModel;
import com.midafen.cme.model.notification.Stats;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter extends BasePresenter<HomeView> {

  private ApiService apiService;

  @Inject
  PreferenceManager mPref;

  @Inject
  HomePresenter(ApiService apiService){
    this.apiService=apiService;
  }

  @Override
  public void attachView(HomeView baseView) {
    super.attachView(baseView);
    if(getView()!=null){
      getView().setUp();
    }
  }

  /**
   * Builds initials: lowercases the name, removes every "dr.", trims, then takes the first letter
   * of the first and last space-separated words. For example, "Dr. John Smith" becomes "john
   * smith" and then "JS". Null, empty, the literal "null", or "Dr." alone give "#".
   */
  String wordSplitter(String userName){
    if(userName!=null && !userName.isEmpty() && !userName.equals("null")){
      String split = userName.toLowerCase().replace("dr.","").trim();

      if(split.isEmpty()){
        return "#";
      }

      // The -1 limit keeps empty entries from double spaces. Because the string is trimmed, the
      // first and last entries are never empty, so charAt(0) cannot throw.
      String[] d = split.split(" ", -1);
      if(d.length > 1)
        return (d[0].charAt(0) + "" + d[d.length - 1].charAt(0)).toUpperCase();
      return String.valueOf(split.charAt(0)).toUpperCase();
    }
    return "#";
  }


  /**
   * Always hides progress first. It then shows the update dialog on a 200 whose customStatusCode
   * is 600, logs out on a 401, and shows the home fragment in every other case, including network
   * failure.
   */
  void CheckUpdateIsRequire() {
    // The version is sent as the string "91", the same value that callUpdateDeviceInfo stores with
    // setCurrentAppVersion.
    apiService.checkIsUpdateRequired(mPref.getAccessToken(), "application/json; charset=utf-8", String.valueOf(91)).enqueue(new Callback<IsUpdateRequired>() {
      @Override
      public void onResponse(Call<IsUpdateRequired> call, Response<IsUpdateRequired> response) {
        if(getView()!=null){
          getView().hideProgressDialog();
          if(response.code()==200) {
            if (response.body() != null && response.body().getCustomStatusCode() == 600) {
              getView().showUpdateDialog();
            } else {
              getView().showHomeFragment();
            }
          }else if(response.code()==401){
            getView().logOut();
          }else {
            getView().showHomeFragment();
          }
        }
      }

      @Override
      public void onFailure(Call<IsUpdateRequired> call, Throwable t) {
        if(getView()!=null){
          getView().hideProgressDialog();
          getView().showHomeFragment();
        }
      }
    });
  }

  /**
   * Sends the access and FCM tokens to the given url. The stored app version becomes 91 only on a
   * 200, but handleAppUpdate runs on every outcome, so the flow continues whatever this call
   * returns.
   */
  public void callUpdateDeviceInfo(String url) {
    apiService.updateDeviceInfo(url, mPref.getAccessToken(),"application/json; charset=utf-8",new UpdateDeviceInfoModel(mPref.getAccessToken(), mPref.getFCMToken())).enqueue(new Callback<UserInfo>() {
      @Override
      public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if(response.code()==200){
          mPref.setCurrentAppVersion(91);
          if(getView()!=null){
            getView().hideProgressDialog();
            getView().handleAppUpdate();
          }
        }else{
          if(getView()!=null){
            getView().hideProgressDialog();
            getView().handleAppUpdate();
          }
        }
      }

      @Override
      public void onFailure(Call<UserInfo> call, Throwable t) {
        if(getView()!=null){
          getView().hideProgressDialog();
          getView().handleAppUpdate();
        }
      }
    });
  }

  public void logOut() {
    apiService.getLogOutDetails(mPref.getAccessToken(), "application/json; charset=utf-8").enqueue(new Callback<LogOutModel>() {
      @Override
      public void onResponse(Call<LogOutModel> call, Response<LogOutModel> response) {
        if(getView()!=null){
          getView().hideProgressDialog();
          // A 401 logs out locally just like a 200. Other codes and network failures only show an
          // error toast and keep the session.
          if(response.code()==200 || response.code()==401) {
            getView().logOut();
          } else {
            getView().showErrorToast();
          }
        }
      }

      @Override
      public void onFailure(Call<LogOutModel> call, Throwable t) {
        if(getView()!=null){
          getView().hideProgressDialog();
          getView().showErrorToast();
        }
      }
    });
  }
  /**
   * Logs an analytics event keyed by the mobile number, then posts a stats record. Both callbacks
   * are empty, so the outcome is ignored and the view is never touched.
   */
  void sendNotificationOpened() {
    Utils.defaultFlurryEvent("PUSH_OPEN_CLK", mPref.getMobileNumber());
    apiService.updateStats("application/json; charset=utf-8", new Stats(mPref.getAccessToken(), "Notification opened", Utils.getDeviceInfo())).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {

      }
    });
  }
}
