/*
 * Drives the screen shown after a scan: it takes image bytes and a crop rectangle from the
 * launching intent, sends them to the identify interactor and turns the reply into one of several
 * view states. The state field records which outcome was reached, and onResume redraws the view
 * from it, so a result survives pause and resume without a new request. addFriend sends a friend
 * request and notifyWhenRegistered registers for a notification; both reuse the token and the
 * matched user saved by the last identify call. Analytics entries are built from resultTitle,
 * addedMessage and genderLabel, which are collected along the way. close unsubscribes all three
 * interactors and finishes the activity.
 */
package io.egg.hawk.modules.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Vibrator;

import io.egg.hawk.R;
import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.common.util.AnalyticsUtils;
import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.data.api.internal.response.IdentificationResult;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.AddFriendInteractor;
import io.egg.hawk.domain.interactor.ImageIdentifyInteractor;
import io.egg.hawk.domain.interactor.RegisterNotificationInteractor;

import javax.inject.Inject;

public class IdentifyPresenter extends ActivityCallback<IdentifyPresenter.IdentifyView> {
    private static final String TAG = IdentifyPresenter.class.getSimpleName();

    // 拿到图像数据后的不同状态流转
    private IdentifyState state = IdentifyState.IDENTIFY_IN_PROGRESS;

    /**
     * loginUser is read once in the constructor and used for the gender label and the self-match
     * check; addFriend and onResume read loginUserPref again instead.
     */
    private User loginUser;
    /**
     * matchedUser, description and placeName are overwritten by each identify result and reused by
     * onResume to redraw the same screen; matchedUser can be null, which the gender check allows
     * for.
     */
    private User matchedUser;

    /**
     * Token from the last identification. addFriend and notifyWhenRegistered both send it back, so
     * they assume a result has already arrived.
     */
    private int resultToken;

    /**
     * Image bytes and crop rect from the launching intent, handed unchanged to identify; both stay
     * null if the intent carried no extras.
     */
    private byte[] scanData;
    private RectF scanRect;

    private String description;
    private String placeName;

    private Activity activity;
    private com.f2prateek.rx.preferences.Preference<User> loginUserPref;
    private ImageIdentifyInteractor identifyInteractor;
    private AddFriendInteractor addFriendInteractor;
    private RegisterNotificationInteractor registerNotificationInteractor;
    private Vibrator vibrator;

    // 保存用于Analytics的参数
    String resultTitle;
    String addedMessage;
    String genderLabel;

    @Inject
    public IdentifyPresenter(Activity activity,
                             AddFriendInteractor addFriendInteractor,
                             com.f2prateek.rx.preferences.Preference<User> loginUserPref,
                             RegisterNotificationInteractor registerNotificationInteractor,
                             ImageIdentifyInteractor identifyInteractor) {
        this.activity = activity;
        // The vibrator is fetched once here and pulsed for 200 ms when identify returns either a
        // result or an error.
        vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);

        this.loginUserPref = loginUserPref;
        this.identifyInteractor = identifyInteractor;
        this.registerNotificationInteractor = registerNotificationInteractor;
        this.addFriendInteractor = addFriendInteractor;
        // A logged-in user must already be stored when this presenter is built; the value goes
        // through Preconditions.requireNonNull and is kept for the whole screen.
        loginUser = Preconditions.requireNonNull(this.loginUserPref.get());
    }

    // 识别图像后显示失败提示信息，并重试。
    private void retry() {
        getView().showRetry();
    }

    @Override
    public void onIntent(Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            // 录入图像数据
            scanData = data.getByteArray("Scan:Data");
            scanRect = data.getParcelable("Scan:Rect");
        }
    }

    public void addFriend(String message) {
        getView().showLoading();

        // matchedUser must be non-null here, because its id is read before the request starts. On
        // completion the add message is recorded, the analytics entry for a normal match is
        // written, and the state becomes FINISH so that onResume keeps showing the friend-added
        // screen.
        addFriendInteractor.addFriend(matchedUser.getId(), message, resultToken, new ApiSubscriber<Void>() {
            @Override
            public void onCompleted() {
                addedMessage = activity.getString(R.string.appsee_add);
                getView().hideLoading();

                AnalyticsUtils.logScanResult(resultTitle, addedMessage, genderLabel);
                getView().showFriendAdded(loginUserPref.get(), matchedUser);
                state = IdentifyState.IDENTIFY_RESULT_FINISH;
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
            }
        });
    }

    @Override
    public boolean onSaveInstanceState(Bundle outState) {
        return true;
    }

    @Override
    public boolean onRestoreInstanceState(Bundle savedInstanceState) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws from the saved state, so returning to the screen shows the last outcome without
        // a new request; only IN_PROGRESS starts identify again, and FAILED shows the retry
        // prompt.
        switch (state) {
            case IDENTIFY_IN_PROGRESS:
                getView().showFailure();
                identify();
                break;
            case IDENTIFY_FAILED:
                getView().showFailure();
                retry();
                break;
            case IDENTIFY_RESULT_SPECIAL:
                getView().showMatchResult(matchedUser, description);
                break;
            case IDENTIFY_RESULT_NORMAL:
                String safeInfo = activity.getString(R.string.scam_message, placeName);
                getView().showNormalResult(matchedUser, safeInfo);
                break;
            case IDENTIFY_RESULT_NOT_FOUND:
                getView().showNotFound();
                break;
            case IDENTIFY_RESULT_FINISH:
                getView().showFriendAdded(loginUserPref.get(), matchedUser);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is hidden only while a request is still running; result screens are left as
        // they are.
        if (state == IdentifyState.IDENTIFY_IN_PROGRESS)
            getView().hideProgress();
    }

    public void close() {
        identifyInteractor.unsubscribe();
        addFriendInteractor.unsubscribe();
        registerNotificationInteractor.unsubscribe();
        activity.finish();
    }

    public void identify() {
        getView().showIdentifying();
        identifyInteractor.identify(scanData, scanRect, new ApiSubscriber<IdentificationResult>() {
            // onNext delegates here; each result overwrites the token, the matched user, the
            // description and the place name before the branch below picks a screen.
            public void onIdentificationResult(IdentificationResult result) {
                resultToken = result.getResultToken();
                matchedUser = result.getUser();
                description = result.getDescription();
                placeName = result.getPlaceName();

                // Example: if the two genders print as M and F, the label is M-F; with no matched
                // user, or a matched user without a gender, it becomes M-unsigned.
                if (matchedUser != null && matchedUser.getGender() != null) {
                    genderLabel = loginUser.getGender() + "-" + matchedUser.getGender();
                } else {
                    genderLabel = loginUser.getGender() + "-" + "unsigned";
                }

                // A match with a description leads to SPECIAL, a match without one to NORMAL, and
                // no match to NOT_FOUND. SPECIAL and NOT_FOUND log analytics at once, while NORMAL
                // only sets resultTitle and leaves the logging to addFriend.
                if (result.isMatched()) {
                    // Case 2: 匹配成功，且有描述信息
                    if (description != null) {
                        // The title separates a scan of oneself from any other match that has a
                        // description.
                        if (loginUser.getId() == matchedUser.getId()) {
                            resultTitle = activity.getString(R.string.appsee_success_myself);
                        } else {
                            resultTitle = activity.getString(R.string.appsee_already_friend);
                        }

                        getView().showMatchResult(matchedUser, description);
                        state = IdentifyState.IDENTIFY_RESULT_SPECIAL;

                        // addedMessage here is whatever addFriend last stored, and null if no
                        // friend has been added yet.
                        AnalyticsUtils.logScanResult(resultTitle, addedMessage, genderLabel);

                    } else {
                        // Case 3: 匹配成功，并且匹配到的是普通用户
                        String safeInfo = activity.getString(R.string.scam_message, placeName);
                        getView().showNormalResult(matchedUser, safeInfo);
                        state = IdentifyState.IDENTIFY_RESULT_NORMAL;
                        resultTitle = activity.getString(R.string.appsee_success_stranger);
                    }
                } else {
                    // Case 1: 匹配不成功的情况
                    getView().showNotFound();
                    state = IdentifyState.IDENTIFY_RESULT_NOT_FOUND;
                    resultTitle = activity.getString(R.string.appsee_unsignup);

                    AnalyticsUtils.logScanResult(resultTitle, addedMessage, genderLabel);
                }
                vibrator.vibrate(200);
            }

            @Override
            public void onError(Throwable e) {
                // FAILED makes onResume show the retry prompt instead of identifying again.
                state = IdentifyState.IDENTIFY_FAILED;
                getView().hideProgress();
                retry();
                vibrator.vibrate(200);
            }

            @Override
            public void onNext(IdentificationResult result) {
                onIdentificationResult(result);
            }
        });
    }

    public void notifyWhenRegistered() {
        getView().showLoading();

        // Sends the token from the last identification through the interactor held as
        // registerNotificationInteractor.
        registerNotificationInteractor.registerNotification(resultToken, new ApiSubscriber<Void>() {
            @Override
            public void onCompleted() {
                getView().hideLoading();
                getView().showNotified();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
            }
        });
    }

    /**
     * identify failed, identify in progress,
     * identify success.
     */
    enum IdentifyState {
        /**
         * Starting state; onResume runs identify for as long as the state stays here.
         */
        IDENTIFY_IN_PROGRESS,
        IDENTIFY_FAILED,
        IDENTIFY_RESULT_NORMAL,
        IDENTIFY_RESULT_SPECIAL,
        IDENTIFY_RESULT_NOT_FOUND,

        /**
         * Reached only after addFriend completes; onResume then shows the friend-added screen
         * again.
         */
        IDENTIFY_RESULT_FINISH
    }

    /**
     * Screens the presenter switches between; the showLoading, hideLoading and showError calls
     * used above are not declared here and come through BaseView.
     */
    public interface IdentifyView extends BaseView {
        void showFriendAdded(User loginUser, User matchedUser);
        void showMatchResult(User matchedUser, String info);
        void hideProgress();

        void showNormalResult(User matchedUser, String safeInfo);
        void showIdentifying();
        void showRetry();
        void showFailure();
        void showNotFound();

        void showNotified();
    }
}
