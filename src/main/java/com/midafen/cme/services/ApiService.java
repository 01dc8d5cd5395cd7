/*
 * Declares the Retrofit endpoint contract for the app's backend: each abstract method maps to one
 * HTTP request whose verb, relative path and headers come from its annotations, and Retrofit
 * generates the implementation at runtime from the configured base URL and converter. Callers
 * receive a Call that sends nothing until it is executed or enqueued, and each Call runs at most
 * once unless cloned. Access tokens are passed as an hk-access-token header argument, as an
 * accessToken header argument, or inside a caller-built header map, and some methods send none.
 * Several URLs are declared more than once with different response models or parameter styles, so
 * one endpoint can be parsed into different types.
 */
package com.midafen.cme.services;

import com.midafen.cme.model.AccessLockedModule;
import com.midafen.cme.model.ChapterDetails.ChapterDetails;
import com.midafen.cme.model.ConfirmHonorium;
import com.midafen.cme.model.CourseDetails.CourseDetails;
import com.midafen.cme.model.CourseDetails.Review;
import com.midafen.cme.model.CourseResult.NewCourseResult;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.EmailExist.EmailExistVerify;
import com.midafen.cme.model.ExploreCourses.CheckEnrollRequest;
import com.midafen.cme.model.ExploreCourses.CheckEnrollmentResponse;
import com.midafen.cme.model.ExploreCourses.CourseData;
import com.midafen.cme.model.ExploreCourses.EnrollUserRequest;
import com.midafen.cme.model.ExploreCourses.ExploreCourseDetails;
import com.midafen.cme.model.ExploreCourses.ExploreCourseRequest;
import com.midafen.cme.model.Home.AllExpertList;
import com.midafen.cme.model.Home.ExpertListRequest;
import com.midafen.cme.model.Home.GetHelp;
import com.midafen.cme.model.Home.IsUpdateRequired;
import com.midafen.cme.model.Home.OrganizationList;
import com.midafen.cme.model.Home.UpdateDeviceInfoModel;
import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.model.Hononrium;
import com.midafen.cme.model.Login.DeviceToken;
import com.midafen.cme.model.Login.EnterPassword.RequestPassResponse;
import com.midafen.cme.model.Login.EnterPassword.RequestPassword;
import com.midafen.cme.model.Login.LoginModel;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.Logout.LogOutModel;
import com.midafen.cme.model.MobileCheckExist.MobileCheckVerify;
import com.midafen.cme.model.MobileCheckExist.MobileNumber;
import com.midafen.cme.model.OtpResend.Otp;
import com.midafen.cme.model.Quiz.AnswerModel;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.Registeration.CheckEmailOrMobile;
import com.midafen.cme.model.Registeration.CheckMobileNumberResponse;
import com.midafen.cme.model.Registeration.RegistrationResponse;
import com.midafen.cme.model.Registeration.UserModel;
import com.midafen.cme.model.SocialLogin.SocialLoginModel;
import com.midafen.cme.model.States.Data;
import com.midafen.cme.model.Verification.EmailVerification;
import com.midafen.cme.model.Verification.GetCertificateResponseModel;
import com.midafen.cme.model.Verification.MobileVerification;
import com.midafen.cme.model.Verification.OtpVerification;
import com.midafen.cme.model.Verification.VerifyOtp;
import com.midafen.cme.model.WeekDetails.ShareLinkRequest;
import com.midafen.cme.model.WeekDetails.ShareLinkResponse;
import com.midafen.cme.model.appointmentsetup.AppointmentSetupRequestModel;
import com.midafen.cme.model.askExpert.AskExpertModel;
import com.midafen.cme.model.askExpert.AskExperts;
import com.midafen.cme.model.askExpert.CourseUpdateProgressModel;
import com.midafen.cme.model.askExpert.ListOfAskedQuestion;
import com.midafen.cme.model.askExpert.UpdateProgressResponse;
import com.midafen.cme.model.city.City;
import com.midafen.cme.model.city.CityResponse;
import com.midafen.cme.model.country.CountryResponseData;
import com.midafen.cme.model.feeds.UpdatesList;
import com.midafen.cme.model.forgotPassword.ForgotPassword;
import com.midafen.cme.model.home.HomeResponse;
import com.midafen.cme.model.homePage.HomePage;
import com.midafen.cme.model.main.OnMedShotItemClickReqModel;
import com.midafen.cme.model.main.SwipeUpdateReqModel;
import com.midafen.cme.model.main.SwipeUpdateResponse;
import com.midafen.cme.model.main.UpdateReqModel;
import com.midafen.cme.model.notification.Stats;
import com.midafen.cme.model.profile.PasswordDetail;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.model.profile.SimpleUserRequest;
import com.midafen.cme.model.profile.SpecialityList;
import com.midafen.cme.model.profile.UpdateEmailModel;
import com.midafen.cme.model.profile.UpdateSpecialityModel;
import com.midafen.cme.model.profile.UpdateSpecialityResponse;
import com.midafen.cme.model.profile.UserSpecialityResponse;
import com.midafen.cme.model.registrationQualification.QualificationRegistration;
import com.midafen.cme.model.revaluationConfirmed.Revaluation;
import com.midafen.cme.model.search.SearchCourseList;
import com.midafen.cme.model.search.SearchResult;
import com.midafen.cme.model.sessionmodels.SessionApiResponse;
import com.midafen.cme.model.sessionmodels.SessionRequestBody;
import com.midafen.cme.model.speciality.SpecialityResponse;
import com.midafen.cme.model.survey.GivePollReview;
import com.midafen.cme.model.survey.PollAnswer;
import com.midafen.cme.model.survey.PollResultResponse;
import com.midafen.cme.model.survey.QuestProAdTrackerBody;
import com.midafen.cme.model.survey.QuestProAdTrackerResponse;
import com.midafen.cme.model.survey.SurveyDetailReq;
import com.midafen.cme.model.survey.SurveyDetailResponse;
import com.midafen.cme.ui.activity.dashboard.HomeRequestModel;
import com.midafen.cme.ui.activity.dashboard.MedShotsEDetailRequestBody;
import com.midafen.cme.ui.activity.dashboard.PollAnswerResponse;
import com.midafen.cme.ui.activity.eDetail.model.ChatHistoryResponseData;
import com.midafen.cme.ui.activity.eDetail.model.EdetailResponseData;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleRequest;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleResponseData;
import com.midafen.cme.ui.activity.eDetail.model.SendChatRequestModel;
import com.midafen.cme.ui.activity.expertDetails.model.SingleExpertDetails;
import com.midafen.cme.ui.activity.feeds.model.PollAnswerRequest;
import com.midafen.cme.ui.activity.feeds.model.RatingReview;
import com.midafen.cme.ui.activity.feeds.model.SaveUserMedShotRequestBody;
import com.midafen.cme.ui.activity.feeds.model.SpecialityEntity;
import com.midafen.cme.ui.activity.k2pPage.model.K2PSpecialityResponse;
import com.midafen.cme.ui.activity.k2pPage.model.K2pProgressUpdateRequestBody;
import com.midafen.cme.ui.activity.k2pPage.model.K2pProgressUpdateResponse;
import com.midafen.cme.ui.activity.k2pPage.model.K2pReviewRequestModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2pReviewResponse;
import com.midafen.cme.ui.activity.k2pPage.model.SingleK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.ExpertResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.FeaturedK2PResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.IncompleteK2PResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.LatestK2PResponse;
import com.midafen.cme.ui.activity.k2pPage.model.paginatedModel.TopRatedK2PResponse;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginApiResponse;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpResponseBody;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseExpertsResponse;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuizResponse;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.ModuleDetailsResponse;
import com.midafen.cme.ui.activity.searchActivity.model.SearchResponseData;
import com.midafen.cme.ui.activity.searchActivity.model.SearchSuggestionData;
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData;
import com.midafen.cme.ui.activity.webinar.model.WebinarResponseData;
import com.midafen.cme.ui.doctorPaitent.model.postModel.MyPatientReviewResponse;
import com.midafen.cme.ui.doctorPaitent.model.postModel.RatingReviewMyPatient;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraTokenResponse;
import com.midafen.cme.ui.fragment.elasticSearch.model.ElasticSearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Interface class for retrofit call function
 */

public interface ApiService {

    /* Check whether the email is already registered */
    @POST("login/checkEmail")
    Call<CheckMobileNumberResponse> checkEmail(
            @Body CheckEmailOrMobile checkEmailOrMobile
            );


    /* Check whether the mobile number is already registered */
    @POST("login/checkMobile")
    Call<CheckMobileNumberResponse> checkMobileNumber(
            @Body CheckEmailOrMobile checkEmailOrMobile
            );

    /**
     * The version string is URL-encoded into a single path segment, so a value such as 2.4.1
     * passes through unchanged, while any slash inside it is escaped rather than adding segments.
     * A null version makes Retrofit throw IllegalArgumentException when the request is built, but
     * a null header argument just omits that header.
     */
    @GET("m/user/initAndroid/{version}")
    Call<IsUpdateRequired> checkIsUpdateRequired(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Path("version") String version
    );

    /**
     * Each header map entry becomes one request header, with Object values turned into text
     * through toString, so an Integer 42 is sent as "42". Retrofit rejects a null map, a null key
     * or a null value with IllegalArgumentException before anything is sent.
     */
    @POST("user/userProductWiseTimeTracker")
    Call<SessionApiResponse> userProductWiseTimeTracker(
            @HeaderMap HashMap<String, Object> headers,
            @Body SessionRequestBody sessionRequestBody
            );

    @POST("user/setDetails")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> setAppointmentData(
            @HeaderMap HashMap<String, String> headers,
            @Body AppointmentSetupRequestModel requestModel
    );

    @POST("oc/dashboard/{userId}")
    Call<HomeDetails> getHome(@Header("hk-access-token") String accessToken,
                              @Header("Content-Type") String content_type,
                              @Path("userId") String userId );

    /**
     * Carries no access-token header, so the user id in the path is the only caller identifier
     * sent. The method and getHomePageDataV2 share both the request shape and the HomePage
     * response model.
     */
    @POST("oc/home/{userId}")
    Call<HomePage> getHomePageData(
            @Header("Content-Type") String content_type,
            @Path("userId") String userId );

    /**
     * Differs from getHomePageData only by the v2 path segment. Both parse into HomePage, so
     * switching between them needs no change in the calling code's model.
     */
    @POST("oc/home/v2/{userId}")
    Call<HomePage> getHomePageDataV2(
            @Header("Content-Type") String content_type,
            @Path("userId") String userId );

    /**
     * Unlike the other home loaders, this one sends its parameters in a JSON body built from
     * HomeRequestModel instead of the URL. The result is parsed into HomeResponse rather than
     * HomePage.
     */
    @POST("oc/homePage")
    Call<HomeResponse> newDashBoard(
            @Header("Content-Type") String content_type,
            @Body HomeRequestModel homeRequestModel
    );

    /**
     * The static header fixes the content type, so callers pass only the body, and no token header
     * is sent. The response model is shared with onClickMedShotItem.
     */
    @POST("oc/swipe")
    @Headers("Content-Type: application/json")
    Call<SwipeUpdateResponse> postFeedSwipeData(
            @Body SwipeUpdateReqModel swipeUpdateReqModel
    );

    /**
     * The reply is parsed into RequestPassResponse, the same model used by requestPassword, so
     * callers read the result through that type's fields.
     */
    @POST("medshot/saveUserMedShotsInterests")
    Call<RequestPassResponse> saveUserMedShotsInterests(
            @HeaderMap HashMap<String, Object> headers,
            @Body SaveUserMedShotRequestBody saveMedShotRequest
    );

    /**
     * Uses PUT rather than POST, with a fixed JSON content type. The result shares
     * SwipeUpdateResponse with postFeedSwipeData, so both calls can be handled through one
     * response type.
     */
    @PUT("medshot/click")
    @Headers("Content-Type: application/json")
    Call<SwipeUpdateResponse> onClickMedShotItem(
            @Body OnMedShotItemClickReqModel onMedShotsItemModel
    );

    /**
     * The response is declared as a bare ArrayList, so the server's JSON must be a top-level array
     * of specialities, not an object wrapping one. A null userId makes Retrofit throw
     * IllegalArgumentException before the request is sent.
     */
    @GET("medshot/getUserMedShotSpecialities/{userId}")
    Call<ArrayList<SpecialityEntity>> getUserMedShotSpecialities(
            @HeaderMap HashMap<String, Object> headers,
            @Path("userId") String userId
    );

    /**
     * Sends the poll answer as a JSON body and parses the reply into PollAnswerResponse.
     * Authentication comes only from whatever the caller puts in the header map.
     */
    @POST("medshot/updateMedshotPollAnswer")
    Call<PollAnswerResponse> updateMedshotPollAnswer(
            @HeaderMap HashMap<String, Object> headers,
            @Body PollAnswerRequest pollAnswerRequest
    );

    /**
     * Returns OrderSampleResponseData, the same model as the edetailing orderSampleFromRep call,
     * although the request body type and the path differ.
     */
    @POST("medshot/orderSample")
    Call<OrderSampleResponseData> orderSampleInMedShots(
            @HeaderMap HashMap<String, Object> headers,
            @Body MedShotsEDetailRequestBody medShotsEDetailRequestBody
    );

    /**
     * Uses the header-map style, so the caller must place the token and content type in the map. A
     * null map, key or value throws when the request is built.
     */
    @POST("k2p/giveReview")
    Call<K2pReviewResponse> posK2ptUserReview(
            @HeaderMap HashMap<String, Object> headers,
            @Body K2pReviewRequestModel k2pReviewRequestModel
    );

    /**
     * This starts the OTP login flow; its reply is followed by verifyOtp with a
     * VerifyOtpRequestBody. The fixed JSON header is the only header, since no access token is
     * involved.
     */
    @POST("v2/login")
    @Headers("Content-Type: application/json")
    Call<LoginApiResponse> postLoginRequest(
            @Body LoginRequestBody loginRequestBody
    );

    /**
     * Overloads the older verifyOtp that takes a Content-Type string and a VerifyOtp. Java picks
     * the overload from the argument types, so passing a VerifyOtpRequestBody selects this v2
     * path.
     */
    @POST("v2/login/otpVerification")
    @Headers("Content-Type: application/json")
    Call<VerifyOtpResponseBody> verifyOtp(
            @Body VerifyOtpRequestBody verifyOtpRequestBody
    );

    /**
     * GETs the same v3/courses path as getModuleDetailsV3, differing only in the declared response
     * model. The query map's entries are appended as parameters; a null value in the map throws
     * IllegalArgumentException.
     */
    @GET("v3/courses")
    Call<CourseDetailsResponseData> getCourseDetailsV3(
            @HeaderMap HashMap<String, Object> headers,
            @QueryMap HashMap<String, Object> map
    );

    /* Get list of qualifications */
    @GET("qualification/")
    Call<QualificationRegistration> getListOfQualification(
            @Header("content-type") String content_type );


    /*Get a list of email id already registered with us or not */
    @GET("email-check")
    Call<EmailExistVerify> getEmailExist
    (@Query("email") String email);


    /**
     * Shares the cme/allSpecialities path with getAllSpeciality, but sends no token and parses
     * into SpecialityResponse rather than SpecialityList. The lowercase content-type header name
     * is sent as written.
     */
    @GET("cme/allSpecialities")
    Call<SpecialityResponse> getSpecialities(
            @Header("content-type") String content_type );


    /*Get the list of city according to registrationRegionId input */
    @GET("cme/allCities/{registrationRegionId}")
    Call<ArrayList<City>> getCity
    (@Path("registrationRegionId") Integer registrationRegionId);

    /**
     * Takes no arguments, so the request is just a GET of the fixed path against the base URL,
     * with no auth or content-type header.
     */
    @GET("location/statesOfIndia")
    Call<Data> getData();

    /*Get data when user Registration */
    @POST("login/register")
    Call<RegistrationResponse> getUserDetails(
            @Body UserModel userModel);



    /* Log the user in */
    @POST("login/login")
    Call<UserInfo> getUserDetails(
            @Body LoginModel loginModel);


    /* Log the user in through a social account */
    @POST("login/loginSocial")
    Call<UserInfo> getLoginData(
            @Body SocialLoginModel socialLoginModel);


    /* Resend the OTP to verify user mobile number */
    @POST("mobile-verification")
    Call<Otp> getOtp
    (@Header("accessToken") String accessToken,
     @Query("mobile") String mobile, @Query("resend") int resend);


    /* Verify user OTP, get through mobile */
    @POST("login/verifyOtp")
    Call<OtpVerification> verifyOtp(
            @Header("Content-Type") String content_type,
            @Body VerifyOtp verifyOtp);


    /* Get webinar details from server */
    @GET("webinar/{which}")
    Call<WebinarResponseData> getWebinar(
            @HeaderMap HashMap<String, String> headers,
            @Path("which") String which);

    /**
     * The reply is parsed as a top-level JSON array of notification entries. An empty array yields
     * an empty list rather than null when the converter handles it normally.
     */
    @GET("msg/userNotifications")
    Call<ArrayList<NotificationCenterResponseData>> getUserNotifications(
            @HeaderMap HashMap<String, String> headers
    );


    /* Get details about course from server and on the basis of search keyword */
    @GET("v3/courses/search")
    Call<SearchResponseData> getSearchResultV3(
            @HeaderMap HashMap<String, String> headers,
            @Query("query") String query);

    /* Get details about course from server and on the basis of search keyword */
    @GET("elastic/search/{keyword}")
    Call<ElasticSearchResponse> getElasticSearchResults(
            @HeaderMap HashMap<String, Object> headers,
            @Path("keyword") String keyword,
            @QueryMap HashMap<String, Object> queryMap
            );

    /**
     * Takes only headers; the whole course suggestion set comes back in one SearchSuggestionData,
     * with no query or paging parameters.
     */
    @GET("v3/courses/allCourses")
    Call<SearchSuggestionData> getAllSuggestionMaps(
            @HeaderMap HashMap<String, String> headers
    );

    /* Get experts of a course */
    @GET("v3/courses/{courseSlug}/experts")
    Call<CourseExpertsResponse> getCourseExpertsV3(
            @HeaderMap HashMap<String, Object> headers,
            @Path("courseSlug") String courseSlug
    );

    /**
     * The course slug is encoded into one path segment before /masterQuiz, so a slug containing a
     * slash would be escaped rather than split.
     */
    @GET("v3/courses/{courseSlug}/masterQuiz")
    Call<MasterQuizResponse> getCourseMasterQuiz(
            @HeaderMap HashMap<String, Object> headers,
            @Path("courseSlug") String courseSlug
    );

    /**
     * Same GET path and parameter shape as getCourseDetailsV3; only the response model differs.
     * The query map the caller builds determines what the server returns.
     */
    @GET("v3/courses")
    Call<ModuleDetailsResponse> getModuleDetailsV3(
            @HeaderMap HashMap<String, Object> headers,
            @QueryMap HashMap<String, Object> map
    );

    /* Get details about featured course from server */
    @POST("course/featuredCourses")
    Call<HomeDetails> getFeaturedCourses(
            @Header("Content-Type") String content_type
    );

    /* Search courses by keyword */
    @POST("course/search?")
    Call<SearchResult> search(
            @Header("Content-Type") String content_type,
            @Query("query") String query
    );

    /**
     * A GET carries no body, so the Content-Type header here only labels the request and nothing
     * is serialized.
     */
    @GET("course/allcourses")
    Call<SearchCourseList> getCourseList(
            @Header("Content-Type") String content_type
    );

    /**
     * The query map is applied before the header map in the request, but order has no effect
     * because they target different request parts. Each query value is converted with toString, so
     * an Integer page 2 is sent as page=2.
     */
    @GET("k2p/getUserIncompleteK2Ps")
    Call<IncompleteK2PResponse> getIncompleteK2Ps(
            @QueryMap HashMap<String, Object> queryMap,
            @HeaderMap HashMap<String, Object> headers
    );

    /**
     * Same parameter shape as getIncompleteK2Ps: caller-built query and header maps with no body.
     * A null value in either map throws before sending.
     */
    @GET("k2p/getBestOfDocTalk")
    Call<TopRatedK2PResponse> getBestOfK2Ps(
            @QueryMap HashMap<String, Object> queryMap,
            @HeaderMap HashMap<String, Object> headers
    );

    /**
     * Follows the same query-map and header-map pattern as the other k2p list calls, parsing into
     * ExpertResponse.
     */
    @GET("k2p/getAllExperts")
    Call<ExpertResponse> getAllExperts(
            @QueryMap HashMap<String, Object> queryMap,
            @HeaderMap HashMap<String, Object> headers
    );

    /**
     * POST that combines query parameters with a JSON body holding a bare list of speciality ids,
     * serialized by the converter as an array such as [3, 7]. An empty list is sent as [], but a
     * null list throws IllegalArgumentException.
     */
    @POST("k2p/getUserFeaturedK2Ps")
    Call<FeaturedK2PResponse> getFeaturedK2Ps(
            @QueryMap HashMap<String, Object> queryMap,
            @HeaderMap HashMap<String, Object> headers,
            @Body List<Integer> specArrayList
    );

    /**
     * No headers or parameters, so the call can be made without any user session.
     */
    @GET("location/countries")
    Call<CountryResponseData> getCountryList();

    /**
     * The int country id is converted to text for the path, so 91 produces
     * location/cityByCountry/91. Being a primitive, it can never be null.
     */
    @GET("location/cityByCountry/{CountryId}")
    Call<CityResponse> getCityByCountryId(@Path("CountryId") int countryId);


    /* Check user comes from search result is enrolled in the specific course or not */
    @POST("m/userCourse/checkEnrollment")
    Call<CheckEnrollmentResponse> isUserEnroll(
            @Header("Content-Type") String content_type,
            @Header("hk-access-token") String accessToken,
            @Body CheckEnrollRequest checkEnrollRequest);

    /* Get course details from server when user click on explore course */
    @POST("course/filterConference")
    Call<CourseData> exploreConference(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Body ExploreCourseRequest exploreCourseRequest
    );


    /* Get course details from server when user click on explore course */
    @POST("v2/course/filterCoursesOptimized")
    Call<CourseData> exploreCourse(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Body ExploreCourseRequest exploreCourseRequest
    );

    /* Get sub category details from server when user click on explore course */
    @POST("m/userCourse/courseDetails/slug/{slug}")
    Call<ExploreCourseDetails> exploreCourseDetails(
            @Header("Content-Type") String content_type,
            @Path("slug") String slug);


    /* Enroll user into ongoing course */
    @POST("m/userCourse/enrol")
    Call<ExploreCourseDetails> enrollUserToCourse(
            @Header("Content-Type") String content_type,
            @Header("hk-access-token") String accessToken,
            @Body EnrollUserRequest enrollUserRequest);


    /* Send chapter review */
    @POST("userCourse/reviewChapter")
    Call<Void> chapterReview
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body Review review);


    /* Send course review */
    @POST("userCourse/review")
    Call<Void> courseReview
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body Review courseProgress);


    /* Get all the experts details on the basis of specialities */
    @POST("expert/allExperts")
    Call<AllExpertList> getExpertList
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body ExpertListRequest expertListRequest);


    /* Update user device token on server */
    @POST("login/updateDeviceToken")
    Call<Void> updateDeviceToken
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body DeviceToken deviceToken);

    @POST
    Call<UserInfo> updateDeviceInfo(@Url String url,
                                    @Header("hk-access-token") String token,
                                    @Header("Content-Type") String content_type,
                                    @Body UpdateDeviceInfoModel model);


    /* Get information about organizations from server */
    @GET("cme/allOCAssociatedOrganizations")
    Call<OrganizationList> getOrganizations
    (@Header("hk-access-token") String accessToken);


    /* Get userFeeds from server */
    @POST("oc/updatePage")
    Call<UpdatesList> getFeeds
    (@Header("Content-Type") String content_type,
     @Body UpdateReqModel updateStateReqModel);


    /**
     * Takes the same request body and response model as getFeeds but posts to a different path, so
     * the two can be swapped without changing the caller's data handling.
     */
    @POST("medshot/getMedshots")
    Call<UpdatesList> getNewFeeds
            (@Header("Content-Type") String content_type,
             @Body UpdateReqModel updateStateReqModel);


    /* Get user details from server */
    @POST("m/user/detailsWithCount")
    Call<UserInfo> getUserDetailsHome
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type);

    /**
     * Hits the same endpoint as getUserDetailsHome but uses a fixed JSON content type with a
     * header map instead of explicit token and content-type arguments.
     */
    @POST("m/user/detailsWithCount")
    @Headers("Content-Type: application/json")
    Call<UserInfo> getDoctorProfileDetails(
            @HeaderMap HashMap<String, Object> headers
    );


    /* Log the user out */
    @POST("login/logout")
    Call<LogOutModel> getLogOutDetails
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type);

    /**
     * Declares Content-Type both in the annotation and as an argument, so both sources set that
     * header on the request. This is the v2 path of logout and parses into the same LogOutModel as
     * getLogOutDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/login/logout")
    Call<LogOutModel> logoutUserV2
            (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type);

    /* Get course complete details from server when user click on certain course */
    @POST("v2/course/userCourseDetails/{slug}")
    Call<CourseDetails> getCourseDetails
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("slug") String slug, @Body SimpleUserRequest simpleUserRequest);


    /* Send user answer of the poll and get the result from server */
    @POST("survey/updatePollResponse")
    Call<PollResultResponse> getPollResult
    (@Header("Content-Type") String content_type, @Body PollAnswer pollAnswer
    );

    /**
     * Call<Void> means Retrofit discards the reply body, so callers can only check the HTTP status
     * for success.
     */
    @POST("survey/givePollReview")
    Call<Void> addPollReview
            (@Header("Content-Type") String content_type, @Body GivePollReview givePollReview
            );

    /**
     * Sends the survey request as a body with only a content-type header and no token, and parses
     * the reply into SurveyDetailResponse.
     */
    @POST("survey/getSurveyDetails")
    Call<SurveyDetailResponse> getSurveyDetail
            (@Header("Content-Type") String content_type, @Body SurveyDetailReq surveyDetailReq
            );

    /**
     * The reply is parsed into HomeDetails, the same model used by getHome and getFeaturedCourses,
     * so the survey list is read through that type's fields.
     */
    @POST("survey/mySurvey/{userId}")
    Call<HomeDetails> getSurveyList
            (@Header("Content-Type") String content_type, @Path("userId") String userId
            );

    /* Call after verifying new email id from user side */
    @POST("user/updateEmail")
    Call<UserInfo> updateEmail
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body UpdateEmailModel updateEmailModel);

    /* Send course certificate to the user email */
    @POST("m/userCourse/sendCertificateEmail/{courseId}")
    Call<AskExperts> getCertificateMail
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("courseId") int Id);

    /* Get course details from server */
    @POST("m/userCourse/courseDetails/{courseSlug}")
    Call<NewCourseResult> getCourseResult
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("courseSlug") String courseSlug);

    /* Get details of quiz result */
    @POST("v2/m/userCourse/quiz/result/{quizId}")
    Call<QuizDetails> getQuizResultData
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("quizId") String quizId
    );


    /* Update user profile details such as birth city, current city, Personal details */
    @POST("m/user/update/updateCoreInfo")
    Call<UserInfo> updateProfile
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body ProfileDetail profileDetail);

    /* Get information about current ongoing course progress details like course progress,
    chapter progress, quiz progress, course certificate etc. information */
    @POST("/api/m/userCourse/course/{courseId}/currentProgressOptimized")
    Call<CurrentProgressData> getCurrentProgress
    (@Header("hk-access-token") String accessToken,
     @Header("Content-Type") String content_type,
     @Path("courseId") String courseId
    );

    /* Get chapter details to open a chapter */
    @POST("m/userCourse/chapterDetails/{chapterId}")
    Call<ChapterDetails> getChapterDetails(@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
                                           @Path("chapterId") int chapterId);

    /* Request a password for the user */
    @POST("m/user/requestPassword")
    Call<RequestPassResponse> requestPassword
    (@Header("Content-Type") String content_type, @Body RequestPassword requestPassword
    );

    /* Resend confirmation email to the user */
    @POST("m/user/resendConfirmationEmail/{userEmail}")
    Call<PasswordDetail> sendEmailVerification
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("userEmail") String userEmail,
     @Body PasswordDetail password
    );

    /* Get information if user forgot password then how user is able to change its password */
    @POST("login/forgotPassword/email/{userEmail}")
    Call<ForgotPassword> forgotPassword
    (@Header("Content-Type") String content_type, @Path("userEmail") String userEmail
    );

    /* Get information about certificate from server */
    @GET("v2/userCourse/certStatus")
    Call<GetCertificateResponseModel> getCertificateDetails
    (@HeaderMap HashMap<String, Object> headers,
     @Query("courseSlug") String courseSlug);

    /* Get face recognition revaluation result of a chapter */
    @GET("fr-revalution")
    Call<Revaluation> getRvResult(
            @Header("accessToken") String accessToken,
            @Query("chapter_id") int chapterId
    );

    /* Upload the profile picture used for face recognition */
    @Multipart
    @POST("m/userCourse/profilePictureFr")
    Call<AskExperts> getFirstFrUpload(
            @Header("hk-access-token") String accessToken,
            @Part MultipartBody.Part file1,
            @Part("courseId") RequestBody id);

    /* Upload the target picture for face recognition */
    @Multipart
    @POST("m/userCourse/targetPictureFr")
    Call<AskExperts> getFrUpload
    (@Header("hk-access-token") String accessToken,
     @Part MultipartBody.Part file, @Part("courseId") RequestBody id,
     @Part("chapterId") RequestBody cid);

    /* Get user questionnaire list from server when user click on ask expert for that course */
    @POST("m/forum/discussion/chapter/{chapterId}")
    Call<ListOfAskedQuestion> getQuestionsList
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("chapterId") Integer chapterId
    );

    /* Send user question to server using retrofit interface class */
    @POST("m/forum/discussion/ask")
    Call<ListOfAskedQuestion> getUserQuestion
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body AskExpertModel askExpertModel
    );

    /* Change user existing password */
    @POST("m/user/updatePassword")
    Call<PasswordDetail> updatePassword
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body PasswordDetail password);

    /* Resend confirmation email to verify user email id */
    @POST("m/user/resendConfirmationEmail/{email}")
    Call<EmailVerification> getUserEmailverified
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("email") String userEmail);


    /* User ask for update user current mobile number */
    @POST("m/user/updateMobile")
    Call<OtpVerification> updateMobileNo
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body CheckEmailOrMobile data
    );

    /* Check if user Mobile number entered from server is verified or not. */
    @POST("m/user/validateMobile")
    Call<MobileCheckVerify> getMobileNumber
    (@Header("hk-access-token") String accessToken,
     @Header("Content-Type") String content_type,
     @Body MobileNumber mobileNumber);


    /* User ask email for verifying user entered email address is verified or not */
    @POST("m/user/resendConfirmationEmail/{userEmail}")
    Call<PasswordDetail> verifyEmailAddress
    (@HeaderMap HashMap<String, Object> headers,
     @Path("userEmail") String userEmail,
     @Body PasswordDetail password);


    /* Check if user entered number is verified or not. */
    @POST("m/user/otpMobileConfirmation")
    Call<MobileVerification> getUserMobileVerified
    (@Header("hk-access-token") String accessToken,
     @Header("Content-Type") String content_type,
     @Body MobileNumber mobileNumber
    );


    /* Send user answer of a quiz question to server */
    @POST("m/userCourse/updateQuizAnswer")
    Call<AskExperts> getUpdateQuizAnswer
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body AnswerModel answerModel
    );

    /* Send user progress of a chapter to server */
    @POST("m/userCourse/updateProgress")
    Call<UpdateProgressResponse> getUserCourseUpdateProgress
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Body CourseUpdateProgressModel courseUpdateProgressModel
    );

    /**
     * Shares the request and response types with postQuizSubmissionV2; only the path suffix
     * differs, so the caller's choice of method alone selects the server endpoint.
     */
    @POST("v2/userCourse/quiz/submitWithAnswers")
    Call<AskExperts> postQuizSubmission(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Body QuizSubmission submitQuiz
    );

    /**
     * Identical in signature to postQuizSubmission apart from the submitWithAnswersv2 path, so the
     * same QuizSubmission object can be sent to either.
     */
    @POST("v2/userCourse/quiz/submitWithAnswersv2")
    Call<AskExperts> postQuizSubmissionV2(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Body QuizSubmission submitQuiz
    );


    /* Update the tracked duration of a course */
    @POST("updateCourseTrack")
    Call<AskExperts> postCourseTrack(@Header("accessToken") String accessToken,
                                     @Query("id") int id,
                                     @Query("duration") int duration);


    /* Send details to server about confirming honorarium */
    @POST("api/survey/verifyReward")
    Call<Hononrium> confirmHonorariumDetails(
            @Header("Content-Type") String content_type,
            @Body ConfirmHonorium confirmHonorium);

    /* Mark the start of chapter content */
    @POST("start-content")
    Call<AskExperts> postStartContent(@Header("accessToken") String accessToken,
                                      @Query("chapter_id") int chapter_id);


    /* Get quiz details to start the quiz */
    @POST("v2/m/userCourse/quiz/details/{quizId}")
    Call<QuizDetails> getStartQuizDetails
    (@Header("hk-access-token") String accessToken, @Header("Content-Type") String content_type,
     @Path("quizId") String quizId
    );


    /* Mark the end of chapter content */
    @GET("end-content")
    Call<AskExperts> getEndContent(@Header("accessToken") String accessToken,
                                   @Query("chapter_id") int chapter_id);

    /* Update user specialities on server */
    @POST("user/updateSpeciality")
    Call<UpdateSpecialityResponse> updateSpeciality(@Header("hk-access-token") String accessToken,
                                                    @Header("Content-Type") String content_type,
                                                    @Body UpdateSpecialityModel data);

    /* get all speciality name from server */
    @GET("cme/allSpecialities")
    Call<SpecialityList> getAllSpeciality(@Header("hk-access-token") String accessToken,
                                          @Header("Content-Type") String content_type);

    /* Get user specialities from server */
    @POST("user/getSpeciality")
    Call<UserSpecialityResponse> getUserSpeciality(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Body SimpleUserRequest simpleUserRequest);


    /*Update image on server using retrofit  */
    @Multipart
    @POST("m/user/profilePicture")
    Call<Void> uploadProfilePic(
            @Header("hk-access-token") String accessToken,
            @Part MultipartBody.Part file
    );

    /**
     * Multipart upload of a single file part. Call<Void> discards the reply, so only the status
     * code reports the outcome.
     */
    @Multipart
    @POST("m/user/medicalCertificate")
    Call<Void> uploadMedicalCert(
            @Header("hk-access-token") String accessToken,
            @Part MultipartBody.Part file
    );

    /**
     * Same endpoint and parts as uploadMedicalCert, but the reply is parsed into UserInfo, so the
     * caller receives the updated user record instead of an empty result.
     */
    @Multipart
    @POST("m/user/medicalCertificate")
    Call<UserInfo> uploadMedicalCert2(
            @Header("hk-access-token") String accessToken,
            @Part MultipartBody.Part file
    );

    /* Send help request to server */
    @POST("msg/help")
    Call<Void> getHelp(@Header("hk-access-token") String accessToken,
                       @Header("Content-Type") String content_type,
                       @Body GetHelp getHelp);


    /* Get expert details by id */
    @GET("expert/{expertId}")
    Call<SingleExpertDetails> getExpertDetailsById(
            @HeaderMap HashMap<String, String> headers,
            @Path("expertId") long expertId
    );

    /**
     * Sends the share request as a JSON body with only a content-type header, and reads the
     * generated link from ShareLinkResponse.
     */
    @POST("shorturl/createDeepLink")
    Call<ShareLinkResponse> getShareLink(
            @Header("Content-Type") String content_type,
            @Body ShareLinkRequest shareLinkRequest
    );

    //**********************************************Edetail Screen********************************************

    @GET("edetailing/posts")
    Call<EdetailResponseData> getEDetailsList(@HeaderMap HashMap<String, Object> headers);


    /**
     * The int repRoleId is always appended as a query parameter, since a primitive cannot be null;
     * 5 gives repRoleId=5.
     */
    @GET("edetailing/getChat")
    Call<ChatHistoryResponseData> getAllChatHistory(@HeaderMap HashMap<String, Object> headers,
                                                    @Query("repRoleId") int id);

    /**
     * Stores a chat message and parses the reply into OrderSampleResponseData, the same model
     * returned by the sample-order endpoints.
     */
    @POST("edetailing/storeChat")
    Call<OrderSampleResponseData> storeChatHistory(@HeaderMap HashMap<String, Object> headers,
                                                   @Body SendChatRequestModel sendChatRequestModel);

    /**
     * Sends an OrderSampleRequest as the body; the reply shares its model with storeChatHistory
     * and orderSampleInMedShots.
     */
    @POST("edetailing/orderSample")
    Call<OrderSampleResponseData> orderSampleFromRep(@HeaderMap HashMap<String, Object> headers,
                                                     @Body OrderSampleRequest request);

    /**
     * Takes the same repRoleId query as getAllChatHistory and returns a token model used for the
     * chat connection.
     */
    @GET("edetailing/getChatToken")
    Call<AgoraTokenResponse> getRtmTokenFromServer(@HeaderMap HashMap<String, Object> headers, @Query("repRoleId") int id);


    //*******************************Model K2P Api Screen*********************************************

    @POST("m/user/giveReview")
    Call<MyPatientReviewResponse> postMyPatientReview(@HeaderMap HashMap<String, Object> headers,
                                                      @Body RatingReviewMyPatient patient);

    /**
     * A GET with only caller-supplied headers; the whole speciality list is parsed into
     * K2PSpecialityResponse.
     */
    @GET("k2p/getAllSpecialities")
    Call<K2PSpecialityResponse> getAllK2PSpecialities(@HeaderMap HashMap<String, Object> headers);

    /**
     * The int id fills the path segment, so 12 produces k2p/getK2PById/12.
     */
    @GET("k2p/getK2PById/{k2pId}")
    Call<SingleK2PResponseData> getK2pDetailsById(@HeaderMap HashMap<String, Object> headers, @Path("k2pId") int id);

    /**
     * Explicit-header overload of updateProgressOfK2p; a null token or content type simply omits
     * that header instead of failing.
     */
    @POST("k2p/updateProgress")
    Call<K2pProgressUpdateResponse> updateProgressOfK2p(
            @Header("hk-access-token") String accessToken,
            @Header("Content-Type") String content_type,
            @Body K2pProgressUpdateRequestBody k2pReviewRequestModel
    );

    /**
     * Header-map overload of the same endpoint and body; unlike the explicit-header form, a null
     * map entry throws IllegalArgumentException rather than being skipped.
     */
    @POST("k2p/updateProgress")
    Call<K2pProgressUpdateResponse> updateProgressOfK2p(
            @HeaderMap HashMap<String, Object> headers,
            @Body K2pProgressUpdateRequestBody k2pReviewRequestModel
    );

    /**
     * Same shape as getFeaturedK2Ps: query map, header map and a JSON array of speciality ids as
     * the body, parsed into LatestK2PResponse.
     */
    @POST("k2p/getUserLatestK2Ps")
    Call<LatestK2PResponse> getLatestK2Ps(
            @QueryMap HashMap<String, Object> queryMap,
            @HeaderMap HashMap<String, Object> headers,
            @Body List<Integer> specArrayList
    );

    /**
     * Sends only a content type and the stats body, with no token, and discards the reply through
     * Call<Void>.
     */
    @POST("user/postStats")
    Call<Void> updateStats(
            @Header("Content-Type") String content_type,
            @Body Stats stats
    );

    /**
     * Posts an ad-tracking body with caller-built headers and parses the reply into
     * QuestProAdTrackerResponse.
     */
    @POST("user/update/advertisement/tracker")
    Call<QuestProAdTrackerResponse> QUEST_PRO_AD_TRACKER_CALL(
            @HeaderMap HashMap<String, Object> headers,
            @Body QuestProAdTrackerBody questProAdTrackerBody
    );

    /**
     * Sends the module-access body with only a content-type header, and the reply body is
     * discarded, so success is judged from the status code.
     */
    @POST("v2/userCourse/accessModule")
    Call<Void> accessLockedModule
    (@Header("Content-Type") String content_type,
     @Body AccessLockedModule data);

    /**
     * Posts a RatingReview with only a content-type header; Call<Void> leaves the caller just the
     * HTTP status to check.
     */
    @POST("oc/addReview")
    Call<Void> addReview(@Header("Content-Type") String content_type,
                         @Body RatingReview ratingReview);

}
