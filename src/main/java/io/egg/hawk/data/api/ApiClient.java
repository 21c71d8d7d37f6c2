/*
 * Wraps the Retrofit endpoint interface so that every call returns an RxJava Observable whose
 * failures are turned into the app's own exception types. Each public method builds a request
 * model or a multipart part and calls one endpoint. Some methods then map the response to a
 * simpler value. Every method ends by attaching errorHandler through onErrorResumeNext. Most
 * methods pass an auth or token string straight through to the endpoint; reportLocation, signup,
 * the two logins and the phone-code and reset calls send none. The Retrofit instance given at
 * construction supplies both the endpoint proxy and the converter used to parse error bodies.
 */
package io.egg.hawk.data.api;

import android.content.Context;
import android.graphics.RectF;

import timber.log.Timber;
import io.egg.hawk.common.error.ApiException;
import io.egg.hawk.common.error.BusinessLogicException;
import io.egg.hawk.common.error.NetworkException;
import io.egg.hawk.common.util.VoidMapper;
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
import io.egg.hawk.data.api.internal.response.ErrorResponse;
import io.egg.hawk.data.api.internal.response.IdentificationResult;
import io.egg.hawk.data.model.InitialData;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.Settings;
import io.egg.hawk.data.model.User;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Encapsulate api interaction.
 */
public class ApiClient {

    /**
     * Tag put on every Timber log line that errorHandler writes.
     */
    private static String logTag = ApiClient.class.getSimpleName();
    private ApiEndpoints service;
    /**
     * Parses the body of a failed HTTP response into ErrorResponse; it is built once in the
     * constructor and shared by every handler errorHandler returns.
     */
    private final Converter<ResponseBody, ErrorResponse> errorConverter;
    /**
     * Handed to NetworkException and BusinessLogicException when errorHandler builds them.
     */
    private Context context;

    @Inject
    public
    ApiClient(Retrofit retrofit, Context context) {
        this.context = context;
        // retrofit.create returns a proxy implementing ApiEndpoints, and every public method here
        // goes through it.
        service = retrofit.create(ApiEndpoints.class);
        // An empty annotation array asks Retrofit for the converter it would pick for an
        // unannotated ErrorResponse body, so error bodies are decoded with the same converter
        // factories as successful ones.
        Annotation[] annotations = new Annotation[]{};
        errorConverter = retrofit.responseBodyConverter(ErrorResponse.class, annotations);
    }

    /**
     * Upload a single file.
     *
     * @param file the file to upload
     */
    public Observable<Void> uploadFile(String token, File file) {
        // The file goes out as a multipart part named "file". VoidMapper maps the response to
        // Void, so callers rely only on completion or an error.
        return service.uploadFaces(token, createFilePart("file", file))
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> bindDevice(String auth, String deviceId) {
        // The device ID is wrapped in DeviceIdRequest, which serializes it under "device_id".
        return service.uploadDeviceId(auth, new DeviceIdRequest(deviceId))
                .map(new VoidMapper())
                .onErrorResumeNext(errorHandler());
    }

    /**
     * Identify person in the photo.
     * @param token auth token
     * @param longitude where the photo was taken
     * @param latitude where the photo was taken
     * @param detectArea result of face detection, in the coordinate of the photo
     * @param photo a single photo to identify
     */
    public Observable<IdentificationResult> identifyImage(String token, float longitude, float latitude, RectF detectArea, byte[] photo) {
        // The face box edges are rounded outward: left and top are floored and right and bottom
        // are ceiled, so the integer box contains the float box. For example, left 10.6 becomes 10
        // and right 20.2 becomes 21. The photo bytes are sent as a multipart part named "file",
        // and the IdentificationResult reaches the caller with no mapping.
        return service.identifyFace(
                token,
                (int) Math.floor(detectArea.left),
                (int) Math.floor(detectArea.top),
                (int) Math.ceil(detectArea.right),
                (int) Math.ceil(detectArea.bottom),
                longitude,
                latitude,
                createBytePart("file", photo)
        ).onErrorResumeNext(errorHandler());
    }

    public Observable<String> fetchToken(String auth) {
        // TokenMapper reduces the TokenResponse to its token string.
        return service.refreshChatToken(auth)
                .map(TokenMapper.getInstance())
                .onErrorResumeNext(errorHandler());
    }

    public Observable<Settings> updateSettings(String auth, Settings.Part request) {
        // The Part is built into the request body here, so callers hand over the unbuilt Part.
        return service.patchSettings(auth, request.build()).onErrorResumeNext(errorHandler());
    }

    public Observable<User> updateProfile(String auth, User.Part request) {
        return service.patchProfile(auth, request.build()).onErrorResumeNext(errorHandler());
    }

    public Observable<User> uploadAvatar(String auth, File avatar) {
        // Unlike uploadFile, the avatar upload is not mapped to Void and emits the updated User.
        return service.uploadAvatar(auth, createFilePart("file", avatar)).onErrorResumeNext(errorHandler());
    }

    public Observable<String> fetchSceneUrl(String auth, int sceneId) {
        // SceneUrlMapper reduces the scene response to its URL string.
        return service.getFriendScene(auth, sceneId).map(SceneUrlMapper.getInstance()).onErrorResumeNext(errorHandler());
    }

    public Observable<Void> reportLocation(float latitude, float longitude, String deviceId) {
        // Only the device ID is sent with the coordinates, with no auth token. The builder sets
        // fields by name, so the latitude-first parameter order has no effect on the request.
        return service.reportDeviceLocation(GeoWithDeviceIdRequest.builder()
                .longitude(longitude)
                .latitude(latitude)
                .deviceId(deviceId)
                .build())
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<Place> fetchPlace(String auth, float latitude, float longitude) {
        // Unlike reportLocation, this lookup carries the auth string, and the Place is returned as
        // received.
        return this.service.searchPlace(auth, GeoRequest.builder()
                .longitude(longitude)
                .latitude(latitude)
                .build())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<RelationWithUser> acceptFriend(String auth, int userId) {
        // acceptFriend and blockUser emit the updated relation, while deleteFriend, unblockUser
        // and reportUser below map their responses to Void.
        return this.service.acceptFriend(auth, new UserIdRequest(userId))
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<RelationWithUser> blockUser(String auth, int userId) {
        return this.service.addBlock(auth, new UserIdRequest(userId)).onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> deleteFriend(String auth, int userId) {
        return this.service.deleteFriend(auth, new UserIdRequest(userId)).map(new VoidMapper()).onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> unblockUser(String auth, int userId) {
        return this.service.deleteBlock(auth, new UserIdRequest(userId)).map(new VoidMapper()).onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> reportUser(String auth, int userId) {
        return this.service.reportUser(auth, new UserIdRequest(userId)).map(new VoidMapper()).onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> signup(String countryCode, String phoneNumber, String password, String code) {
        // Unlike the login calls, signup maps its response to Void and yields no InitialData.
        return this.service.signupWithPhone(SignupRequest.builder()
                .countryCode(countryCode).phoneNumber(phoneNumber).password(password).code(code).build())
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<InitialData> loginWithOAuth(String code) {
        // The OAuth code is the only field in the request body.
        return this.service.loginWithWechat(OAuthLoginRequest.builder().code(code).build()).onErrorResumeNext(this.errorHandler());
    }

    public Observable<InitialData> loginWithPassword(String countryCode, String phoneNumber, String password) {
        return this.service.loginWithPhone(
                PasswordLoginRequest.builder()
                        .countryCode(countryCode)
                        .phoneNumber(phoneNumber)
                        .password(password)
                        .build()
        ).onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> sendPhoneCode(String countryCode, String phoneNumber) {
        // sendPhoneCode and sendResetPhoneCode build the same PhoneRequest but call different
        // endpoints, sendSmsCode and makeCallCode.
        return this.service.sendSmsCode(
                PhoneRequest.builder()
                        .countryCode(countryCode)
                        .phoneNumber(phoneNumber)
                        .build())
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> resetPassword(String countryCode, String phoneNumber, String password, String code) {
        return this.service.resetPassword(ResetRequest.builder()
                .countryCode(countryCode)
                .phoneNumber(phoneNumber)
                .password(password)
                .code(code)
                .build())
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> sendResetPhoneCode(String countryCode, String phoneNumber) {
        return this.service.makeCallCode(PhoneRequest.builder()
                .countryCode(countryCode)
                .phoneNumber(phoneNumber)
                .build())
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> logout(String auth) {
        return this.service.logout(auth).map(new VoidMapper()).onErrorResumeNext(this.errorHandler());
    }

    public Observable<RelationWithUser> addFriend(String auth, int userId, String message, int resultToken) {
        // FriendRequest serializes resultToken under the JSON key "scanned_id".
        return this.service.requestFriend(auth, new FriendRequest(userId, message, resultToken))
                .onErrorResumeNext(this.errorHandler());
    }

    public Observable<User> getUser(String auth, int userId) {
        return this.service.queryUser(auth, userId).onErrorResumeNext(this.errorHandler());
    }

    public Observable<Void> confirmScan(String auth, int resultToken) {
        // The result token is wrapped in ResultTokenRequest for the notifyFaceRegistered endpoint,
        // and the response is mapped to Void.
        return this.service.notifyFaceRegistered(auth, new ResultTokenRequest(resultToken))
                .map(new VoidMapper())
                .onErrorResumeNext(this.errorHandler());
    }

    /**
     * Turns failures into the app's exceptions: server errors, network errors and anything else.
     */
    private <T> Func1<Throwable, Observable<T>> errorHandler() {
        // A new handler is created for each call; it reads only errorConverter, context and
        // logTag.
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable throwable) {
                // Checks run in this order: HTTP errors, then I/O errors, then everything else. A
                // failed HTTP response whose body parses becomes an ApiException carrying the
                // server's error code and message.
                if (throwable instanceof HttpException) {
                    ResponseBody raw = ((HttpException)throwable).response().errorBody();
                    try {
                        ErrorResponse errorResponse = errorConverter.convert(raw);
                        return Observable.error(new ApiException(errorResponse.getErrorCode(), errorResponse.getErrorMsg()));
                    } catch (IOException ex) {
                        // When the error body cannot be parsed, the exception is logged and
                        // control falls through to the final BusinessLogicException, not to
                        // NetworkException.
                        Timber.tag(logTag).e(throwable, "Response cannot be converted to HttpException");
                    }
                } else if (throwable instanceof IOException) {
                    // Any other IOException, such as a failed connection, becomes a
                    // NetworkException.
                    Timber.tag(logTag).e(throwable, "Network Error");
                    return Observable.error(new NetworkException(context));
                }
                // Reached for failures that are neither HTTP nor I/O, and for HTTP errors whose
                // body could not be converted.
                Timber.tag(logTag).e(throwable, "BusinessLogicException");
                return Observable.error(new BusinessLogicException(context));
            }
        };
    }

    private static MultipartBody.Part createFilePart(String name, File file) {
        // The name is used as both the form field name and the filename, so both callers upload
        // with the filename "file". The part's body is labelled multipart/form-data rather than
        // with the file's own type.
        return MultipartBody.Part.createFormData(name, name, RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    private static MultipartBody.Part createBytePart(String name, byte[] data) {
        // Works like createFilePart but takes an in-memory byte array; identifyImage uses it for
        // the photo.
        return MultipartBody.Part.createFormData(name, name, RequestBody.create(MediaType.parse("multipart/form-data"), data));
    }
}
