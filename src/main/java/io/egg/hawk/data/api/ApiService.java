package io.egg.hawk.data.api;

import android.content.Context;
import android.graphics.RectF;

import com.d.a.a.d_2;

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

/**
 * Each public call reads the stored auth token when it is made and attaches errorHandler.
 */
public class ApiService extends ApiClient {

    private d_2<String> authTokenPref;
    private d_2<Boolean> isLoggedInPref;
    private Context context2;

    @Inject
    public ApiService(Retrofit retrofit, d_2<Boolean> isLoggedInPref,
                      d_2<String> authTokenPref, Context context) {

        super(retrofit, context);
        this.authTokenPref = authTokenPref;
        this.isLoggedInPref = isLoggedInPref;
        this.context2 = context;
    }

    /**
     * The token is read on every call, so a token saved after login takes effect without
     * rebuilding the service.
     */
    private String readAuthToken() {
        f.a.a_2.a("ApiService").b("ApiService: auth token requested");
        return authTokenPref.a();
    }

    // On an authentication error the user is logged out and sent back to the welcome screen.
    private rx.c.b_2<Throwable> errorHandler = new rx.c.b_2<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // Only auth errors act here. This handler ignores all other errors.
            if (throwable instanceof ApiException
                    && ((ApiException) throwable).isAuthError()) {

                // The logged-in flag is cleared before the welcome screen opens.
                isLoggedInPref.a(false);
                WelcomeActivity.start(context2, true, true);
            }
        }
    };

    public rx.c_2<Void> logout() {
        // The token is read when the observable is created, not when it is subscribed.
        return logout(readAuthToken()).a(errorHandler);
    }

    public rx.c_2<Place> locatePlace(float latitude, float longitude) {
        return fetchPlace(readAuthToken(), latitude, longitude).a(errorHandler);
    }

    public rx.c_2<IdentificationResult> identifyFace(float left, float top, RectF rect, byte[] bytes) {
        return identifyImage(readAuthToken(), left, top, rect, bytes).a(errorHandler);
    }

    public rx.c_2<Void> notifyRegistration(int id) {
        return notifyRegistration(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<RelationWithUser> sendFriendRequest(int receiverId, String restricted, int isFriend) {
        return addFriend(readAuthToken(), receiverId, restricted, isFriend).a(errorHandler);
    }

    public rx.c_2<Settings> updateSettings(Settings.Part fields) {
        return updateSettings(readAuthToken(), fields).a(errorHandler);
    }

    public rx.c_2<User> updateProfile(User.Part fields) {
        return updateProfile(readAuthToken(), fields).a(errorHandler);
    }

    public rx.c_2<User> uploadAvatar(File file) {
        return uploadAvatar(readAuthToken(), file).a(errorHandler);
    }

    public rx.c_2<Void> registerDevice(String deviceId) {
        return bindDevice(readAuthToken(), deviceId).a(errorHandler);
    }

    public rx.c_2<String> refreshChatToken() {
        return fetchToken(readAuthToken()).a(errorHandler);
    }

    public rx.c_2<String> fetchFeatureToken(int id) {
        return fetchSceneUrl(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<Void> uploadFaces(File file) {
        return uploadFile(readAuthToken(), file).a(errorHandler);
    }

    public rx.c_2<User> queryUser(int id) {
        return getUser(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<RelationWithUser> blockUser(int id) {
        return fetchRelation(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<RelationWithUser> acceptFriend(int id) {
        return fetchUserRelation(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<Void> deleteFriend(int id) {
        return removeFriend(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<Void> reportUser(int id) {
        return reportUser(readAuthToken(), id).a(errorHandler);
    }

    public rx.c_2<Void> unblockUser(int id) {
        return confirmScan(readAuthToken(), id).a(errorHandler);
    }

}
