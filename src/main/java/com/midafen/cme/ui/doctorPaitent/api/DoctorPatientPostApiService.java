/*
 * Declares a Retrofit interface for doctor-side calls: feed conversations, replies, admin posts
 * that can be accepted or rejected, the doctor's own posts, media uploads and view stats. Retrofit
 * builds the implementation, and each method returns a Call that does nothing until it is executed
 * or enqueued. Relative paths resolve against the configured base URL. A path that starts with
 * "/", such as the stats endpoint, resolves against the host root instead. Auth is passed in one
 * of two ways: a single hk-access-token header, or a HeaderMap whose entries the caller builds.
 */
package com.midafen.cme.ui.doctorPaitent.api;

import com.google.gson.JsonElement;
import com.midafen.cme.ui.doctorPaitent.model.CommonResponseMessage;
import com.midafen.cme.ui.doctorPaitent.model.DoctorSpeciality;
import com.midafen.cme.ui.doctorPaitent.model.PostList;
import com.midafen.cme.ui.doctorPaitent.model.StatsData;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AcceptRejectResponse;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AdminPostResponse;
import com.midafen.cme.ui.doctorPaitent.model.commentsModel.CommentsResponse;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Comment;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.CounterModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.FeedItems;
import com.midafen.cme.ui.doctorPaitent.model.postModel.DoctorPostData;
import com.midafen.cme.ui.doctorPaitent.model.postModel.DoctorPostResponseData;
import com.midafen.cme.ui.doctorPaitent.model.postModel.ReplyRequestModel;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DoctorPatientPostApiService {
    /*********************** Doctor Feeds ************************/

    @GET("doctor/conversation/")
    Call<FeedItems> getDoctorFeed(@HeaderMap HashMap<String, Object> headers,
                                  @QueryMap HashMap<String, Object> queryParameter);

    /**
     * Returns only a count model, not the conversations themselves.
     */
    @GET("doctor/conversation/unRepliedCount")
    Call<CounterModel> getUnRepliedCount(@HeaderMap HashMap<String, Object> headers);

    @GET("doctor/conversation/unreplied")
    Call<FeedItems> getUnRepliedFeed(@HeaderMap HashMap<String, Object> headers);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null id sends no
     * conversationId.
     */
    @GET("doctor/conversation/byId")
    Call<FeedItems> getConversationById(@HeaderMap HashMap<String, Object> headers,
                                        @Query("conversationId") Long id);

    /**
     * The reply is sent with PUT, carrying the request model as the body, and the saved Comment is
     * returned.
     */
    @PUT("doctor/comment/")
    Call<Comment> sendComment(@Header("hk-access-token") String auth,
                              @Body ReplyRequestModel replyRequestModel);

    @GET("doctor/admin-post/")
    Call<ArrayList<AdminPostResponse>> getAdminPost(@HeaderMap HashMap<String, Object> headers);

    /**
     * The id replaces {id} in the path, so accepting post 7 calls doctor/admin-post/accept/7.
     * rejectAdminPost follows the same pattern.
     */
    @PUT("doctor/admin-post/accept/{id}")
    Call<AcceptRejectResponse> acceptAdminPost(@HeaderMap HashMap<String, Object> headers,
                                               @Path("id") int id);

    @PUT("doctor/admin-post/reject/{id}")
    Call<AcceptRejectResponse> rejectAdminPost(@HeaderMap HashMap<String, Object> headers,
                                               @Path("id") int id);


    /*********************** Doctor Comments ************************/

    @GET("doctor/conversation/comments")
    Call<CommentsResponse> getComments(@Header("hk-access-token") String auth,
                                       @Header("Content-Type") String type,
                                       @Query("pageSize") Long pageSize);

    @Multipart
    @POST
    Call<JsonElement> uploadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * Same upload as the overload above, but it also sends an Authorization header instead of
     * hk-access-token.
     */
    @Multipart
    @POST
    Call<JsonElement> uploadFile(@Url String url,
                                 @Part MultipartBody.Part file,
                                 @Header("Authorization") String auth);


    /*********************** Doctor Posts ************************/

    @GET("doctor/post/specialitiesTitle")
    Call<ArrayList<DoctorSpeciality>> DOCTOR_SPECIALITY_CALL(@Header("hk-access-token") String accessToken, @Header("Content-Type") String type);

    /**
     * Creates a post with PUT; the headers come entirely from the caller's map.
     */
    @PUT("doctor/post/")
    Call<DoctorPostResponseData> DOCTOR_POST_DATA_CALL(@HeaderMap HashMap<String, Object> accessToken, @Body DoctorPostData doctorPostData);

    /**
     * Same endpoint as getMyPost, but with fixed headers and only a pageSize query. A null
     * pageSize leaves the query out.
     */
    @GET("doctor/post/")
    Call<ArrayList<PostList>> getPost(@Header("hk-access-token") String accessToken, @Header("Content-Type") String type, @Query("pageSize") Long pageSize);

    /**
     * Every entry in the caller's query map becomes a query pair, so paging and filters are
     * decided by the caller.
     */
    @GET("doctor/post/")
    Call<ArrayList<PostList>> getMyPost(@HeaderMap HashMap<String, Object> accessToken, @QueryMap HashMap<String, Object> queryParameter);

    /**
     * postId is placed into the path, so deleting post 12 calls DELETE doctor/post/12.
     */
    @DELETE("doctor/post/{postId}")
    Call<CommonResponseMessage> deletePost(@Header("hk-access-token") String accessToken,
                                           @Header("Content-Type") String type,
                                           @Path("postId") int id);

    /*********************** Stats ************************/

    @GET("/view/stats")
    Call<StatsData> getStats(@Header("hk-access-token") String auth, @Header("Content-Type") String type);
}
