/*
 * Checks the profile form and sends it, and uploads a chosen avatar, through
 * UpdateProfileInteractor, reporting back to an attached NicknameView. attachView must run before
 * submit or uploadAvatar, because both use view at once. detachView only unsubscribes the
 * interactor. A successful profile update logs sign-up analytics, sets newlyArrivalPref to false
 * and then ends setup.
 */
package io.egg.hawk.modules.initialization.nickname;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;

import io.egg.hawk.R;
import io.egg.hawk.common.util.AnalyticsUtils;
import io.egg.hawk.common.util.Tracker;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.UpdateProfileInteractor;

import java.io.File;

import javax.inject.Inject;

import rx.Subscriber;

public class NicknameViewModel {
    NicknameView view;
    UpdateProfileInteractor userUpdater;
    Context context;
    /**
     * Set to false only after the profile update completes.
     */
    private Preference<Boolean> newlyArrivalPref;

    @Inject public NicknameViewModel(Context context,
                                     UpdateProfileInteractor userUpdater,
                                     Preference<Boolean> newlyArrivalPref){
        this.context = context;
        this.userUpdater = userUpdater;
        this.newlyArrivalPref = newlyArrivalPref;
    }

    public void submit() {
        // The checks run in order and only one error shows per submit. For example, if the
        // nickname is empty and no gender is set, only the nickname error appears.
        if (TextUtils.isEmpty(view.getNickname())) {
            view.showError("昵称不能为空");
        } else if (view.getGender() == null) {
            view.showError("请设置性别");
        } else {
            // Each request opens with onShowLoading, and both the completed and the error callbacks
            // close with onDismissLoading.
            view.onShowLoading();
            // The nickname and gender are read again here, right after validation, to build the
            // Part that is sent.
            userUpdater.updatePart(new User.Part().nickname(view.getNickname()).gender(view.getGender()),
                    new Subscriber() {
                        @Override
                        public void onCompleted() {
                            view.onDismissLoading();

                            // 数据埋点
                            String wayLogin = Tracker.get(context, "way_login", context.getString(R.string.appsee_phone));
                            String avatar = Tracker.get(context, "avatar_uploaded", context.getString(R.string.appsee_avatar_null));
                            // From API 23 on, a missing camera_permission entry defaults to the
                            // deny string; below that level it defaults to the ok string, since
                            // apps there get their permissions at install.
                            String camera = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Tracker.get(context, "camera_permission", context.getString(R.string.appsee_permission_deny))
                                    : Tracker.get(context, "camera_permission", context.getString(R.string.appsee_permission_ok));
                            AnalyticsUtils.logSignUp(wayLogin, view.getGender(), avatar, camera);

                            // Runs only on success, and before finishSetup moves on to the home
                            // screen.
                            newlyArrivalPref.set(false);
                            view.finishSetup();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onDismissLoading();
                            view.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
        }
    }

    public void attachView(NicknameView view) {
        this.view = view;
    }
    public void uploadAvatar(final File file){
        view.onShowLoading();
        // On success the file is shown and avatar_uploaded is recorded, which the analytics step
        // in submit later reads.
        this.userUpdater.uploadFile(file, new Subscriber() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onCompleted() {
                view.onDismissLoading();
                view.showAvatar(file);
                Tracker.put(context, "avatar_uploaded", context.getString(R.string.appsee_avatar_upload));
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }
        });
    }

    public void detachView() {
        userUpdater.unsubscribeSubscription();
    }
}
