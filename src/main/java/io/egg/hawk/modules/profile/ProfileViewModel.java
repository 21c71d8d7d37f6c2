/*
 * Holds the profile screen's state and sends its edits to the backend. The fragment calls
 * attachView first. After that, resume loads the current user through CurrentUserInteractor, puts
 * the nickname into an observable field and passes gender and avatar to the view. Each update
 * method sends one change through UpdateProfileInteractor and reports progress and errors to the
 * view. stop cancels both interactors' subscriptions.
 */
package io.egg.hawk.modules.profile;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.UpdateProfileInteractor;

import java.io.File;

import javax.inject.Inject;

import rx.Subscriber;

public class ProfileViewModel {
    CurrentUserInteractor getLoginUserUseCase;
    UpdateProfileInteractor updateLoginUserUseCase;
    Preference<Phone> phonePref;

    /**
     * Observable so that data binding updates the bound views when loadUser sets it.
     */
    public ObservableField<String> nickname;
    public ObservableField<String> phoneNumber;
    /**
     * Set only in loadUser.
     */
    private Gender gender;

    /**
     * Null until attachView. Every callback in this class dereferences it.
     */
    ProfileView view;

    @Inject public ProfileViewModel(CurrentUserInteractor getLoginUserUseCase,
                                    Preference<Phone> phonePref,
                                    UpdateProfileInteractor updateLoginUserUseCase) {
        this.getLoginUserUseCase = getLoginUserUseCase;
        this.phonePref = phonePref;
        this.updateLoginUserUseCase = updateLoginUserUseCase;
        nickname = new ObservableField<>();
        // phoneNumber is created only when phonePref.isSet() is true. Otherwise it stays null.
        if (phonePref.isSet()) {
            phoneNumber = new ObservableField<>(phonePref.get().getPhoneNumber());
        }
    }

    public void loadUser() {
        // Only onNext is overridden; completion and errors go to ApiSubscriber's own handlers.
        getLoginUserUseCase.execute(new ApiSubscriber<User>() {
            @Override public void onNext(User user) {
                nickname.set(user.getNickname());
                gender = user.getGender();
                view.showUserAvatar(user);
                view.showGender(gender);
            }
        });
    }

    /**
     * Each update brackets its call with onShowLoading, then onDismissLoading on both completion and
     * error. onNext carries no data.
     */
    public void updateGender(Gender genderNew) {
        view.onShowLoading();
        // Only the gender is put into the User.Part.
        updateLoginUserUseCase.updatePart(new User.Part().gender(genderNew), new Subscriber<Void>() {
            @Override public void onCompleted() {
                view.onDismissLoading();
            }

            @Override public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override public void onNext(Void aVoid) {
            }
        });
    }

    public void updateAvatar(File avatarFile) {
        view.onShowLoading();
        updateLoginUserUseCase.uploadFile(avatarFile, new Subscriber<Void>() {
            @Override public void onCompleted() {
                view.onDismissLoading();
                // The avatar is redrawn from the local file only after the upload completes. On
                // error the old image stays.
                view.showAvatarFile(avatarFile);
            }

            @Override public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override public void onNext(Void aVoid) {
            }
        });
    }

    public void updateNickname(String nicknameNew) {
        // TextUtils.isEmpty is true for null and for an empty string, so both show an error and
        // send no request. Whitespace-only text such as " " passes and is sent.
        if (TextUtils.isEmpty(nicknameNew)) {
            view.showError("昵称不能为空");
        } else {
            view.onShowLoading();
            updateLoginUserUseCase.updatePart(new User.Part().nickname(nicknameNew), new Subscriber<Void>() {
                @Override public void onCompleted() {
                    view.onDismissLoading();
                }

                @Override public void onError(Throwable e) {
                    view.onDismissLoading();
                    view.showError(e.getMessage());
                }

                @Override public void onNext(Void aVoid) {
                }
            });
        }
    }

    public void resume() {
        loadUser();
    }

    /**
     * Loading is dismissed here because a request whose subscription is cancelled reaches neither
     * onCompleted nor onError, which would otherwise dismiss it.
     */
    public void stop() {
        view.onDismissLoading();
        view.onDismissLoading();
        getLoginUserUseCase.unsubscribeSubscription();
        updateLoginUserUseCase.unsubscribeSubscription();
    }

    public void attachView(ProfileView view) {
        this.view = view;
    }
}
