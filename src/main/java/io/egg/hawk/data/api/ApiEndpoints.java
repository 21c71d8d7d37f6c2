/*
 * Declares the REST API as a Retrofit interface, and Retrofit builds the implementation from these
 * annotations. Each call becomes a request whose JSON body and response go through the Moshi
 * converter, returned as an rx.Observable that sends the request only when subscribed.
 * Token-taking methods receive the token as an argument, and ApiService supplies it from the
 * stored auth token.
 */
package io.egg.hawk.data.api;

import io.egg.hawk.data.api.internal.request.DeviceIdRequest;
import io.egg.hawk.data.api.internal.request.FriendRequest;
import io.egg.hawk.data.api.internal.request.GeoRequest;
import io.egg.hawk.data.api.internal.request.GeoWithDeviceIdRequest;
import io.egg.hawk.data.api.internal.request.OAuthLoginRequest;
import io.egg.hawk.data.api.internal.request.PasswordLoginRequest;
import io.egg.hawk.data.api.internal.request.PhoneRequest;
import io.egg.hawk.data.api.internal.request.ResetRequest;
import io.egg.hawk.data.api.internal.request.ResultTokenRequest;
import io.egg.hawk.data.api.internal.request.SignupRequest;
import io.egg.hawk.data.api.internal.request.UserIdRequest;
import io.egg.hawk.data.api.internal.response.BaseResponse;
import io.egg.hawk.data.api.internal.response.IdentificationResult;
import io.egg.hawk.data.api.internal.response.SceneResponse;
import io.egg.hawk.data.api.internal.response.TokenResponse;
import io.egg.hawk.data.model.InitialData;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.Settings;
import io.egg.hawk.data.model.User;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths are relative to the base URL in AppModule. Endpoints with a HAWK-TOKEN header need the
 * auth token. Signup, login, verification, reset and the device location report send none.
 */
public interface ApiEndpoints {

    @POST("users/signup_by_phone")
    rx.Observable<BaseResponse> signupWithPhone(@Body SignupRequest request);

    /**
     * Answers with InitialData rather than a bare BaseResponse, like the OAuth login below.
     */
    @POST("users/login_by_phone")
    rx.Observable<InitialData> loginWithPhone(@Body PasswordLoginRequest request);

    /**
     * The fixed type query parameter in the path is sent alongside the JSON body.
     */
    @POST("users/login_by_oauth?type=wechat")
    rx.Observable<InitialData> loginWithWechat(@Body OAuthLoginRequest request);

    /**
     * Takes the same phone request as makeCallCode, which differs only in path.
     */
    @POST("verification_code/send_sms")
    rx.Observable<BaseResponse> sendSmsCode(@Body PhoneRequest request);

    @POST("verification_code/make_call")
    rx.Observable<BaseResponse> makeCallCode(@Body PhoneRequest request);

    @POST("users/password/reset")
    rx.Observable<BaseResponse> resetPassword(@Body ResetRequest request);

    @POST("users/device_id")
    rx.Observable<BaseResponse> uploadDeviceId(@Header("HAWK-TOKEN") String token,
                                   @Body DeviceIdRequest request);

    @POST("geo/place")
    rx.Observable<Place> searchPlace(@Header("HAWK-TOKEN") String token,
                         @Body GeoRequest request);

    /**
     * No token header, so the device is identified only by what the request body carries.
     */
    @POST("geo/place_with_device")
    rx.Observable<BaseResponse> reportDeviceLocation(@Body GeoWithDeviceIdRequest request);

    @POST("users/logout")
    rx.Observable<BaseResponse> logout(@Header("HAWK-TOKEN") String token);

    /**
     * Sent as the user_id query parameter, for example users/query?user_id=42.
     */
    @GET("users/query")
    rx.Observable<User> queryUser(@Header("HAWK-TOKEN") String token,
                      @Query("user_id") int userId);

    /**
     * Moshi writes the map as one JSON object, so only the keys present in the map are sent.
     */
    @PATCH("users/settings")
    rx.Observable<Settings> patchSettings(@Header("HAWK-TOKEN") String token,
                              @Body Map<String, Object> fields);

    /**
     * Multipart upload: the image goes in the single part, while the face rectangle and location
     * travel as query parameters. Longitude comes before latitude, and both are floats, so callers
     * must keep that order.
     */
    @Multipart
    @POST("faces/identification")
    rx.Observable<IdentificationResult> identifyFace(
            @Header("HAWK-TOKEN") String token,
            @Query("left") int left,
            @Query("top") int top,
            @Query("right") int right,
            @Query("bottom") int bottom,
            @Query("longitude") float longitude,
            @Query("latitude") float latitude,
            @Part MultipartBody.Part data);

    @POST("friends/request")
    rx.Observable<RelationWithUser> requestFriend(@Header("HAWK-TOKEN") String token,
                                    @Body FriendRequest request);

    @POST("faces/registered_notify")
    rx.Observable<BaseResponse> notifyFaceRegistered(@Header("HAWK-TOKEN") String token,
                                         @Body ResultTokenRequest request);

    /**
     * Same partial-map body as patchSettings, answered with the updated User.
     */
    @PATCH("users/profile")
    rx.Observable<User> patchProfile(@Header("HAWK-TOKEN") String token,
                         @Body Map<String, Object> fields);

    @Multipart
    @POST("users/avatar")
    rx.Observable<User> uploadAvatar(@Header("HAWK-TOKEN") String token,
                         @Part MultipartBody.Part data);

    /**
     * Takes only the token. The new chat token comes back in a TokenResponse.
     */
    @POST("actions/rongcloud-token/refresh")
    rx.Observable<TokenResponse> refreshChatToken(@Header("HAWK-TOKEN") String token);

    /**
     * The friend's id goes under the same user_id query name that queryUser uses.
     */
    @GET("friends/scene")
    rx.Observable<SceneResponse> getFriendScene(@Header("HAWK-TOKEN") String token,
                                    @Query("user_id") int friendId);

    @POST("blocks/add")
    rx.Observable<RelationWithUser> addBlock(@Header("HAWK-TOKEN") String token,
                               @Body UserIdRequest request);

    /**
     * Single multipart part, answered only with a BaseResponse.
     */
    @Multipart
    @POST("faces")
    rx.Observable<BaseResponse> uploadFaces(@Header("HAWK-TOKEN") String token,
                                @Part MultipartBody.Part data);

    @POST("blocks/delete")
    rx.Observable<BaseResponse> deleteBlock(@Header("HAWK-TOKEN") String token,
                                @Body UserIdRequest request);

    @POST("friends/accept")
    rx.Observable<RelationWithUser> acceptFriend(@Header("HAWK-TOKEN") String token,
                                     @Body UserIdRequest request);

    @POST("friends/delete")
    rx.Observable<BaseResponse> deleteFriend(@Header("HAWK-TOKEN") String token,
                                 @Body UserIdRequest request);

    @POST("users/report")
    rx.Observable<BaseResponse> reportUser(@Header("HAWK-TOKEN") String token,
                               @Body UserIdRequest request);

}
