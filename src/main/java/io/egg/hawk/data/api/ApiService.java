/*
 * Token-attaching front end over ApiClient. Each public method reads the stored auth token, passes
 * it to the ApiClient overload that takes it, and attaches errorHandler with doOnError. doOnError
 * only observes, so the error still reaches the subscriber after the handler has reacted. The
 * token is read when the method is called, not when the Observable is subscribed.
 */
package io.egg.hawk.data.api;

import android.content.Context;
import android.graphics.RectF;

import com.f2prateek.rx.preferences.Preference;

import io.egg.hawk.common.error.ApiException;
import io.egg.hawk.data.api.internal.response.IdentificationResult;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.Settings;
import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import java.io.File;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ApiService extends ApiClient {

    /**
     * Read on every call and never written here.
     */
    private Preference<String> authTokenPref;
    /**
     * Set to false only by errorHandler, on an authentication error.
     */
    private Preference<Boolean> isLoggedInPref;
    private Context context;

    @Inject
    public ApiService(Retrofit retrofit, Preference<Boolean> isLoggedInPref,
                      Preference<String> authTokenPref, Context context) {

        super(retrofit, context);
        this.authTokenPref = authTokenPref;
        this.isLoggedInPref = isLoggedInPref;
        this.context = context;
    }

    /**
     * Logs a debug line on every read, then returns the preference's current value.
     */
    private String readAuthToken() {
        timber.log.Timber.tag("ApiService").d("ApiService: auth token requested");
        return authTokenPref.get();
    }

    // On an authentication error the user is logged out and sent back to the welcome screen.
    private rx.functions.Action1<Throwable> errorHandler = new rx.functions.Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // Any other error, such as a network failure or a non-auth ApiException, passes
            // through with no side effect.
            if (throwable instanceof ApiException
                    && ((ApiException) throwable).isAuthError()) {

                // The flag is cleared first, and then the welcome screen is started from the held
                // context.
                isLoggedInPref.set(false);
                WelcomeActivity.start(context, true, true);
            }
        }
    };

    public rx.Observable<Void> logout() {
        // Logout itself triggers the handler too if the stored token is rejected.
        return logout(readAuthToken()).doOnError(errorHandler);
    }

    public rx.Observable<Place> locatePlace(float latitude, float longitude) {
        return fetchPlace(readAuthToken(), latitude, longitude).doOnError(errorHandler);
    }

    /**
     * Takes longitude before latitude, the reverse of locatePlace, and passes them on in that
     * order.
     */
    public rx.Observable<IdentificationResult> identifyFace(float longitude, float latitude, RectF rect, byte[] bytes) {
        return identifyImage(readAuthToken(), longitude, latitude, rect, bytes).doOnError(errorHandler);
    }

    public rx.Observable<Void> reportUser(int id) {
        return reportUser(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<RelationWithUser> sendFriendRequest(int receiverId, String message, int resultToken) {
        return addFriend(readAuthToken(), receiverId, message, resultToken).doOnError(errorHandler);
    }

    public rx.Observable<Settings> updateSettings(Settings.Part fields) {
        return updateSettings(readAuthToken(), fields).doOnError(errorHandler);
    }

    public rx.Observable<User> updateProfile(User.Part fields) {
        return updateProfile(readAuthToken(), fields).doOnError(errorHandler);
    }

    public rx.Observable<User> uploadAvatar(File file) {
        return uploadAvatar(readAuthToken(), file).doOnError(errorHandler);
    }

    /**
     * The device id is bound to the account that the token belongs to.
     */
    public rx.Observable<Void> registerDevice(String deviceId) {
        return bindDevice(readAuthToken(), deviceId).doOnError(errorHandler);
    }

    public rx.Observable<String> refreshChatToken() {
        return fetchToken(readAuthToken()).doOnError(errorHandler);
    }

    public rx.Observable<String> fetchSceneUrl(int id) {
        return fetchSceneUrl(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<Void> uploadFaces(File file) {
        return uploadFile(readAuthToken(), file).doOnError(errorHandler);
    }

    public rx.Observable<User> queryUser(int id) {
        return getUser(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<RelationWithUser> blockUser(int id) {
        return blockUser(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<RelationWithUser> acceptFriend(int id) {
        return acceptFriend(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<Void> unblockUser(int id) {
        return unblockUser(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<Void> deleteFriend(int id) {
        return deleteFriend(readAuthToken(), id).doOnError(errorHandler);
    }

    public rx.Observable<Void> confirmScan(int id) {
        return confirmScan(readAuthToken(), id).doOnError(errorHandler);
    }

}
